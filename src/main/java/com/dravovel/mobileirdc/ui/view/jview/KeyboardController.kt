package com.dravovel.mobileirdc.ui.view.jview

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean

/**
 * The cloud-game screens' name for CustomVKeyManager: the keyboard layout over the game, with its
 * listeners under the names those screens use. [callback] hears which key the user picked to edit.
 */
class KeyboardController(
    activity: FragmentActivity,
    rootView: View,
    screenW: Int,
    screenH: Int,
    isEdit: Boolean,
    callback: Callback
) : CustomVKeyManager(activity, rootView, screenW, screenH, isEdit, CustomVKeyManager.SingleKeyEditingListener { callback.onKeyViewSelected(it) }) {

    interface Callback {
        fun onKeyViewSelected(view: CustomKeyView)
    }

    interface KeyboardActionListener {
        fun onEditStarted()
        fun onEditFinished()
        fun onOperationModeChanged()
        fun onPanelDismissed()
        fun onKeyboardHidden()
        fun onKeyboardShown()
        fun onKeyboardConfigSaved(keyboardConfig: String)
        fun onKeyboardConfigRemoved(keyboardConfig: String)
    }

    /** The rocker's keys: the set held now, one key, or all released. */
    interface RockerKeyListener : CustomVKeyManager.RockerKeyListener {
        fun onMultipleKeyDown(vararg keyCommandCode: Int)
        fun onRockerMove(keyCommandCode: Int)
        fun onRockerFinish()
        override fun onKeyPressed(keyCode: Int) = onRockerMove(keyCode)
        override fun onKeysPressed(vararg keyCodes: Int) = onMultipleKeyDown(*keyCodes)
        override fun onRockerReleased() = onRockerFinish()
    }

    /** What the key editor (setting/conponent/KeyEditManager) shows while keys are edited. */
    interface KeyHelperCallback {
        fun onHideCombinationPanel()
        fun onShowCombinationPanel()
        fun onEditFinished()
        fun onShowEditingToolbar()
    }

    private var keys: List<JVkeyBean> = ArrayList()
    private var actionListener: KeyboardActionListener? = null

    fun setActionListener(listener: KeyboardActionListener) {
        actionListener = listener
        setKeyBoardListener(object : CustomVKeyManager.KeyboardEditListener {
            override fun onEditStarted() = listener.onEditStarted()
            override fun onEditFinished() = listener.onEditFinished()
            override fun onPreviewExit() = listener.onPanelDismissed()
            override fun onKeyboardHidden() = listener.onKeyboardHidden()
            override fun onKeyboardReset() = listener.onOperationModeChanged()
            override fun onSaveKeyboard(config: String) = listener.onKeyboardConfigSaved(config)
            override fun onSaveCloudPc(config: String) = listener.onKeyboardConfigSaved(config)
            override fun onGroupSelected() = listener.onKeyboardShown()
        })
    }

    fun setKeyEventListener(listener: KeyEventListener) = setKeyListener(object : KeyActionListener {
        override fun keyDown(keycode: Int) = listener.onKeyDown(keycode)
        override fun keyUp(keycode: Int) = listener.onKeyUp(keycode)
        override fun wheelKeyDown(keycode: Int) = listener.onKeyRepeat(keycode)
        override fun wheelKeyUp(keycode: Int) = listener.onKeyCancel(keycode)
    })

    /** Shows [list] as the keyboard layout; null or empty clears it. */
    fun loadKeys(list: List<JVkeyBean>?) {
        keys = ArrayList(list ?: emptyList())
        if (keys.isEmpty()) clearVKeys() else showVKeys(keys)
    }

    fun reloadKeys() = loadKeys(ArrayList(keys))
    fun getKeyList(): List<JVkeyBean> = keys

    /** Drops the keys with [scanCode] from the layout. */
    fun removeKey(scanCode: Int) = loadKeys(keys.filter { it.scanCode != scanCode })

    fun onKeyboardHidden() {
        actionListener?.onKeyboardHidden()
    }

    // The key editor's names (setting/conponent/KeyEditManager) for CustomVKeyManager's editing calls
    fun setKeyHelperCallback(callback: KeyHelperCallback) = setWheelAreaListener(object : CustomVKeyManager.WheelAreaListener {
        override fun onEditAreaHidden() = callback.onShowCombinationPanel()
        override fun onCombinationGone() = callback.onEditFinished()
        override fun onWheelGone() = callback.onShowEditingToolbar()
        override fun onWheelShown() = callback.onHideCombinationPanel()
    })

    companion object {
        private var showing = false

        /** Whether the keyboard layout, not the virtual handle, is the one in use. */
        @JvmStatic
        fun isKeyboardShowing() = showing

        @JvmStatic
        fun setActive(active: Boolean) {
            showing = active
        }
    }
}
