/*
 * Builds and posts form requests to a backend whose base address is JyConfig's bsUrl, covering
 * decoder capability upload, queueing, link status, game start, SDK loading, service info and
 * quality, and event reports. Each request method fills a HashMap with its own fields and hands it
 * to addPublicParam or addPublicParam_V1. Those add device and version fields to the same map and
 * return a FormBody.Builder holding only the common fields, to which the method then appends its
 * own. The default protocol passes the whole map with JyConfig's signkey to SignUtil.sign, so each
 * posted field is put in the map before the common-parameter call; the V1 protocol is unsigned and
 * uses paths under api/handle. Results reach the caller only through the optional
 * OnApiRequestListener, which each method wraps and forwards to.
 */
package com.briteto.jyengine.bs;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import com.briteto.common.util.LogUtil;
import com.briteto.jyengine.JyConfig;
import com.briteto.jyengine.utils.HttpUtil;
import com.briteto.jyengine.utils.SignUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

/**
 * Apart from the TAG field, holds only static request methods and path and report-code constants;
 * every setting a request needs is read from JyConfig at call time rather than stored here.
 */
public class ApiRequest {
    // 游戏启动
    public static final String API_PLAY_GAME = "api/playGame";
    // 游戏查询
    public static final String API_HAS_LINK = "api/hasGameLink";
    // 排队请求
    public static final String API_PLAY_QUEUE = "api/playQueue";
    // 退出排队
    public static final String API_CANCEL_QUEUE = "api/cancelQueue";

    // 上报接口
    public static final String API_REPORT = "api/report";

    // 心跳
    public static final String REPORTID_GAME_HEARBEAT    ="gaming";
    // 游戏开始
    public static final String REPORTID_GAME_START ="gaming";
    // 游戏结束
    public static final String REPORTID_GAME_STOP ="game_quit";
    // 游戏事件
    public static final String REPORTID_GAME_EVENT ="game_event";
    // 异常上报
    public static final String REPORTID_GAME_EXCEPTION ="game_exception";

    public final String TAG = "ApiRequest";



    /**
     * <p>
     * 公共参数（带签名）
     */
    public static FormBody.Builder addPublicParam(Map<String, String> postFormParam) {
        // The common fields are written into the caller's own map, so after return that map also
        // holds them and, further down, the sign entry; a caller that wants to post only its own
        // entries must copy them before calling, as serviceInfo does.
        postFormParam.put("channel_token", JyConfig.getInstance().channel_token);
        postFormParam.put("version_code", JyConfig.version_code);
        postFormParam.put("version_name", JyConfig.version_name);
        postFormParam.put("os", "box");
        postFormParam.put("sn", JyConfig.sn);
        postFormParam.put("client_sid", JyConfig.getInstance().client_sid);
        postFormParam.put("device_id", JyConfig.device_id);
        postFormParam.put("model", JyConfig.model);
        postFormParam.put("manufacturer", JyConfig.manufacturer);
        postFormParam.put("pixel", JyConfig.pixel);
        // t is milliseconds since the epoch as a decimal string, whereas the V1 variant divides by
        // 1000 and sends whole seconds.
        postFormParam.put("t", System.currentTimeMillis() + "");
        postFormParam.put("cpu",JyConfig.getInstance().getCpuName());// cpuInfo

        for (Map.Entry<String, String> entry : postFormParam.entrySet()) {
            postFormParam.put(entry.getKey(), entry.getValue());
        }
        // SignUtil.sign receives the whole map, including fields the caller put there before this
        // call, so every field a caller later appends to the builder must carry the same value it
        // had in the map at this point.
        postFormParam.put("sign", SignUtil.sign(postFormParam, JyConfig.getInstance().signkey));

        // Only the twelve common fields and sign, read back from the map, go into the builder;
        // caller-specific fields are left for the caller to append.
        FormBody.Builder builder = new FormBody.Builder()
                .add("channel_token", postFormParam.get("channel_token"))
                .add("version_code", postFormParam.get("version_code"))
                .add("version_name", postFormParam.get("version_name"))
                .add("os", postFormParam.get("os"))
                .add("sn", postFormParam.get("sn"))
                .add("client_sid", postFormParam.get("client_sid"))
                .add("device_id", postFormParam.get("device_id"))
                .add("model", postFormParam.get("model"))
                .add("manufacturer", postFormParam.get("manufacturer"))
                .add("pixel", postFormParam.get("pixel"))
                .add("t", postFormParam.get("t"))
                .add("cpu", postFormParam.get("cpu"))
                .add("sign", postFormParam.get("sign"));
        return builder;
    }






