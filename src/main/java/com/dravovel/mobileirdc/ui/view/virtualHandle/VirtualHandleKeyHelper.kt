/*
 * Runs an on-screen virtual handle: it shows a saved key layout, toggles its menu panels, switches
 * into an editing mode where each key becomes an editable view, and drives a per-key settings
 * dialog. showVirtualHandleView stores the key list in currentUseKeyConfig. It then asks
 * VirtualHandleManager.initHandle for a view and places that view in container. The edit path
 * clears the display and calls enterEditHandleState, which has the manager build editable keys
 * into customContainer with this helper as their listener. Key taps come back through
 * onSingleHandleCustom, which moves the highlight, and onSingleHandleEditing, which opens the
 * dialog. currentUseKeyConfig, lastEditIndex and virtualHandleManager.source are the state shared
 * between these paths.
 */
package com.dravovel.mobileirdc.ui.view.virtualHandle

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel.SettingsViewModel
import com.dravovel.mobileirdc.ui.view.jview.CustomVKeyManager
import com.dravovel.mobileirdc.ui.view.jview.HandleView
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Acts as the click listener for the menu buttons and as the customization listener for editable
 * keys. mActivityWidth and mActivityHeight turn stored percentage sizes and margins into pixels.
 * isClodPc decides whether the cons and configCons panels are shown.
 */
