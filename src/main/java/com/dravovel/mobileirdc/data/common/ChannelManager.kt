/*
 * Works out the app's distribution channel name and maps it to a numeric channel id. init must run
 * first: it keeps a soft reference to the context and, if no JSON cache exists at
 * Config.channelJsonPath(), picks a channel and writes it there with a sub-package flag. The
 * channel comes from the package's Walle channel, from getHumeSDKChannel for three listed names,
 * or from a plain channel file. getChannel and getChannelId later read that cache, falling back to
 * the plain file and then the packaged default. The only shared state is the context reference and
 * the two files on disk.
 */
package com.dravovel.mobileirdc.data.common

import android.content.Context
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.dravovel.channel.sdk.ChannelSdk
import com.meituan.android.walle.WalleChannelReader
import org.json.JSONObject
import java.lang.ref.SoftReference

object ChannelManager {
  /**
   * Keys of the JSON cache written by init and read by getChannel and isDouYinSubContract.
   */
  const val CHANNEL_KEY = "channel"
  const val DOUYIN_SUBCONTRACT_KEY = "isDouYinSubcontract"

  /**
   * A soft reference lets the context be reclaimed. Before init, or once it is cleared,
   * getDefaultChannel can no longer read the package and returns its hard-coded name.
   */
  private var contextRef: SoftReference<Context>? = null

  fun init(context: Context) {
    contextRef = SoftReference(context)
    // When the cache already exists, its value is read and the result discarded. The cache is
    // never rewritten, so the first launch's choice persists.
    if (FileUtils.isFileExists(Config.channelJsonPath())) {
      getChannel()
    } else {
      var ret = getDefaultChannel()
      var isDouYinSubcontract = false
      // For example, a packaged "douyin_subcontract" sets the flag and takes its channel from
      // getHumeSDKChannel. A packaged "oppo" uses the plain channel file's text if that file
      // exists, otherwise "oppo" again.
      ret = when (ret) {
        "douyin_xtzb_xx_ad", "douyin_subcontract", "douyin_rongchang_adho_1" -> {
          isDouYinSubcontract = true
          // 抖音分包的情况，从 Hume SDK 读取渠道
          ChannelSdk.getInstance().getHumeSDKChannel(context)
        }
        else -> {
          // The plain file's text is stored as read, with no trimming.
          if (FileUtils.isFileExists(Config.CHANNEL_FILE_PATH)) {
            FileIOUtils.readFile2String(Config.CHANNEL_FILE_PATH)
          } else {
            getDefaultChannel()
          }
        }
      }
      val json = JSONObject()
      json.put(CHANNEL_KEY, ret)
      json.put(DOUYIN_SUBCONTRACT_KEY, isDouYinSubcontract)
      // This file is what every later getChannel, getChannelId and isDouYinSubContract call reads.
      FileIOUtils.writeFileFromString(Config.channelJsonPath(), json.toString())
    }
  }

  /**
   * 从安装包读取渠道，读不到时使用默认渠道
   */
  private fun getDefaultChannel(): String {
    // The elvis fallback covers both a missing context and a null result from WalleChannelReader.
    return contextRef?.get()?.let {
      WalleChannelReader.getChannel(it)
    } ?: "douyin_rongchang_adho_1"
  }

  /**
   * A missing key gives false through optBoolean. Read or parse errors are printed and also give
   * false.
   */
  private fun isDouYinSubContract(): Boolean {
    return try {
      if (FileUtils.isFileExists(Config.channelJsonPath())) {
        JSONObject(FileIOUtils.readFile2String(Config.channelJsonPath()))
          .optBoolean(DOUYIN_SUBCONTRACT_KEY)
      } else {
        false
      }
    } catch (e: Exception) {
      e.printStackTrace()
      false
    }
  }

  /**
   * Lookup order is the JSON cache, then the plain channel file, then empty. An empty result,
   * including an exception or a cache without the channel key (optString gives ""), is replaced by
   * getDefaultChannel. As a result this never returns an empty string unless the package itself
   * yields one.
   */
  fun getChannel(): String {
    return try {
      if (FileUtils.isFileExists(Config.channelJsonPath())) {
        JSONObject(FileIOUtils.readFile2String(Config.channelJsonPath())).optString(CHANNEL_KEY)
      } else if (FileUtils.isFileExists(Config.CHANNEL_FILE_PATH)) {
        FileIOUtils.readFile2String(Config.CHANNEL_FILE_PATH)
      } else {
        ""
      }
    } catch (e: Exception) {
      e.printStackTrace()
      ""
    }.takeIf { it.isNotEmpty() } ?: getDefaultChannel()
  }