       /**
     * <p>
     * 公共参数（V1 协议，不签名）
     */
    public static FormBody.Builder addPublicParam_V1(Map<String, String> postFormParam) {

        // V1 sends channel_id instead of channel_token, takes os from os_type_bs rather than the
        // fixed "box", adds token and decoder, and leaves out client_sid and sign.
        postFormParam.put("channel_id", JyConfig.getInstance().channel_id);
        postFormParam.put("version_code", JyConfig.getInstance().version_code);
        postFormParam.put("version_name", JyConfig.getInstance().version_name);
        postFormParam.put("sn", JyConfig.getInstance().sn);
        postFormParam.put("model", JyConfig.getInstance().model);
        postFormParam.put("manufacturer", JyConfig.getInstance().manufacturer);
        postFormParam.put("device_id", JyConfig.getInstance().device_id);
        postFormParam.put("os", JyConfig.getInstance().os_type_bs);
        postFormParam.put("pixel", JyConfig.getInstance().pixel);
        // Integer division drops the sub-second part, so 1234567 ms becomes "1234".
        postFormParam.put("t", System.currentTimeMillis()/1000 + "");
        // decoder is always the literal empty JSON array here; the real decoder list travels in
        // the info field of modelDecoder_V1.
        postFormParam.put("decoder","[]");
        postFormParam.put("cpu", JyConfig.getInstance().getCpuName());
        postFormParam.put("token",JyConfig.getInstance().token);

        // As in addPublicParam, only the thirteen common fields go into the builder; with no
        // signature involved, a caller's map entries reach the server only if the caller appends
        // them itself.
        FormBody.Builder builder = new FormBody.Builder()
                .add("channel_id", postFormParam.get("channel_id"))
                .add("version_code", postFormParam.get("version_code"))
                .add("version_name", postFormParam.get("version_name"))
                .add("sn", postFormParam.get("sn"))
                .add("model", postFormParam.get("model"))
                .add("manufacturer", postFormParam.get("manufacturer"))
                .add("device_id", postFormParam.get("device_id"))
                .add("os", postFormParam.get("os"))
                .add("pixel", postFormParam.get("pixel"))
                .add("t", postFormParam.get("t"))
                .add("cpu", postFormParam.get("cpu"))
                .add("token", postFormParam.get("token"))
                .add("decoder", postFormParam.get("decoder"));
        return builder;
    }






