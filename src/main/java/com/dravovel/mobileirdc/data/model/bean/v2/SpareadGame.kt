package com.dravovel.mobileirdc.data.model.bean.v2

import android.os.Parcelable
import androidx.annotation.Keep

/**
 * A game as the v2 game API lists it.
 */
@Keep
@kotlinx.parcelize.Parcelize
data class SpareadGame(
    var id: Int = 0,
    var gameId: Int = 0,
    var name: String = "",
    var logo: String = "",
    var logoDetail: String = "",
    var picVertical: String = "",
    var score: String? = null,
    var status: Int = 0,
    var playerNum: Int = 0,
    var gamePlatformType: Int = 0,
    var phoneGameConfigType: Int = 0,
    var highConfigAreaFlag: Int = 0,
    var configId: Int = 0,
    var keyBoardId: Int? = null,
    var handle_id: Int = 0,
    var tencentGameId: String? = null,
    var tencentSwitch: Int = 0,
    var gameIntroduction: String = "",
    var gameIntroduction1: String = "",
    var gameIntroduction2: String = "",
    var androidApkName: String = "",
    var androidApkDownloadUrl: String = "",
    var storageUrl: String = "",
    var bounceTitle: String = "",
    var bounceText: String = "",
    var clearTime: Long = 0,
    // stream: the game's save paths (JSON: ob_file, ob_folder) and whether saves show for each login mode (1 shown)
    var gameArchivePaths: String = "",
    var openAssistantArchive: Int = 0,
    var openNoAccountArchive: Int = 0,
    var openAccountArchive: Int = 0
) : Parcelable {
    // Tencent cloud gaming: the servers a phone game can run on, a JSON list read by MobileGameServerSelectDialog
    var serverList: String = ""
    // detail: the game's tags; the first one picks the recommended archives and mods
    var gameTags: List<GameTag>? = null
    // kaopu: the help entries (JSON lists config_url and peration), the key kind (0 keyboard, else
    // virtual handle) and the KaoPu stream's session and token
    var config_url: String = ""
    var peration: String = ""  // also the operation tutorial's pages (detail): type 1 an image, else a video
    var key_kind: Int = 0
    var kaoPuCloudExtra: com.dravovel.mobileirdc.data.model.bean.db.KaoPuCloudExtra? = null
}
