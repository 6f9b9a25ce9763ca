/*
 * Holds the network endpoints the app uses as static strings: base hosts that RxHttp treats as
 * domains, relative API paths in ApiPaths, and full H5 and third-party page URLs. The apiBaseUrl
 * field is marked as the default domain, so a request given only an ApiPaths value is resolved
 * against that host. Each @Domain field supplies another base that a request can pick by its
 * annotation name. Page URLs here and in PayUrls are built by appending fixed suffixes to
 * h5BaseUrl during class initialization, so they take whatever value h5BaseUrl has at that moment.
 */
package com.dravovel.mobileirdc.data.network;

import rxhttp.wrapper.annotation.DefaultDomain;
import rxhttp.wrapper.annotation.Domain;

/**
 * All members are static, so callers reach them through the class name and never need an instance.
 */
public class AppConfig {

    /*
     * API BASE URLS
     */
    @DefaultDomain
    public static String apiBaseUrl = "https://api-bs.app-vendor.example";

    /**
     * H5 base url
     */
    public static String h5BaseUrl = "https://h5.app-vendor.example/";

    public static String fallbackServerUrl = "http://203.0.113.11:8099";

    /**
     * The annotation's name value, not the field name, identifies this base in RxHttp's generated
     * API, so changing that string changes the generated selector that requests call.
     */
    @Domain(name = "cloudpc_android_log")
    public static String logServerUrl = "http://log.sdn.app-vendor.example";

    /**
     * Kept as a separate domain from the test entry below, so a request switches hosts by
     * selecting the other name rather than by editing this field.
     */
    @Domain(name = "cloudpc_update_info")
    public static String updateInfoUrl = "https://dl.app-vendor.example";

    @Domain(name = "cloudpc_update_info_test")
    public static String updateInfoTestUrl = "https://www.easy-mock.com/mock/YOUR_MOCK_PROJECT_ID";

    /**
     * The four address-lookup hosts that follow are independent domains, and nothing in this class
     * orders them or falls back from one to another.
     */
    @Domain(name = "get_ip_address_by_url")
    public static String ipLookupUrl = "http://119.29.29.29";

    @Domain(name = "get_ip_address_by_ali_url")
    public static String aliIpLookupUrl = "http://dns.alidns.com";

    @Domain(name = "get_ip_address_by_haimayun_url")
    public static String haimawanIpLookupUrl = "https://sdi-rel.haimawan.com";

    /**
     * This is the only domain host ending with a slash, so a path that starts with a slash would
     * produce a doubled slash when joined to it.
     */
    @Domain(name = "myip_ipip")
    public static String ipipUrl = "http://myip.ipip.net/";

    /**
     * API URL PATHS
     */
    public interface ApiPaths {
        /**
         * Interface fields are implicitly public static final, and these are built only from
         * literals and the prefixes above, so they are compile-time constants that the compiler
         * inlines into callers; a changed value reaches callers only once they are recompiled.
         */
        String CLOUD_PC_V1_BASE = "/api/v1/cloud_pc";
        /**
         * Paths built on this prefix differ from v1 ones only in the version segment, e.g.
         * GAME_LIST becomes /api/v2/cloud_pc/app/game/list.
         */
        String CLOUD_PC_V2_BASE = "/api/v2/cloud_pc";
        /**
         * This prefix has no cloud_pc segment, so TOP_RANKING_LIST, for example, becomes
         * /api/v1/cloud_cron/get_top_ranking_list.
         */
        String CLOUD_CRON_BASE = "/api/v1/cloud_cron";

        /**
         * apiBaseUrl has no trailing slash and every prefix starts with one, so joining the two
         * yields a single slash: the default host followed by /api/v1/cloud_pc/sms_send.
         */
        String SMS_SEND = CLOUD_PC_V1_BASE + "/sms_send";
        String CHECK_SMS_CODE = CLOUD_PC_V1_BASE + "/check_sms_code";
        String UPLOAD = CLOUD_PC_V1_BASE + "/upload";