    /**
     * Lists each codec that MediaCodecList reports together with each MIME type it supports, and
     * returns them as one JSON string with one object per codec-and-type pair, which modelDecoder
     * and modelDecoder_V1 post as info.
     */
    public static String getSupportDecoder(){
        ArrayList<Map<String,String>>  mediaCodeNameList=new ArrayList<Map<String,String>>();
        List<String> list=new ArrayList<String>();
        Map<String, List<String>> md=new HashMap<String, List<String>>();
        mediaCodeNameList.clear();
        int count = MediaCodecList.getCodecCount();
        // getCodecInfoAt is read by position from 0 to count-1, so list keeps the order in which
        // MediaCodecList reports codecs.
        for (int i = 0; i < count; ++i) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            String[] supportedTypes = codecInfo.getSupportedTypes();
            List<String> l = new ArrayList<String>(); // 该编解码器支持的类型
            for (int k = 0; k < supportedTypes.length; k++) {
                l.add(supportedTypes[k]);
            }
            // list records names in order and md maps each name to its types; if two codecs shared
            // a name, list would hold it twice while md keeps only the later codec's types, so
            // those types would be written twice below.
            list.add(codecInfo.getName());
            md.put(codecInfo.getName(),l);
        }
        for(int i=0;i<list.size();i++)
        {
            Map<String,String> n=new HashMap<String ,String>();
            List<String> t=md.get(list.get(i));
            for(int j=0;j<t.size();j++)
            {
                n.put(list.get(i),t.get(j));
            }
            mediaCodeNameList.add(n);

        }
        // 解码器列表 { "mediacode": [{"decoderName": ..., "decoderType": ...}] }
        String decoderInfo;
        // Each pair is appended as {"decoderName": "<name>","decoderType": "<type>"} followed by a
        // comma, with name and type inserted as-is; a codec supporting two types thus yields two
        // objects.
        StringBuffer info = new StringBuffer();
        info.append("{ \"mediacode\": [");
        for(int i=0;i<list.size();i++)
        {
            List<String> t=md.get(list.get(i));
            for(int j=0;j<t.size();j++)
            {
                info.append("{\"decoderName\": \"")
                        .append(list.get(i)).append("\",")
                        .append("\"decoderType\": \"")
                        .append(t.get(j)).append("\"}")
                        .append(",");
            }

        }
        // 去掉末尾多余的逗号
        int endIndex = info.lastIndexOf(",");
        // The comma is removed only when it is the last character; with no codecs nothing was
        // appended, the header holds no comma, lastIndexOf gives -1, and the result is {
        // "mediacode": []}.
        if (endIndex == info.length() - 1) {
            info.deleteCharAt(endIndex);
        }

