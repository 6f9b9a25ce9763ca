/*
 * Holds channel code strings as constants, plus arrays that group codes into named sets: Android
 * stores, per-platform families, a mixed-platform set and an unsupported set. Code that receives a
 * channel string can compare it with one constant or test whether it is in one of these arrays.
 * Each array repeats its values as string literals instead of referring to the constants, so every
 * value is written in two places and both must change together. Sets overlap, so one code can be
 * in several arrays, and some declared codes are in no array at all.
 */
package com.dravovel.channel.sdk;

/**
 * The interface declares no methods, so every field is implicitly public, static and final, and
 * any class implementing it can use the names unqualified; the explicit modifiers on each line
 * change nothing.
 */
public interface ChannelCodes {
  /**
   * Listed in UNSUPPORTED_CHANNEL_IDS and in no other array.
   */
  public static final String AIQIYI_DONGXINSHIDAI_1 = "aiqiyi_dongxinshidai_1";
  /**
   * Ten entries, one for each of M360, OPPO, VIVO, HUAWEI, MEIZU, LIANXIANG, XIAOMI, YINYONGBAO,
   * WANDOUJIA and YOUXIGUANJIA_1; because the strings are repeated as literals, editing one of
   * those constants leaves this array unchanged.
   */
  public static final String[] ANDROID_STORE_CHANNEL_IDS = {"m360", "oppo", "vivo", "huawei", "meizu", "lianxiang", "xiaomi", "yinyongbao", "wandoujia", "youxiguanjia_1"};
  /**
   * The bare code with no suffix is itself a member of BAIDU_CHANNEL_IDS.
   */
  public static final String BAIDU = "baidu";
  /**
   * BAIDU_1 to BAIDU_9 are each listed in BAIDU_CHANNEL_IDS.
   */
  public static final String BAIDU_1 = "baidu_1";
  public static final String BAIDU_2 = "baidu_2";
  public static final String BAIDU_3 = "baidu_3";
  public static final String BAIDU_4 = "baidu_4";
  public static final String BAIDU_5 = "baidu_5";
  public static final String BAIDU_6 = "baidu_6";
  public static final String BAIDU_7 = "baidu_7";
  /**
   * Also listed in MIXED_PLATFORM_CHANNEL_IDS, as is BAIDU_9, so this code matches two sets at
   * once.
   */
  public static final String BAIDU_8 = "baidu_8";
  public static final String BAIDU_9 = "baidu_9";
  /**
   * The brackets after the name are the C-style form and still give a String[] field. It holds
   * fourteen entries: baidu_1 to baidu_9, the bare baidu and baidu_fenghe_2 to _5. The codes
   * baidu_fenghe_1, baidu_fenghe_6 and baidu_yidian_1 are left out here and placed in
   * UNSUPPORTED_CHANNEL_IDS instead.
   */
  public static final String BAIDU_CHANNEL_IDS[] = {"baidu_1", "baidu_2", "baidu_3", "baidu_4", "baidu_5", "baidu_6", "baidu_7", "baidu_8", "baidu_9", "baidu", "baidu_fenghe_2", "baidu_fenghe_3", "baidu_fenghe_4", "baidu_fenghe_5"};
  public static final String BAIDU_FENGHE_1 = "baidu_fenghe_1";
  public static final String BAIDU_FENGHE_2 = "baidu_fenghe_2";
  public static final String BAIDU_FENGHE_3 = "baidu_fenghe_3";
  public static final String BAIDU_FENGHE_4 = "baidu_fenghe_4";
  public static final String BAIDU_FENGHE_5 = "baidu_fenghe_5";
  public static final String BAIDU_FENGHE_6 = "baidu_fenghe_6";
  public static final String BAIDU_YIDIAN_1 = "baidu_yidian_1";
  /**
   * No array holds this code, so a set-membership test never matches it; only a direct comparison
   * with this constant does.
   */
  public static final String BETA = "beta";
  /**
   * The bare baidu, douyin and kuaishou codes are members of their family arrays, but this bare
   * code is not in BILIBILI_CHANNEL_IDS.
   */
  public static final String BILIBILI = "bilibili";
  public static final String BILIBILI_1 = "bilibili_1";
  /**
   * No bilibili_3 to bilibili_10 are declared; the numbered codes are 1, 2, 11, 12 and 13, and all
   * five are in BILIBILI_CHANNEL_IDS.
   */
  public static final String BILIBILI_11 = "bilibili_11";
  public static final String BILIBILI_12 = "bilibili_12";
  public static final String BILIBILI_13 = "bilibili_13";
  public static final String BILIBILI_2 = "bilibili_2";
  public static final String BILIBILI_ANHEI = "bilibili_anhei";
  /**
   * Eleven entries. Of the declared bilibili codes, bilibili_luqi_1 goes to
   * UNSUPPORTED_CHANNEL_IDS and bilibili_shwj goes to no array.
   */
  public static final String[] BILIBILI_CHANNEL_IDS = {"bilibili_1", "bilibili_2", "bilibili_11", "bilibili_12", "bilibili_13", "bilibili_anhei", "bilibili_yihuo", "bilibili_quanfen_1", "bilibili_yihuo_1", "bilibili_quanfen_3", "bilibili_gugu_3"};
  public static final String BILIBILI_GUGU_3 = "bilibili_gugu_3";
  public static final String BILIBILI_LUQI_1 = "bilibili_luqi_1";
  public static final String BILIBILI_QUANFEN_1 = "bilibili_quanfen_1";
  public static final String BILIBILI_QUANFEN_3 = "bilibili_quanfen_3";
  public static final String BILIBILI_SHWJ = "bilibili_shwj";
  public static final String BILIBILI_YIHUO = "bilibili_yihuo";
  public static final String BILIBILI_YIHUO_1 = "bilibili_yihuo_1";
  /**
   * No array holds this code. A substring check on it would also hit the kuaishou codes containing
   * _bukayunyou_, so only an exact comparison picks out this value alone.
   */
  public static final String BUKAYUN = "bukayun";
  /**
   * No array holds this code; DOUYIN_ALL_CHANNEL_IDS contains douyin codes and one toutiao code,
   * but not this one.
   */
  public static final String BYTEDANCE = "bytedance";
  /**
   * No douyin_1 is declared; this bare code is the first entry of both douyin arrays.
   */
  public static final String DOUYIN = "douyin";
  public static final String DOUYIN_10 = "douyin_10";
  public static final String DOUYIN_11 = "douyin_11";
  public static final String DOUYIN_12 = "douyin_12";
  public static final String DOUYIN_13 = "douyin_13";
  public static final String DOUYIN_14 = "douyin_14";
  public static final String DOUYIN_15 = "douyin_15";
  public static final String DOUYIN_16 = "douyin_16";
  public static final String DOUYIN_2 = "douyin_2";
  public static final String DOUYIN_3 = "douyin_3";
  public static final String DOUYIN_4 = "douyin_4";
  /**
   * Present in DOUYIN_ALL_CHANNEL_IDS but not in DOUYIN_ZHONGHE_CHANNEL_IDS, which otherwise takes
   * every numbered douyin code from 2 to 16.
   */
  public static final String DOUYIN_4_1 = "douyin_4_1";
  public static final String DOUYIN_5 = "douyin_5";
  public static final String DOUYIN_6 = "douyin_6";
  public static final String DOUYIN_7 = "douyin_7";
  public static final String DOUYIN_8 = "douyin_8";
  public static final String DOUYIN_9 = "douyin_9";
  /**
   * Does not hold every declared douyin constant. It leaves out douyin_jinshidai_1,
   * douyin_jinshidai_2, douyin_yihuo_005, douyin_wodou3_1 and the hongrun, aijia, juyu, runge and
   * yuexiang codes, all of which are in UNSUPPORTED_CHANNEL_IDS. It also leaves out
   * douyin_rongchang_adho_1 and douyin_xtzb_xx_ad, which are in no array. Its last entry is
   * toutiao_wodou_01, so a startsWith("douyin") test does not give the same answer as a lookup
   * here.
   */
  public static final String[] DOUYIN_ALL_CHANNEL_IDS = {"douyin", "douyin_2", "douyin_3", "douyin_4", "douyin_4_1", "douyin_5", "douyin_6", "douyin_7", "douyin_8", "douyin_9", "douyin_10", "douyin_11", "douyin_12", "douyin_13", "douyin_14", "douyin_15", "douyin_16", "douyin_fangzhou", "douyin_jiuxing", "douyin_yuansu", "douyin_jinshidai", "douyin_jinshidai_3", "douyin_jinshidai_4", "douyin_jinshidai_5", "douyin_yihuo", "douyin_yihuo_2", "douyin_yihuo_2_1", "douyin_yihuo_2_2", "douyin_yihuo_3", "douyin_yihuo_4", "douyin_yihuo_5", "douyin_yihuo_6", "douyin_yihuo_7", "douyin_yichuan", "douyin_yichuan_2", "douyin_yichuan_3", "douyin_yichuan_4", "douyin_dongci_1", "douyin_dongci_2", "douyin_xuanbing_1", "douyin_xuanbing_2", "douyin_xuanbing_3", "douyin_xuanbing_4", "douyin_zhonghe_1", "douyin_zhonghe_2", "douyin_zhonghe_3", "douyin_yichuan_001", "douyin_yichuan_002", "douyin_yichuan_003", "douyin_yichuan_004", "douyin_yichuan_005", "douyin_wangzhi_1", "douyin_wangzhi_2", "douyin_subcontract", "toutiao_wodou_01"};
  public static final String DOUYIN_AIJIA_1 = "douyin_aijia_1";
  public static final String DOUYIN_DONGCI_1 = "douyin_dongci_1";
  public static final String DOUYIN_DONGCI_2 = "douyin_dongci_2";
  public static final String DOUYIN_FANGZHOU = "douyin_fangzhou";
  public static final String DOUYIN_HONGRUN_1 = "douyin_hongrun_1";
  /**
   * Of the jinshidai codes, the bare one and _3 to _5 are in DOUYIN_ALL_CHANNEL_IDS, while _1 and
   * _2 are in UNSUPPORTED_CHANNEL_IDS, so the suffix alone decides the set.
   */
  public static final String DOUYIN_JINSHIDAI = "douyin_jinshidai";
  public static final String DOUYIN_JINSHIDAI_1 = "douyin_jinshidai_1";
  public static final String DOUYIN_JINSHIDAI_2 = "douyin_jinshidai_2";
  public static final String DOUYIN_JINSHIDAI_3 = "douyin_jinshidai_3";
  public static final String DOUYIN_JINSHIDAI_4 = "douyin_jinshidai_4";
  public static final String DOUYIN_JINSHIDAI_5 = "douyin_jinshidai_5";
  public static final String DOUYIN_JIUXING = "douyin_jiuxing";
  public static final String DOUYIN_JUYU_1 = "douyin_juyu_1";
  public static final String DOUYIN_RONGCHANG_ADHO_1 = "douyin_rongchang_adho_1";
  public static final String DOUYIN_RUNGE_1 = "douyin_runge_1";
  public static final String DOUYIN_SUBCONTRACT = "douyin_subcontract";
  public static final String DOUYIN_WANGZHI_1 = "douyin_wangzhi_1";
  public static final String DOUYIN_WANGZHI_2 = "douyin_wangzhi_2";
  /**
   * Both wodou3 codes, this one and KUAISHOU_WODOU3_1, are in UNSUPPORTED_CHANNEL_IDS, whereas
   * toutiao_wodou_01 is in DOUYIN_ALL_CHANNEL_IDS.
   */
  public static final String DOUYIN_WODOU3_1 = "douyin_wodou3_1";
  public static final String DOUYIN_XTZB_XX_AD = "douyin_xtzb_xx_ad";
  public static final String DOUYIN_XUANBING_1 = "douyin_xuanbing_1";
  public static final String DOUYIN_XUANBING_2 = "douyin_xuanbing_2";
  public static final String DOUYIN_XUANBING_3 = "douyin_xuanbing_3";
  public static final String DOUYIN_XUANBING_4 = "douyin_xuanbing_4";
  public static final String DOUYIN_YICHUAN = "douyin_yichuan";
  /**
   * Three-digit suffixes are different strings from one-digit ones. Both douyin_yichuan_001 and
   * douyin_yichuan_2 exist, and exact string comparison never treats 001 as 1.
   */
  public static final String DOUYIN_YICHUAN_001 = "douyin_yichuan_001";
  public static final String DOUYIN_YICHUAN_002 = "douyin_yichuan_002";
  public static final String DOUYIN_YICHUAN_003 = "douyin_yichuan_003";
  public static final String DOUYIN_YICHUAN_004 = "douyin_yichuan_004";
  public static final String DOUYIN_YICHUAN_005 = "douyin_yichuan_005";
  public static final String DOUYIN_YICHUAN_2 = "douyin_yichuan_2";
  public static final String DOUYIN_YICHUAN_3 = "douyin_yichuan_3";
  public static final String DOUYIN_YICHUAN_4 = "douyin_yichuan_4";
  public static final String DOUYIN_YIHUO = "douyin_yihuo";
  /**
   * Uses the same three-digit style as the yichuan_00x codes but, unlike them, is listed in
   * UNSUPPORTED_CHANNEL_IDS rather than DOUYIN_ALL_CHANNEL_IDS.
   */
  public static final String DOUYIN_YIHUO_005 = "douyin_yihuo_005";
  public static final String DOUYIN_YIHUO_2 = "douyin_yihuo_2";
  public static final String DOUYIN_YIHUO_2_1 = "douyin_yihuo_2_1";
  public static final String DOUYIN_YIHUO_2_2 = "douyin_yihuo_2_2";
  public static final String DOUYIN_YIHUO_3 = "douyin_yihuo_3";
  public static final String DOUYIN_YIHUO_4 = "douyin_yihuo_4";
  public static final String DOUYIN_YIHUO_5 = "douyin_yihuo_5";
  public static final String DOUYIN_YIHUO_6 = "douyin_yihuo_6";
  public static final String DOUYIN_YIHUO_7 = "douyin_yihuo_7";
  public static final String DOUYIN_YUANSU = "douyin_yuansu";
  public static final String DOUYIN_YUEXIANG_1 = "douyin_yuexiang_1";
  public static final String DOUYIN_ZHONGHE_1 = "douyin_zhonghe_1";
  public static final String DOUYIN_ZHONGHE_2 = "douyin_zhonghe_2";
  /**
   * Nineteen entries: the bare douyin code, douyin_2 to douyin_16 and douyin_zhonghe_1 to _3.
   * Every one is also in DOUYIN_ALL_CHANNEL_IDS, so any code in this set also matches the larger
   * set.
   */
  public static final String[] DOUYIN_ZHONGHE_CHANNEL_IDS = {"douyin", "douyin_2", "douyin_3", "douyin_4", "douyin_5", "douyin_6", "douyin_7", "douyin_8", "douyin_9", "douyin_10", "douyin_11", "douyin_12", "douyin_13", "douyin_14", "douyin_15", "douyin_16", "douyin_zhonghe_1", "douyin_zhonghe_2", "douyin_zhonghe_3"};
  public static final String DOUYIN_ZHONGHE_3 = "douyin_zhonghe_3";
  /**
   * The upper-case GDT prefix is part of the value, and String.equals is case-sensitive, so
   * gdt_runge_1 would not match. None of the three GDT codes is in any array.
   */
  public static final String GDT_RUNGE_1 = "GDT_runge_1";
  public static final String GDT_YIHUO_11 = "GDT_yihuo_11";
  public static final String GDT_YIHUO_12 = "GDT_yihuo_12";
  public static final String HUAWEI = "huawei";
  public static final String KUAISHOU = "kuaishou";
  public static final String KUAISHOU_2 = "kuaishou_2";
  /**
   * Not every declared kuaishou constant is here. All codes containing _api_ are in
   * UNSUPPORTED_CHANNEL_IDS, and so is kuaishou_wodou3_1. The bukayunyou codes, kuaishou_bola_1,
   * kuaishou_dianji_1, kuaishou_hudongguanggao_1, kuaishou_jintuo_2, kuaishou_kaiyu_2,
   * kuaishou_lingdong_1 and _2, kuaishou_runge_1, kuaishou_xiandai_3, kuaishou_zhangzhong_1 and _2
   * and kuaishou_zhiwei_2 are in no array. Entries are not sorted; for example, kuaishou_jinyan_4
   * follows kuaishou_pinzhong_2.
   */
  public static final String[] KUAISHOU_ALL_CHANNEL_IDS = {"kuaishou", "kuaishou_2", "kuaishou_lixiang", "kuaishou_lixiang_2", "kuaishou_lixiang_3", "kuaishou_lixiang_4", "kuaishou_lixiang_5", "kuaishou_jinshidai", "kuaishou_jinshidai_2", "kuaishou_yihuo", "kuaishou_yihuo_2", "kuaishou_yihuo_3", "kuaishou_yihuo_4", "kuaishou_yihuo_5", "kuaishou_yihuo_6", "kuaishou_yihuo_7", "kuaishou_yihuo_8", "kuaishou_yihuo_9", "kuaishou_yichuan", "kuaishou_yichuan_2", "kuaishou_yichuan_3", "kuaishou_yichuan_4", "kuaishou_yichuan_5", "kuaishou_yichuan_6", "kuaishou_yichuan_7", "kuaishou_yichuan_8", "kuaishou_dongci_1", "kuaishou_wangzhi_1", "kuaishou_wangzhi_2", "kuaishou_wangzhi_4", "kuaishou_wangzhi_5", "kuaishou_wangzhi_6", "kuaishou_wangzhi_7", "kuaishou_wangzhi_8", "kuaishou_wangzhi_9", "kuaishou_wangzhi_10", "kuaishou_jinyan_1", "kuaishou_jinyan_2", "kuaishou_jinyan_3", "kuaishou_jinkunpeng_1", "kuaishou_xianxian_1", "kuaishou_xianxian_2", "kuaishou_weixiang_1", "kuaishou_weixiang_2", "kuaishou_yuexiao_1", "kuaishou_yuexiao_2", "kuaishou_yuexiao_3", "kuaishou_shengmei_1", "kuaishou_shengmei_2", "kuaishou_xiakexing_1", "kuaishou_luming_1", "kuaishou_luming_2", "kuaishou_baole_1", "kuaishou_zhiwei_1", "kuaishou_mufeng_1", "kuaishou_xiandai_1", "kuaishou_xiandai_2", "kuaishou_chensimai_1", "kuaishou_pinzhong_1", "kuaishou_pinzhong_2", "kuaishou_jinyan_4", "kuaishou_jinyan_5", "kuaishou_duomeng_1", "kuaishou_duomeng_2", "kuaishou_yiwan_1", "kuaishou_yiwan_2", "kuaishou_huiliang_1", "kuaishou_huiliang_2", "kuaishou_yihuo_11", "kuaishou_yihuo_12", "kuaishou_yihuo_13", "kuaishou_yihuo_14", "kuaishou_yihuo_15", "kuaishou_wangzhi_11", "kuaishou_wangzhi_12", "kuaishou_wangzhi_13", "kuaishou_wangzhi_14", "kuaishou_yihuo_21", "kuaishou_yihuo_22", "kuaishou_qiance_1", "kuaishou_jingmei_1", "kuaishou_kaiyu_1", "kuaishou_pikaqiu_1", "kuaishou_jintuo_1", "kuaishou_ruiying_1", "kuaishou_yichuan_16", "kuaishou_jiweiniao_1", "kuaishou_beiwan_1", "kuaishou_jiayi_1"};
  public static final String KUAISHOU_BAOLE_1 = "kuaishou_baole_1";
  public static final String KUAISHOU_BEIWAN_1 = "kuaishou_beiwan_1";
  public static final String KUAISHOU_BOLA_1 = "kuaishou_bola_1";
  public static final String KUAISHOU_CHENSIMAI_1 = "kuaishou_chensimai_1";
  public static final String KUAISHOU_DIANJI_1 = "kuaishou_dianji_1";
  public static final String KUAISHOU_DONGCI_1 = "kuaishou_dongci_1";
  public static final String KUAISHOU_DUOMENG_1 = "kuaishou_duomeng_1";
  public static final String KUAISHOU_DUOMENG_2 = "kuaishou_duomeng_2";
  public static final String KUAISHOU_HUDONGGUANGGAO_1 = "kuaishou_hudongguanggao_1";
  public static final String KUAISHOU_HUILIANG_1 = "kuaishou_huiliang_1";
  public static final String KUAISHOU_HUILIANG_2 = "kuaishou_huiliang_2";
  public static final String KUAISHOU_JIAOYANG_API_1 = "kuaishou_jiaoyang_api_1";
  public static final String KUAISHOU_JIAYI_1 = "kuaishou_jiayi_1";
  public static final String KUAISHOU_JINKUNPENG_1 = "kuaishou_jinkunpeng_1";
  public static final String KUAISHOU_JINSHIDAI = "kuaishou_jinshidai";
  public static final String KUAISHOU_JINSHIDAI_2 = "kuaishou_jinshidai_2";
  public static final String KUAISHOU_JINTUO_1 = "kuaishou_jintuo_1";
  public static final String KUAISHOU_JINTUO_2 = "kuaishou_jintuo_2";
  public static final String KUAISHOU_JINYAN_1 = "kuaishou_jinyan_1";
  public static final String KUAISHOU_JINYAN_2 = "kuaishou_jinyan_2";
  public static final String KUAISHOU_JINYAN_3 = "kuaishou_jinyan_3";
  public static final String KUAISHOU_JINYAN_4 = "kuaishou_jinyan_4";
  public static final String KUAISHOU_JINYAN_5 = "kuaishou_jinyan_5";
  public static final String KUAISHOU_JINYAN_API_1 = "kuaishou_jinyan_api_1";
  public static final String KUAISHOU_JINYAN_API_4 = "kuaishou_jinyan_api_4";
  public static final String KUAISHOU_JIWEINIAO_1 = "kuaishou_jiweiniao_1";
  public static final String KUAISHOU_JIWEINIAO_API_1 = "kuaishou_jiweiniao_api_1";
  public static final String KUAISHOU_JINGMEI_1 = "kuaishou_jingmei_1";
  public static final String KUAISHOU_KAIYU_1 = "kuaishou_kaiyu_1";
  public static final String KUAISHOU_KAIYU_2 = "kuaishou_kaiyu_2";
  public static final String KUAISHOU_LINGDONG_1 = "kuaishou_lingdong_1";
  public static final String KUAISHOU_LINGDONG_2 = "kuaishou_lingdong_2";
  public static final String KUAISHOU_LINGDONG_API_1 = "kuaishou_lingdong_api_1";
  public static final String KUAISHOU_LINGDONG_API_2 = "kuaishou_lingdong_api_2";
  public static final String KUAISHOU_LIXIANG = "kuaishou_lixiang";
  public static final String KUAISHOU_LIXIANG_2 = "kuaishou_lixiang_2";
  public static final String KUAISHOU_LIXIANG_3 = "kuaishou_lixiang_3";
  public static final String KUAISHOU_LIXIANG_4 = "kuaishou_lixiang_4";
  public static final String KUAISHOU_LIXIANG_5 = "kuaishou_lixiang_5";
  /**
   * All five entries also appear in KUAISHOU_ALL_CHANNEL_IDS, right after the bare and _2 kuaishou
   * codes, so this array is a subset of that one.
   */
  public static final String[] KUAISHOU_LIXIANG_CHANNEL_IDS = {"kuaishou_lixiang", "kuaishou_lixiang_2", "kuaishou_lixiang_3", "kuaishou_lixiang_4", "kuaishou_lixiang_5"};
  public static final String KUAISHOU_LUMING_1 = "kuaishou_luming_1";
  public static final String KUAISHOU_LUMING_2 = "kuaishou_luming_2";
  public static final String KUAISHOU_MUFENG_1 = "kuaishou_mufeng_1";
  public static final String KUAISHOU_PIKAQIU_1 = "kuaishou_pikaqiu_1";
  public static final String KUAISHOU_PINZHONG_1 = "kuaishou_pinzhong_1";
  public static final String KUAISHOU_PINZHONG_2 = "kuaishou_pinzhong_2";
  public static final String KUAISHOU_QIANCE_1 = "kuaishou_qiance_1";
  public static final String KUAISHOU_RUIYING_1 = "kuaishou_ruiying_1";
  public static final String KUAISHOU_RUNGE_1 = "kuaishou_runge_1";
  public static final String KUAISHOU_SHENGMEI_1 = "kuaishou_shengmei_1";
  public static final String KUAISHOU_SHENGMEI_2 = "kuaishou_shengmei_2";
  /**
   * No kuaishou_wangzhi_3 is declared, so the numbered wangzhi codes run 1, 2, then 4 to 14, and
   * all of them are in KUAISHOU_ALL_CHANNEL_IDS.
   */
  public static final String KUAISHOU_WANGZHI_1 = "kuaishou_wangzhi_1";
  public static final String KUAISHOU_WANGZHI_10 = "kuaishou_wangzhi_10";
  public static final String KUAISHOU_WANGZHI_11 = "kuaishou_wangzhi_11";
  public static final String KUAISHOU_WANGZHI_12 = "kuaishou_wangzhi_12";
  public static final String KUAISHOU_WANGZHI_13 = "kuaishou_wangzhi_13";
  public static final String KUAISHOU_WANGZHI_14 = "kuaishou_wangzhi_14";
  public static final String KUAISHOU_WANGZHI_2 = "kuaishou_wangzhi_2";
  public static final String KUAISHOU_WANGZHI_4 = "kuaishou_wangzhi_4";
  public static final String KUAISHOU_WANGZHI_5 = "kuaishou_wangzhi_5";
  public static final String KUAISHOU_WANGZHI_6 = "kuaishou_wangzhi_6";
  public static final String KUAISHOU_WANGZHI_7 = "kuaishou_wangzhi_7";
  public static final String KUAISHOU_WANGZHI_8 = "kuaishou_wangzhi_8";
  public static final String KUAISHOU_WANGZHI_9 = "kuaishou_wangzhi_9";
  public static final String KUAISHOU_WANGZHI_API_1 = "kuaishou_wangzhi_api_1";
  public static final String KUAISHOU_WANGZHI_API_6 = "kuaishou_wangzhi_api_6";
  public static final String KUAISHOU_WANGZHI_API_7 = "kuaishou_wangzhi_api_7";
  public static final String KUAISHOU_WANGZHI_API_8 = "kuaishou_wangzhi_api_8";
  public static final String KUAISHOU_WANGZHI_BUKAYUNYOU_1 = "kuaishou_wangzhi_bukayunyou_1";
  public static final String KUAISHOU_WANGZHI_BUKAYUNYOU_2 = "kuaishou_wangzhi_bukayunyou_2";
  public static final String KUAISHOU_WANGZHI_BUKAYUNYOU_3 = "kuaishou_wangzhi_bukayunyou_3";
  public static final String KUAISHOU_WANGZHI_BUKAYUNYOU_4 = "kuaishou_wangzhi_bukayunyou_4";
  public static final String KUAISHOU_WANGZHI_BUKAYUNYOU_5 = "kuaishou_wangzhi_bukayunyou_5";
  public static final String KUAISHOU_WEIXIANG_1 = "kuaishou_weixiang_1";
  public static final String KUAISHOU_WEIXIANG_2 = "kuaishou_weixiang_2";
  public static final String KUAISHOU_WODOU3_1 = "kuaishou_wodou3_1";
  public static final String KUAISHOU_XIAKEXING_1 = "kuaishou_xiakexing_1";
  public static final String KUAISHOU_XIANDAI_1 = "kuaishou_xiandai_1";
  public static final String KUAISHOU_XIANDAI_2 = "kuaishou_xiandai_2";
  public static final String KUAISHOU_XIANDAI_3 = "kuaishou_xiandai_3";
  public static final String KUAISHOU_XIANDAI_API_1 = "kuaishou_xiandai_api_1";
  public static final String KUAISHOU_XIANXIAN_1 = "kuaishou_xianxian_1";
  public static final String KUAISHOU_XIANXIAN_2 = "kuaishou_xianxian_2";
  public static final String KUAISHOU_YICHUAN = "kuaishou_yichuan";
  public static final String KUAISHOU_YICHUAN_16 = "kuaishou_yichuan_16";
  public static final String KUAISHOU_YICHUAN_2 = "kuaishou_yichuan_2";
  public static final String KUAISHOU_YICHUAN_3 = "kuaishou_yichuan_3";
  public static final String KUAISHOU_YICHUAN_4 = "kuaishou_yichuan_4";
  public static final String KUAISHOU_YICHUAN_5 = "kuaishou_yichuan_5";
  public static final String KUAISHOU_YICHUAN_6 = "kuaishou_yichuan_6";
  public static final String KUAISHOU_YICHUAN_7 = "kuaishou_yichuan_7";
  public static final String KUAISHOU_YICHUAN_8 = "kuaishou_yichuan_8";
  public static final String KUAISHOU_YICHUAN_API_11 = "kuaishou_yichuan_api_11";
  public static final String KUAISHOU_YICHUAN_API_3 = "kuaishou_yichuan_api_3";
  public static final String KUAISHOU_YICHUAN_API_5 = "kuaishou_yichuan_api_5";
  public static final String KUAISHOU_YIDIAN_API_1 = "kuaishou_yidian_api_1";
  public static final String KUAISHOU_YIHUO = "kuaishou_yihuo";
  public static final String KUAISHOU_YIHUO_11 = "kuaishou_yihuo_11";
  public static final String KUAISHOU_YIHUO_12 = "kuaishou_yihuo_12";
  public static final String KUAISHOU_YIHUO_13 = "kuaishou_yihuo_13";
  public static final String KUAISHOU_YIHUO_14 = "kuaishou_yihuo_14";
  public static final String KUAISHOU_YIHUO_15 = "kuaishou_yihuo_15";
  public static final String KUAISHOU_YIHUO_2 = "kuaishou_yihuo_2";
  public static final String KUAISHOU_YIHUO_21 = "kuaishou_yihuo_21";
  public static final String KUAISHOU_YIHUO_22 = "kuaishou_yihuo_22";
  public static final String KUAISHOU_YIHUO_3 = "kuaishou_yihuo_3";
  public static final String KUAISHOU_YIHUO_4 = "kuaishou_yihuo_4";
  public static final String KUAISHOU_YIHUO_5 = "kuaishou_yihuo_5";
  public static final String KUAISHOU_YIHUO_6 = "kuaishou_yihuo_6";
  public static final String KUAISHOU_YIHUO_7 = "kuaishou_yihuo_7";
  public static final String KUAISHOU_YIHUO_8 = "kuaishou_yihuo_8";
  public static final String KUAISHOU_YIHUO_9 = "kuaishou_yihuo_9";
  /**
   * No kuaishou_yihuo_api_4 is declared; api codes 1, 2, 3, 5 and 6 are each listed in
   * UNSUPPORTED_CHANNEL_IDS.
   */
  public static final String KUAISHOU_YIHUO_API_1 = "kuaishou_yihuo_api_1";
  public static final String KUAISHOU_YIHUO_API_2 = "kuaishou_yihuo_api_2";
  public static final String KUAISHOU_YIHUO_API_3 = "kuaishou_yihuo_api_3";
  public static final String KUAISHOU_YIHUO_API_5 = "kuaishou_yihuo_api_5";
  public static final String KUAISHOU_YIHUO_API_6 = "kuaishou_yihuo_api_6";
  /**
   * Suffixes run 1 to 5 and 11 to 15. None of these codes is in any array, while the plain
   * kuaishou_yihuo_11 to _15 are in KUAISHOU_ALL_CHANNEL_IDS.
   */
  public static final String KUAISHOU_YIHUO_BUKAYUNYOU_1 = "kuaishou_yihuo_bukayunyou_1";
  public static final String KUAISHOU_YIHUO_BUKAYUNYOU_11 = "kuaishou_yihuo_bukayunyou_11";
  public static final String KUAISHOU_YIHUO_BUKAYUNYOU_12 = "kuaishou_yihuo_bukayunyou_12";
  public static final String KUAISHOU_YIHUO_BUKAYUNYOU_13 = "kuaishou_yihuo_bukayunyou_13";
  public static final String KUAISHOU_YIHUO_BUKAYUNYOU_14 = "kuaishou_yihuo_bukayunyou_14";
  public static final String KUAISHOU_YIHUO_BUKAYUNYOU_15 = "kuaishou_yihuo_bukayunyou_15";
  public static final String KUAISHOU_YIHUO_BUKAYUNYOU_2 = "kuaishou_yihuo_bukayunyou_2";
  public static final String KUAISHOU_YIHUO_BUKAYUNYOU_3 = "kuaishou_yihuo_bukayunyou_3";
  public static final String KUAISHOU_YIHUO_BUKAYUNYOU_4 = "kuaishou_yihuo_bukayunyou_4";
  public static final String KUAISHOU_YIHUO_BUKAYUNYOU_5 = "kuaishou_yihuo_bukayunyou_5";
  public static final String KUAISHOU_YIWAN_1 = "kuaishou_yiwan_1";
  public static final String KUAISHOU_YIWAN_2 = "kuaishou_yiwan_2";
  public static final String KUAISHOU_YUEXIAO_1 = "kuaishou_yuexiao_1";
  public static final String KUAISHOU_YUEXIAO_2 = "kuaishou_yuexiao_2";
  public static final String KUAISHOU_YUEXIAO_3 = "kuaishou_yuexiao_3";
  public static final String KUAISHOU_ZHANGZHONG_1 = "kuaishou_zhangzhong_1";
  public static final String KUAISHOU_ZHANGZHONG_2 = "kuaishou_zhangzhong_2";
  public static final String KUAISHOU_ZHIWEI_1 = "kuaishou_zhiwei_1";
  public static final String KUAISHOU_ZHIWEI_2 = "kuaishou_zhiwei_2";
  public static final String KUAISHOU_ZHIYUNZHONG_API_1 = "kuaishou_zhiyunzhong_api_1";
  public static final String LIANXIANG = "lianxiang";
  public static final String M360 = "m360";
  public static final String MEIZU = "meizu";
  /**
   * Four entries from different prefixes. baidu_8 and baidu_9 are also in BAIDU_CHANNEL_IDS and
   * weibo_huosu_1 is also in UNSUPPORTED_CHANNEL_IDS, while xmly_chaoxi_1 appears only here. A
   * caller that checks several sets in turn gets an outcome that depends on which set it checks
   * first.
   */
  public static final String[] MIXED_PLATFORM_CHANNEL_IDS = {"baidu_8", "baidu_9", "weibo_huosu_1", "xmly_chaoxi_1"};
  public static final String OFFICLA = "officla";
  public static final String OPPO = "oppo";
  /**
   * Counted in DOUYIN_ALL_CHANNEL_IDS even without the douyin prefix; its two-digit suffix 01 is a
   * different string from 1.
   */
  public static final String TOUTIAO_WODOU_01 = "toutiao_wodou_01";
  /**
   * Both uc codes are in UNSUPPORTED_CHANNEL_IDS. kuaishou_jingmei_1 is a separate string and is
   * in KUAISHOU_ALL_CHANNEL_IDS.
   */
  public static final String UC_JINGMEI_1 = "uc_jingmei_1";
  public static final String UC_JUYU_1 = "uc_juyu_1";
  /**
   * Gathers codes from many prefixes: every kuaishou code containing _api_, three baidu codes,
   * several douyin codes, and the uc, wangyi, aiqiyi and weibo codes. Being a plain array, a
   * membership check scans it entry by entry with equals.
   */
  public static final String[] UNSUPPORTED_CHANNEL_IDS = {"uc_juyu_1", "uc_jingmei_1", "weibo_huosu_1", "kuaishou_yihuo_api_1", "kuaishou_yihuo_api_2", "douyin_yihuo_005", "bilibili_luqi_1", "kuaishou_wodou3_1", "douyin_wodou3_1", "kuaishou_yihuo_api_3", "kuaishou_yihuo_api_5", "kuaishou_yihuo_api_6", "kuaishou_wangzhi_api_1", "kuaishou_wangzhi_api_6", "kuaishou_wangzhi_api_7", "kuaishou_wangzhi_api_8", "kuaishou_yichuan_api_3", "kuaishou_yichuan_api_5", "kuaishou_jinyan_api_1", "kuaishou_jinyan_api_4", "kuaishou_xiandai_api_1", "kuaishou_jiweiniao_api_1", "kuaishou_lingdong_api_1", "kuaishou_lingdong_api_2", "douyin_hongrun_1", "douyin_aijia_1", "douyin_juyu_1", "douyin_runge_1", "kuaishou_zhiyunzhong_api_1", "douyin_yuexiang_1", "kuaishou_zhiyunzhong_api_1", "wangyi_zhiyou_1", "aiqiyi_dongxinshidai_1", "kuaishou_jiaoyang_api_1", "douyin_jinshidai_2", "douyin_jinshidai_1", "kuaishou_yichuan_api_11", "kuaishou_yidian_api_1", "baidu_fenghe_1", "baidu_fenghe_6", "baidu_yidian_1"};
  public static final String VIVO = "vivo";
  public static final String WANDOUJIA = "wandoujia";
  public static final String WANGYI_ZHIYOU_1 = "wangyi_zhiyou_1";
  public static final String WEIBO_HUOSU_1 = "weibo_huosu_1";
  public static final String XIAOMI = "xiaomi";
  public static final String XMLY_CHAOXI_1 = "xmly_chaoxi_1";
  public static final String YINYONGBAO = "yinyongbao";
  public static final String YOUXIGUANJIA_1 = "youxiguanjia_1";
}
