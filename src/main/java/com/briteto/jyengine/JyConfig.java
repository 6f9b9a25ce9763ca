/*
 * Keeps one shared configuration object, reached through getInstance, that holds session, game,
 * decoding and rendering settings, alongside static device fields that every caller reads. Until
 * init runs with the Application, device_id and sn are empty and pixel is "0x0". init fills them
 * from an MD5 of the getIMEI id and from the screen size, and clears the per-game strings, while
 * reset clears a smaller set of fields plus the start mode between games. The decode fields feed
 * isDecoderHwAcc, which also gates isRenderLegacy, and preferredVideoCodec picks the codec name.
 * getBoardinfo logs Build values and returns a short device summary that includes the CPU name
 * getCpuName reads from /proc/cpuinfo.
 */
package com.briteto.jyengine;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.briteto.common.util.LogUtil;
import com.briteto.jyengine.bs.httpEntity.PlayGameEntity;
import com.briteto.jyengine.bs.httpEntity.TurnEntity;
import com.briteto.jyengine.bs.httpEntity.decoderBlackListEntity;
import com.briteto.jyengine.input.handle.GameHandleManage;
import com.briteto.jyengine.input.handle.HandleBlack;
import com.briteto.jyengine.utils.MD5;
import com.briteto.jyengine.utils.SharePreUtil;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

import org.quavozo.EglBase;
import org.quavozo.SurfaceViewRenderer;
import org.quavozo.VideoTrack;

/**
 * description:  全局参数设置类
 */

public class JyConfig {

    //全局变量
    public volatile static JyConfig sInstance = null;

    public ArrayList<TurnEntity> turns;              //转发服务器地址
    public String signkey = "";
    public String channel_token = "";                //签名的KEY

    public Application mApplication;


    public int display_grade = 1;
    public boolean able_queue = false;
    public int queue_grade = 1;
    public String save_time = "";

    public String msUrl = "";             //游戏服务器URL
    public String msToken = "";           //游戏服务器TOKEN
    public String game_id = "";           //游戏编号
    public String game_name = "";         //游戏名称
    public String en_game_name = "";
    public String play_config = "";
    public String game_args = "";
    public String gl_key = "";
    public String gl_ip = "";
    public String sc_id = "";
    public String client_sid = "";
    public String sn_user_id = "";
    public String user_key = "";
    public String room_name = "";

    public String game_key = "";  //游戏的key

    public String start_resolution = "720P";
    public String record_game_time = "";      //开始游戏计时的时间

    public String localIP = "";             //手机IP
    public String location = "";
    public String play_queue_id = "";     //进入游戏返回的  排队Id

    public String queue_pos = "";  //排队位置
    public int room_id;
    public String gs_name = "";
    public String level_config;
    public boolean timeoutAlarmEnable = false;
    public int timeoutPreAlarmMAX = 120;
    public int timeOutAlarmMAX = 150;

    public ArrayList<HandleBlack> handle_black_list = new ArrayList<>();  //网络游戏手柄黑名单列表
    public ArrayList<decoderBlackListEntity> decoder_black_list = new ArrayList<>();  //解码器黑名单列表

    public EglBase mEglBase;
    /**
     * getJoystickNum reads slots 0 to 3 of this manager through the singleton, so it expects at
     * least four handle entries.
     */
    public GameHandleManage gameHandleManage = new GameHandleManage();  //管理4个游戏手柄

    //调整摇杆偏移
    public byte x_offset = 0;
    public byte y_offset = 0;
    //改虚拟点移动为摇杆模式
    public byte MimeType;
    //配置信息
    public String ProtocolVersion = "V0";

    //登陆服务器返回的TOKEN
    public String token = "";
    //登陆服务器返回的TOKEN
    public String ms_token = "";

    /**
     * * ////////////////////////////////////////////////////////系统参数///////////////////////////////////////////////////////////
     */

    public final static String VIDEO_CODEC_H264 = "H264";
    public final static String VIDEO_CODEC_H265 = "H265";
    public final static String VIDEO_CODEC_VP8 = "VP8";
    public final static String VIDEO_CODEC_VP9 = "VP9";

    public String cpuName = "";

    // 服务器地址
    public static String bsUrl;                                          //终端服务器地址

    // 网络视频version_name
    public static String version_code = String.valueOf(2004042);

    public  static   String version_name = "2.4.42j" ;

    // 用户参数
    public static String sn = "";                   //SN号
    /**
     * Starts as null rather than "", unlike most of the other static strings, so a read before it
     * is assigned sees null.
     */
    public static String channel_id;               //渠道ID
    // 终端信息
    public static String model = Build.MODEL;        //手机型号
    /**
     * Read from Build once, when the class loads.
     */
    public static String manufacturer = Build.MANUFACTURER;     //手机供应商

