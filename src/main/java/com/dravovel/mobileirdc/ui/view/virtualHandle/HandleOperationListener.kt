package com.dravovel.mobileirdc.ui.view.virtualHandle

/** The stream screen's side of the virtual gamepad panel: leaving, hiding, switching and saving a gamepad layout (JSON list of JVkeyBean). */
interface HandleOperationListener {
    fun onExitEdit()

    fun onHideHandle()

    fun onChangeHandle()

    fun onSaveHandle(json: String)

    fun onSaveCloudPcHandle(json: String)
}