        String IS_VALID_PHONE = CLOUD_PC_V1_BASE + "/app/is_valid_phone";
        String LOGIN_PHONE = CLOUD_PC_V1_BASE + "/app/login_phone";
        String LOGIN_FAST = CLOUD_PC_V1_BASE + "/app/login_fast";
        String BIND_PHONE = CLOUD_PC_V1_BASE + "/app/bind_phone";
        String USER_INFO = CLOUD_PC_V1_BASE + "/app/user_info";
        String USER_INFO_UPDATE = CLOUD_PC_V1_BASE + "/app/user_info_update";

        String NEW_PKG = CLOUD_PC_V1_BASE + "/app/new_pkg";
        /**
         * Resolves to the same string as PRODUCT_LIST further down, so both names reach one
         * endpoint until one of the two literals is changed.
         */
        String PRODUCT_LIST_ALT = CLOUD_PC_V1_BASE + "/app/product/list";
        String CONVERT_CARD = CLOUD_PC_V1_BASE + "/app/convert_card";
        String AUTO_USE_CARD = CLOUD_PC_V1_BASE + "/app/auto_use_card";
        String GAME_PLAYTOP = CLOUD_PC_V2_BASE + "/app/game/playtop";
        String USED_DETAIL = CLOUD_PC_V1_BASE + "/app/used_detail";//使用记录
        String PREVENT_INDULGE_APP = CLOUD_PC_V1_BASE + "/app/prevent_indulge_app";
        String USER_WITH_DRAW = CLOUD_PC_V1_BASE + "/app/user_with_draw";