    /**
     * Stays "" until init assigns it the same MD5 value it gives sn.
     */
    public static String device_id = "";             //设备Id
    /**
     * Set at class load, e.g. "Android30" on SDK 30; init later rewrites it in the form "Android:
     * 30".
     */
    public static String os = "Android" + Build.VERSION.SDK_INT;
    public static String os_type_ms = "ua";
    public static String os_type_bs = "android";
    /**
     * init replaces this with the "widthxheight" string from getScreenSize.
     */
    public static String pixel = "0x0";             //设备信息

    //库游戏服务器 Info
    public int mMouseModel = 0x100;

    //游戏过滤
    public List<PlayGameEntity.FilterCommand> commands;

    //psmove单独设置
    public int monitorNum = 1;//控制器显示几个监视器  1，2，3   ，  //可能显示器有1，2，3     分别对应  1ps显示  2ps显示 3ps显示
    public boolean enable_restart_game = false;//是否允许重开游戏

    //渲染模式切换
    public int bs_render_type = 1;

    //跟库相关的参数
    public int mVideoWidth; //rtc相关
    public int mVideoHeight; //rtc相关
    public SurfaceHolder mSurfaceHolderLegacy;//老的渲染控件SurfaceHolder
    public SurfaceViewRenderer mRemoteRenderer;  //新的渲染控件
    public SurfaceView mRemoteRendererLegacy;
    public VideoTrack mVideoTrack =  null ;   //jywebrtc
    public boolean RtcDebug = false;   //是否打开rtc log


    //连接游戏的超时最大时间
    public int game_start_max_timeout = 120;

    //游戏模式
    public enum START_GAME_MODE {
        GAME_MODE_NORMAL,
        GAME_MODE_TAKEOVER,
        GAME_MODE_RECONNECT
    }

    /**
     * reset puts this back to GAME_MODE_NORMAL; init leaves it unchanged.
     */
    public START_GAME_MODE startGameMode = START_GAME_MODE.GAME_MODE_NORMAL;

    /**
     * 根据机型信息和ANDROID_ID（或保存的UUID）生成设备标识
     */
    public static String getIMEI(Context context) {
        // Builds "android_35" followed by 13 single digits, each the length of a Build string mod
        // 10 (a 12-character BOARD contributes 2), then the Android ID or the stored UUID. The
        // digits depend only on the build, so devices of the same build differ only in the
        // appended id.
        StringBuffer IMEI = new StringBuffer("android_");
        //机型规则，用各个取长度的方式
        IMEI.append("35");
        IMEI.append(Build.BOARD.length() % 10);
        IMEI.append(Build.BRAND.length() % 10);
        IMEI.append(Build.CPU_ABI.length() % 10);
        IMEI.append(Build.DEVICE.length() % 10);
        IMEI.append(Build.DISPLAY.length() % 10);
        IMEI.append(Build.HOST.length() % 10);
        IMEI.append(Build.ID.length() % 10);
        IMEI.append(Build.MANUFACTURER.length() % 10);
        IMEI.append(Build.MODEL.length() % 10);
        IMEI.append(Build.PRODUCT.length() % 10);
        IMEI.append(Build.TAGS.length() % 10);
        IMEI.append(Build.TYPE.length() % 10);
        IMEI.append(Build.USER.length() % 10);

        //设备必定唯一性，适用于取ANDROID_ID
        String s = getAndroidId(context);
        // getAndroidId maps null to "", so an empty result falls back to getUUID, which creates an
        // id on first use.
        if (TextUtils.isEmpty(s)) {
            s = getUUID(context);
        }
        IMEI.append(TextUtils.isEmpty(s) ? "" : s);
        return IMEI.toString();
    }

    public static String getAndroidId(Context ctx) {
        String android_id = android.provider.Settings.System.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Null is turned into "" so getIMEI can test the result with TextUtils.isEmpty.
        return android_id == null ? "" : android_id;
    }