class VirtualHandleKeyHelper(
    private val mActivity: Activity,
    settingsViewModel: SettingsViewModel,
    private val mView: View,
    private var mActivityWidth: Int,
    private var mActivityHeight: Int,
    private val isClodPc: Boolean,
    private val handleOperationListener: HandleOperationListener,
    private val singleKeyEditingForHandleListener: SingleKeyEditingForHandleListener
) : View.OnClickListener, OnSingleHandleCustomizationListener {

    /**
     * Holds the editable key views while editing. initView assigns it, so it is usable only after
     * construction. savaHandleKey hands it to the manager, and the restore loop in
     * onSingleHandleCustom searches it by editIndex.
     */
    lateinit var customContainer: FrameLayout
    /**
     * Hidden by the close button, by exitEditing and by showVirtualHandleView.
     */
    private lateinit var customChooseContainer: FrameLayout
    private lateinit var menu: View
    /**
     * Holds the single display view built by initHandle. changeKeyBoardTransparency reads only its
     * first child.
     */
    private lateinit var container: FrameLayout
    private lateinit var custom: View
    /**
     * Panel whose visibility is toggled by menuLayoutConsState. The show and hide paths leave it
     * collapsed.
     */
    private lateinit var consContent: ConstraintLayout
    /**
     * Shown only when isClodPc is true and the display layout is visible.
     */
    private lateinit var cons: LinearLayout
    private lateinit var configCons: LinearLayout // 配置面板.
    private lateinit var menuEditOpenState: ImageView // 打开编辑面板.
    private lateinit var menuLayoutConsState: ImageView // 显示/隐藏编辑面板.
    private lateinit var customSave: TextView // 保存.
    private lateinit var ivCustomChooseContainerClose: View // 自定义界面关闭.
    /**
     * Tapping it runs exitVKey and then asks the listener for a different handle.
     */
    private lateinit var tvChange: View
    /**
     * Its text, either "隐藏" or "显示", is also the show/hide state that onClick reads back, so
     * changing these labels changes behavior.
     */
    private lateinit var tvOut: TextView
    private lateinit var tvEditKeyboard: View // 编辑手柄.
    private lateinit var tvLong: TextView // 长按.
    private lateinit var tvOnce: TextView // 点击.
    private lateinit var tvContinuity: TextView // 连点.
    private lateinit var tvSize: TextView // 大小.
    private lateinit var tvFrequency: TextView // 频率.
    private lateinit var layoutFrequency: LinearLayout // 频率布局.
    /**
     * Name row of the settings dialog. It is hidden for key types 2 and 3.
     */
    private lateinit var virtualLayoutName: LinearLayout
    /**
     * Mode row of the settings dialog. It is hidden for key types 2 and 3 together with the
     * single-tap and continuous options.
     */
    private lateinit var virtualLayoutModel: LinearLayout
    private lateinit var customCancel: View // 自定义-取消.
    private lateinit var llDialogCancelAdd: View // 取消提示对话框.

    // 按键设置界面.
    private lateinit var sizeSeekBar: SeekBar // 手柄按键大小滑动条.
    private lateinit var frequencySeekBar: SeekBar // 手柄按键频率滑动条.
    private lateinit var keyboardDescriptionInput: EditText // 手柄按键描述输入框.
    /**
     * Copy of the edited key's layout params taken when the dialog opens. The close button puts it
     * back so that live size changes from the seekbar are undone. Being lateinit, it exists only
     * after the first dialog has opened.
     */
    private lateinit var layoutParams: FrameLayout.LayoutParams // 用于关闭设置界面时恢复原来的大小.
    private lateinit var dialog: View // 显示/隐藏编辑框.
    /**
     * The list object passed by the caller is kept as-is. Because exitVKey calls clear() on it,
     * the caller's list is emptied as well.
     */
    private var currentUseKeyConfig: MutableList<JVkeyBean>? = null // 保存当前正在使用的手柄布局.
    /**
     * Starts from the key's size when the dialog opens. The size seekbar then sets it to one of 1,
     * 2, 4, 6 or 8.
     */
    private var settingSize = 0 // 手柄按键大小.
    /**
     * Kept in the range 0.1 to 3.0 by the frequency seekbar mapping, and written to the key only
     * when OK is pressed.
     */
    private var continuityInterval = 0f // 手柄按键连点频率.
    /**
     * Set together with isCusKeyContinuityPress by the three mode buttons, so at most one of the
     * two is true. They reach the key only on OK.
     */
    private var isCusKeyLongPress = false // 是否是长按按键.
    private var isCusKeyContinuityPress = false // 是否是连续点击按键.
    /**
     * Nullable because it is a plain lookup. addHandle copies views out of it, and the add methods
     * put views into it when isAddCustomGroupView is true.
     */
    private var handleContainer: FrameLayout? = null // 手柄罗盘容器

    /**
     * 每小格的百分比
     */
    private var sizIn5Height = 0

    /**
     * Percent of the screen width used as the pixel base for size changes: 8 for HandleButtonView
     * and 15 for other key views.
     */
    private var sizeIn5Width = 0
    /**
     * editIndex of the key that is currently highlighted in edit mode, starting at 0. Keys built
     * here get currentTimeMillis plus an index, so a fresh helper matches none of them until a key
     * is tapped.
     */
    private var lastEditIndex = 0L
    /**
     * Created in init after the views are bound. Its source field remembers which source the
     * current layout came from.
     */
    var virtualHandleManager: VirtualHandleManager

    /**
     * initView has to run before initClickListener because the listeners attach to lateinit fields
     * that initView assigns. The manager then gets the settings view model.
     */
    init {
        initView()
        initClickListener()
        virtualHandleManager = VirtualHandleManager(isClodPc)
        virtualHandleManager.setViewModel(settingsViewModel)
    }


    /**
     * Empties both the display container and the edit container and hides them. Callers rely on
     * this to start from a blank state before adding views.
     */
    private fun clearKey() {
        container.removeAllViews()
        container.visibility = View.GONE
        customContainer.removeAllViews()
        customContainer.visibility = View.GONE
    }

    /**
     * Asks for confirmation before leaving editing. changeVKeyConsState disables customCancel so
     * repeated taps do not stack, and both dialog buttons enable it again. On confirm, a non-empty
     * stored layout is shown again in display mode; otherwise everything is torn down and the
     * listener's onExitEdit is called.
     */
    private fun exitEditing() {
        changeVKeyConsState(customCancel)
        llDialogCancelAdd.visibility = View.VISIBLE
        llDialogCancelAdd.findViewById<View>(R.id.edit_handle_cancel_dialog_cancel).setOnClickListener {
            llDialogCancelAdd.visibility = View.GONE
            customCancel.isEnabled = true
        }
        llDialogCancelAdd.findViewById<View>(R.id.edit_handle_cancel_dialog_sure).setOnClickListener {
            customCancel.isEnabled = true
            // Written once the user confirms leaving editing.
            SPStaticUtils.put("key_board_status", false)
            llDialogCancelAdd.visibility = View.GONE
            configCons.visibility = View.GONE
            // Requires currentUseKeyConfig to have been set earlier by showVirtualHandleView or
            // enterEditHandleState; the non-null assertion throws if it was never set.
            val size = currentUseKeyConfig?.size!!
            if (size > 0) {
                customContainer.visibility = View.VISIBLE
                if (currentUseKeyConfig != null) {
                    // showVirtualHandleView resets both editing flags and rebuilds the display
                    // from the stored list, which discards any unsaved edits still in
                    // customContainer.
                    showVirtualHandleView(
                        virtualHandleManager.source,
                        currentUseKeyConfig!!
                    )
                }
            } else {
                customContainer.removeAllViews()
                customContainer.visibility = View.GONE
                customChooseContainer.visibility = View.GONE
                handleOperationListener.onExitEdit()
            }
        }
    }


    /**
     * Binds every view once. All of them come from mView except those looked up inside dialog, so
     * dialog must be assigned before those lookups run.
     */
    private fun initView() {
        customContainer = mView.findViewById(R.id.virtual_fl_custom_vkey_container)
        handleContainer = mView.findViewById(R.id.handle_container)
        customChooseContainer = mView.findViewById(R.id.virtual_fl_custom_vkey_choose_container)
        menu = mView.findViewById<View>(R.id.virtual_fl_vkey_menu)
        container = mView.findViewById(R.id.virtual_fl_vkey_container)
        custom = mView.findViewById<View>(R.id.virtual_fl_vkey_custom)

        consContent = mView.findViewById(R.id.virtual_ll_vkey_cons_content)
        cons = mView.findViewById(R.id.virtual_ll_vkey_cons)
        configCons = mView.findViewById(R.id.virtual_ll_vkey_config_cons)
        menuLayoutConsState = mView.findViewById(R.id.virtual_menu_layout_vkey_cons_state)
        menuEditOpenState = mView.findViewById(R.id.virtual_menu_edit_open_state)
        customSave = mView.findViewById(R.id.virtual_custom_vkey_save)
        ivCustomChooseContainerClose =
            mView.findViewById<View>(R.id.virtual_iv_custom_vkey_choose_container_close)
        tvChange = mView.findViewById<View>(R.id.virtual_tv_vkey_change)
        tvOut = mView.findViewById(R.id.virtual_tv_vkey_out)
        tvEditKeyboard = mView.findViewById<View>(R.id.virtual_tv_edit_keyboard)
        keyboardDescriptionInput = mView.findViewById(R.id.virtual_keyboard_description)
        dialog = mView.findViewById(R.id.virtual_dialog_cuskey)
        tvLong = mView.findViewById(R.id.virtual_tv_long)
        tvOnce = dialog.findViewById(R.id.virtual_tv_once)
        tvContinuity = dialog.findViewById(R.id.virtual_tv_continuity)
        sizeSeekBar = dialog.findViewById(R.id.virtual_size_seekbar)
        frequencySeekBar = dialog.findViewById(R.id.virtual_frequency_seekbar)
        tvSize = dialog.findViewById(R.id.virtual_tv_size)
        tvFrequency = dialog.findViewById(R.id.virtual_tv_frequency)
        virtualLayoutName = dialog.findViewById(R.id.virtual_layout_name)
        virtualLayoutModel = dialog.findViewById(R.id.virtual_layout_model)
        layoutFrequency = dialog.findViewById(R.id.virtual_layout_frequency)

        customCancel = mView.findViewById<View>(R.id.virtual_custom_vkey_cancel)
        llDialogCancelAdd = mView.findViewById<View>(R.id.edit_handle_cancel_dialog)


    }

    /**
     * Every registered button routes to onClick, which dispatches on the view id. The dialog
     * buttons are wired separately in onSingleHandleEditing.
     */
    private fun initClickListener() {
        customCancel.setOnClickListener(this)
        customSave.setOnClickListener(this)
        ivCustomChooseContainerClose.setOnClickListener(this)
        tvChange.setOnClickListener(this)
        tvOut.setOnClickListener(this)
        tvEditKeyboard.setOnClickListener(this)
        menuLayoutConsState.setOnClickListener(this)
        menuEditOpenState.setOnClickListener(this)

    }

    /**
     * Tells the manager to release its last clicked view, then marks the given view's children as
     * selected and disables the view. The only caller passes customCancel, and exitEditing's
     * dialog buttons enable it again.
     */
    private fun changeVKeyConsState(cancelView: View) {
        virtualHandleManager.releaseLastClickView(customCancel)
        if (cancelView is ViewGroup) {
            val count = cancelView.childCount
            for (i in 0 until count) {
                cancelView.getChildAt(i).isSelected = true
            }
        }
        cancelView.isEnabled = false
    }


    /**
     * 保存编辑
     */
    fun savaHandleKey() {
        virtualHandleManager.saveCustomHandleView(
            handleOperationListener,
            customContainer,
            mActivityWidth,
            mActivityHeight
        )
    }

    /**
     * Runs on every exitVKey call, even when no layout was shown.
     */
    private fun releaseVirtualHandle() {
        virtualHandleManager.release()
    }

    /**
     * Tears down the display only when a non-empty layout is stored; otherwise it only releases
     * the manager. The stored list is cleared in place, so a later show or edit needs a new list
     * from the caller.
     */
    fun exitVKey() {
        val jVkeyBeans = currentUseKeyConfig
        if (!jVkeyBeans.isNullOrEmpty()) {
            clearKey()
            cons.visibility = View.GONE
            menuLayoutConsState.visibility = View.GONE
            mView.visibility = View.GONE
            customContainer.removeAllViews()
            customContainer.visibility = View.GONE
            currentUseKeyConfig!!.clear()
            handleOperationListener.onHideHandle()
        }
        releaseVirtualHandle()
    }

    /**
     * 显示手柄键盘.
     */
    fun showVirtualHandleView(source: Int, keyList: MutableList<JVkeyBean>) {
        VirtualHandleManager.setHandleEditing(false)
        CustomVKeyManager.setEditingKey(false)
        SPStaticUtils.put("equipment_Operation_Mode", 1)
        // Stored so that later show and edit calls from onClick can reuse the same source.
        virtualHandleManager.source = source
        currentUseKeyConfig = keyList
        clearKey()
        configCons.visibility = View.GONE
        customContainer.visibility = View.GONE
        customChooseContainer.visibility = View.GONE
        mView.visibility = View.VISIBLE
        val pair = virtualHandleManager.initHandle(
            mActivityWidth,
            mActivityHeight,
            mActivity,
            keyList,
            source
        )
        val handPair = pair.first
        handPair.setContentView(pair.second)
        menu.visibility = View.GONE
        // Clears again right before adding, so container holds exactly one child;
        // changeKeyBoardTransparency depends on that child being at index 0.
        clearKey()
        container.addView(handPair)
        container.visibility = View.VISIBLE
        // The cons panel appears only when isClodPc is true.
        if (isClodPc) {
            cons.visibility = View.VISIBLE
        } else {
            cons.visibility = View.GONE
        }
        menuLayoutConsState.visibility = View.VISIBLE
        consContent.visibility = View.VISIBLE
        mView.visibility = View.VISIBLE
        consContent.visibility = View.GONE
        menuLayoutConsState.setBackgroundResource(R.mipmap.img_edit_cons_open)
        // Resets the label to match the visible state, because the show/hide branch in onClick
        // reads this text.
        tvOut.text = "隐藏"
        /**
         * 初始化透明度
         */
        changeKeyBoardTransparency(
            SPStaticUtils.getInt(
                "change_keyboard_transparency",
                50
            )
        )
    }


    /**
     * 判断手柄容器里有没有手柄键值，移除手柄键值
     */
    fun whetherKeyContainer() {
        // count is an Int?, so when handleContainer is null it is null rather than 0. The else
        // branch then runs, and its safe calls do nothing.
        val count = handleContainer?.childCount
        if (count == 0) {
            ToastUtils.showShort("当前未新增控件!")
        } else {
            handleContainer?.removeAllViews()
            handleContainer?.visibility = View.GONE
        }
    }


    /**
     * Dispatches the menu buttons registered in initClickListener by view id.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.virtual_custom_vkey_cancel -> {
                exitEditing()
            }

            R.id.virtual_custom_vkey_save -> {
                //保存
                savaHandleKey()
            }

            R.id.virtual_iv_custom_vkey_choose_container_close -> {
                virtualHandleManager.releaseLastClickView(customCancel)
                customChooseContainer.visibility = View.GONE
            }

            // Toggles the first ConstraintLayout sibling of the button inside its LinearLayout
            // parent and stops at the first match. The open image is shown while that panel is
            // hidden. The cast throws if the parent is not a LinearLayout.
            R.id.virtual_menu_edit_open_state -> { //打开编辑面板.
                val parent = menuEditOpenState.parent as LinearLayout
                val count = parent.childCount
                var i = 0
                while (i < count) {
                    val childAt = parent.getChildAt(i)
                    if (childAt is ConstraintLayout) {
                        if (childAt.visibility == View.VISIBLE) {
                            childAt.visibility = View.GONE
                            menuEditOpenState.setImageResource(R.mipmap.img_edit_cons_open)
                        } else {
                            menuEditOpenState.setImageResource(R.mipmap.img_edit_cons_close)
                            childAt.visibility = View.VISIBLE
                        }
                        break
                    }
                    i++
                }
            }

            // Toggles consContent and keeps the button background in step: the open image when
            // collapsed, the close image when expanded.
            R.id.virtual_menu_layout_vkey_cons_state -> { //显示/隐藏编辑面板.
                if (consContent.visibility == View.VISIBLE) {
                    consContent.visibility = View.GONE
                    menuLayoutConsState.setBackgroundResource(R.mipmap.img_edit_cons_open)
                } else {
                    menuLayoutConsState.setBackgroundResource(R.mipmap.img_edit_cons_close)
                    consContent.visibility = View.VISIBLE
                }
            }

            // Hides the display and reopens the stored layout for editing. The true value written
            // here is reset to false when exitEditing is confirmed.
            R.id.virtual_tv_edit_keyboard -> {
                //编辑手柄
                clearKey()
                cons.visibility = View.GONE
                menuLayoutConsState.visibility = View.GONE
                mView.visibility = View.GONE
                customContainer.removeAllViews()
                customContainer.visibility = View.GONE
                // With no stored list, nothing is opened for editing, but the status flag below is
                // still written.
                val config = currentUseKeyConfig
                if (config != null) {
                    enterEditHandleState(virtualHandleManager.source, config)
                }
                SPStaticUtils.put("key_board_status", true)
            }

            // exitVKey clears the stored list before the listener is told, so the listener has to
            // supply a new layout.
            R.id.virtual_tv_vkey_change -> { //换键盘.
                exitVKey()
                handleOperationListener.onChangeHandle()
            }

            // The current label decides the action. "隐藏" hides the handle and switches the label
            // to "显示"; "显示" rebuilds it from the stored list, and showVirtualHandleView sets the
            // label back to "隐藏".
            R.id.virtual_tv_vkey_out -> { //显示隐藏.
                val outText = tvOut.text.toString()
                if ("隐藏" == outText) {
                    clearKey()
                    customContainer.removeAllViews()
                    customContainer.visibility = View.GONE
                    handleOperationListener.onHideHandle()
                    tvOut.text = "显示"
                } else if ("显示" == outText) {
                    tvOut.text = "隐藏"
                    val config = currentUseKeyConfig
                    if (config != null) {
                        showVirtualHandleView(
                            virtualHandleManager.source, config
                        )
                    }
                }
                // Both branches finish with the panel collapsed and the open image shown.
                consContent.visibility = View.GONE
                menuLayoutConsState.setBackgroundResource(R.mipmap.img_edit_cons_open)
            }
        }
    }

    /**
     * 进入手柄编辑状态界面.
     */
    fun enterEditHandleState(source: Int, keyList: MutableList<JVkeyBean>) {
        virtualHandleManager.source = source
        virtualHandleManager.releaseLastClickView(customCancel)
        currentUseKeyConfig = keyList
        cons.visibility = View.GONE
        menuLayoutConsState.visibility = View.GONE
        menu.visibility = View.GONE
        clearKey()
        custom.visibility = View.VISIBLE
        customContainer.visibility = View.VISIBLE
        if (isClodPc) {
            configCons.visibility = View.VISIBLE
        } else {
            configCons.visibility = View.GONE
        }
        mView.visibility = View.VISIBLE
        // 初始化手柄键盘
        virtualHandleManager.initHandleEditView(
            keyList,
            mActivityWidth,
            mActivityHeight,
            customContainer,
            mActivity,
            this@VirtualHandleKeyHelper
        )
    }

    /**
     * 点击自定义手柄按键的回调
     */
    override fun onSingleHandleCustom(keyView: CustomHandleKeyView) {
        if (lastEditIndex == keyView.editIndex) return

        // For types 1 and 4, both the default and the pressed drawable get the pressed image, so
        // the selected key looks held down. Types 5 and 6 do the same with their own pressed
        // images.
        if (keyView.keyType == 1 || keyView.keyType == 4 || keyView.keyType == 5 || keyView.keyType == 6) {
            val customRoundView = keyView as HandleButtonView
            var keyDefaultDrawable: Drawable?
            var keyPressDrawable: Drawable?

            when (keyView.keyType) {
                1, 4 -> {
                    keyDefaultDrawable =
                        mActivity.let { ContextCompat.getDrawable(it, R.mipmap.img_handle_rocker_press) }
                    keyPressDrawable =
                        mActivity.let { ContextCompat.getDrawable(it, R.mipmap.img_handle_rocker_press) }
                }

                5 -> {
                    customRoundView.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    customRoundView
                        .setPadding(0, 0, ConvertUtils.dp2px(10F), 0)
                    keyDefaultDrawable =
                        mActivity.let {
                            ContextCompat.getDrawable(
                                it,
                                R.mipmap.img_virtual_handle_button_select_press
                            )
                        }
                    keyPressDrawable =
                        mActivity.let {
                            ContextCompat.getDrawable(
                                it,
                                R.mipmap.img_virtual_handle_button_select_press
                            )
                        }
                }

                6 -> {
                    customRoundView.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                    customRoundView
                        .setPadding(0, 0, ConvertUtils.dp2px(10F), 0)
                    keyDefaultDrawable =
                        mActivity.let {
                            ContextCompat.getDrawable(
                                it,
                                R.mipmap.img_virtual_handle_button_start_press
                            )
                        }
                    keyPressDrawable =
                        mActivity.let {
                            ContextCompat.getDrawable(
                                it,
                                R.mipmap.img_virtual_handle_button_start_press
                            )
                        }
                }

                else -> {
                    keyDefaultDrawable = null
                    keyPressDrawable = null
                }
            }
            // 可能怕用户按键组合和默认赋值没有
            if (null != keyDefaultDrawable && null != keyPressDrawable) {
                customRoundView.keyDefaultDrawable = keyDefaultDrawable
                customRoundView.keyPressDrawable = keyPressDrawable
                customRoundView.background = keyDefaultDrawable
            }
        } else if (keyView.keyType == 2) {
            // Both branches load the same area and rocker bitmaps. rockType 0 picks direction mode
            // L and any other value picks R.
            val stickView = keyView as HandleStickView

            if (stickView.rockType == 0) {
                stickView.setAreaBitmap(
                    ImageUtils.getBitmap(R.mipmap.img_handle_rocker_area_default),
                    ImageUtils.getBitmap(R.mipmap.img_handle_rocker_area_default)
                )
                stickView.setRockerBitmap(
                    ImageUtils.getBitmap(R.mipmap.img_handle_rocker_default_1),
                    ImageUtils.getBitmap(R.mipmap.img_handle_rocker_default_1)
                )
                stickView.directionMode = HandleStickView.DirectionMode.L
            } else {
                stickView.setAreaBitmap(
                    ImageUtils.getBitmap(R.mipmap.img_handle_rocker_area_default),
                    ImageUtils.getBitmap(R.mipmap.img_handle_rocker_area_default)
                )
                stickView.setRockerBitmap(
                    ImageUtils.getBitmap(R.mipmap.img_handle_rocker_default_1),
                    ImageUtils.getBitmap(R.mipmap.img_handle_rocker_default_1)
                )
                stickView.directionMode = HandleStickView.DirectionMode.R
            }
            stickView
                .setBackgroundResource(R.mipmap.img_handle_rocker_area_default)
        } else if (keyView.keyType == 3) {
            // The selected pad gets the bottom background. The restore loop below puts the default
            // background back.
            val directionalPadView = keyView as HandleDirectionalPadView
            directionalPadView
                .setBackgroundResource(R.mipmap.img_handle_direction_bottom_bg)
        }

        // Finds the previously selected key by lastEditIndex and gives it its unselected images.
        // This works only because lastEditIndex is updated after the loop; if it were set first,
        // the loop would find the newly tapped key and undo its highlight.
        val childCount = customContainer.childCount
        for (i in 0 until childCount) {
            val childAt = customContainer.getChildAt(i)
            if (childAt is HandleButtonView) {
                if (lastEditIndex == childAt.editIndex) {
                    var keyDefaultDrawable: Drawable?
                    var keyPressDrawable: Drawable?
                    when (childAt.keyType) {
                        1, 4 -> {
                            keyDefaultDrawable =
                                mActivity.let { ContextCompat.getDrawable(it, R.mipmap.img_handle_rocker_default) }
                            keyPressDrawable =
                                mActivity.let { ContextCompat.getDrawable(it, R.mipmap.img_handle_rocker_press) }
                        }

                        5 -> {
                            keyDefaultDrawable =
                                mActivity.let {
                                    ContextCompat.getDrawable(
                                        it,
                                        R.mipmap.img_virtual_handle_button_select
                                    )
                                }
                            keyPressDrawable =
                                mActivity.let { ContextCompat.getDrawable(it, R.mipmap.img_virtual_handle_button_select_press) }
                        }

                        6 -> {
                            keyDefaultDrawable =
                                mActivity.let { ContextCompat.getDrawable(it, R.mipmap.img_virtual_handle_button_start) }
                            keyPressDrawable =
                                mActivity.let {
                                    ContextCompat.getDrawable(
                                        it,
                                        R.mipmap.img_virtual_handle_button_start_press
                                    )
                                }
                        }

                        else -> {
                            keyDefaultDrawable = null
                            keyPressDrawable = null
                        }
                    }
                    // 可能怕用户按键组合和默认赋值没有
                    if (null != keyDefaultDrawable && null != keyPressDrawable) {
                        childAt.keyDefaultDrawable = keyDefaultDrawable
                        childAt.keyPressDrawable = keyPressDrawable
                        childAt.background = keyDefaultDrawable
                    }
                }
            } else if (childAt is HandleStickView) {
                if (lastEditIndex == childAt.editIndex) {
                    if (childAt.rockType == 0) {
                        childAt.setAreaBitmap(
                            ImageUtils.getBitmap(R.mipmap.img_handle_rocker_area_default),
                            ImageUtils.getBitmap(R.mipmap.img_handle_rocker_area_default)
                        )
                        childAt.setRockerBitmap(
                            ImageUtils.getBitmap(R.mipmap.img_handle_rocker_default_1),
                            ImageUtils.getBitmap(R.mipmap.img_handle_rocker_default_1)
                        )
                    } else {
                        childAt.setAreaBitmap(
                            ImageUtils.getBitmap(R.mipmap.img_handle_rocker_area_default),
                            ImageUtils.getBitmap(R.mipmap.img_handle_rocker_area_default)
                        )
                        childAt.setRockerBitmap(
                            ImageUtils.getBitmap(R.mipmap.img_handle_rocker_default_1),
                            ImageUtils.getBitmap(R.mipmap.img_handle_rocker_default_1)
                        )
                        childAt.directionMode = HandleStickView.DirectionMode.R
                    }
                    childAt
                        .setBackgroundResource(R.mipmap.img_handle_rocker_area_default)
                }
            } else if (childAt is HandleDirectionalPadView) {
                if (lastEditIndex == childAt.editIndex) {
                    childAt
                        .setBackgroundResource(R.mipmap.img_handle_direction_default_bg)
                }
            }
        }

        // From here on, this key is the one the next tap will restore.
        lastEditIndex = keyView.editIndex

        // The outer listener is notified after the highlight has been updated.
        singleKeyEditingForHandleListener.singleKeyEditingForHandle(keyView)
    }


    /**
     * 手柄按键编辑
     */
    override fun onSingleHandleEditing(keyView: CustomHandleKeyView) {

        settingSize = keyView.size

        val customLayoutParams: FrameLayout.LayoutParams =
            keyView.layoutParams as FrameLayout.LayoutParams
        // Uses the copy constructor so that later size changes to the key's own params leave this
        // snapshot unchanged.
        layoutParams = FrameLayout.LayoutParams(customLayoutParams)

        if (keyView is HandleButtonView) {
            sizeIn5Width = 8
            sizIn5Height = 8
        } else {
            sizeIn5Width = 15
            sizIn5Height = 15
        }
        // Both pixel bases come from the screen width. With a screen width of 1080, a button gives
        // 1080 × 0.08 = 86 and other keys give 1080 × 0.15 = 162.
        val widthInPx =
            (CustomVKeyManager.screenWidth * (sizIn5Height / 100.0)).toInt()
        val heightInPx =
            (CustomVKeyManager.screenWidth * (sizeIn5Width / 100.0)).toInt()

        isCusKeyLongPress = keyView.isLongPress()
        isCusKeyContinuityPress = keyView.isContinuous()


        // Stick and pad keys have no name or tap mode, so those rows and the single-tap and
        // continuous options are hidden.
        if (keyView.keyType == 2 || keyView.keyType == 3) {
            tvOnce.visibility = View.GONE
            tvContinuity.visibility = View.GONE
            virtualLayoutName.visibility = View.GONE
            virtualLayoutModel.visibility = View.GONE
        } else {
            tvContinuity.visibility = View.VISIBLE
            tvOnce.visibility = View.VISIBLE
            virtualLayoutName.visibility = View.VISIBLE
            virtualLayoutModel.visibility = View.VISIBLE
        }

        // 连点频率
        continuityInterval = keyView.continuousFrequency
        // 设置当前频率
        tvFrequency.text = continuityInterval.toString()

        // 描述赋值
        keyboardDescriptionInput.setText(keyView.keyboardDescription)

        // 设置seekbar最大值为29(0.1-3.0)
        frequencySeekBar.max = 29
        // 设置当前进度
        frequencySeekBar.progress = continuityInterval.times(10).minus(1).toInt()

        // The progress p maps to (p + 1) / 10, the inverse of the mapping used above. For example,
        // 14 becomes 1.5. Formatting with Locale.US keeps a dot as the decimal separator on any
        // device, which the following toFloat needs in order to parse.
        frequencySeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // 计算频率范围
                continuityInterval = (seekBar.progress.plus(1)) / 10f
                val df = DecimalFormat("0.0", DecimalFormatSymbols(Locale.US))
                val format = df.format(continuityInterval)
                val toFloat = format.toFloat()
                // 设置当前频率
                tvFrequency.text = toFloat.toString()
            }
        }
        )

        // The frequency row is visible only for continuous keys.
        if (isCusKeyContinuityPress) {
            layoutFrequency.visibility = View.VISIBLE
        } else {
            layoutFrequency.visibility = View.GONE
        }

        // Highlight precedence is continuous, then long press, then single tap. A key with both
        // flags set is shown as continuous.
        if (isCusKeyContinuityPress) {
            tvContinuity.setTextColor(mActivity.let {
                ContextCompat.getColor(
                    it,
                    R.color.color_f9dd4a
                )
            })
            tvLong.setTextColor(mActivity.let {
                ContextCompat.getColor(
                    it,
                    android.R.color.white
                )
            })
            tvOnce.setTextColor(mActivity.let {
                ContextCompat.getColor(
                    it,
                    android.R.color.white
                )
            })
        } else if (isCusKeyLongPress) {
            tvLong.setTextColor(mActivity.let {
                ContextCompat.getColor(
                    it,
                    R.color.color_f9dd4a
                )
            })
            tvOnce.setTextColor(mActivity.let {
                ContextCompat.getColor(
                    it,
                    android.R.color.white
                )
            })
            tvContinuity.setTextColor(mActivity.let {
                ContextCompat.getColor(
                    it,
                    android.R.color.white
                )
            })
        } else {
            tvOnce.setTextColor(mActivity.let {
                ContextCompat.getColor(
                    it,
                    R.color.color_f9dd4a
                )
            })
            tvLong.setTextColor(mActivity.let {
                ContextCompat.getColor(
                    it,
                    android.R.color.white
                )
            })
            tvContinuity.setTextColor(mActivity.let {
                ContextCompat.getColor(
                    it,
                    android.R.color.white
                )
            })
        }

        tvSize.text = settingSize.toString()

        // Five positions, 0 to 4, index keySizeList.
        sizeSeekBar.max = 4

        val keySizeList: MutableList<Int> = ArrayList()
        keySizeList.add(1)
        keySizeList.add(2)
        keySizeList.add(4)
        keySizeList.add(6)
        keySizeList.add(8)

        // When the key's size is not in the list, progress keeps whatever value the previous
        // dialog left.
        val indexOfSize = keySizeList.indexOf(settingSize)

        when {
            indexOfSize != -1 -> {
                sizeSeekBar.progress = indexOfSize
            }
        }

        sizeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // Converts the position to a size, for example progress 3 to 6, and has the manager
            // resize the key at once using the pixel bases computed above.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                settingSize = keySizeList.get(seekBar.progress)
                virtualHandleManager.setKeySize(tvSize,
                    keyView,
                    heightInPx,
                    widthInPx,
                    settingSize)
            }
        })

        // Closing discards the pending choices. Mode and frequency are never written, and the size
        // change is undone by restoring the params.
        dialog.findViewById<View>(R.id.virtual_iv_close).setOnClickListener {
            //退出按键编辑模式，退出时保持原来的大小
            keyView.layoutParams = layoutParams
            dialog.visibility = View.GONE
        }


        // Choosing single tap clears both flags and hides the frequency row.
        tvOnce.setOnClickListener {
            //设置点击
            isCusKeyLongPress = false
            isCusKeyContinuityPress = false
            tvOnce.setTextColor(mActivity.let {
                ContextCompat.getColor(
                    it, R.color.color_f9dd4a
                )
            })
            tvLong.setTextColor(mActivity.let {
                ContextCompat.getColor(
                    it, android.R.color.white
                )
            })
            tvContinuity.setTextColor(mActivity.let {
                ContextCompat.getColor(
                    it, android.R.color.white
                )
            })
            layoutFrequency.visibility = View.GONE
        }

        // Choosing long press turns off continuous, and the frequency row stays hidden.
        tvLong.setOnClickListener {
            //设置长按
            isCusKeyLongPress = true
            isCusKeyContinuityPress = false
            tvLong.setTextColor(mActivity.let {
                ContextCompat.getColor(
                    it, R.color.color_f9dd4a
                )
            })
            tvOnce.setTextColor(mActivity.let {
                ContextCompat.getColor(
                    it, android.R.color.white
                )
            })
            tvContinuity.setTextColor(mActivity.let {
                ContextCompat.getColor(
                    it, android.R.color.white
                )
            })
            layoutFrequency.visibility = View.GONE
        }
        // Choosing continuous turns off long press and reveals the frequency row.
        tvContinuity.setOnClickListener {
            //设置连点
            isCusKeyContinuityPress = true
            isCusKeyLongPress = false
            tvContinuity.setTextColor(mActivity.let {
                ContextCompat.getColor(
                    it, R.color.color_f9dd4a
                )
            })
            tvLong.setTextColor(mActivity.let {
                ContextCompat.getColor(
                    it, android.R.color.white
                )
            })
            tvOnce.setTextColor(mActivity.let {
                ContextCompat.getColor(
                    it, android.R.color.white
                )
            })
            // 连点布局可见
            layoutFrequency.visibility = View.VISIBLE
        }

        // Writes all pending choices to the key. The description is replaced only when the trimmed
        // input is non-empty and differs from the current one, so an emptied field keeps the old
        // text.
        dialog.findViewById<View>(R.id.virtual_tv_ok).setOnClickListener {
            keyView.setLongPress(isCusKeyLongPress)
            keyView.setSize(settingSize)

            keyView.setContinuous(isCusKeyContinuityPress)
            keyView.setContinuousFrequency(continuityInterval)

            val description = keyboardDescriptionInput.text.trim().toString()
            if (description.isNotEmpty() && description != keyView.getKeyboardDescription()) {
                keyView.setKeyboardDescription(description)
            }

            dialog.visibility = View.GONE
        }
        // The dialog is shown only after every control has been filled and wired.
        dialog.visibility = View.VISIBLE
    }

    /**
     * Copies each key in handleContainer into customContainer as an editable view, passing the
     * child index as the editIndex offset, and then empties handleContainer. Children of other
     * classes are skipped. The non-null assertion requires handleContainer to exist.
     */
    fun addHandle() {
        val childCount = handleContainer!!.childCount
        for (index in 0 until childCount) {
            when (val customRoundView = handleContainer!!.getChildAt(index)) {
                is HandleButtonView -> {
                    addHandleButtonViewForHandle(false, customRoundView, index)
                }

                is HandleStickView -> {
                    addHandleStickViewForHandle(false, customRoundView, index)
                }

                is HandleDirectionalPadView -> {
                    addHandleDirectionalPadViewForHandle(false, customRoundView, index)
                }
            }
        }
        cleanKeyContainer()
    }

    /**
     * Builds an editable copy of a button key. Width and height are both percentages of the
     * activity width; for example, viewWidth 8 on a width of 1080 gives 86 px. The view is added
     * only when both drawables resolve, which happens for key types 1, 4, 5 and 6; for other types
     * nothing is added.
     */
    fun addHandleButtonViewForHandle(
        isAddCustomGroupView: Boolean,
        customRoundView: HandleButtonView,
        randomValue: Int
    ) {
        val keyView = HandleButtonView(mActivity)

        keyView.keyCode = customRoundView.keyCode

        keyView.keyType = customRoundView.keyType

        keyView.setRockType(customRoundView.getRockType())

        keyView.setLeftMargin(customRoundView.getLeftMargin())

        keyView.setTopMargin(customRoundView.getTopMargin())

        keyView.setMCanTouchMove(customRoundView.getMCanTouchMove())

        keyView.setKeyboardDescription(customRoundView.getKeyboardDescription())

        keyView.setFling(customRoundView.isFling())

        keyView.setLongPress(customRoundView.isLongPress())

        keyView.size = customRoundView.size

        keyView.viewheight = customRoundView.viewheight

        keyView.viewWidth = customRoundView.viewWidth

        keyView.setContinuous(customRoundView.isContinuous())

        keyView.continuousFrequency = customRoundView.continuousFrequency

        keyView.setTextColor(mActivity.let {
            ContextCompat.getColor(
                it, R.color.color_50_white
            )
        })

        // Sets the shared editing flag on VirtualHandleManager, which showVirtualHandleView clears
        // again.
        VirtualHandleManager.setHandleEditing(true)

        // Routes taps on the copy back to this helper's customization callbacks.
        keyView.setOnCusKeyViewClickListener(this)

        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.width =
            (customRoundView.viewWidth / 100f * mActivityWidth).toInt()
        params.height =
            (customRoundView.viewheight / 100f * mActivityWidth).toInt()

        var keyDefaultDrawable: Drawable?
        var keyPressDrawable: Drawable?

        when (keyView.keyType) {
            1, 4 -> {
                keyDefaultDrawable =
                    mActivity.let { ContextCompat.getDrawable(it, R.mipmap.img_handle_rocker_default) }
                keyPressDrawable =
                    mActivity.let { ContextCompat.getDrawable(it, R.mipmap.img_handle_rocker_press) }
            }

            5 -> {
                keyView.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                keyView
                    .setPadding(0, 0, ConvertUtils.dp2px(10F), 0)
                keyDefaultDrawable =
                    mActivity.let { ContextCompat.getDrawable(it, R.mipmap.img_virtual_handle_button_select) }
                keyPressDrawable =
                    mActivity.let {
                        ContextCompat.getDrawable(
                            it,
                            R.mipmap.img_virtual_handle_button_select_press
                        )
                    }
            }

            6 -> {
                keyView.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                keyView
                    .setPadding(0, 0, ConvertUtils.dp2px(10F), 0)
                keyDefaultDrawable =
                    mActivity.let { ContextCompat.getDrawable(it, R.mipmap.img_virtual_handle_button_start) }
                keyPressDrawable =
                    mActivity.let { ContextCompat.getDrawable(it, R.mipmap.img_virtual_handle_button_start_press) }
            }

            else -> {
                keyDefaultDrawable = null
                keyPressDrawable = null
            }
        }

        if (null != keyDefaultDrawable && null != keyPressDrawable) {
            keyView.keyDefaultDrawable = keyDefaultDrawable
            keyView.keyPressDrawable = keyPressDrawable
            // True places the copy in handleContainer without an editIndex; false places it in
            // customContainer with a fresh editIndex.
            if (isAddCustomGroupView) {
                handleContainer?.visibility = View.VISIBLE
                // In this branch margins are percentages: left uses the width and top uses the
                // height. For example, 25 on 1080 × 2000 gives 270 and 500. The other branch
                // converts the stored margins the same way.
                params.leftMargin =
                    (customRoundView.leftMargin / 100f * mActivityWidth).toInt()
                params.topMargin =
                    (customRoundView.topMargin / 100f * mActivityHeight).toInt()
                keyView.layoutParams = params
                handleContainer?.addView(keyView)
            } else {
                params.leftMargin =
                    (customRoundView.leftMargin / 100f * mActivityWidth).toInt()
                params.topMargin =
                    (customRoundView.topMargin / 100f * mActivityHeight).toInt()
                // Adding the child index keeps copies made within the same millisecond distinct.
                // Three keys copied at time t get t, t + 1 and t + 2.
                keyView.editIndex = System.currentTimeMillis() + randomValue
                keyView.layoutParams = params
                customContainer.addView(keyView)
            }
        }
    }

    /**
     * Builds an editable copy of a pad key. Unlike the button version, it does not depend on
     * drawables: it always adds the view and does not copy a description or set a text color.
     */
    fun addHandleDirectionalPadViewForHandle(
        isAddCustomGroupView: Boolean,
        customRoundView: HandleDirectionalPadView,
        randomValue: Int
    ) {

        val keyView = HandleDirectionalPadView(mActivity)

        keyView.keyCode = customRoundView.keyCode
        keyView.keyType = customRoundView.keyType
        keyView.setRockType(customRoundView.getRockType())
        keyView.setLeftMargin(customRoundView.getLeftMargin())
        keyView.setTopMargin(customRoundView.getTopMargin())
        keyView.setMCanTouchMove(customRoundView.getMCanTouchMove())

        keyView.setFling(customRoundView.isFling())
        keyView.setLongPress(customRoundView.isLongPress())

        keyView.size = customRoundView.size
        keyView.viewheight = customRoundView.viewWidth
        keyView.viewWidth = customRoundView.viewWidth
        keyView.setContinuous(customRoundView.isContinuous())
        keyView.continuousFrequency = customRoundView.continuousFrequency

        VirtualHandleManager.setHandleEditing(true)

        keyView.setOnCusKeyViewClickListener(this)

        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.width =
            (customRoundView.viewWidth / 100f * mActivityWidth).toInt()
        params.height =
            (customRoundView.viewheight / 100f * mActivityWidth).toInt()

        if (isAddCustomGroupView) {
            handleContainer?.visibility = View.VISIBLE
            params.leftMargin =
                (customRoundView.leftMargin / 100f * mActivityWidth).toInt()
            params.topMargin =
                (customRoundView.topMargin / 100f * mActivityHeight).toInt()
            keyView.layoutParams = params
            handleContainer?.addView(keyView)
        } else {
            params.leftMargin =
                (customRoundView.leftMargin / 100f * mActivityWidth).toInt()
            params.topMargin =
                (customRoundView.topMargin / 100f * mActivityHeight).toInt()

            // Same editIndex scheme as buttons: current time plus the child index.
            keyView.editIndex = System.currentTimeMillis() + randomValue

            keyView.layoutParams = params

            customContainer.addView(keyView)
        }
    }

    /**
     * Builds an editable copy of a stick key. The rocker radius takes the key's size. Both rock
     * types load the same bitmaps, and only a non-zero rockType sets direction mode R.
     */
    fun addHandleStickViewForHandle(
        isAddCustomGroupView: Boolean,
        customRoundView: HandleStickView,
        randomValue: Int
    ) {
        val keyView = HandleStickView(mActivity)
        keyView.keyCode = customRoundView.keyCode

        keyView.keyType = customRoundView.keyType

        keyView.setRockType(customRoundView.getRockType())

        keyView.setLeftMargin(customRoundView.getLeftMargin())

        keyView.setTopMargin(customRoundView.getTopMargin())

        keyView.setMCanTouchMove(customRoundView.getMCanTouchMove())


        keyView.setFling(customRoundView.isFling())

        keyView.setLongPress(customRoundView.isLongPress())

        keyView.size = customRoundView.size

        keyView.viewheight = customRoundView.viewWidth

        keyView.viewWidth = customRoundView.viewWidth

        keyView.setContinuous(customRoundView.isContinuous())

        keyView.continuousFrequency = customRoundView.continuousFrequency

        keyView.setTextColor(mActivity.let {
            ContextCompat.getColor(
                it, R.color.color_50_white
            )
        })

        VirtualHandleManager.setHandleEditing(true)

        keyView.setOnCusKeyViewClickListener(this)

        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.width =
            (customRoundView.viewWidth / 100f * mActivityWidth).toInt()
        params.height =
            (customRoundView.viewheight / 100f * mActivityWidth).toInt()

        if (keyView.getRockType() == 0) {
            keyView.rockerRadius = keyView.size
            keyView.setAreaBitmap(ImageUtils.getBitmap(R.mipmap.img_handle_rocker_area_default),
                ImageUtils.getBitmap(R.mipmap.img_handle_rocker_area_default))
            keyView.setRockerBitmap(ImageUtils.getBitmap(R.mipmap.img_handle_rocker_default_1),
                ImageUtils.getBitmap(R.mipmap.img_handle_rocker_default_1))
        } else {
            keyView.rockerRadius = keyView.size
            keyView.setAreaBitmap(ImageUtils.getBitmap(R.mipmap.img_handle_rocker_area_default),
                ImageUtils.getBitmap(R.mipmap.img_handle_rocker_area_default))
            keyView.setRockerBitmap(ImageUtils.getBitmap(R.mipmap.img_handle_rocker_default_1),
                ImageUtils.getBitmap(R.mipmap.img_handle_rocker_default_1))
            keyView.directionMode = HandleStickView.DirectionMode.R
        }

        if (isAddCustomGroupView) {
            handleContainer?.visibility = View.VISIBLE
            params.leftMargin =
                (customRoundView.leftMargin / 100f * mActivityWidth).toInt()
            params.topMargin =
                (customRoundView.topMargin / 100f * mActivityHeight).toInt()
            keyView.layoutParams = params
            handleContainer?.addView(keyView)
        } else {
            params.leftMargin =
                (customRoundView.leftMargin / 100f * mActivityWidth).toInt()
            params.topMargin =
                (customRoundView.topMargin / 100f * mActivityHeight).toInt()
            keyView.layoutParams = params
            // editIndex is set before the view joins customContainer, so the restore loop in
            // onSingleHandleCustom can find it.
            keyView.editIndex = System.currentTimeMillis() + randomValue
            customContainer.addView(keyView)
        }
    }

    /**
     * Maps a 0 to 100 progress value to alpha, so 50 becomes 0.5. The alpha goes to every stick,
     * button and pad of the displayed HandleView. It does nothing when no layout is stored, when
     * container is hidden or empty, or when its first child is not a HandleView.
     */
    fun changeKeyBoardTransparency(progress: Int) {
        val jVkeyBeans = currentUseKeyConfig
        if (jVkeyBeans.isNullOrEmpty()) return
        if (container.visibility == View.VISIBLE) {
            val childCount = container.childCount
            if (childCount > 0) {
                val childAt = container.getChildAt(0)
                val alpha = progress * 0.01f
                if (childAt is HandleView) {
                    childAt.handleStickViews.let {
                        if (it.isNotEmpty()) {
                            for (index in it.indices) {
                                val stickView = it.get(index)
                                stickView.alpha = alpha
                            }
                        }
                    }
                    childAt.virtualHandleKeyViews.let {
                        if (it.isNotEmpty()) {
                            for (index in it.indices) {
                                val buttonView = it.get(index)
                                buttonView.alpha = alpha
                            }
                        }
                    }
                    childAt.virtualDirectionButtons.let {
                        if (it.isNotEmpty()) {
                            for (index in it.indices) {
                                val pad = it.get(index)
                                pad.alpha = alpha
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shared teardown for the staging container, used at the end of addHandle.
     */
    fun cleanKeyContainer() {
        handleContainer?.removeAllViews()
        handleContainer?.visibility = View.GONE
    }

    companion object

    /**
     * Receives the key tapped in edit mode after its highlight has been moved.
     */
    interface SingleKeyEditingForHandleListener {
        fun singleKeyEditingForHandle(view: CustomHandleKeyView)
    }
}
