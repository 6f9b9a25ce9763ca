/*
 * Drives the on-screen key layout editor: it binds the editing panel, shows choice panels for
 * keyboard, mouse, rocker and gamepad parts, and edits one selected key at a time. Setup must go
 * through setContentView, which binds the layout, builds the tab adapters, hooks the wheel
 * listener and then starts the view model observers. In keyboard mode (tab type 8193), new keys
 * collect in keyBoardKeyViewList as previews and are committed through CustomVKeyManager. In
 * gamepad mode (8194), keys go straight to VirtualHandleKeyHelper. The companion flags are shared
 * by every instance and steer where new keys are added.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.keyedit

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.ClickUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.utils.KeyIconResolver
import com.dravovel.mobileirdc.databinding.ViewKeyEditingBinding
import com.dravovel.mobileirdc.ext.KeyUtils
import com.dravovel.mobileirdc.ext.setClickEnabled
import com.dravovel.mobileirdc.ext.setItemAnimator
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.adapter.KeyTabAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.adapter.OtherKeyTabAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.KeyTabBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.EditKeyNameTipsDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.NotSavedResetTipsDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.KeyEditHandleFragment
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.KeyEditKeyBoardFragment
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.KeyEditMouseFragment
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.KeyEditRockerFragment
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel.SettingsViewModel
import com.dravovel.mobileirdc.ui.view.jview.CustomKeyView
import com.dravovel.mobileirdc.ui.view.jview.CustomRockerView
import com.dravovel.mobileirdc.ui.view.jview.CustomRoundView
import com.dravovel.mobileirdc.ui.view.jview.CustomVKeyManager
import com.dravovel.mobileirdc.ui.view.jview.KeyView
import com.dravovel.mobileirdc.ui.view.jview.WheelKeyView
import com.dravovel.mobileirdc.ui.view.virtualHandle.CustomHandleKeyView
import com.dravovel.mobileirdc.ui.view.virtualHandle.HandleButtonView
import com.dravovel.mobileirdc.ui.view.virtualHandle.HandleDirectionalPadView
import com.dravovel.mobileirdc.ui.view.virtualHandle.HandleStickView
import com.dravovel.mobileirdc.ui.view.virtualHandle.VirtualHandleKeyHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlin.math.roundToInt

/**
 * 按键编辑区域的管理
 */