        String SERVER_LIST = CLOUD_PC_V1_BASE + "/app/server_list";
        String BANNER = CLOUD_PC_V1_BASE + "/app/banner";
        String CONNECT_AUTH = CLOUD_PC_V1_BASE + "/app/connect_auth";
        String PAY = CLOUD_PC_V1_BASE + "/app/pay";
        String USER_BY_IMEI = CLOUD_PC_V1_BASE + "/app/get_user_by_imei";
        String LIST_CHARGE_ORDER = CLOUD_PC_V1_BASE + "/app/list_charge_order";
        String DLC_LIST = CLOUD_PC_V1_BASE + "/app/get_dlc_list";
        String USER_WITH_DRAW_DETAIL = CLOUD_PC_V1_BASE + "/app/user_with_draw_detail";
        String REAL_NAME_AUTHENTICATION = CLOUD_PC_V1_BASE + "/app/real_name_authentication";
        String GET_GAME_TIME = CLOUD_PC_V1_BASE + "/app/get_game_time";//获取台时
        String CARD_LIST = CLOUD_PC_V1_BASE + "/app/card_list";
        /**
         * Unlike most v1 entries, this path has no /app segment, and neither do GAME_RANK_USER,
         * QUEUE_OPERATE, USER_AUTH, BILI_REGISTER, JULIANG_PAY and DISPATCH_LIST.
         */
        String CARD_ACTIVE_LIST = CLOUD_PC_V1_BASE + "/card_active_list";
        String CONFIG_DETAIL = CLOUD_PC_V1_BASE + "/app/config_detail";
        String AUTH_IDCARD_REQ = CLOUD_PC_V1_BASE + "/app/auth_idcard_req";
        String PAY_QUERY = CLOUD_PC_V1_BASE + "/app/pay/query";
        String APP_GAME_LIST = CLOUD_PC_V1_BASE + "/app/game_list";
        String GAME_RANK_USER = CLOUD_PC_V1_BASE + "/game_rank_user";
        String MY_HOT_KEY_DETAIL_LIST = CLOUD_PC_V1_BASE + "/app/hot_key_detail/my_list";
        String HOT_KEY_DETAIL_LIST = CLOUD_PC_V1_BASE + "/app/hot_key_detail/list";
        String HOT_KEY_LIST = CLOUD_PC_V1_BASE + "/app/hot_key/list";
        String BOUNCE = CLOUD_PC_V1_BASE + "/app/bounce";
        String PAY_ENTRANCE_APP = CLOUD_PC_V1_BASE + "/app/pay_entrance_app";
        String APP_IOS_LIST = CLOUD_PC_V1_BASE + "/app/app_ios_list";
        String MACHINE_LIST = CLOUD_PC_V1_BASE + "/app/machine_list";
        String USER_TASK = CLOUD_PC_V1_BASE + "/app/user_task";//用户任务
        String USER_RED_PACKAGE = CLOUD_PC_V1_BASE + "/app/user_red_package";
        String USER_CARD_LIST = CLOUD_PC_V1_BASE + "/app/user_card_list";
        String USER_STORE_OPERATE = CLOUD_PC_V1_BASE + "/app/user_store_operate";
        String USE_DETAIL = CLOUD_PC_V1_BASE + "/app/use_detail";
        String GAME_EVALUATE = CLOUD_PC_V1_BASE + "/app/game_evaluate";
        String GAME_COMMENT = CLOUD_PC_V1_BASE + "/app/game_comment";
        String CHECK_INDULGE = CLOUD_PC_V1_BASE + "/app/check_indulge";
        String GAME_EVALUATE_LIST = CLOUD_PC_V1_BASE + "/app/game_evaluate_list";
        String GAME_COMMENT_LIST = CLOUD_PC_V1_BASE + "/app/game_comment_list";
        /**
         * This is the only path in the list that uses an /admin segment in place of /app.
         */
        String BACKEND_CARD_LIST = CLOUD_PC_V1_BASE + "/admin/card_list_backend";
        String ARTICLE_MESSAGE_LIST = CLOUD_PC_V1_BASE + "/app/article_message_list";//获取文章和消息
        String JPUSH_MSG_LIST = CLOUD_PC_V1_BASE + "/app/jpush_msg_list";//获取推送消息列表
        String CHECK_USER_EXISTS_WHITE = CLOUD_PC_V1_BASE + "/app/check_user_exists_white";//检查白名单用户
        String USER_GOLD_COIN = CLOUD_PC_V1_BASE + "/app/user_gold_coin";
        String SIGNED = CLOUD_PC_V1_BASE + "/app/get_signed";//获取是否已经签到
        String DEPLANE_APPRAISE = CLOUD_PC_V1_BASE + "/app/deplane_appraise";//退机评价
        String USER_RECHARGE_AMOUNT = CLOUD_PC_V1_BASE + "/app/get_user_recharge_amount";//获取用户充值金额
        String TENCENT_GAME_OPERATE = CLOUD_PC_V1_BASE + "/app/tecent_game_operate";
        String HOT_KEY_UPLOAD = CLOUD_PC_V1_BASE + "/app/hot_key/upload";
        String HOT_KEY_COLLECT = CLOUD_PC_V1_BASE + "/app/hot_key/collect";
        String HOT_KEY_DETAIL_GET = CLOUD_PC_V1_BASE + "/app/hot_key_detail/get";
        String USER_SIGN_FREE2 = CLOUD_PC_V1_BASE + "/app/user_sign_free2";//签到
        String PRODUCT_LIST = CLOUD_PC_V1_BASE + "/app/product/list";
        String QUEUE_OPERATE = CLOUD_PC_V1_BASE + "/queue_operate";
        String PRODUCT_QUERY = CLOUD_PC_V1_BASE + "/app/product/query";
        String CONVERT_CDKEY = CLOUD_PC_V1_BASE + "/app/convert_cdkey";
        String USE_CARD = CLOUD_PC_V1_BASE + "/app/use_card";
        String SIGN = CLOUD_PC_V1_BASE + "/app/sign";
        String SIGN_MANAGER = CLOUD_PC_V1_BASE + "/app/sign_manager";
        String SIGN_COUNT = CLOUD_PC_V1_BASE + "/app/get_sign_count";//签到次数
        String USER_AUTH = CLOUD_PC_V1_BASE + "/user_auth";
        String GAME_OFTEN_LIST = CLOUD_PC_V2_BASE +"/app/game/game_often_list";//玩了又玩
        /**
         * Ends with a slash, as do GAME_BASE and GAME_COLLECT_DELETE, so any suffix appended to it
         * becomes a further path segment with no separator needed.
         */
        String GAME_COLLECT_LIST = CLOUD_PC_V2_BASE +"/app/game/game_collect_list/";
        String GAME_PREORDER_LIST = CLOUD_PC_V2_BASE +"/app/game/game_preorder/list";//预约列表
        String BURIED_TRACK_SIGN_UP = CLOUD_CRON_BASE+"/buried_track_sign_up";//报名
        /**
         * Same string as GAME_PREORDER below, so both names map to one endpoint.
         */
        String GAME_PREORDER_ALT = CLOUD_PC_V2_BASE +"/app/game/game_preorder";//预约
        String COLLECT_ROOM = CLOUD_PC_V1_BASE+"/app/collect_room";
        String CANCELLATION_SUBMIT = CLOUD_PC_V1_BASE+"/app/cancellation_submit";//注销提交申请
        String CANCELLATION_CANCEL = CLOUD_PC_V1_BASE+"/app/cancellation_cancel";//注销取消申请
        String CANCELLATION_RETRIEVE = CLOUD_PC_V1_BASE+"/app/cancellation_retrieve";
        String TOP_RANKING_LIST = CLOUD_CRON_BASE+"/get_top_ranking_list"; //排行榜
        String PLAY_GAME_NUM = CLOUD_CRON_BASE+"/get_play_game_num";
        String GAME_FIND_LIST = CLOUD_PC_V2_BASE +"/app/game/find_list";//搜索游戏列表
        String GAME_TYPES = CLOUD_PC_V2_BASE +"/app/game/gametypes";
        String GAME_LIST = CLOUD_PC_V2_BASE +"/app/game/list";
        String GAME_BASE = CLOUD_PC_V2_BASE +"/app/game/";
        String GAME_ADD_OFTEN = CLOUD_PC_V2_BASE +"/app/game/game_add_often";//添加玩了又玩
        String GAME_COLLECT_ADD =  CLOUD_PC_V2_BASE +"/app/game/game_collect_add";//添加我的收藏
        String GAME_COLLECT_DELETE = CLOUD_PC_V2_BASE +"/app/game/game_collect_delete/";
        String GAME_TAGS = CLOUD_PC_V2_BASE + "/app/game/gametags";//获取游戏标签
        String COMPILATION_LIST = CLOUD_PC_V2_BASE + "/app/game/compilation/list";
        String GAME_COLLECT_SEARCH = CLOUD_PC_V2_BASE +"/app/game/game_collect_search";//搜索我的收藏
        String GAME_PREORDER = CLOUD_PC_V2_BASE +"/app/game/game_preorder";//预约功能
        /**
         * A distinct endpoint from GAME_PREORDER even though the two differ by only one trailing
         * letter.
         */
        String GAME_PREORDERS = CLOUD_PC_V2_BASE +"/app/game/game_preorders";
        String REPORT = CLOUD_PC_V1_BASE +"/app/report";
        String PREORD_USERS = CLOUD_PC_V2_BASE +"/app/game/game_preorder/preord_users";//获取预约人数
        String PREORD_RECOMMEND = CLOUD_PC_V2_BASE +"/app/game/game_preorder/preord_recommend";
        /**
         * This is the only v2 path that uses a /server segment in place of /app.
         */
        String FIND_GAME = CLOUD_PC_V2_BASE +"/server/game/findgame";
        String IM_PROXY = CLOUD_PC_V1_BASE +"/app/im_proxy";//im用户代理
        String IM_AUDIO = CLOUD_PC_V1_BASE +"/app/im_audio";//im音频
        String CHAT_ROOM_LIST = CLOUD_PC_V1_BASE +"/app/chat_room_list";//聊天室列表
        String CHAT_ROOM = CLOUD_PC_V1_BASE +"/app/chat_room";
        String FEEDBACK_CONFIG_LIST = CLOUD_PC_V1_BASE +"/app/feedback_config_list";//反馈配置
        String FEEDBACK_REQ = CLOUD_PC_V1_BASE +"/app/feedback_req";//提交反馈
        /**
         * Carries none of the prefixes, so the request's domain is followed directly by
         * /v1/invoke.
         */
        String INVOKE = "/v1/invoke";
        String FEEDBACK = CLOUD_PC_V1_BASE +"/app/feedback";
        String GAME_EVALUATE_PRAISE = CLOUD_PC_V1_BASE +"/app/game_evaluate_praise";
        String GAME_EVALUATE_REPLY = CLOUD_PC_V1_BASE +"/app/game_evaluate_reply";
        String GAME_EVALUATE_DETAIL = CLOUD_PC_V1_BASE +"/app/game_evaluate_detail";//评论详情
        String APP_LIST = CLOUD_PC_V1_BASE +"/app/app_list";//应用精选
        String VIDEO_STIMULATE_QUEUE_QUERY = CLOUD_PC_V1_BASE +"/app/video_stimulate_queue_query";