    public static String getUUID(Context ctx) {
        SharePreUtil instance = SharePreUtil.getInstance(ctx);
        String uuid = instance.getUUID();
        // The first call with no saved value generates a random UUID and passes it to setUUID;
        // later calls get that saved value back from getUUID, so the fallback id stays the same.
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            instance.setUUID(uuid);
        }
        return uuid;
    }

    //获取手机分辨率
    public static String getScreenSize(Context context) {
        // A null context yields "" instead of throwing; otherwise width and height in pixels are
        // joined with "x", e.g. "1080x2340".
        if (context == null) {
            return "";
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels + "x" + dm.heightPixels;
    }

    /**
     * 是否是数字
     *
     * @param str
     * @return
     */
    private boolean isNumeric(String str) {
        // The star allows zero digits, so "" matches and reaches Integer.parseInt, whose throw
        // getRetData turns into 0; a null argument makes matcher() throw.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    /**
     * Only the first filter command is read, and its ret_data is parsed as a decimal int. "42"
     * gives 42, while a null or empty list, a value with other characters such as "-1" or "4a", or
     * digits beyond the int range such as "99999999999" all give 0.
     */
    public int getRetData(List<PlayGameEntity.FilterCommand> commands) {
        if (commands != null && commands.size() > 0) {
            PlayGameEntity.FilterCommand filterCommand = commands.get(0);
            String ret_data = filterCommand.getRet_data();
            if (isNumeric(ret_data)) {
                try {
                    return Integer.parseInt(ret_data);
                } catch (NumberFormatException e) {
                    return 0;
                }
            }
        }
        return 0;
    }

    /**
     * 初始化APP基本信息
     */
    public void init(Application application) {
        // device_id and sn receive the same value, the MD5 string of the getIMEI id.
        mApplication = application;
        device_id = sn = MD5.getMD5Str(getIMEI(mApplication));
        pixel = getScreenSize(mApplication);
        os = "Android: " + String.valueOf(android.os.Build.VERSION.SDK_INT);

        // Clears the per-game strings. Unlike reset, this also clears client_sid, room_name,
        // play_queue_id and queue_pos, but it leaves startGameMode as it is.
        msUrl = "";
        game_id = "";
        game_name = "";
        en_game_name = "";
        game_key = "";
        play_config = "";
        gl_key = "";
        gl_ip = "";
        sc_id = "";
        client_sid = "";
        sn_user_id = "";
        room_name = "";
        localIP = "";
        location = "";
        play_queue_id = "";
        queue_pos = "";
    }

    public static JyConfig getInstance() {
        // Double-checked locking: once the instance exists, the unsynchronized check skips the
        // lock, and volatile on sInstance makes other threads see a fully built object.
        if (sInstance == null) {
            synchronized (JyConfig.class) {
                if (sInstance == null) {
                    sInstance = new JyConfig();
                }
            }
        }
        return sInstance;
    }

    /**
     * 清除游戏的相关信息
     */
    public void reset() {
        // Only game identity, address and location fields and startGameMode are cleared; queue
        // ids, client_sid, room_name, user_key and the tokens keep their values.
        sc_id = "";
        msUrl = "";
        game_id = "";
        game_name = "";
        en_game_name = "";
        game_key = "";
        play_config = "";
        gl_key = "";
        gl_ip = "";
        sn_user_id = "";
        localIP = "";
        location = "";
        startGameMode = START_GAME_MODE.GAME_MODE_NORMAL;
    }

    /**
     * 获取手机版本信息
     *
     * @return 返回拼接的字符串
     */
    public String getBoardinfo() {

        // Each Build value is logged first. An exception here only logs a short tag, and the
        // summary below is still built.
        try {

            LogUtil.w("BOARD:" + Build.BOARD);                     //主板

            LogUtil.w("BOOTLOADER:" + Build.BOOTLOADER);        //  系统启动程序版本号

            LogUtil.w("BRAND:" + Build.BRAND);                 //品牌

            LogUtil.w("CPU_ABI:" + Build.CPU_ABI);                //cpu指令集

            LogUtil.w("CPU_ABI2:" + Build.CPU_ABI2);

            LogUtil.w("DEVICE:" + Build.DEVICE); //设备参数

            LogUtil.w("DISPLAY:" + Build.DISPLAY); //显示屏参数

            LogUtil.w("FINGERPRINT:" + Build.FINGERPRINT);

            LogUtil.w("HARDWARE:" + Build.HARDWARE);

            LogUtil.w("HOST:" + Build.HOST);

            LogUtil.w("ID:" + Build.ID);

            LogUtil.w("MANUFACTURER:" + Build.MANUFACTURER);

            LogUtil.w("MODEL:" + Build.MODEL);

            LogUtil.w("PRODUCT:" + Build.PRODUCT);

            LogUtil.w("TAGS:" + Build.TAGS);

            LogUtil.w("TIME:" + Build.TIME);

            LogUtil.w("TYPE:" + Build.TYPE);

            LogUtil.w("UNKNOWN:" + Build.UNKNOWN);

            LogUtil.w("USER:" + Build.USER);

            LogUtil.w("VERSION.CODENAME:" + Build.VERSION.CODENAME);

            LogUtil.w("VERSION.INCREMENTAL:" + Build.VERSION.INCREMENTAL);

            LogUtil.w("VERSION.RELEASE:" + Build.VERSION.RELEASE);

            LogUtil.w("VERSION.SDK_INT:" + Build.VERSION.SDK_INT);

        } catch (Exception e) {
            LogUtil.w("getBoardinfo");
        }

        StringBuilder builder = new StringBuilder();

        try {

            // The result starts with a space, in the form " MODEL=… |HARDWARE=… |ID=…
            // |MANUFACTURER=… |CPU=…". On the first call, getCpuName reads /proc/cpuinfo at this
            // point.
            builder.append("").append(" MODEL=" + Build.MODEL).


                    append(" |HARDWARE=" + Build.HARDWARE).

                            append(" |ID=" + Build.ID).

                            append(" |MANUFACTURER=" + Build.MANUFACTURER).append(" |CPU=" + getCpuName());

            return builder.toString();

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * 获取cpu型号
     * @return
     */

    public String getCpuName(){

        // /proc/cpuinfo is read only while cpuName still holds its initial empty value; after a
        // successful read, the stored name is returned directly.
        if (cpuName == ""){

            BufferedReader br = null;
            try {
                FileReader fr = new FileReader("/proc/cpuinfo");

                br = new BufferedReader(fr);

                String text;

                while ((text = br.readLine()) != null) {

                    // Each line is split once, at a colon followed by whitespace, and cpuName
                    // takes the last piece. For "Hardware\t: Qualcomm" that is "Qualcomm"; a line
                    // with no such separator is kept whole.
                    String[] array = text.split(":\\s+",2);
                    for(int i = 0 ; i < array.length;i++){
                        cpuName = array[i];
                    }

                    // Reading stops at the first line whose key names hardware, so cpuName keeps
                    // that line's value; without such a line, it ends with the piece from the last
                    // line read.
                    if(array[0].contains("Hardware") || array[0].contains("hardware")){
                        break;
                    }

                }
                LogUtil.w("cpuName = "+cpuName);
                return cpuName;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The reader is closed in finally whether the loop ended by break, by end of file
                // or by an exception; closing the BufferedReader also closes the FileReader.
                if (br != null) {
                    try {
                        br.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            return "";
        }else{
            return cpuName;
        }
    }


    /**
     * 获取已经链接的手柄数量
     *
     * @return
     */
    public int getJoystickNum() {
        // Counts connected handles from slot 0 and stops at the first slot whose device id is not
        // positive, so ids 5, 0, 7, 0 count 1, not 2. The result is at least 1 even when no handle
        // is connected.
        int ret = 0;
        for (int i = 0; i < 4; i++) {
            if (JyConfig.getInstance().gameHandleManage.handles[i].getDevicedId() > 0) {
                ret++;
            } else {
                break;
            }
        }
        if (ret <= 0) {
            ret = 1;
        }

        return ret;
    }

    //变量设置....
    //解码类型：sdk_decode_type 优先，1 为软解，2 为硬解；否则 bs_decode_type 为 1 时软解
    public int bs_decode_type = 2;
    /**
     * An empty format string and a decode type of -1 mean "not set" to preferredVideoCodec and
     * isDecoderHwAcc.
     */
    public String sdk_decode_format = "";
    public String bs_decode_format ="";
    public int sdk_decode_type = -1;

    //是否使用硬解
    public boolean isDecoderHwAcc(){
        if(sdk_decode_type == 1 ){
            return false;
        }
        if(sdk_decode_type == 2)
        {
            return  true;
        }
        // With the defaults (sdk_decode_type -1, bs_decode_type 2) this returns true; only a
        // bs_decode_type of 1 selects software decoding here.
        return 1!=bs_decode_type;
    }

    /**
     * Always true; no field affects it.
     */
    public boolean isMusicStream(){return true;}
    //首选编解码格式：
    public String preferredVideoCodec()
    {
        LogUtil.d("preferredVideoCodec sdk_decode_format0:"+sdk_decode_format);

        // sdk_decode_format takes priority over bs_decode_format, and H264 is used only when both
        // are empty. Any non-empty string is returned as given.
        if(sdk_decode_format != "")
        {
            LogUtil.d("preferredVideoCodec sdk_decode_format:"+sdk_decode_format);
            return  sdk_decode_format;
        }
        if( bs_decode_format != "") {
            LogUtil.d("preferredVideoCodec bs_decode_format:"+bs_decode_format);

            return bs_decode_format;
        }
        return  VIDEO_CODEC_H264;
    }

    public boolean isRenderLegacy(){
        // Software decoding never uses the legacy renderer. With hardware decoding, any
        // bs_render_type other than 1 selects it, and type 1 selects it only for the listed
        // models.
        if(!isDecoderHwAcc()){
            LogUtil.d("不用切兼容渲染模式\r\n");
            return false;
        }
        if(bs_render_type != 1){
            return true;
        }
        //查询型号是否有，列出这些机器使用旧的流媒体渲染模式
        String str = Build.MODEL.toLowerCase();
        if (str.contains("mgv2000")||str.contains("yk-k1")||str.contains("cm201-2")) {
            return true;
        }
        return false;
    }

}
