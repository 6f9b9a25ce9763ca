package com.dravovel.mobileirdc.data.common

/**
 * 点击支付入口类型情况
 */
object PayEntrancePosition {

    //夜间
    const val NIGHT_ACTIVITY: Int = 1

    //最近在玩
    const val PLAYING_RECENTLY: Int = 2

    //远程页面-比特率充值
    const val REMOTE_PAGE_BIT_RATE_RECHARGE: Int = 3

    //远程页面-蓝光画质选择-s_vip
    const val REMOTE_PAGE_BLU_RAY_SELECTION_S_VIP: Int = 4

    //远程页面-60帧选择- Vip
    const val REMOTE_PAGE_FRAME_RATE_SELECTION_60_FRAMES_VIP: Int = 5

    //远程页面-游戏存档
    const val REMOTE_PAGE_GAME_ARCHIVE: Int = 6

    //远程页面-游戏存档-游戏时长充值
    const val REMOTE_PAGE_GAME_DURATION_RECHARGE: Int = 9

    //远程页面-挂起充值
    const val REMOTE_PAGE_HANG_UP_RECHARGE: Int = 10

    //远程页面-余额不足
    const val REMOTE_PAGE_INSUFFICIENT_BALANCE: Int = 11

    //远程页面-余额不足-等待授权倒计时
    const val REMOTE_PAGE_INSUFFICIENT_BALANCE_COUNTDOWN_TIME: Int = 13

    //远程页面-待机时间
    const val REMOTE_PAGE_STANDBY_TIME: Int = 14

    //remote_page_vip_recharge 远程页面-vip充值
    const val REMOTE_PAGE_VIP_RECHARGE: Int = 16

    //开屏广告
    const val SPLASH_AD: Int = 17

    //待机时长(s_vip)
    const val STANDBY_DURATION_S_VIP: Int = 18

    //待机时长(vip)
    const val STANDBY_DURATION_VIP: Int = 19

    //悬浮窗
    const val SUSPENSION_WINDOW: Int = 20

    //SVIP排队
    const val SVIP_QUEUE: Int = 21

    //以下为用户中心相关
    //用户中心
    const val USER_CENTER: Int = 22

    //cloud_pay_item 用户中心-我的页面-云币/时长（充值页面入口）（云币和时长是两个独立入口）
    const val USER_CENTER_PAGE_CLOUD_PAY_ITEM: Int = 21

    //item_card_mall_item 用户中心-我的页面-兑换商城
    const val USER_CENTER_PAGE_ITEM_CARD_MALL_ITEM: Int = 22

    //member_privilege_item 用户中心-我的页面-会员特权
    const val USER_CENTER_PAGE_MEMBER_PRIVILEGE_ITEM: Int = 23

    //VIP过期提醒 续费
    const val VIP_EXPIRES: Int = 24

    //VIP即将过期 续期
    const val VIP_EXPIRING: Int = 25

    //VIP排队
    const val VIP_QUEUE: Int = 26

    //小熊活动
    const val XIAO_XIONG_GAME_DETAIL: Int = 27

    //点击广告展示次数位游戏详情
    const val ADVERTISEMENT_DISPLAY_COUNT_FOR_GAME_DETAIL: Int = 28

    //下机后
    const val AFTER_GETTING_OFF_THE_MACHINE: Int = 29

    //游戏中前往广告队列
    const val BEFORE_GAME_PLAY_ADVERT_QUEUE: Int = 30

    //前往广告队列（tips文本获得位置）
    const val BEFORE_GAME_PLAY_ADVERT_TENMIN_TIME: Int = 31

    //轮播图详情页面
    const val CAROUSEL_MAP_ACTIVITY_PAGE_ITEM: Int = 32

    //连接超过30分钟
    const val CONNECTED_FOR_MORE_THAN_30_MINUTES: Int = 33

    //连接超时断开
    const val CONNECTION_TIMEOUT_DISCONNECT: Int = 34

    //快速排队
    const val FAST_QUEUE: Int = 35

    //首次充值
    const val FIRST_PAY: Int = 37

    //游戏连接中
    const val GAME_CONNECTION_IN_PROGRESS: Int = 38

    //游戏详情页banner
    const val GAME_DETAILS_PAGE_BANNER: Int = 39

    //游戏详情页右上供全职跳支付页
    const val GAME_DETAILS_PAGE_TOP_RIGHT: Int = 40

    //高清VIP
    const val HD_VIP: Int = 41

    //高配
    const val HIGH_CONFIG: Int = 42

    //首页-banner
    const val HOME_BANNER_1: Int = 43

    //首页-游戏大类-精品bt游戏
    const val HOME_BANNER_2: Int = 47

    //首页-游戏大类-热门大作
    const val HOME_BANNER_3: Int = 48

    //首页-游戏item
    const val HOME_GAME_ITEM: Int = 49

    //首页顶部
    const val HOME_TOP: Int = 50

    //余额不足弹窗60秒/10min
    const val INSUFFICIENT_BALANCE_ADVERT_TENMIN_TIME: Int = 100001

    //商品卡页面-金币支付(有使用赠送金币权益)
    const val ITEM_CARD_PAGE_GOLD_PAY: Int = 100002

    //登录弹窗
    const val LOGIN_DIALOG: Int = 100003

    //「我的」-功能菜单
    const val MY_PAGE_FUNCTION_MENU: Int = 100004
}