        /**
         * The /Android paths below also carry no API prefix, so with the default host
         * /Android/updateInfo, for example, comes straight after the host unless the request
         * selects another domain.
         */
        String ANDROID_MOUSE_ABS_EVENT_STATE = "/Android/mouseAbsEventState";//鼠标绝对值事件开关
        String ANDROID_BEGINNER_GAME_LIST = "/Android/beginnerGameList";//新手引导列表
        String ANDROID_VIDEO_CODEC_SW_ACCELERATION_LIST = "/Android/videoCodecSWAccelerationList";
        String ANDROID_NEW_CDK_STATE = "/Android/new_cdk_state";
        String ANDROID_UPDATE_INFO = "/Android/updateInfo";//服务端版本信息查询
        String ANDROID_WINDOWS_CONFIG = "/Android/windowsConfig";//云机页面配置
        String ANDROID_HELPER = "/Android/helper";
        String ANDROID_CLOUDPC_PAY_CONFIG = "/Android/cloudpc_pay_config";//获取支付配置
        String ANDROID_REPORT_DEV_TYPE_TIMEOUT_CONFIG="/Android/reportDevTypeTimeOutConfig";//上报时机详细配置
        String ANDROID_WEBRTC_STATE = "/Android/NewWebRTCState";//WEBRTC开关