        info.append("]}");
        decoderInfo=info.toString();
        LogUtil.d("..getSupportDecoder="+decoderInfo);
        return decoderInfo;
    }

    /**
     * Any ProtocolVersion other than exactly "V1" takes the signed path; ProtocolVersion must be
     * non-null because equals is called on it.
     */
    public static void modelDecoder(OnApiRequestListener callback) {

        if (JyConfig.getInstance().ProtocolVersion.equals("V1")){
            modelDecoder_V1(callback);
            return ;
        }

        LogUtil.d("modelDecoder :");
        // bsUrl is joined directly with a path that has no leading slash, so it must end with "/"
        // for the request path to form correctly; the same holds for every method here.
        String url = JyConfig.getInstance().bsUrl + "api/modelDecoder";

        Map<String, String> params = new HashMap<>();
        // info is put into the map before addPublicParam so it is included in what is signed, then
        // read back from the map so the form carries the same string.
        params.put("info",getSupportDecoder());

        FormBody.Builder builder = addPublicParam(params)
                .add("info", params.get("info"));
        FormBody postForm = builder.build();
        // The wrapper only forwards to callback; with a null callback the request still goes out
        // but its result and errors are dropped.
        HttpUtil.ok().httpPost(url, postForm, new OnApiRequestListener() {
            @Override
            public void onFailure(Exception e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }

            @Override
            public void onResponse(String result, int url_type, String errCode) {
                if (callback != null) {
                    callback.onResponse(result, url_type, errCode);
                }
            }
        });
    }


    /**
     * Unsigned V1 twin of modelDecoder under api/handle, reached from modelDecoder when
     * ProtocolVersion is "V1" or called directly.
     */
    public static void modelDecoder_V1(OnApiRequestListener callback) {
        LogUtil.d("modelDecoder_V1 :");
        String url = JyConfig.getInstance().bsUrl + "api/handle/modelDecoder";
        Map<String, String> params = new HashMap<>();
        // getSupportDecoder runs again on each call, so the posted list reflects the codecs
        // present when the request is made.
        params.put("info",getSupportDecoder());

        FormBody.Builder builder = addPublicParam_V1(params)
                .add("info", params.get("info"));
        FormBody postForm = builder.build();
        HttpUtil.ok().httpPost(url, postForm, new OnApiRequestListener() {
            @Override
            public void onFailure(Exception e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }

            @Override
            public void onResponse(String result, int url_type, String errCode) {
                if (callback != null) {
                    callback.onResponse(result, url_type, errCode);
                }
            }
        });
    }
    /**
     * <p>
     * 排队
     */
    public static void playQueue(String gk,String pqi,int qgr, OnApiRequestListener callback) {

        // A null game key becomes an empty string so the map, the signature and the form field all
        // carry "" instead of null.
        if (gk ==null){
            gk = "";
        }
        String url = JyConfig.getInstance().bsUrl  + API_PLAY_QUEUE;
        Map<String, String> params = new HashMap<>();
        params.put("game_key",gk);
        // Concatenation with "" turns a null pqi into the text "null"; qgr is sent in decimal, so
        // 2 becomes "2".
        params.put("play_queue_id",""+pqi);
        params.put("queue_grade",""+qgr);
        // The same three values put in the map are appended to the form, keeping the posted fields
        // consistent with what was signed.
        FormBody.Builder builder = addPublicParam(params)
                .add("game_key", gk)
                .add("play_queue_id",""+pqi)
                .add("queue_grade",""+qgr);

        FormBody postForm = builder.build();
        HttpUtil.ok().httpPost(url, postForm, new OnApiRequestListener() {
            @Override
            public void onFailure(Exception e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }

            @Override
            public void onResponse(String result, int url_type, String errCode) {
                if (callback != null) {
                    callback.onResponse(result, url_type, errCode);
                }
            }
        });
    }

    /**
     * Posts only the common signed fields with no request-specific parameters, and like playQueue,
     * stopQueue, startGame and sdkLoading it does not branch on ProtocolVersion.
     */
    public static void linkStatus(OnApiRequestListener callback) {

        String url = JyConfig.getInstance().bsUrl + API_HAS_LINK;
                Map<String, String> params = new HashMap<>();
        FormBody.Builder builder = addPublicParam(params) ;
        FormBody postForm = builder.build();
        HttpUtil.ok().httpPost(url, postForm, new OnApiRequestListener() {
            @Override
            public void onFailure(Exception e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }

            @Override
            public void onResponse(String result, int url_type, String errCode) {
                if (callback != null) {
                    callback.onResponse(result, url_type, errCode);
                }
            }
        });
    }

    /**
     * <p>
     * 取消排队
     */
    public static void stopQueue(String pqi,OnApiRequestListener callback) {
        // As in playQueue, the id is converted with "" both for the map and the form, so a null
        // pqi is posted and signed as "null".
        String url = JyConfig.getInstance().bsUrl + API_CANCEL_QUEUE;
        Map<String, String> params = new HashMap<>();
        params.put("play_queue_id",""+pqi);
        FormBody.Builder builder = addPublicParam(params)
                .add("play_queue_id",""+pqi);
        FormBody postForm = builder.build();
        HttpUtil.ok().httpPost(url, postForm, new OnApiRequestListener() {
            @Override
            public void onFailure(Exception e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }

            @Override
            public void onResponse(String result, int url_type, String errCode) {
                if (callback != null) {
                    callback.onResponse(result, url_type, errCode);
                }
            }
        });
    }
    public static void startGame( OnApiRequestListener callback) {

        LogUtil.d("startGame :");
        String url = JyConfig.getInstance().bsUrl  + API_PLAY_GAME;
        // The able_queue flag becomes 1 when true and 0 when false, and the same su value goes to
        // both map and builder.
        int su = (JyConfig.getInstance().able_queue) ? 1 : 0;

        Map<String, String> params = new HashMap<>();
        // Every value here is read from JyConfig, so these fields must be set before the call;
        // display_grade is turned into text by concatenation.
        params.put("game_key",JyConfig.getInstance().game_key);
        params.put("display_grade",""+JyConfig.getInstance().display_grade);
        params.put("able_queue",""+su);
        params.put("save_time",JyConfig.getInstance().save_time);
        params.put("room_name",JyConfig.getInstance().room_name);
        params.put("start_resolution",JyConfig.getInstance().start_resolution);
        params.put("record_game_time",JyConfig.getInstance().record_game_time);
        FormBody.Builder builder ;
        // A non-empty gs_name is added to both map and builder; an empty one leaves the field out
        // of both, so it is neither posted nor signed. gs_name must be non-null because isEmpty is
        // called on it.
        if (!JyConfig.getInstance().gs_name.isEmpty()) {
            LogUtil.d("startGame force gs ="+JyConfig.getInstance().gs_name );
            params.put("gs_name",JyConfig.getInstance().gs_name);
            builder= addPublicParam(params)
                    .add("game_key",JyConfig.getInstance().game_key)
                    .add("display_grade",""+JyConfig.getInstance().display_grade)
                    .add("able_queue",""+su)
                    .add("gs_name",JyConfig.getInstance().gs_name)
                    .add("save_time",JyConfig.getInstance().save_time)
                    .add("room_name",JyConfig.getInstance().room_name)
                    .add("start_resolution",JyConfig.getInstance().start_resolution)
                    .add("record_game_time",JyConfig.getInstance().record_game_time);
        }else
        {
            builder = addPublicParam(params)
                    .add("game_key",JyConfig.getInstance().game_key)
                    .add("display_grade",""+JyConfig.getInstance().display_grade)
                    .add("able_queue",""+su)
                    .add("save_time",JyConfig.getInstance().save_time)
                    .add("room_name",JyConfig.getInstance().room_name)
                    .add("start_resolution",JyConfig.getInstance().start_resolution)
                    .add("record_game_time",JyConfig.getInstance().record_game_time);
        }


        FormBody postForm = builder.build();
        HttpUtil.ok().httpPost(url, postForm, new OnApiRequestListener() {
            @Override
            public void onFailure(Exception e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }

            @Override
            public void onResponse(String result, int url_type, String errCode) {
                if (callback != null) {
                    callback.onResponse(result, url_type, errCode);
                }
            }
        });
    }

    /**
     * Like linkStatus it posts only the common signed fields, and it has no ProtocolVersion check;
     * the V1 form is the separate sdkLoading_V1.
     */
    public static void sdkLoading(Context context, OnApiRequestListener callback) {
        LogUtil.d("sdkLoading :");
        String url = JyConfig.getInstance().bsUrl + "api/sdkLoading";
        Map<String, String> params = new HashMap<>();
        FormBody.Builder builder = addPublicParam(params);
        FormBody postForm = builder.build();
        HttpUtil.ok().httpPost(url, postForm, new OnApiRequestListener() {
            @Override
            public void onFailure(Exception e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }

            @Override
            public void onResponse(String result, int url_type, String errCode) {
                if (callback != null) {
                    callback.onResponse(result, url_type, errCode);
                }
            }
        });
    }
    /**
     * Unsigned V1 form that posts only the V1 common fields to api/handle/sdkLoading.
     */
    public static void sdkLoading_V1(OnApiRequestListener callback) {
        LogUtil.d("sdkLoading_V1 :");
        String url = JyConfig.getInstance().bsUrl + "api/handle/sdkLoading";
        Map<String, String> params = new HashMap<>();
        FormBody.Builder builder = addPublicParam_V1(params);
        FormBody postForm = builder.build();
        HttpUtil.ok().httpPost(url, postForm, new OnApiRequestListener() {
            @Override
            public void onFailure(Exception e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }

            @Override
            public void onResponse(String result, int url_type, String errCode) {
                if (callback != null) {
                    callback.onResponse(result, url_type, errCode);
                }
            }
        });
    }


    /**
     * iparams is changed in place and keeps sc_id, the common fields and sign after return, so a
     * fresh map is needed per call; a reused map would copy the earlier common fields and sign
     * into extra and post them again.
     */
    public static void serviceInfo(Map<String, String> iparams, OnApiRequestListener callback) {
        if (JyConfig.getInstance().ProtocolVersion.equals("V1")){
            serviceInfo_V1(iparams,callback);
            return ;
        }
        LogUtil.d("serviceInfo");
        String url =JyConfig.getInstance().bsUrl + "api/serviceInfo";
        // sc_id is put before the copy, so it is both signed and posted; concatenation turns a
        // null sc_id into "null".
        iparams.put("sc_id",""+JyConfig.getInstance().sc_id);
        // addPublicParam adds the common fields and "sign" to the builder and to iparams, so the
        // caller's own entries are copied first and only those are posted by this loop.
        Map<String, String> extra = new HashMap<>(iparams);
        FormBody.Builder builder = addPublicParam(iparams);
        // Caller fields follow the common ones in HashMap iteration order, which is not specified,
        // so no field order should be assumed.
        for (Map.Entry<String, String> next : extra.entrySet()) {
            builder.add(next.getKey(), next.getValue());
        }
        FormBody postForm = builder.build();
        HttpUtil.ok().httpPost(url, postForm, new OnApiRequestListener() {
            @Override
            public void onFailure(Exception e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }

            @Override
            public void onResponse(String result, int url_type, String errCode) {
                if (callback != null) {
                    callback.onResponse(result, url_type, errCode);
                }
            }
        });
    }

    /**
     * V1 twin of serviceInfo: iparams is left holding sc_id and the V1 common fields, but no sign,
     * since V1 does not sign.
     */
    public static void serviceInfo_V1(Map<String, String> iparams, OnApiRequestListener callback) {
        LogUtil.d("serviceInfo_V1");
        String url = JyConfig.getInstance().bsUrl + "api/handle/serviceInfo";
        iparams.put("sc_id",""+JyConfig.getInstance().sc_id);
        // As in serviceInfo, iparams then holds the V1 common fields, so only the caller's own
        // entries, copied first, are posted by this loop.
        Map<String, String> extra = new HashMap<>(iparams);
        FormBody.Builder builder = addPublicParam_V1(iparams);
        for (Map.Entry<String, String> next : extra.entrySet()) {
            builder.add(next.getKey(), next.getValue());
        }
        FormBody postForm = builder.build();
        HttpUtil.ok().httpPost(url, postForm, new OnApiRequestListener() {
            @Override
            public void onFailure(Exception e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }

            @Override
            public void onResponse(String result, int url_type, String errCode) {
                if (callback != null) {
                    callback.onResponse(result, url_type, errCode);
                }
            }
        });
    }

    /**
     * Same flow as serviceInfo with api/serviceQuality: sc_id is added to iparams, the entries are
     * copied before the common fields and sign are written into iparams, and only the copy is
     * appended to the builder.
     */
    public static void serviceQuality(Map<String, String> iparams, OnApiRequestListener callback) {
        if (JyConfig.getInstance().ProtocolVersion.equals("V1")){
            serviceQuality_V1(iparams,callback);
            return ;
        }
        LogUtil.d("serviceQuality");
        String url = JyConfig.getInstance().bsUrl + "api/serviceQuality";
        iparams.put("sc_id",""+JyConfig.getInstance().sc_id);
        Map<String, String> extra = new HashMap<>(iparams);
        FormBody.Builder builder = addPublicParam(iparams);
        for (Map.Entry<String, String> next : extra.entrySet()) {
            builder.add(next.getKey(), next.getValue());
        }
        FormBody postForm = builder.build();
        HttpUtil.ok().httpPost(url, postForm, new OnApiRequestListener() {
            @Override
            public void onFailure(Exception e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }

            @Override
            public void onResponse(String result, int url_type, String errCode) {
                if (callback != null) {
                    callback.onResponse(result, url_type, errCode);
                }
            }
        });
    }

    /**
     * Mirrors serviceInfo_V1 with the api/handle/serviceQuality path, leaving iparams holding
     * sc_id and the V1 common fields.
     */
    public static void serviceQuality_V1(Map<String, String> iparams, OnApiRequestListener callback) {
        LogUtil.d("serviceQuality_V1 :");
        String url = JyConfig.getInstance().bsUrl + "api/handle/serviceQuality";
        iparams.put("sc_id",""+JyConfig.getInstance().sc_id);
        // As in serviceInfo_V1, the loop below posts only the caller's own entries, copied before
        // the common fields are added to iparams.
        Map<String, String> extra = new HashMap<>(iparams);
        FormBody.Builder builder = addPublicParam_V1(iparams);
        for (Map.Entry<String, String> next : extra.entrySet()) {
            builder.add(next.getKey(), next.getValue());
        }
        FormBody postForm = builder.build();
        HttpUtil.ok().httpPost(url, postForm, new OnApiRequestListener() {
            @Override
            public void onFailure(Exception e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }

            @Override
            public void onResponse(String result, int url_type, String errCode) {
                if (callback != null) {
                    callback.onResponse(result, url_type, errCode);
                }
            }
        });
    }




    /**
     * 上报接口
     */

    public static void report(String code, String body, String gaming_info, OnApiRequestListener callback) {


        // Under V1 only code and body are handed on to report_V1.
        if (JyConfig.getInstance().ProtocolVersion.equals("V1")){
            report_V1(code,body,callback);
            return;
        }

        String url = JyConfig.getInstance().bsUrl  + API_REPORT;

        Map<String, String> params = new HashMap<>();
        // sc_id is put without the "" conversion used by the other methods, so the map and the
        // form hold exactly the configured value, which is also the one appended below.
        params.put("sc_id",JyConfig.getInstance().sc_id);
        params.put("code",code);
        params.put("body",body);
        FormBody.Builder builder = addPublicParam(params)
                .add("sc_id",JyConfig.getInstance().sc_id)
                .add("code", code)
                .add("body", body);
        FormBody postForm = builder.build();
        HttpUtil.ok().httpPost(url, postForm, new OnApiRequestListener() {
            @Override
            public void onFailure(Exception e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }

            @Override
            public void onResponse(String result, int url_type, String errCode) {
                if (callback != null) {
                    callback.onResponse(result, url_type, errCode);
                }
            }
        });
    }

    /**
     * Unsigned V1 report to api/handle/report; sc_id is turned to text by concatenation, so null
     * becomes "null".
     */
    public static void report_V1(String code, String body, OnApiRequestListener callback) {
        LogUtil.d("report_V1 :");
        String url = JyConfig.getInstance().bsUrl  + "api/handle/report";
        Map<String, String> params = new HashMap<>();
        params.put("sc_id",""+JyConfig.getInstance().sc_id);
        params.put("code",code);

            FormBody.Builder builder ;
            // A null or empty body is left out of both map and form, so only sc_id, code and the
            // common fields are posted; otherwise body is added after them.
            if (body == null || body.isEmpty()) {
                builder = addPublicParam_V1(params)
                        .add("sc_id", params.get("sc_id"))
                        .add("code", params.get("code"));
            } else {
                params.put("body", body);
                builder = addPublicParam_V1(params)
                        .add("sc_id", params.get("sc_id"))
                        .add("code", params.get("code"))
                        .add("body", params.get("body"));
            }
        FormBody postForm = builder.build();
        // Unlike the other wrappers, this listener logs the response before forwarding it;
        // failures are forwarded without logging.
        HttpUtil.ok().httpPost(url, postForm,new OnApiRequestListener() {
            @Override
            public void onResponse(String result, int url_type, String errCode) {
                // Each part of the response is logged on its own line after the report code, so
                // code "gaming" logs report_V1 |gaming| followed by the result, then the url_type,
                // then the errCode.
                LogUtil.d("report_V1 |" + code+ "|"+result);
                LogUtil.d("report_V1 |" + code+ "|"+url_type);
                LogUtil.d("report_V1 |" + code+ "|"+errCode);
                if (callback != null) {
                    callback.onResponse(result, url_type, errCode);
                }
            }
            @Override
            public void onFailure(Exception e) {
                if (callback != null) {
                    callback.onFailure(e);
                }
            }

        });
    }



}