  /**
   * The sub-package flag takes priority over the name. When it is set, the channel name is ignored
   * and 545 is returned whatever getChannel gave.
   */
  fun getChannelId(): Int {
    val channel = getChannel()
    if (isDouYinSubContract()) {
      // 抖音分包的渠道 id
      return 545
    }
    // Matching is exact and case-sensitive, and many names share an id. For instance, "huawei" and
    // the numbered "baidu_" names all give 6, and "douyin_jinshidai_4" gives 67 like
    // "douyin_jinshidai". Any unlisted name falls to else and gets 76, the same id as the
    // "douyin_yihuo" group. Adding a channel means adding its exact string here, or it silently
    // becomes 76.
    return when (channel) {
      "baidu_1",
      "baidu_2",
      "baidu_3",
      "baidu_4",
      "baidu_5",
      "baidu_6",
      "baidu_7",
      "baidu_8",
      "baidu_9",
      "beta",
      "baidu_fenghe_1",
      "baidu_fenghe_2",
      "baidu_fenghe_3",
      "baidu_fenghe_4",
      "baidu_fenghe_5",
      "baidu_fenghe_6" -> 6

      "baidu" -> 1

      "update" -> 9

      "yinyongbao" -> 2

      "kuaishou_jinyan_1",
      "kuaishou_jinyan_2",
      "kuaishou_jinyan_3",
      "kuaishou_jinyan_4",
      "kuaishou_jinyan_5",
      "kuaishou_yihuo",
      "kuaishou_yihuo_11",
      "kuaishou_yihuo_12",
      "kuaishou_yihuo_13",
      "kuaishou_yihuo_14",
      "kuaishou_yihuo_15",
      "kuaishou_yihuo_21",
      "kuaishou_yihuo_22",
      "kuaishou_yihuo_3",
      "kuaishou_yihuo_4",
      "kuaishou_yihuo_5",
      "kuaishou_yihuo_6",
      "kuaishou_yihuo_7",
      "kuaishou_yihuo_8",
      "kuaishou_yihuo_9",
      "kuaishou_yiwan_1",
      "kuaishou_yiwan_2",
      "kuaishou_xiandai_1",
      "kuaishou_xiandai_2",
      "kuaishou_wangzhi_1",
      "kuaishou_wangzhi_2",
      "kuaishou_wangzhi_10",
      "kuaishou_wangzhi_11",
      "kuaishou_wangzhi_12",
      "kuaishou_wangzhi_13",
      "kuaishou_wangzhi_14",
      "kuaishou_wangzhi_4",
      "kuaishou_wangzhi_5",
      "kuaishou_wangzhi_6",
      "kuaishou_wangzhi_7",
      "kuaishou_wangzhi_8",
      "kuaishou_wangzhi_9",
      "kuaishou_shengmei_1",
      "kuaishou_shengmei_2",
      "kuaishou_jiayi_1",
      "kuaishou_zhiwei_1",
      "kuaishou_qiance_1",
      "kuaishou_jintuo_1",
      "kuaishou_luming_1",
      "kuaishou_luming_2",
      "kuaishou_huiliang_1",
      "kuaishou_huiliang_2",
      "kuaishou_beiwan_1",
      "kuaishou_jinkunpeng_1",
      "kuaishou_jiweiniao_1",
      "kuaishou_chensimai_1",
      "kuaishou_weixiang_1",
      "kuaishou_weixiang_2",
      "kuaishou_kaiyu_1",
      "kuaishou_mufeng_1",
      "kuaishou_yuexiao_1",
      "kuaishou_yuexiao_2",
      "kuaishou_yuexiao_3",
      "kuaishou_pinzhong_1",
      "kuaishou_pinzhong_2",
      "kuaishou_xianxian_1",
      "kuaishou_xianxian_2",
      "kuaishou_pikaqiu_1",
      "kuaishou_jingmei_1",
      "kuaishou_xiakexing_1",
      "kuaishou_ruiying_1",
      "kuaishou_baole_1",
      "kuaishou_duomeng_1",
      "kuaishou_duomeng_2",
      "kuaishou_yichuan_16" -> 73

      "kuaishou" -> 21

      "kuaishou_yichuan" -> 55

      "douyin_yihuo",
      "douyin_yihuo_2_1",
      "douyin_yihuo_2_2",
      "douyin_wangzhi_1",
      "douyin_wangzhi_2" -> 76

      "douyin" -> 25

      "douyin_2" -> 26

      "douyin_3" -> 27

      "douyin_4" -> 28

      "douyin_4_1" -> 30

      "douyin_5" -> 40

      "douyin_6" -> 41

      "douyin_7" -> 42

      "douyin_8" -> 43

      "douyin_9" -> 44

      "douyin_yichuan" -> 77

      "xingtu" -> 29

      "xiaoyuan01" -> 20

      "bytedance" -> 23

      "huawei" -> 6

      "officla" -> 15

      "meizu" -> 7

      "oppo" -> 4

      "vivo" -> 5

      "xiaomi" -> 11

      "lianxiang" -> 8

      "other" -> 10

      "bilibili",
      "bilibili_yihuo_1" -> 18

      "m360" -> 3

      "yinyongbao-cpd" -> 19

      "bdtg" -> 17

      "txacc" -> 16

      "bilibili_1", "bilibili_2", "bilibili_quanfen_1", "bilibili_quanfen_3" -> 135

      "wandoujia" -> 12

      "kuan" -> 13

      "baiduwangpan" -> 22

      "douyin_zhonghe_1" -> 138

      "douyin_zhonghe_2" -> 139

      "douyin_zhonghe_3" -> 140

      "bilibili_gugu_3" -> 135

      "kuaishou_2" -> 34

      "kuaishou_lixiang" -> 31

      "kuaishou_lixiang_2" -> 33

      "kuaishou_yichuan_2" -> 89

      "kuaishou_yichuan_3" -> 90

      "douyin_fangzhou" -> 32

      "kuaishou_yichuan_4" -> 92

      "kuaishou_yichuan_5" -> 93

      "douyin_yihuo_2" -> 94

      "kuaishou_yihuo_2" -> 95

      "douyin_dongci_1" -> 96

      "douyin_xuanbing_1" -> 102

      "douyin_xuanbing_2" -> 103

      "douyin_xuanbing_3" -> 104

      "douyin_xuanbing_4" -> 105

      "kuaishou_dongci_1" -> 106

      "kuaishou_jinshidai_2" -> 107

      "douyin_dongci_2" -> 101

      "GDT_runge_1" -> 791

      "douyin_yichuan_2" -> 127

      "douyin_yichuan_3" -> 128

      "douyin_yichuan_4" -> 129

      "douyin_yihuo_3" -> 130

      "douyin_yihuo_4" -> 131

      "douyin_yihuo_5" -> 132

      "kuaishou_lixiang_3" -> 37

      "kuaishou_lixiang_4" -> 38

      "kuaishou_lixiang_5" -> 39

      "douyin_yihuo_6" -> 133

      "kuaishou_yichuan_6" -> 124

      "kuaishou_yichuan_7" -> 125

      "kuaishou_yichuan_8" -> 126

      "douyin_jinshidai_2" -> 136

      "bilibili_shwj" -> 56

      "bilibili_yjwj" -> 53

      "bilibili_11" -> 57

      "bilibili_12" -> 58

      "bilibili_13" -> 59

      "toutiao_wodou_01" -> 598

      "bilibili_anhei" -> 52

      "douyin_10" -> 45

      "douyin_11" -> 46

      "douyin_12" -> 47

      "douyin_13" -> 48

      "douyin_14" -> 49

      "douyin_15" -> 50

      "douyin_16" -> 51

      "douyin_yihuo_7" -> 134

      "douyin_jiuxing" -> 35

      "douyin_yuansu" -> 36

      "douyin_jinshidai" -> 67

      "kuaishou_jinshidai" -> 68

      "douyin_jinshidai_3" -> 137
      "douyin_jinshidai_4" -> 67
      "douyin_jinshidai_5" -> 67
      "douyin_yichuan_001" -> 77
      "douyin_yichuan_002" -> 77
      "douyin_yichuan_003" -> 77
      "douyin_yichuan_004" -> 77
      "douyin_yichuan_005" -> 77

      "bilibili_yihuo" -> 69

      else -> 76
    }
  }
}