        String USER_SIGN = CLOUD_PC_V1_BASE + "/app/user_sign";//签到
        String SPREAD_LIST = CLOUD_PC_V2_BASE + "/app/sparead_list";//推广列表
        String SPREAD_RECORD_LIST = CLOUD_PC_V2_BASE + "/app/sparead_record_list";//推广记录列表

        String USER_BUTTON_KEY_OPERATE = CLOUD_PC_V1_BASE + "/app/user_button_key_operate";
        String BILI_REGISTER = CLOUD_PC_V1_BASE + "/bili_register";
        String JULIANG_PAY = CLOUD_PC_V1_BASE + "/juliang_pay";
        String DISCONNECT_GET = CLOUD_PC_V1_BASE + "/app/disconnect_get";//获取断联的id
        String DISPATCH_LIST = CLOUD_PC_V1_BASE + "/dispatch_list";
        String DISCONNECT_SAVE = CLOUD_PC_V1_BASE + "/app/disconnect_save";//保存断联id数据
    }

    /**
     * These fields are static final but not compile-time constants, because h5BaseUrl is not
     * final. They are computed once, when PayUrls is first initialized, so a change to h5BaseUrl
     * after that point is not reflected here.
     */
    public interface PayUrls {
        /**
         * The iOS and Android groups differ only in the route after the hash, iosPay or
         * androidPay, and the type query value selects the variant within each route.
         */
        String IOS_PAY_CARD_URL = h5BaseUrl + "h5Android/index.html#/iosPay?type=card";
        String IOS_PAY_MONEY_URL = h5BaseUrl + "h5Android/index.html#/iosPay?type=money";
        String IOS_PAY_PRODUCT_URL = h5BaseUrl + "h5Android/index.html#/iosPay?type=product1";