@SuppressLint("NotifyDataSetChanged", "SetTextI18n")
class KeyEditManager(
    private val context: Context,
    private val childFragmentManager: FragmentManager,
    private val owner: LifecycleOwner,
    val settingsViewModel: SettingsViewModel,
    val jiActivityVKeyHelper: CustomVKeyManager,
    val virtualHandleKeyHelper: VirtualHandleKeyHelper?

) : KeyEditKeyBoardFragment.KeyEditKeyboardListener, KeyEditMouseFragment.KeyEditMouseListener, KeyEditRockerFragment.KeyEditRockerListener, KeyEditHandleFragment.OnHandleAddListener, OtherKeyTabAdapter.SelectLimitListener {
    /**
     * Parent view handed to setContentView; it is the view the data binding is attached to.
     */
    private lateinit var rootView: View
    /**
     * Binding for the editing panel; it is lateinit, so every method that touches a view needs
     * setContentView to have run first.
     */
    lateinit var binding: ViewKeyEditingBinding
    /**
     * Adapter for the top-level keyboard/gamepad tabs; it is created in initView and refreshed by
     * the keyTabRefresh observer.
     */
    private lateinit var keyTabAdapter: KeyTabAdapter
    /**
     * Adapter for the keyboard/mouse/rocker tabs; this class receives its selection callbacks
     * through onSelect.
     */
    private lateinit var otherKeyTabAdapter: OtherKeyTabAdapter
    /**
     * Keyboard-mode key currently open in the single-key editor; it is set by
     * showSingleKeyEditView and read by the delete, edit, press-mode and resize paths.
     */
    var currentKeyView: CustomKeyView? = null
    /**
     * Gamepad-mode key currently being edited; it is lateinit, so the single-click, long-press and
     * delete actions in gamepad mode need showSingleHandleKeyEditView to have run first.
     */
    lateinit var currentHandleKeyView: CustomHandleKeyView
    /**
     * Size step of the key being edited, always one of 2, 4, 6, 8 or 10 once a seek bar change
     * applies it; the percent label shows it times ten.
     */
    private var keySize = 0
    /**
     * Copy of the edited key's layout params, taken when the editor opens.
     */
    private var originLayoutParams: FrameLayout.LayoutParams? = null
    /**
     * Share of the screen width, in percent, used as the base key width: 15 for rockers, wheels,
     * sticks and pads, and 8 for other keys.
     */
    private var widthPercent = 0
    /**
     * Share of the screen width, in percent, used as the base key height; it always takes the same
     * value as widthPercent.
     */
    private var heightPercent = 0
    /**
     * Press mode shown in the editor; it is copied from the key when the editor opens and written
     * back to it by the single-click and long-press buttons.
     */
    private var isLongPress = false

    /**
     * 名称描述
     */
    var keyDescription: String? = null
    /**
     * Inverted flag: true means the choose content and other-tab list are hidden at the moment, so
     * the next key_editing_hide click shows them again.
     */
    private var isShowSingleKeyChooseContent = false

    //执行取消或保存的按键列表
    val keyBoardKeyViewList: ArrayList<CustomKeyView> = ArrayList()

    /**
     * Goes back from the choice panels to the main editing area by hiding both single-key areas
     * and showing keyEditingArea.
     */
    fun hideEditArea() {
        binding.singleKeyChooseArea.visibility = View.GONE
        binding.singleKeyArea.visibility = View.GONE
        binding.keyEditingArea.visibility = View.VISIBLE
    }

    /**
     * Asks the view model to fill keyTabList and otherKeyTabList; the adapters hold these same
     * lists and redraw when the refresh events fire.
     */
    private fun initViewModel() {
        settingsViewModel.loadKeyTabs()
        settingsViewModel.loadOtherKeyTabs()
    }

    /**
     * Keeps the panel in step with the wheel and combination editors in CustomVKeyManager: the
     * panel hides while the wheel is shown and comes back when an editor closes.
     */
    private fun initListener() {
        jiActivityVKeyHelper.setWheelAreaListener(object : CustomVKeyManager.WheelAreaListener{
            override fun onWheelShown() {
                // Hides the whole editing area so the wheel editor has the screen to itself.
                binding.viewKeyEditingArea.visibility = View.GONE
            }

            override fun onEditAreaHidden() {
                binding.viewKeyEditingArea.visibility = View.VISIBLE
            }

            override fun onCombinationGone() {
                // When the combination panel closes, the same path as a confirmed change brings
                // back the main editing area.
                hideEditArea()
            }
                override fun onWheelGone() {
                    binding.keyEditingArea.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Must run after the binding exists and before init, because the observers started in init
     * call notifyDataSetChanged on the adapters created here.
     */
    private fun initView() {
        // The layout sends its clicks to OnClickViewEventListener.onClick through the state
        // variable.
        binding.state = OnClickViewEventListener()
        // Edit stays disabled until a wheel or combination key is selected in
        // showSingleKeyEditView.
        binding.edit.setClickEnabled(false)

        // Choosing a top-level tab does not switch modes here; it only opens a confirm dialog, and
        // the chosen listener object handles the outcome.
        keyTabAdapter = KeyTabAdapter(context, settingsViewModel.keyTabList, object : KeyTabAdapter.SelectLimitListener {

            override fun onSelect(item: KeyTabBean, position: Int) {
                // 8193 is the keyboard tab and 8194 the gamepad tab, matching the values
                // setKeyEditType writes to currentKeyTabType; other values do nothing.
                when (item.keyTabType) {
                    8193 -> {
                        val leftBut = context.resources.getString(com.dravovel.mobileirdc.R.string.cancel)
                        val title = context.resources.getString(com.dravovel.mobileirdc.R.string.warm_hint)
                        val rightBut = context.resources.getString(com.dravovel.mobileirdc.R.string.dl_key_confirm)
                        val sureListener = GameKeyboardSelectListener(this@KeyEditManager)
                        NotSavedResetTipsDialog(leftBut, title, "当前方案未保存，是否切换至键盘？", rightBut, sureListener).show(
                            childFragmentManager,
                            "NotSavedResetTipsDialog"
                        )
                    }

                    8194 -> {
                        val leftBut = context.resources.getString(com.dravovel.mobileirdc.R.string.cancel)
                        val title = context.resources.getString(com.dravovel.mobileirdc.R.string.warm_hint)
                        val rightBut = context.resources.getString(com.dravovel.mobileirdc.R.string.dl_key_confirm)
                        val sureListener = CombinationKeySelectListener(this@KeyEditManager)
                        NotSavedResetTipsDialog(leftBut, title, "当前方案未保存，是否切换至手柄？", rightBut, sureListener).show(
                            childFragmentManager,
                            "NotSavedResetTipsDialog"
                        )
                    }
                }
            }
        })
        binding.keyTabList.adapter = keyTabAdapter
        binding.keyTabList.setItemAnimator()

        // This class is passed as the listener, so taps on the keyboard/mouse/rocker tabs arrive
        // in onSelect further down.
        otherKeyTabAdapter = OtherKeyTabAdapter(context, settingsViewModel.otherKeyTabList, this)
        binding.otherKeyTabList.adapter = otherKeyTabAdapter
        binding.otherKeyTabList.setItemAnimator()

        // Combination stays disabled until setKeyEditType enters keyboard mode with index 0.
        binding.combinationKey.setClickEnabled(false)
        // Makes the small close icon easier to hit by widening its touch area by 50.
        ClickUtils.expandClickArea(binding.keyEditingClose, 50)
    }

    /**
     * 初始化数据并注册观察者
     */
    fun init() {
        // Loads the tab data before the observers are registered.
        initViewModel()
        createObserver()
    }


    /**
     * The observers are bound to owner's lifecycle, so they only deliver while it is active; each
     * refresh event redraws the whole matching adapter.
     */
    fun createObserver() {

        settingsViewModel.keyTabRefresh.observe(owner) {
            keyTabAdapter.notifyDataSetChanged()
        }

        settingsViewModel.otherKeyTabRefresh.observe(owner) {
            otherKeyTabAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Entry point that must be called before any other method: it binds the view, then runs
     * initView, initListener and init in that order. The non-null assertion throws if the view has
     * no data-binding layout.
     */
    fun setContentView(mParentView: View) {
        rootView = mParentView
        binding = DataBindingUtil.bind(mParentView)!!
        initView()
        initListener()
        init()
    }

    /**
     * Hides the whole editing area; hideEditArea only swaps the inner panels.
     */
    fun hideSingleHandleKeyEditView() {
        binding.viewKeyEditingArea.visibility = View.GONE

    }

    /**
     * 切换键盘和手柄
     */
    fun setKeyEditType(keyEditType: Int) {
        // Throws away pending keyboard previews and gamepad keys before switching, so nothing
        // unsaved carries over to the other mode.
        keyBoardKeyViewList.clear()
        virtualHandleKeyHelper?.cleanKeyContainer()
        binding.edit.setClickEnabled(false)
        // Closes any open single-key editor and shows the name hint in its place.
        binding.singleKeyEditArea.visibility = View.GONE
        binding.nameEditTips.visibility = View.VISIBLE
        //显示编辑区域
        binding.keyEditingArea.visibility = View.VISIBLE

        // The index also selects the tab: 0 means keyboard and any other value means gamepad.
        keyTabAdapter.setSelPosition(keyEditType)
        if (0 == keyEditType) {
            // Only keyboard mode turns on the wheel and combination buttons and sets tab type
            // 8193; in gamepad mode both stay disabled and the type becomes 8194.
            jiActivityVKeyHelper.resetLastEditIndex()
            binding.wheelKey.setClickEnabled(true)
            binding.combinationKey.setClickEnabled(true)
            settingsViewModel.currentKeyTabType.value = 8193
        } else {
            binding.wheelKey.setClickEnabled(false)
            binding.combinationKey.setClickEnabled(false)
            settingsViewModel.currentKeyTabType.value = 8194
        }
    }


    /**
     * Handles every click from the panel, branching on view id. Most actions branch on
     * currentKeyTabType, so clicks in a state that is neither 8193 nor 8194 only change
     * visibility.
     */
    inner class OnClickViewEventListener {
        @SensorsDataInstrumented
        fun onClick(v: View) {
            when (v.id) {
                R.id.key_editing_close -> {
                    val leftBut = context.resources.getString(R.string.not_saved)
                    val title = context.resources.getString(R.string.warm_hint)
                    val rightBut = context.resources.getString(R.string.saved)
                    // Closing always asks first; the dialog's not-saved and saved buttons are
                    // handed to ModeSwitchConfirmListener.
                    val sureListener = ModeSwitchConfirmListener(this@KeyEditManager)
                    NotSavedResetTipsDialog(leftBut, title, "未保存当前修改，是否保存？", rightBut, sureListener).show(
                        childFragmentManager, "NotSavedResetTipsDialog"
                    )
                }

                R.id.key_editing_stow_area -> {
                    val keyEdit = binding.keyEdit
                    // Folds or unfolds the keyEdit panel and flips the arrow icon to match its new
                    // state.
                    if (keyEdit.visibility == View.VISIBLE) {//收起
                        keyEdit.visibility = View.GONE
                        binding.keyEditingStowIcon.setImageResource(R.mipmap.key_editing_stow_down)
                    } else {//展开
                        keyEdit.visibility = View.VISIBLE
                        binding.keyEditingStowIcon.setImageResource(R.mipmap.key_editing_stow_up)
                    }
                }

                R.id.reset -> {
                    // 重置
                    val leftBut = context.resources.getString(R.string.cancel)
                    val title = context.resources.getString(R.string.warm_hint)
                    val rightBut = context.resources.getString(R.string.dl_key_confirm)
                    // This confirm listener is an inner class of the click listener, so it is not
                    // given the manager as a parameter the way the others are.
                    val sureListener = ResetKeyboardConfirmListener()
                    NotSavedResetTipsDialog(leftBut, title, "恢复系统默认键位？", rightBut, sureListener).show(
                        childFragmentManager, "NotSavedResetTipsDialog"
                    )
                }

                R.id.save -> {
                    //保存 区分游戏和手柄的key保存
                    if (settingsViewModel.currentKeyTabType.value == 8193) {
                        jiActivityVKeyHelper.saveVKeys()
                    } else if (settingsViewModel.currentKeyTabType.value == 8194) {
                        virtualHandleKeyHelper?.savaHandleKey()
                    }
                    keyBoardKeyViewList.clear()
                    virtualHandleKeyHelper?.cleanKeyContainer()
                }

                R.id.key_editing_delete -> {
                    if (settingsViewModel.currentKeyTabType.value == 8193) {
                        // Removes the selected key view from the workspace; if currentKeyView is
                        // null, nothing is removed.
                        jiActivityVKeyHelper.editWorkspace.removeView(currentKeyView)
                    } else if (settingsViewModel.currentKeyTabType.value == 8194) {
                        virtualHandleKeyHelper?.customContainer?.removeView(currentHandleKeyView)
                    }
                }

                R.id.key_editing_hide -> {
                    // The flag records the state before the click: if it is true the content is
                    // shown again, and in gamepad mode the other-tab list stays hidden because
                    // that mode has no keyboard/mouse/rocker tabs.
                    if (isShowSingleKeyChooseContent) {
                        if (settingsViewModel.currentKeyTabType.value == 8193) {
                            binding.otherKeyTabList.visibility = View.VISIBLE
                        } else if (settingsViewModel.currentKeyTabType.value == 8194) {
                            binding.otherKeyTabList.visibility = View.GONE
                        }
                        binding.singleKeyChooseContent.visibility = View.VISIBLE
                        isShowSingleKeyChooseContent = false
                    } else {
                        binding.otherKeyTabList.visibility = View.GONE
                        binding.singleKeyChooseContent.visibility = View.GONE
                        isShowSingleKeyChooseContent = true
                    }

                }
                //执行保存
                R.id.single_key_confirm -> applyKeyChanges()

                R.id.single_key_back -> {//恢复
                    val leftBut = context.resources.getString(R.string.not_saved)
                    val title = context.resources.getString(R.string.warm_hint)
                    val rightBut = context.resources.getString(R.string.saved)
                    // Uses the same not-saved/saved wording as close, but the result goes to
                    // KeyResetConfirmListener.
                    val sureListener = KeyResetConfirmListener(this@KeyEditManager)
                    NotSavedResetTipsDialog(leftBut, title, "未保存当前修改，是否保存？", rightBut, sureListener).show(
                        childFragmentManager,
                        "NotSavedResetTipsDialog"
                    )
                }

                R.id.single_key_clean -> {//清空按键
                    // Clearing keyboard controls also drops pending previews; in gamepad mode only
                    // the key container is cleared.
                    if (settingsViewModel.currentKeyTabType.value == 8193) {
                        jiActivityVKeyHelper.clearCustomControls()
                        keyBoardKeyViewList.clear()
                    } else if (settingsViewModel.currentKeyTabType.value == 8194) {
                        virtualHandleKeyHelper?.cleanKeyContainer()
                    }
                }

                R.id.key_name -> {//修改按键描述
                    // The dialog needs a non-null name, so a key with no description starts with
                    // an empty field.
                    if (keyDescription == null) keyDescription = ""
                    val sureListener = EditKeyNameConfirmListener(this@KeyEditManager)
                    EditKeyNameTipsDialog(keyDescription!!, sureListener).show(
                        childFragmentManager,
                        "EditKeyNameTipsDialog"
                    )
                }


                R.id.single_key -> {//选择键盘
                    if (settingsViewModel.currentKeyTabType.value == 8193) {
                        // Setting the rocker-select flag before the keyboard chooser opens marks
                        // that the choice is for a standalone key, not a combination.
                        isShowRockViewSelect = true
                        showSingleKeyChooseArea()
                    } else if (settingsViewModel.currentKeyTabType.value == 8194) {
                        showHandleChooseArea()
                    }
                }

                R.id.combination_key -> {//组合键
                    // Opens the keyboard chooser and the combination panel, and sets
                    // isEditCombinationKey so that keys chosen next go into the combination
                    // instead of the preview list.
                    showKeyBoardChooseArea()
                    jiActivityVKeyHelper.showCombinationPanel()
                    isEditCombinationKey = true
                    isShowRockViewSelect = false

                }

                R.id.wheel_key -> {//转轮
                    binding.keyEditingArea.visibility = View.GONE
                    jiActivityVKeyHelper.showWheelArea()
                }

                R.id.edit -> {//编辑按钮
                    // Key type 9 is handled as a WheelKeyView; any other selected key is cast to
                    // CustomRoundView for combination editing, so the cast throws for other view
                    // types.
                    if (currentKeyView?.keyType == 9) {
                        jiActivityVKeyHelper.showWheelEditor(currentKeyView as WheelKeyView)
                    } else {
                        //组合键
                        showKeyBoardChooseArea()
                        jiActivityVKeyHelper.showEditCombination(currentKeyView as CustomRoundView)
                        isEditCombinationKey = true
                        isShowRockViewSelect = false
                    }
                }

                R.id.single_click -> {//单键
                    // Stores single-click on the selected key and shows it in yellow with
                    // long-press in white; in gamepad mode the handle key must already be set.
                    if (settingsViewModel.currentKeyTabType.value == 8193) {
                        isLongPress = false
                        currentKeyView?.isLongPress = isLongPress
                        binding.singleClick.setTextColor(ContextCompat.getColor(context, R.color.color_f9dd4a))
                        binding.longPress.setTextColor(ContextCompat.getColor(context, R.color.white))
                    } else if (settingsViewModel.currentKeyTabType.value == 8194) {
                        isLongPress = false
                        currentHandleKeyView.isLongPress = isLongPress
                        binding.singleClick.setTextColor(ContextCompat.getColor(context, R.color.color_f9dd4a))
                        binding.longPress.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                    }
                }

                R.id.long_press -> {//长按
                    // Long-press mirrors the single-click branch: it sets the flag on the selected
                    // key and swaps the two highlight colors.
                    if (settingsViewModel.currentKeyTabType.value == 8193) {
                        isLongPress = true
                        currentKeyView?.isLongPress = isLongPress
                        binding.singleClick.setTextColor(ContextCompat.getColor(context, R.color.white))
                        binding.longPress.setTextColor(ContextCompat.getColor(context, R.color.color_f9dd4a))
                    } else if (settingsViewModel.currentKeyTabType.value == 8194) {
                        isLongPress = true
                        currentHandleKeyView.isLongPress = isLongPress
                        binding.longPress.setTextColor(ContextCompat.getColor(context, R.color.color_f9dd4a))
                        binding.singleClick.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                    }
                }
            }
            // Reports every click to analytics after handling it, whatever the id was.
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

    }

    /**
     * Copies the chosen keyboard key into a new round view with white bold centered text and the
     * same scan code, always starting in single-click mode.
     */
    override fun keyEditKeyboard(keyView: KeyView) {
        val roundKeyView = CustomRoundView(context)
        roundKeyView.text = keyView.text
        roundKeyView.setTextColor(ContextCompat.getColor(context, android.R.color.white))

        roundKeyView.gravity = Gravity.CENTER
        roundKeyView.typeface = Typeface.DEFAULT_BOLD
        roundKeyView.scanCode = keyView.scanCode
        roundKeyView.isLongPress = false

        //方向键使用专用背景
        val scaleCode = intArrayOf(108, 106, 105, 103)
        // Scan codes 108, 106, 105 and 103 are the direction keys: they take icons from
        // KeyIconResolver and lose their text, while every other key gets the plain character
        // background.
        if (scaleCode.contains(keyView.scanCode)) {
            roundKeyView.background = ContextCompat.getDrawable(context, KeyIconResolver.getNormalKeyIcon(keyView.scanCode, keyView.isFling))
            roundKeyView.setNormalBackground(KeyIconResolver.getNormalKeyIcon(keyView.scanCode, keyView.isFling))
            roundKeyView.setPressBackground(KeyIconResolver.getPressedKeyIcon(keyView.scanCode, keyView.isFling))
            roundKeyView.text = ""
        } else {
            roundKeyView.background = ContextCompat.getDrawable(context, R.mipmap.key_char_normal)
            roundKeyView.setNormalBackground(R.mipmap.key_char_normal)
            roundKeyView.setPressBackground(R.mipmap.key_char_press)
        }

        // The creation time serves as the edit index; two keys added in the same millisecond would
        // share one.
        roundKeyView.editIndex = System.currentTimeMillis()

        // While a combination is being edited, the key joins the combination and skips the pending
        // list; otherwise it becomes a preview that applyKeyChanges will commit.
        if (!isEditCombinationKey) {
            keyBoardKeyViewList.add(roundKeyView)
            jiActivityVKeyHelper.addRoundKeyToPreview(roundKeyView)
        } else {
            jiActivityVKeyHelper.addToCombination(roundKeyView)
        }
    }

    /*添加摇杆到预览*/
    override fun keyEditWSADRocker() {
        // The helper creates the WASD rocker preview and returns it, so it can be committed with
        // the other pending keys.
        keyBoardKeyViewList.add(jiActivityVKeyHelper.addWasdRockerToPreview())
    }

    override fun keyEditFourWayRocker() {
        // Same as the WASD case, but for the arrow-key rocker.
        keyBoardKeyViewList.add(jiActivityVKeyHelper.addArrowRockerToPreview())
    }

    /**
     * Builds the shooting key, marked by scan code -10 with isFling true; setupKeyEditor checks
     * for exactly this pair to lock its press mode and name.
     */
    override fun shootingKeyAddition() {
        //添加射击
        val customKeyView = CustomRoundView(context)
        customKeyView.scanCode = -10
        customKeyView.background = ContextCompat.getDrawable(context, R.mipmap.shooting_key_normal)
        customKeyView.setNormalBackground(R.mipmap.shooting_key_normal)
        customKeyView.setPressBackground(R.mipmap.shooting_key_press)

        customKeyView.isFling = true
        val timeStamp = System.currentTimeMillis()
        // Adds the first value from KeyUtils.randomArray to the timestamp so the index differs
        // from that of a key created in the same millisecond.
        val ints = KeyUtils.randomArray(1, 100, 1)!!
        customKeyView.editIndex = timeStamp + ints[0]
        // Unlike keyboard and mouse keys, a shooting key is never added to a combination; in
        // combination mode it is dropped.
        if (!isEditCombinationKey) {
            keyBoardKeyViewList.add(customKeyView)
            jiActivityVKeyHelper.addRoundKeyToPreview(customKeyView)
        }
    }

    /*添加屏幕虚拟按键*/
    override fun keyEditMouse(keyView: CustomRoundView) {
        // The mouse fragment builds the view; only a view meant for the preview is given an edit
        // index.
        if (!isEditCombinationKey) {
            keyView.editIndex = System.currentTimeMillis()
            keyBoardKeyViewList.add(keyView)
            jiActivityVKeyHelper.addRoundKeyToPreview(keyView)
        } else {
            jiActivityVKeyHelper.addToCombination(keyView)
        }
    }

    /**
     * Commits keyboard previews into the real layout, passing each key's list position as its
     * index. Each view is first removed from its preview parent, because Android will not add a
     * view that already has a parent. Afterwards the preview group and the list are cleared. In
     * gamepad mode the helper's addHandle is called instead.
     */
    fun applyKeyChanges() {
        if (settingsViewModel.currentKeyTabType.value == 8193) {
            for (i in 0 until keyBoardKeyViewList.size) {
                val keyBoardKeyView = keyBoardKeyViewList[i]
                if (keyBoardKeyView.parent != null) {
                    (keyBoardKeyView.parent as ViewGroup).removeView(keyBoardKeyView)
                }
                if (keyBoardKeyView is CustomRoundView) {
                    jiActivityVKeyHelper.addRoundKey(keyBoardKeyView, i)
                } else if (keyBoardKeyView is CustomRockerView) {
                    // Rocker type 0 goes through addWasdRocker and type 1 through addArrowRocker;
                    // a rocker of any other type is not committed but is still cleared with the
                    // list.
                    if (keyBoardKeyView.rockType == 0) {
                        jiActivityVKeyHelper.addWasdRocker(keyBoardKeyView, i)
                    } else if (keyBoardKeyView.rockType == 1) {
                        jiActivityVKeyHelper.addArrowRocker(keyBoardKeyView, i)
                    }
                }
            }
            jiActivityVKeyHelper.clearPreviewGroup()
            keyBoardKeyViewList.clear()
        } else if (settingsViewModel.currentKeyTabType.value == 8194) {
            virtualHandleKeyHelper?.addHandle()
        }
        hideEditArea()
    }

    /**
     * Opens the single-key editor for a keyboard-mode key: it resets both press-mode labels to
     * white and stores the key as current before setupKeyEditor fills in the controls.
     */
    fun showSingleKeyEditView(customKeyViewTemp: CustomKeyView) {
        binding.singleKeyEditArea.visibility = View.VISIBLE
        binding.nameEditTips.visibility = View.GONE
        binding.singleClick.setTextColor(ContextCompat.getColor(context, R.color.white))
        binding.longPress.setTextColor(ContextCompat.getColor(context, android.R.color.white))
        currentKeyView = customKeyViewTemp
        jiActivityVKeyHelper.removeKeyPackageView(customKeyViewTemp)
        // Edit is enabled only for wheel keys and combination keys (type 8), the two kinds the
        // edit button knows how to open.
        if (customKeyViewTemp is WheelKeyView) {//选中转轮按键
            binding.edit.setClickEnabled(true)
        } else if (customKeyViewTemp.keyType == 8) {//组合按键
            binding.edit.setClickEnabled(true)
        } else {
            binding.edit.setClickEnabled(false)
        }
        setupKeyEditor(customKeyViewTemp)
    }

    /**
     * Shows the full keyboard chooser for a single key and resets the hide toggle, so the content
     * starts visible with the first sub-tab selected.
     */
    private fun showSingleKeyChooseArea() {
        binding.singleKeyChooseContent.visibility = View.VISIBLE
        isShowSingleKeyChooseContent = false
        binding.singleKeyChooseArea.visibility = View.VISIBLE
        binding.otherKeyTabList.visibility = View.VISIBLE
        binding.singleKeyArea.visibility = View.VISIBLE
        binding.keyEditingArea.visibility = View.GONE
        otherKeyTabAdapter.setSelPosition(0)
        FragmentUtils.replace(childFragmentManager, KeyEditKeyBoardFragment(this@KeyEditManager), R.id.single_key_choose_content)
    }

    /**
     * Unlike showSingleKeyChooseArea, this leaves singleKeyArea and the hide flag unchanged; it is
     * the path used for combination editing.
     */
    private fun showKeyBoardChooseArea() {
        binding.singleKeyChooseContent.visibility = View.VISIBLE
        binding.singleKeyChooseArea.visibility = View.VISIBLE
        binding.otherKeyTabList.visibility = View.VISIBLE
        binding.keyEditingArea.visibility = View.GONE
        otherKeyTabAdapter.setSelPosition(0)
        FragmentUtils.replace(childFragmentManager, KeyEditKeyBoardFragment(this@KeyEditManager), R.id.single_key_choose_content)
    }

    /**
     * Sets up the size slider and controls for a keyboard-mode key. The kind of key decides its
     * base size, which press modes and name edits are allowed, and its description. The seek bar
     * listener is replaced on every call, so only the key passed last is resized.
     */
    private fun setupKeyEditor(customKeyView: CustomKeyView) {
        keySize = customKeyView.size
        binding.keyName.setClickEnabled(true)
        // Takes a copy of the params, which must be a FrameLayout.LayoutParams or the cast throws.
        originLayoutParams = FrameLayout.LayoutParams(customKeyView.layoutParams as FrameLayout.LayoutParams)
        val rocker = customKeyView is CustomRockerView
        // Rockers use a 15% base size and cannot change press mode or name, so their description
        // is blank.
        if (rocker) {
            heightPercent = 15
            widthPercent = 15
            binding.singleClick.setClickEnabled(false)
            binding.longPress.setClickEnabled(false)
            binding.keyName.setClickEnabled(false)
            keyDescription = ""
        } else if (customKeyView is WheelKeyView) {
            heightPercent = 15
            widthPercent = 15
            binding.singleClick.setClickEnabled(false)
            binding.longPress.setClickEnabled(false)
            keyDescription = customKeyView.centerStr
        } else {
            heightPercent = 8
            widthPercent = 8
            binding.singleClick.setClickEnabled(true)
            // Combination keys (type 8) cannot use long press, and their label text is their name.
            if (customKeyView.keyType == 8) {
                keyDescription = customKeyView.text.toString()
                binding.longPress.setClickEnabled(false)
            } else if (customKeyView.scanCode != -40 && customKeyView.scanCode != -41 && customKeyView.scanCode != -42) {
                if (customKeyView.scanCode == -10 && customKeyView.isFling) {
                    binding.longPress.setClickEnabled(false)
                    binding.keyName.setClickEnabled(false)
                    keyDescription = ""
                } else {
                    binding.singleClick.setClickEnabled(true)
                    binding.longPress.setClickEnabled(true)
                    // Falls back to the key's label when no description is set, so the name field
                    // is never shown empty for a normal key.
                    if (customKeyView.keyboardDescription == null || customKeyView.keyboardDescription.length == 0) {
                        keyDescription = customKeyView.text.toString()
                    } else {
                        keyDescription = customKeyView.keyboardDescription
                    }
                }
            } else {
                binding.singleClick.setClickEnabled(false)
                binding.longPress.setClickEnabled(false)
                keyDescription = if (customKeyView.keyboardDescription.isNullOrEmpty()) customKeyView.text.toString() else customKeyView.keyboardDescription
            }
        }

        binding.keyNameShow.text = keyDescription

        //设置键盘尺寸
        val width = CustomVKeyManager.screenWidth * (widthPercent / 100.0)
        val height = heightPercent / 100.0 * CustomVKeyManager.screenWidth
        isLongPress = customKeyView.isLongPress
        binding.singleClick.setTextColor(ContextCompat.getColor(context, R.color.white))
        binding.longPress.setTextColor(ContextCompat.getColor(context, R.color.white))
        // Highlights the key's current press mode in yellow; the two checks after this override
        // that with grey for wheel (type 9) and rocker keys.
        if (isLongPress) {
            binding.longPress.setTextColor(ContextCompat.getColor(context, R.color.color_f9dd4a))
            binding.singleClick.setTextColor(ContextCompat.getColor(context, android.R.color.white))
        } else {
            binding.singleClick.setTextColor(ContextCompat.getColor(context, R.color.color_f9dd4a))
            binding.longPress.setTextColor(ContextCompat.getColor(context, android.R.color.white))
        }
        if (customKeyView.keyType == 9) {
            binding.singleClick.setTextColor(ContextCompat.getColor(context, R.color.color_5B646F))
            binding.longPress.setTextColor(ContextCompat.getColor(context, R.color.color_5B646F))
        }
        if (rocker) {
            binding.singleClick.setTextColor(ContextCompat.getColor(context, R.color.color_5B646F))
            binding.longPress.setTextColor(ContextCompat.getColor(context, R.color.color_5B646F))
        }
        // The step shown as a percent: a keySize of 6 gives 6 / 10 * 100 = 60%.
        binding.keySizeTips.text = "${(keySize / 10.0F * 100).toInt()}%"
        // Five slider positions, 0 to 4, map by index onto the size steps 2, 4, 6, 8 and 10.
        binding.keySizeAdjust.max = 4
        val keySizeList = ArrayList<Int>()
        keySizeList.add(2)
        keySizeList.add(4)
        keySizeList.add(6)
        keySizeList.add(8)
        keySizeList.add(10)
        // A stored size that is not one of the steps leaves the slider where it was, e.g. size 5
        // gives index -1.
        val index = keySizeList.indexOf(keySize)
        if (index != -1) {
            binding.keySizeAdjust.progress = index
        }
        binding.keySizeAdjust.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar, seekBarProgress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            @SensorsDataInstrumented
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The size is applied only when the drag ends, not on each progress change.
                keySize = keySizeList[seekBar.progress]
                resizeKeyView(customKeyView, height.roundToInt(), width.roundToInt())
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
            }
        })
    }

    /*调整大小*/

    private fun resizeKeyView(view: CustomKeyView, targetWidth: Int, targetHeight: Int) {
        // The label shows the step that was asked for, before any wheel clamping below.
        binding.keySizeTips.text = "${(keySize / 10.0F * 100).toInt()}%"
        val layoutParams = view.layoutParams as FrameLayout.LayoutParams

        if (keySize < 5) {
            layoutParams.width = (targetWidth - targetWidth * (0.5F - keySize / 10.0F)).toInt()
            layoutParams.height = (targetHeight - targetHeight * (0.5F - keySize / 10.0F)).toInt()
        } else {
            layoutParams.width = (targetWidth + targetWidth * (keySize / 10.0F - 0.5F)).toInt()
            layoutParams.height = (targetHeight + targetHeight * (keySize / 10.0F - 0.5F)).toInt()
        }
        if (view is CustomRockerView) {
            view.setRockerRadiusBySize(keySize)
        } else if (view is WheelKeyView) {
            // Wheel keys only accept steps 4 to 6: a larger step is stored as 6 (radius 60) and a
            // smaller one as 4 (radius 40); step 6 itself is set again and step 5 falls outside
            // both branches.
            if (keySize >= 6) {
                keySize = 6
                view.setRadius(keySize * 10)
            } else if (keySize <= 4) {
                keySize = 4
                view.setRadius(keySize * 10)
            }

        }
        // Writes the possibly clamped step back to the selected key so the value is kept with it.
        currentKeyView?.size = keySize
        view.invalidate()
        // Setting layoutParams again is what makes the view request a new layout at the new size.
        view.layoutParams = layoutParams
    }

    /**
     * 手柄按键调整大小
     */
    fun handleSetKeySize(keyView: CustomHandleKeyView, targetWidth: Int, targetHeight: Int, handKeySize: Int) {
        val scaleX = handKeySize / 10.0F
        binding.keySizeTips.text = "${(100 * scaleX).toInt()}%"
        val layoutParams = keyView.layoutParams as FrameLayout.LayoutParams
        if (keyView is HandleButtonView) {
            val keyType = keyView.keyType
            if (keyType == 5 || keyType == 6) {
                if (handKeySize < 4) {
                    layoutParams.width = (targetWidth - targetWidth * (0.5F - scaleX)).toInt()
                    layoutParams.height = ((targetHeight - targetHeight * (0.5F - scaleX)).toInt() / 3)
                } else {
                    layoutParams.width = (targetWidth + targetWidth * (scaleX - 0.5F)).toInt()
                    layoutParams.height = ((targetHeight + targetHeight * (scaleX - 0.5F)).toInt() / 3)
                }
            } else {
                if (handKeySize < 4) {
                    layoutParams.width = (targetWidth - targetWidth * (0.5F - scaleX)).toInt()
                    layoutParams.height = (targetHeight - targetHeight * (0.5F - scaleX)).toInt()
                } else {
                    layoutParams.width = (targetWidth + targetWidth * (scaleX - 0.5F)).toInt()
                    layoutParams.height = (targetHeight + targetHeight * (scaleX - 0.5F)).toInt()
                }
            }
        } else if (keyView is HandleStickView) {
            if (handKeySize < 4) {
                layoutParams.width = (targetWidth - targetWidth * (0.5F - scaleX)).toInt()
                layoutParams.height = (targetHeight - targetHeight * (0.5F - scaleX)).toInt()
            } else {
                layoutParams.width = (targetWidth + targetWidth * (scaleX - 0.5F)).toInt()
                layoutParams.height = (targetHeight + targetHeight * (scaleX - 0.5F)).toInt()
            }
            // Sticks also pass the raw step on to size their inner radius.
            keyView.setRockerRadius(handKeySize)

        } else {
            if (handKeySize < 4) {
                layoutParams.width = (targetWidth - targetWidth * (0.5F - scaleX)).toInt()
                layoutParams.height = (targetHeight - targetHeight * (0.5F - scaleX)).toInt()
            } else {
                layoutParams.width = (targetWidth + targetWidth * (scaleX - 0.5F)).toInt()
                layoutParams.height = (targetHeight + targetHeight * (scaleX - 0.5F)).toInt()
            }
        }

        keyView.layoutParams = layoutParams
    }

    /**
     * 显示手柄编辑区域
     */
    private fun showHandleChooseArea() {
        binding.singleKeyChooseContent.visibility = View.VISIBLE
        isShowSingleKeyChooseContent = false
        binding.singleKeyChooseArea.visibility = View.VISIBLE
        binding.otherKeyTabList.visibility = View.GONE
        binding.singleKeyArea.visibility = View.VISIBLE
        binding.keyEditingArea.visibility = View.GONE
        FragmentUtils.replace(childFragmentManager, KeyEditHandleFragment(this@KeyEditManager), R.id.single_key_choose_content)
    }

    /**
     * Switches the chooser content by sub-tab type: 12289 loads the keyboard fragment, 12290 the
     * mouse fragment and 12291 the rocker fragment; other types are ignored.
     */
    override fun onSelect(item: KeyTabBean, position: Int) {
        //键盘，鼠标，摇杆切换
        when (item.keyTabType) {
            12289 -> {
                FragmentUtils.replace(childFragmentManager, KeyEditKeyBoardFragment(this@KeyEditManager), R.id.single_key_choose_content)
            }

            12290 -> {
                FragmentUtils.replace(childFragmentManager, KeyEditMouseFragment(this@KeyEditManager), R.id.single_key_choose_content)
            }

            12291 -> {
                FragmentUtils.replace(childFragmentManager, KeyEditRockerFragment(this@KeyEditManager), R.id.single_key_choose_content)
            }
        }
    }

    override fun addHandleButtonView(customRoundView: HandleButtonView) {
        // A new button gets the current time as its index before it is handed to the helper.
        customRoundView.editIndex = System.currentTimeMillis()
        virtualHandleKeyHelper?.addHandleButtonViewForHandle(true, customRoundView, 0)
    }

    /*左右摇杆*/
    override fun addHandleStickView(customRoundView: HandleStickView) {
        customRoundView.editIndex = System.currentTimeMillis()
        virtualHandleKeyHelper?.addHandleStickViewForHandle(true, customRoundView, 0)
    }

    /*PAD*/
    override fun addHandleDirectionalPadView(customRoundView: HandleDirectionalPadView) {
        customRoundView.editIndex = System.currentTimeMillis()
        virtualHandleKeyHelper?.addHandleDirectionalPadViewForHandle(true, customRoundView, 0)
    }

    /**
     * 显示单个手柄按键编辑区域
     */
    fun showSingleHandleKeyEditView(customHandleKeyView: CustomHandleKeyView) {
        binding.singleKeyEditArea.visibility = View.VISIBLE
        binding.nameEditTips.visibility = View.GONE
        binding.singleClick.setTextColor(ContextCompat.getColor(context, R.color.white))
        binding.longPress.setTextColor(ContextCompat.getColor(context, android.R.color.white))
        setupHandleKeyEditor(customHandleKeyView)
        currentHandleKeyView = customHandleKeyView
    }

    /**
     * Gamepad version of setupKeyEditor: buttons use an 8% base size and everything else 15%, both
     * truncated to whole pixels here. The seek bar writes the new size to the key view before
     * resizing it.
     */
    private fun setupHandleKeyEditor(handleKeyView: CustomHandleKeyView) {
        binding.keyName.setClickEnabled(true)
        keySize = handleKeyView.size
        originLayoutParams = FrameLayout.LayoutParams(handleKeyView.layoutParams as FrameLayout.LayoutParams)
        if (handleKeyView is HandleButtonView) {
            heightPercent = 8
            widthPercent = 8
        } else {
            heightPercent = 15
            widthPercent = 15
        }
        //设置键盘尺寸
        val i = CustomVKeyManager.screenWidth
        val width = (widthPercent / 100.0 * i).toInt()
        val height = (heightPercent / 100.0 * i).toInt()
        isLongPress = handleKeyView.isLongPress
        when (handleKeyView.keyType) {
            // Key types 2 and 3 have no press-mode choice; every other type allows both modes.
            2, 3 -> {
                binding.singleClick.setClickEnabled(false)
                binding.longPress.setClickEnabled(false)
            }

            else -> {
                binding.singleClick.setClickEnabled(true)
                binding.longPress.setClickEnabled(true)
            }
        }
        keyDescription = handleKeyView.keyboardDescription
        binding.keyNameShow.text = keyDescription
        if (isLongPress) {
            binding.longPress.setTextColor(ContextCompat.getColor(context, R.color.color_f9dd4a))
            binding.singleClick.setTextColor(ContextCompat.getColor(context, android.R.color.white))
        } else {
            binding.singleClick.setTextColor(ContextCompat.getColor(context, R.color.color_f9dd4a))
            binding.longPress.setTextColor(ContextCompat.getColor(context, android.R.color.white))
        }
        //是否是摇杆
        if (handleKeyView is HandleStickView || handleKeyView is HandleDirectionalPadView) {
            binding.singleClick.setTextColor(ContextCompat.getColor(context, R.color.color_5B646F))
            binding.longPress.setTextColor(ContextCompat.getColor(context, R.color.color_5B646F))
            binding.singleClick.setClickEnabled(false)
            binding.longPress.setClickEnabled(false)
            binding.keyName.setClickEnabled(false)
            binding.keyNameShow.text = ""
        }
        binding.keySizeTips.text = "${(keySize / 10.0F * 100).toInt()}%"
        binding.keySizeAdjust.max = 4
        val keySizeList = ArrayList<Int>()
        keySizeList.add(2)
        keySizeList.add(4)
        keySizeList.add(6)
        keySizeList.add(8)
        keySizeList.add(10)
        val index = keySizeList.indexOf(keySize)
        if (index != -1) {
            binding.keySizeAdjust.progress = index
        }
        binding.keySizeAdjust.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar, seekBarProgress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            @SensorsDataInstrumented
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Maps the slider position back to a step, e.g. position 3 gives 8, and stores it
                // on the view before resizing.
                keySize = keySizeList[seekBar.progress]
                handleKeyView.size = keySize
                handleSetKeySize(handleKeyView, height, width, keySize)
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
            }
        })
    }

    /**
     * Static state shared by every KeyEditManager and read from other code; isEditCombinationKey
     * decides whether new keys join a combination or the preview list.
     */
    companion object {
        var isEditCombinationKey = false

        var isEditing = false

        var isShowRockViewSelect = false
    }
}
