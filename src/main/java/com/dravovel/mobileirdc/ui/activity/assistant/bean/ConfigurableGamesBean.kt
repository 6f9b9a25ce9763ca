package com.dravovel.mobileirdc.ui.activity.assistant.bean

import androidx.annotation.Keep

/** The games whose accounts the game-account assistant can store (the whole response body). */
@Keep
data class ConfigurableGamesBean(
    var code: Int = 0,
    var msg: String? = null,
    var data: DataDTO? = null
) {
    @Keep
    data class DataDTO(var games: MutableList<GamesDTO>? = null) {
        @Keep
        data class GamesDTO(
            var id: Int = 0,
            var name: String? = null,
            var logo: String? = null
        )
    }
}