        String ANDROID_PAY_MONEY_URL = h5BaseUrl + "h5Android/index.html#/androidPay?type=money";
        String ANDROID_PAY_CARD_URL = h5BaseUrl + "h5Android/index.html#/androidPay?type=card";
        String ANDROID_PAY_PRODUCT_URL = h5BaseUrl + "h5Android/index.html#/androidPay?type=product1";
    }

    /**
     * These fields are assigned during AppConfig initialization in textual order, after h5BaseUrl,
     * so they hold its initial value. Because h5BaseUrl ends with a slash, each suffix here starts
     * without one.
     */
    public static final String QUESTION_URL = h5BaseUrl+"webApp/question.html";//调查问卷
    public static final String CLOUD_RECORD_URL= h5BaseUrl+"webApp/cloudRecord.html";//记录页面
    /**
     * Ends at the hash route root, so a route appended to it lands directly after the #/.
     */
    public static final String DISCOVERY_URL = h5BaseUrl+"discovery/index.html#/";//探索---发现
    public static final String ORDER_LIST_URL = h5BaseUrl+"webpay/index.html#/orderlist"; //订单列表
    /**
     * Ends with '?', so a caller appends query parameters directly, with no separator.
     */
    public static final String KYC_TICKET_URL = "https://miniprogram-kyc.tencentcloudapi.com/api/oauth2/api_ticket";//获取KYC用到的ticket
    public static final String SECRET_URL  = h5BaseUrl+"secret.html";//协议
    public static final String SERVE_URL  = h5BaseUrl+"serve.html";//服务条款
    public static final String QUICK_PAY_URL  = h5BaseUrl+"webpay/index.html#/quickPay/";

    public static final String DAILY_WORK_URL = h5BaseUrl+"h5Android/index.html#/dailyWork";//每日福利
    public static final String RECHARGE_URL  = h5BaseUrl+"h5Android/index.html#/recharge";//充值中心
    /**
     * Absolute and independent of h5BaseUrl, and it ends with '?' so query parameters follow it
     * directly.
     */
    public static final String IDENTITY_CERT_URL = "https://play.game-partner.example/web/api/user/identityCert?";//实名认证
    /**
     * Has no trailing slash, unlike h5BaseUrl, so any path appended to it needs its own leading
     * slash.
     */
    public static final String PARTNER_H5_URL = "https://h5.game-partner.example";
    public static final String VIP_CENTER_URL = h5BaseUrl + "h5Android/index.html#/vipCenter";//会员中心
    public static final String DOWNLOAD_URL  = h5BaseUrl+"downloadM.html";//下载中心
    public static final String DAY_GIFT_URL = h5BaseUrl+"h5Android/index.html#/dayGift";//每日好礼

    /*
     * H5内活动
     */
    public static final String RED_PAPER_URL  = h5BaseUrl+"h5Android/index.html#/redPaper";
    /**
     * Follows the same pattern as RED_PAPER_URL above: h5BaseUrl, then h5Android/index.html#/ and
     * the route name.
     */
    public static final String SHOP_CARD_URL  = h5BaseUrl+"h5Android/index.html#/shopCard";
    public static final String RED_PAPER_SHARE_URL  = h5BaseUrl+"h5Android/index.html#/redPaperShare";


    /*
     * 微信api
     */
    public static final String WX_ACCESS_TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/access_token?";
    /**
     * The three OAuth endpoints are absolute and do not depend on any base field, and each ends
     * with '?' so parameters go straight after it.
     */
    public static final String WX_REFRESH_TOKEN_URL = "https://api.weixin.qq.com/sns/oauth2/refresh_token?";
    public static final String WX_USER_INFO_URL = "https://api.weixin.qq.com/sns/userinfo?";
}
