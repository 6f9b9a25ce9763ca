package com.dravovel.mobileirdc.ui.activity.assistant.bean

/**
 * One way to log in to a game: modeSwitch names the switch that enables it (such as
 * "assistantSwitch"), modePath the login-mode type stored for the game (assistant_path,
 * account_path, no_account_path, default_path).
 */
data class LoginModeBean(
    val modeSwitch: String = "",
    val modePath: String = ""
)
