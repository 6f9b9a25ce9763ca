package com.dravovel.mobileirdc.ui.view.virtualHandle

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel.SettingsViewModel
import com.dravovel.mobileirdc.ui.view.jview.GameInputListener

/**
 * The cloud-game screens' virtual handle: a VirtualHandleKeyHelper over [view], sized [width] x
 * [height], whose events go to [callback] and whose key picked for editing goes to [listener].
 * The gamepad messages its keys produce (SettingsViewModel.getHandleMessage) go to
 * [VirtualHandleCallback.onInputEvent] while [activity] lives.
 */
class VirtualHandleView(
    activity: FragmentActivity,
    view: View,
    width: Int,
    height: Int,
    isCloudPc: Boolean,
    private val callback: VirtualHandleCallback,
    listener: VirtualHandleListener
) {
    interface VirtualHandleListener {
        fun onHandleKeySelected(view: CustomHandleKeyView)
    }

    private val settingsViewModel = ViewModelProvider(activity).get(SettingsViewModel::class.java)
    private val helper = VirtualHandleKeyHelper(
        activity, settingsViewModel, view, width, height, isCloudPc,
        object : HandleOperationListener {
            override fun onHideHandle() = callback.onCloseHandle()
            override fun onChangeHandle() = callback.onCloseKeyboard()
            override fun onExitEdit() = callback.onRefresh()
            override fun onSaveCloudPcHandle(json: String) = callback.onInputText(json)
            override fun onSaveHandle(json: String) = callback.onInputText(json)
        },
        object : VirtualHandleKeyHelper.SingleKeyEditingForHandleListener {
            override fun singleKeyEditingForHandle(view: CustomHandleKeyView) = listener.onHandleKeySelected(view)
        }
    )
    private var keys: List<JVkeyBean> = ArrayList()
    private var keySource = 12289
    private var inputListener: GameInputListener? = null

    init {
        settingsViewModel.getHandleMessage().observe(activity) { callback.onInputEvent(it) }
    }

    fun setInputListener(listener: GameInputListener) {
        inputListener = listener
    }

    /** Shows [list] as the handle; [source] 12289 sends each key on its own, 12290 the whole pad. */
    fun loadKeys(source: Int, list: MutableList<JVkeyBean>) {
        keys = ArrayList(list)
        keySource = source
        helper.showVirtualHandleView(source, list)
    }

    fun getHandleKeys(): List<JVkeyBean> = keys

    /** Drops the keys with [scanCode] from the handle. */
    fun removeKey(scanCode: Int) = loadKeys(keySource, keys.filter { it.scanCode != scanCode }.toMutableList())

    fun setTransparency(percent: Int) = helper.changeKeyBoardTransparency(percent)

    // The key editor's names (setting/conponent/KeyEditManager) for VirtualHandleKeyHelper's editing calls
    fun cleanHandleKeys() = helper.cleanKeyContainer()
    fun commitHandleKeys() = helper.addHandle()
    fun saveHandleKeys() = helper.savaHandleKey()
    fun getHandleContainer(): FrameLayout = helper.customContainer
    fun addHandleButton(isEdit: Boolean, view: HandleButtonView, index: Int) = helper.addHandleButtonViewForHandle(isEdit, view, index)
    fun addHandleStick(isEdit: Boolean, view: HandleStickView, index: Int) = helper.addHandleStickViewForHandle(isEdit, view, index)
    fun addDirectionalPad(isEdit: Boolean, view: HandleDirectionalPadView, index: Int) =
        helper.addHandleDirectionalPadViewForHandle(isEdit, view, index)

    /** Nobody has touched the screen for a while: every held key is let go. */
    fun onTimeout() = helper.virtualHandleManager.release()
}
