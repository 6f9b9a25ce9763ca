package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.conponent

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
import com.blankj.utilcode.util.ClickUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.KeyIconResolver
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.databinding.ViewKeyEditingBinding
import com.dravovel.mobileirdc.ext.randomInts
import com.dravovel.mobileirdc.ext.setViewVisible
import com.dravovel.mobileirdc.ext.setupList
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.adapter.KeyTabAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.adapter.OtherKeyTabAdapter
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
import com.dravovel.mobileirdc.ui.view.jview.KeyboardController
import com.dravovel.mobileirdc.ui.view.jview.WheelKeyView
import com.dravovel.mobileirdc.ui.view.virtualHandle.CustomHandleKeyView
import com.dravovel.mobileirdc.ui.view.virtualHandle.HandleButtonView
import com.dravovel.mobileirdc.ui.view.virtualHandle.HandleDirectionalPadView
import com.dravovel.mobileirdc.ui.view.virtualHandle.HandleStickView
import com.dravovel.mobileirdc.ui.view.virtualHandle.VirtualHandleView
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.KeyTabBean
import kotlin.math.roundToInt

/**
 * Implements the listener interfaces of the keyboard, mouse, rocker and handle picker fragments
 * and of the other-tab adapter, so those fragments pass newly built views straight back here.
 * childFragmentManager hosts every dialog and picker fragment the manager opens.
 * virtualHandleKeyHelper may be null, and then the handle-tab calls made through it are skipped by
 * the safe calls.
 */
@SuppressLint("NotifyDataSetChanged", "SetTextI18n")
class KeyEditManager(
    private val context: Context,
    private val childFragmentManager: FragmentManager,
    private val owner: LifecycleOwner,
    val settingsViewModel: SettingsViewModel,
    val jiActivityVKeyHelper: KeyboardController,
    val virtualHandleKeyHelper: VirtualHandleView?
) : KeyEditKeyBoardFragment.KeyEditKeyboardListener, KeyEditMouseFragment.KeyEditMouseListener,
    KeyEditRockerFragment.KeyEditRockerListener, KeyEditHandleFragment.OnHandleAddListener,
    OtherKeyTabAdapter.SelectLimitListener {
    /**
     * Lists settingsViewModel.keyTabList. selectKeyTab moves its selected position, and its
     * onSelect asks for confirmation before switching tabs.
     */
    private lateinit var keyTabAdapter: KeyTabAdapter
    private lateinit var parentView: View
    /**
     * Set in initView; any method that touches the panel before initView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewKeyEditingBinding
    /**
     * Lists the picker categories and reports taps to onSelect in this class; it is reset to
     * position 0 whenever a keyboard picker panel opens.
     */
    private lateinit var otherKeyTabAdapter: OtherKeyTabAdapter
    /**
     * Keyboard-tab key last chosen through selectKey; on tab 8193 the delete, rename, press-mode
     * and slider actions act on it.
     */
    var selectedKeyView: CustomKeyView? = null
    /**
     * Assigned only by selectHandleKey. The handle-tab branches of delete, single click, long
     * press and rename read it, so they throw if no handle key has been selected since
     * construction.
     */
    lateinit var customHandleKeyView: CustomHandleKeyView
    /**
     * Current size step of the selected key. The slider only produces 2, 4, 6, 8 or 10, and the
     * tip shows it as keySize * 10 percent, so 6 reads as 60%.
     */
    private var keySize = 0
    /**
     * Base height as a percent of CustomVKeyManager.screenWidth: 8 for plain buttons, 15 for
     * rockers, wheels, sticks and pads.
     */
    private var keyHeight = 0
    /**
     * Base width, set to the same percent as keyHeight in both bind methods.
     */
    private var keyWidth = 0
    /**
     * Label shown in keyNameShow and prefilled in the rename dialog; a null value is replaced by
     * "" before that dialog opens.
     */
    var keyName: String? = null
    private var savedLayoutParams: FrameLayout.LayoutParams? = null
    /**
     * Toggled by the hide button. openHandlePanel and openKeyboardPanelFull set it back to false,
     * but openKeyboardPanel leaves it as it is.
     */
    private var isPanelHidden = false
    /**
     * Press mode of the selected key: copied from the key when it is bound, then written back to
     * the key by the single-click and long-press buttons.
     */
    private var isLongPress = false
    /**
     * Keyboard-tab keys added since the last commit, in insertion order; commitEdits passes each
     * key's position as its index. It is emptied by commit, save, clean, tab switching and both
     * outcomes of the close and back dialogs.
     */
    var keyBoardKeyViewList = ArrayList<CustomKeyView>()

    /**
     * executePendingBindings runs first so the bound views are current before listeners and
     * visibility are set. One KeyEditClickListener serves all seventeen views and dispatches on
     * view id.
     */
    private fun setupViews() {
        binding.executePendingBindings()
        val click = KeyEditClickListener()
        // nameEditTips gets the listener too, but onClick has no branch for its id, so its taps
        // fall through the when.
        listOf(binding.combinationKey, binding.edit, binding.keyEditingClose, binding.keyEditingDelete, binding.keyEditingHide, binding.keyEditingStowArea, binding.keyName, binding.longPress, binding.nameEditTips, binding.reset, binding.save, binding.singleClick, binding.singleKey, binding.singleKeyBack, binding.singleKeyClean, binding.singleKeyConfirm, binding.wheelKey).forEach { it.setOnClickListener(click::onClick) }
        // Edit stays hidden until selectKey picks a wheel key or a key of type 8.
        setViewVisible(binding.edit, false)
        keyTabAdapter = KeyTabAdapter(
            context,
            settingsViewModel.keyTabList,
            object : KeyTabAdapter.SelectLimitListener {
                // Switching the main tab needs confirmation: tab type 8193 leads to
                // selectKeyTab(0), 8194 to selectKeyTab(1), and other types are ignored.
                // Cancelling keeps the current tab.
                override fun onSelect(item: KeyTabBean, position: Int) {
                    when (item.keyTabType) {
                        8193 -> showResetTipsDialog(
                            R.string.cancel,
                            R.string.warm_hint,
                            "当前方案未保存，是否切换至键盘？",
                            R.string.dl_key_confirm,
                            object : NotSavedResetTipsDialog.ResetTipsCallback {
                                override fun onConfirm() {
                                    selectKeyTab(0)
                                }

                                override fun cancel() {
                                }
                            }
                        )

                        8194 -> showResetTipsDialog(
                            R.string.cancel,
                            R.string.warm_hint,
                            "当前方案未保存，是否切换至手柄？",
                            R.string.dl_key_confirm,
                            object : NotSavedResetTipsDialog.ResetTipsCallback {
                                override fun onConfirm() {
                                    selectKeyTab(1)
                                }

                                override fun cancel() {
                                }
                            }
                        )
                    }
                }
            }
        )
        binding.keyTabList.setAdapter(keyTabAdapter)
        setupList(binding.keyTabList)
        otherKeyTabAdapter = OtherKeyTabAdapter(
            context,
            settingsViewModel.otherKeyTabList,
            this
        )
        binding.otherKeyTabList.setAdapter(otherKeyTabAdapter)
        setupList(binding.otherKeyTabList)
        // Combination stays hidden until selectKeyTab(0) shows it.
        setViewVisible(binding.combinationKey, false)
        // Enlarges the touch area of the small close button by 50 on each side.
        ClickUtils.expandClickArea(binding.keyEditingClose, 50)
    }


    /**
     * Handle-tab counterpart of bindKeyEditor. It reads the key's size, press mode and description
     * into the editor state and installs a slider listener. That listener captures the base pixel
     * size computed here, so every slider move scales from the same base.
     */
    private fun bindHandleKeyEditor(handleKeyView: CustomHandleKeyView) {
        setViewVisible(binding.keyName, true)
        keySize = handleKeyView.getSize()
        val originalLayoutParams = handleKeyView.getLayoutParams() as FrameLayout.LayoutParams
        savedLayoutParams = FrameLayout.LayoutParams(originalLayoutParams)
        // A HandleButtonView gets an 8 percent base; sticks, pads and any other handle view get
        // 15.
        if (handleKeyView is HandleButtonView) {
            keyWidth = 8
            keyHeight = 8
        } else {
            keyWidth = 15
            keyHeight = 15
        }
        // Width and height are fractions of CustomVKeyManager.screenWidth given in percent;
        // with a base of 1000 px, a button at 8 becomes 80 px and a stick or pad at 15 becomes 150
        // px.
        val heightPx = (keyHeight / 100.0 * CustomVKeyManager.screenWidth).toInt()
        val widthPx = (keyWidth / 100.0 * CustomVKeyManager.screenWidth).toInt()
        // A key of type 2 or 3 hides both press-mode buttons.
        isLongPress = handleKeyView.isLongPress()
        if (handleKeyView.getKeyType() == 2 || handleKeyView.getKeyType() == 3) {
            setViewVisible(binding.singleClick, false)
            setViewVisible(binding.longPress, false)
        } else {
            setViewVisible(binding.singleClick, true)
            setViewVisible(binding.longPress, true)
        }
        keyName = handleKeyView.getKeyboardDescription()
        binding.keyNameShow.text = keyName
        // The active press mode is marked with color_f9dd4a and the other one with white.
        if (isLongPress) {
            binding.longPress
                .setTextColor(ContextCompat.getColor(context, R.color.color_f9dd4a))
            binding.singleClick
                .setTextColor(ContextCompat.getColor(context, android.R.color.white))
        } else {
            binding.singleClick
                .setTextColor(ContextCompat.getColor(context, R.color.color_f9dd4a))
            binding.longPress
                .setTextColor(ContextCompat.getColor(context, android.R.color.white))
        }
        // This block runs after the colour and visibility choices above and overrides them. Sticks
        // and pads get both mode buttons in color_5B646F and hidden, the name button hidden, and
        // an empty label.
        if (handleKeyView is HandleStickView || handleKeyView is HandleDirectionalPadView) {
            binding.singleClick.setTextColor(
                ContextCompat.getColor(context, R.color.color_5B646F)
            )
            binding.longPress.setTextColor(
                ContextCompat.getColor(context, R.color.color_5B646F)
            )
            setViewVisible(binding.singleClick, false)
            setViewVisible(binding.longPress, false)
            setViewVisible(binding.keyName, false)
            binding.keyNameShow.text = ""
        }
        // keySize 8 gives 8 / 10 * 100 = 80%.
        binding.keySizeTips.text = "" + (keySize / 10.0f * 100).toInt() + "%"
        // Max 4 gives five slider positions, 0 to 4, which index keySizeList.
        binding.keySizeAdjust.setMax(4)
        val keySizeList = ArrayList<Int>()
        keySizeList.add(2)
        keySizeList.add(4)
        keySizeList.add(6)
        keySizeList.add(8)
        keySizeList.add(10)
        // If the key's size is not in the list, for example an odd value, the slider keeps the
        // position it had for the previous key.
        val sizeIndex = keySizeList.indexOf(keySize)
        if (sizeIndex != -1) {
            binding.keySizeAdjust.setProgress(sizeIndex)
        }
        // Setting a listener replaces the previous one, so only the key bound last responds.
        // Resizing happens once, when the finger lifts, not on every progress change.
        binding.keySizeAdjust.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Progress 3 maps to keySizeList[3] = 8. The new size is stored on the view before
                // its layout is recomputed.
                keySize = keySizeList[seekBar.getProgress()]
                handleKeyView.setSize(keySize)
                resizeHandleKeyView(handleKeyView, widthPx, heightPx, keySize)
            }
        })
    }

    /**
     * Returns the SpareadGame record that the DAO from the AppDatabase singleton yields.
     */
    fun loadSelectedGame(): SpareadGame {
        return AppDatabase.getInstance().spareadGameDao().getSpareadGame()
    }

    /**
     * Returns to the main toolbar: hides the picker and staging areas and shows the editing row.
     */
    fun updateBindingVisibility() {
        binding.singleKeyChooseArea
            .setVisibility(View.GONE)
        binding.singleKeyArea
            .setVisibility(View.GONE)
        binding.keyEditingArea
            .setVisibility(View.VISIBLE)
    }

    /**
     * Fills both tab lists in the view model. The adapters redraw through the observers that
     * createObserver registers.
     */
    private fun loadSettings() {
        settingsViewModel.loadKeyTabList()
        settingsViewModel.loadOtherKeyTabList()
    }

    /**
     * Lets the keyboard controller drive the panel. It hides or shows the combination area, shows
     * the toolbar again, and on onEditFinished restores the main toolbar as
     * updateBindingVisibility does.
     */
    private fun bindHelperCallbacks() {
        jiActivityVKeyHelper
            .setKeyHelperCallback(object : KeyboardController.KeyHelperCallback {
                override fun onHideCombinationPanel() {
                    binding.viewKeyEditingArea
                        .setVisibility(View.GONE)
                }

                override fun onShowCombinationPanel() {
                    binding.viewKeyEditingArea
                        .setVisibility(View.VISIBLE)
                }

                override fun onEditFinished() {
                    updateBindingVisibility()
                }

                override fun onShowEditingToolbar() {
                    binding.keyEditingArea
                        .setVisibility(View.VISIBLE)
                }
            })
    }

    /**
     * Moves staged keyboard keys into the live layout on tab 8193, or hands off to the handle
     * helper on 8194. Either way it then restores the main toolbar.
     */
    fun commitEdits() {
        val currentTab = settingsViewModel.keyTabType.value
        if (currentTab != null && currentTab == 8193) {
            for (i in keyBoardKeyViewList.indices) {
                val keyView = keyBoardKeyViewList[i]
                // A view that still has a parent cannot be added to another ViewGroup (Android
                // throws IllegalStateException), so each staged key is detached from the preview
                // first.
                if (keyView.getParent() != null) {
                    (keyView.getParent() as ViewGroup).removeView(keyView)
                }
                // The list position i becomes the key's index in the controller.
                if (keyView is CustomRoundView) {
                    jiActivityVKeyHelper
                        .addRoundKey(keyView, i)
                } else if (keyView is CustomRockerView) {
                    // Rock type 0 goes through addWasdRocker and 1 through addArrowRocker. A
                    // rocker of any other type is detached but not added back.
                    if (keyView.getRockType() == 0) {
                        jiActivityVKeyHelper
                            .addWasdRocker(keyView, i)
                    } else if (keyView.getRockType() == 1) {
                        jiActivityVKeyHelper
                            .addArrowRocker(keyView, i)
                    }
                }
            }
            // The preview and the staging list are cleared after the loop. A second call with an
            // empty list then only clears the preview and resets the toolbar.
            jiActivityVKeyHelper
                .clearPreviewGroup()
            keyBoardKeyViewList.clear()
        } else if (currentTab != null && currentTab == 8194) {
            virtualHandleKeyHelper?.commitHandleKeys()
        }
        // Runs for every tab value, null included.
        updateBindingVisibility()
    }

    /**
     * Both size branches work out to base * (0.5 + keySize / 10): on an 80 px base, step 2 gives
     * 80 - 80 * 0.3 = 56 px, step 8 gives 80 + 80 * 0.3 = 104 px, and step 10 gives 120 px. Each
     * result is truncated to an Int.
     */
    private fun resizeKeyView(view: CustomKeyView, widthPx: Int, heightPx: Int) {
        // Wheel keys are clamped before the tip text is set, so the tip shows the clamped value:
        // slider step 10 becomes 6 and reads 60%. The slider thumb itself is not moved back.
        if (view is WheelKeyView) keySize = keySize.coerceIn(4, 6)
        binding.keySizeTips.text = "" + (keySize / 10.0f * 100).toInt() + "%"
        val params = view.getLayoutParams() as FrameLayout.LayoutParams
        if (keySize < 5) {
            params.width =
                (widthPx.toFloat() - widthPx * (0.5f - (keySize / 10.0f))).toInt()
            params.height =
                (heightPx.toFloat() - heightPx * (0.5f - (keySize / 10.0f))).toInt()
        } else {
            params.width =
                (widthPx.toFloat() + widthPx * ((keySize / 10.0f) - 0.5f)).toInt()
            params.height =
                (heightPx.toFloat() +
                        heightPx * ((keySize / 10.0f) - 0.5f)).toInt()
        }
        // Rockers also rescale their inner radius from the size step.
        if (view is CustomRockerView) {
            view.setRockerRadiusBySize(keySize)
        } else if (view is WheelKeyView) {
            // The wheel key only supports sizes between 4 and 6
            if (keySize >= 6) {
                // After the coerceIn above and with the slider's even steps, keySize is 4 or 6
                // here, so one of these two branches sets the radius to 40 or 60.
                keySize = 6
                view.setRadius(6 * 10)
            } else if (keySize <= 4) {
                keySize = 4
                view.setRadius(4 * 10)
            }
        }
        // Stores the step on selectedKeyView, which is the key bindKeyEditor received from
        // selectKey.
        selectedKeyView?.setSize(keySize)
        view.invalidate()
        // Applying the changed params triggers the new layout, so the new size only shows from
        // this call on.
        view.setLayoutParams(params)
    }

    /**
     * Shows the picker without category tabs and hosts a new KeyEditHandleFragment in
     * single_key_choose_content. The fragment is created anew on every call.
     */
    private fun openHandlePanel() {
        binding.singleKeyChooseContent
            .setVisibility(View.VISIBLE)
        isPanelHidden = false
        binding.singleKeyChooseArea
            .setVisibility(View.VISIBLE)
        binding.otherKeyTabList
            .setVisibility(View.GONE)
        binding.singleKeyArea
            .setVisibility(View.VISIBLE)
        binding.keyEditingArea
            .setVisibility(View.GONE)

        com.blankj.utilcode.util.FragmentUtils
            .replace(
                childFragmentManager,
                KeyEditHandleFragment(this),
                R.id.single_key_choose_content
            )
    }

    /**
     * Used by the combination and edit buttons. Unlike openKeyboardPanelFull it leaves
     * singleKeyArea and isPanelHidden as they are.
     */
    private fun openKeyboardPanel() {
        binding.singleKeyChooseContent
            .setVisibility(View.VISIBLE)
        binding.singleKeyChooseArea
            .setVisibility(View.VISIBLE)
        binding.otherKeyTabList
            .setVisibility(View.VISIBLE)
        binding.keyEditingArea
            .setVisibility(View.GONE)

        // The category tab is set back to 0 so it matches the keyboard fragment loaded below.
        otherKeyTabAdapter.setSelPosition(0)

        com.blankj.utilcode.util.FragmentUtils
            .replace(
                childFragmentManager,
                KeyEditKeyBoardFragment(this),
                R.id.single_key_choose_content
            )
    }

    /**
     * Used by the single-key button on tab 8193. It also shows singleKeyArea and clears
     * isPanelHidden, so the hide toggle starts from the shown state.
     */
    private fun openKeyboardPanelFull() {
        binding.singleKeyChooseContent
            .setVisibility(View.VISIBLE)
        isPanelHidden = false
        binding.singleKeyChooseArea
            .setVisibility(View.VISIBLE)
        binding.otherKeyTabList
            .setVisibility(View.VISIBLE)
        binding.singleKeyArea
            .setVisibility(View.VISIBLE)
        binding.keyEditingArea
            .setVisibility(View.GONE)

        otherKeyTabAdapter.setSelPosition(0)

        com.blankj.utilcode.util.FragmentUtils
            .replace(
                childFragmentManager,
                KeyEditKeyBoardFragment(this),
                R.id.single_key_choose_content
            )
    }

    fun hideCombinationPanel() {
        binding.viewKeyEditingArea
            .setVisibility(View.GONE)
    }

    /**
     * Resolves the three resource ids into strings; the message is passed as given. The dialog is
     * shown on childFragmentManager under a fixed tag.
     */
    private fun showResetTipsDialog(
        cancelInfo: Int,
        tipsTitle: Int,
        dialogMessage: String,
        savedInfo: Int,
        callback: NotSavedResetTipsDialog.ResetTipsCallback
    ) {
        val cancelText = context.resources.getString(cancelInfo)
        val dialogTitle = context.resources.getString(tipsTitle)
        val confirmTextValue = context.resources.getString(savedInfo)


        val dialog = NotSavedResetTipsDialog(
            cancelText,
            dialogTitle,
            dialogMessage,
            confirmTextValue,
            callback
        )
        dialog.show(childFragmentManager, "NotSavedResetTipsDialog")
    }

    /**
     * Each change event from the view model redraws the whole adapter. The observers are tied to
     * owner's lifecycle, and each call to this method adds another pair.
     */
    fun createObserver() {
        settingsViewModel.keyTabChangedEvent.observe(owner) {
            keyTabAdapter.notifyDataSetChanged()
        }
        settingsViewModel.otherKeyTabChangedEvent.observe(owner) {
            otherKeyTabAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The lists are loaded first and the observers registered after.
     */
    fun initData() {
        loadSettings()
        createObserver()
    }

    /**
     * Order matters: binding must exist before setupViews and bindHelperCallbacks use it, and the
     * adapters are built in setupViews before initData's observers can notify them.
     * DataBindingUtil.bind returns null for a view that is not a data-binding layout root, and the
     * !! then throws.
     */
    fun initView(mParentView: View) {
        parentView = mParentView
        binding = DataBindingUtil.bind<ViewKeyEditingBinding>(mParentView)!!
        setupViews()
        bindHelperCallbacks()
        initData()
    }

    /**
     * Switching drops staged keyboard keys and clears pending handle keys without saving them.
     * tabType 0 selects tab 8193, and any other value selects 8194.
     */
    fun selectKeyTab(tabType: Int) {
        keyBoardKeyViewList.clear()

        virtualHandleKeyHelper?.cleanHandleKeys()

        setViewVisible(binding.edit, false)
        binding.singleKeyEditArea.setVisibility(View.GONE)
        binding.nameEditTips.setVisibility(View.VISIBLE)
        binding.keyEditingArea.setVisibility(View.VISIBLE)

        keyTabAdapter.setSelPosition(tabType)

        if (tabType == 0) {
            jiActivityVKeyHelper.resetLastEditIndex()
            setViewVisible(binding.wheelKey, true)
            setViewVisible(binding.combinationKey, true)
            // Returns early so the handle-tab visibility below does not run for the keyboard tab.
            settingsViewModel.keyTabType.setValue(8193)
            return
        }

        setViewVisible(binding.wheelKey, false)
        setViewVisible(binding.combinationKey, false)
        settingsViewModel.keyTabType.setValue(8194)
    }

    /**
     * Makes customKeyView the target of the keyboard-tab editing actions, shows its edit area, and
     * passes it to the controller's onLongPress before binding the editor state.
     */
    fun selectKey(customKeyView: CustomKeyView) {
        binding.singleKeyEditArea
            .setVisibility(View.VISIBLE)
        binding.nameEditTips
            .setVisibility(View.GONE)

        binding.singleClick
            .setTextColor(ContextCompat.getColor(context, R.color.white))
        binding.longPress
            .setTextColor(ContextCompat.getColor(context, android.R.color.white))

        selectedKeyView = customKeyView
        jiActivityVKeyHelper.onLongPress(customKeyView)

        // Edit is offered for a WheelKeyView or a key of type 8; it is hidden for all other keys.
        if (customKeyView is WheelKeyView) {
            setViewVisible(binding.edit, true)
        } else if (customKeyView.getKeyType() == 8) {
            setViewVisible(binding.edit, true)
        } else {
            setViewVisible(binding.edit, false)
        }

        bindKeyEditor(customKeyView)
    }

    /**
     * Reads size, label and press mode from a keyboard-tab key into the editor state and installs
     * a slider listener. The base size captured here is 15 percent for rockers and wheels and 8
     * percent for other keys.
     */
    private fun bindKeyEditor(keyView: CustomKeyView) {
        keySize = keyView.getSize()
        setViewVisible(binding.keyName, true)

        val originalLayoutParams = keyView.getLayoutParams() as FrameLayout.LayoutParams
        savedLayoutParams = FrameLayout.LayoutParams(originalLayoutParams)

        val isRocker = keyView is CustomRockerView

        if (isRocker) {
            keyWidth = 15
            keyHeight = 15

            setViewVisible(binding.singleClick, false)
            setViewVisible(binding.longPress, false)
            setViewVisible(binding.keyName, false)

            val keyboardDescription = (keyView as CustomRockerView).getKeyboardDescription()
            keyName = if (keyboardDescription == null || keyboardDescription.length == 0) "" else ""
        } else if (keyView is WheelKeyView) {
            keyWidth = 15
            keyHeight = 15

            setViewVisible(binding.singleClick, false)
            setViewVisible(binding.longPress, false)
            // Wheel keys take their label from centerStr and hide both press-mode buttons.
            keyName = keyView.centerStr
        } else {
            keyWidth = 8
            keyHeight = 8
            setViewVisible(binding.singleClick, true)

            // Type 8 keys take their label from their text and offer only single click.
            if (keyView.getKeyType() == 8) {
                keyName = keyView.getText().toString()
                setViewVisible(binding.longPress, false)
            } else if (keyView.getScanCode() == -40 || keyView.getScanCode() == -41 || keyView.getScanCode() == -42) {
                setViewVisible(binding.singleClick, false)
                setViewVisible(binding.longPress, false)
                keyName = keyView.getText().toString()
            } else if (keyView.getScanCode() == -10 && keyView.isFling()) {
                setViewVisible(binding.longPress, false)
                setViewVisible(binding.keyName, false)
                keyName = ""
            } else {
                setViewVisible(binding.singleClick, true)
                setViewVisible(binding.longPress, true)
                val desc = keyView.getKeyboardDescription()
                // A non-empty keyboard description is preferred; otherwise the key's text is the
                // label.
                if (desc == null || desc.length == 0) {
                    keyName = keyView.getText().toString()
                } else {
                    keyName = keyView.getKeyboardDescription()
                }
            }
        }

        binding.keyNameShow.text = keyName

        // Kept as Doubles and rounded only when the slider fires: with screenWidth 1000, 8 percent
        // is 80.0 and becomes 80.
        val heightPx = CustomVKeyManager.screenWidth * (keyHeight / 100.0)
        val widthPx = keyWidth / 100.0 * CustomVKeyManager.screenWidth

        isLongPress = keyView.isLongPress()

        // Both buttons are reset to white before one is highlighted, so no colour carries over
        // from the previous key.
        binding.singleClick.setTextColor(ContextCompat.getColor(context, R.color.white))
        binding.longPress.setTextColor(ContextCompat.getColor(context, R.color.white))

        if (isLongPress) {
            binding.longPress
                .setTextColor(ContextCompat.getColor(context, R.color.color_f9dd4a))
            binding.singleClick
                .setTextColor(ContextCompat.getColor(context, android.R.color.white))
        } else {
            binding.singleClick
                .setTextColor(ContextCompat.getColor(context, R.color.color_f9dd4a))
            binding.longPress
                .setTextColor(ContextCompat.getColor(context, android.R.color.white))
        }

        // Type 9 keys and rockers end with both mode buttons in color_5B646F whatever isLongPress
        // is, because these blocks run after the highlight.
        if (keyView.getKeyType() == 9) {
            binding.singleClick.setTextColor(
                ContextCompat.getColor(context, R.color.color_5B646F)
            )
            binding.longPress.setTextColor(
                ContextCompat.getColor(context, R.color.color_5B646F)
            )
        }

        if (isRocker) {
            binding.singleClick.setTextColor(
                ContextCompat.getColor(context, R.color.color_5B646F)
            )
            binding.longPress.setTextColor(
                ContextCompat.getColor(context, R.color.color_5B646F)
            )
        }

        binding.keySizeTips.text = "" + (keySize / 10.0f * 100).toInt() + "%"
        binding.keySizeAdjust.setMax(4)

        val keySizeList = ArrayList<Int>()
        keySizeList.add(2)
        keySizeList.add(4)
        keySizeList.add(6)
        keySizeList.add(8)
        keySizeList.add(10)

        // If keySize is not a slider step, the slider keeps its earlier position.
        val sizeIndex = keySizeList.indexOf(keySize)
        if (sizeIndex != -1) {
            binding.keySizeAdjust.setProgress(sizeIndex)
        }

        binding.keySizeAdjust.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            // Resizes from the base captured at bind time, so repeated moves do not compound: step
            // 10 on an 80 px base always yields 120 px.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                keySize = keySizeList[seekBar.getProgress()]
                resizeKeyView(keyView, widthPx.roundToInt(), heightPx.roundToInt())
            }
        })
    }

    /**
     * Handle-tab counterpart of selectKey. The view is stored in customHandleKeyView only after
     * bindHandleKeyEditor has run.
     */
    fun selectHandleKey(customHandleKeyView: CustomHandleKeyView) {
        binding.singleKeyEditArea
            .setVisibility(View.VISIBLE)
        binding.nameEditTips
            .setVisibility(View.GONE)

        binding.singleClick
            .setTextColor(ContextCompat.getColor(context, R.color.white))
        binding.longPress
            .setTextColor(ContextCompat.getColor(context, android.R.color.white))

        bindHandleKeyEditor(customHandleKeyView)
        this.customHandleKeyView = customHandleKeyView
    }

    /**
     * Both size branches give base * (0.5 + size / 10), so the threshold of 4 does not change the
     * result apart from rounding: an 80 px base at size 6 becomes 88 px. The tip shows size * 10
     * percent.
     */
    fun resizeHandleKeyView(
        keyView: CustomHandleKeyView,
        widthPx: Int,
        heightPx: Int,
        size: Int
    ) {
        val scale = size / 10.0f
        binding.keySizeTips.text = "" + (100 * scale).toInt() + "%"
        val params = keyView.getLayoutParams() as FrameLayout.LayoutParams

        if (keyView is HandleButtonView) {
            // Worked example: an 80 px base at size 6 gives a width of 88 and a height of 88 / 3 =
            // 29 with integer division.
            if (keyView.getKeyType() == 5 || keyView.getKeyType() == 6) {
                // These buttons are a third as high as they are wide
                if (size < 4) {
                    params.width =
                        (widthPx.toFloat() - widthPx * (0.5f - scale)).toInt()
                    params.height =
                        (heightPx.toFloat() - heightPx * (0.5f - scale)).toInt() / 3
                } else {
                    params.width =
                        (widthPx.toFloat() + widthPx * (scale - 0.5f)).toInt()
                    params.height =
                        (heightPx.toFloat() +
                                heightPx * (scale - 0.5f)).toInt() / 3
                }
            } else if (size < 4) {
                params.width =
                    (widthPx.toFloat() - widthPx * (0.5f - scale)).toInt()
                params.height =
                    (heightPx.toFloat() - heightPx * (0.5f - scale)).toInt()
            } else {
                params.width =
                    (widthPx.toFloat() + widthPx * (scale - 0.5f)).toInt()
                params.height =
                    (heightPx.toFloat() +
                            heightPx * (scale - 0.5f)).toInt()
            }
        } else if (keyView is HandleStickView) {
            if (size < 4) {
                params.width =
                    (widthPx.toFloat() - widthPx * (0.5f - scale)).toInt()
                params.height =
                    (heightPx.toFloat() - heightPx * (0.5f - scale)).toInt()
            } else {
                params.width =
                    (widthPx.toFloat() + widthPx * (scale - 0.5f)).toInt()
                params.height =
                    (heightPx.toFloat() +
                            heightPx * (scale - 0.5f)).toInt()
            }
            // Sticks also rescale their inner radius from the size.
            keyView.setRockerRadius(size)
        } else if (size < 4) {
            params.width =
                (widthPx.toFloat() - widthPx * (0.5f - scale)).toInt()
            params.height =
                (heightPx.toFloat() - heightPx * (0.5f - scale)).toInt()
        } else {
            params.width =
                (widthPx.toFloat() + widthPx * (scale - 0.5f)).toInt()
            params.height =
                (heightPx.toFloat() +
                        heightPx * (scale - 0.5f)).toInt()
        }

        keyView.setLayoutParams(params)
    }

    /**
     * Stages the WASD rocker the controller places in its preview, in preview mode as well as
     * outside it.
     */
    override fun keyEditWSADRocker() {
        keyBoardKeyViewList.add(jiActivityVKeyHelper.addWasdRockerToPreview())
    }

    /**
     * Outside preview mode the key gets a time-based edit index and is staged and previewed. In
     * preview mode it is added to the combination instead and is not staged.
     */
    override fun keyEditMouse(keyView: CustomRoundView) {
        if (!isPreviewMode) {
            keyView.setEditIndex(System.currentTimeMillis())
            keyBoardKeyViewList.add(keyView)
            jiActivityVKeyHelper.addRoundKeyToPreview(keyView)
            return
        }
        jiActivityVKeyHelper.addToCombination(keyView)
    }

    /**
     * Builds a new CustomRoundView from the picked key, copying its text and scan code and giving
     * it single-click mode.
     */
    override fun keyEditKeyboard(keyView: KeyView) {
        val customKeyView = CustomRoundView(context)
        customKeyView.setText(keyView.getText())
        customKeyView.setTextColor(
            ContextCompat.getColor(context, android.R.color.white)
        )
        customKeyView.setGravity(Gravity.CENTER)
        customKeyView.setTypeface(Typeface.DEFAULT_BOLD)
        customKeyView.setScanCode(keyView.getScanCode())
        customKeyView.setLongPress(false)

        // Arrow keys use dedicated drawables instead of a text label
        if (keyView.getScanCode() == 108 || keyView.getScanCode() == 106 || keyView.getScanCode() == 105 || keyView.getScanCode() == 103) {
            customKeyView.setBackground(
                ContextCompat.getDrawable(
                    context, KeyIconResolver.getNormalKeyIcon(
                        keyView.getScanCode(), keyView.isFling()
                    )
                )
            )
            customKeyView.setNormalBackground(
                KeyIconResolver.getNormalKeyIcon(
                    keyView.getScanCode(), keyView.isFling()
                )
            )
            customKeyView.setPressBackground(
                KeyIconResolver.getPressedKeyIcon(
                    keyView.getScanCode(), keyView.isFling()
                )
            )
            customKeyView.setText("")
        } else {
            customKeyView.setBackground(
                ContextCompat.getDrawable(
                    context,
                    R.mipmap.key_char_normal
                )
            )
            customKeyView.setNormalBackground(R.mipmap.key_char_normal)
            customKeyView.setPressBackground(R.mipmap.key_char_press)
        }

        // The edit index is set before the branch, so keys sent to a combination carry one too.
        customKeyView.setEditIndex(System.currentTimeMillis())
        if (!isPreviewMode) {
            keyBoardKeyViewList.add(customKeyView)
            jiActivityVKeyHelper.addRoundKeyToPreview(customKeyView)
            return
        }
        jiActivityVKeyHelper.addToCombination(customKeyView)
    }

    /**
     * Stages the arrow rocker the controller places in its preview, in either mode.
     */
    override fun keyEditFourWayRocker() {
        keyBoardKeyViewList.add(jiActivityVKeyHelper.addArrowRockerToPreview())
    }

    /**
     * Builds a fling key with scan code -10 and the shooting backgrounds; bindKeyEditor treats
     * this combination specially.
     */
    override fun shootingKeyAddition() {
        val customKeyView = CustomRoundView(context)
        customKeyView.setScanCode(-10)
        customKeyView.setBackground(
            ContextCompat.getDrawable(
                context,
                R.mipmap.shooting_key_normal
            )
        )
        customKeyView.setNormalBackground(R.mipmap.shooting_key_normal)
        customKeyView.setPressBackground(R.mipmap.shooting_key_press)
        customKeyView.setFling(true)
        // Adds the first value randomInts returns to the current time; the !! throws if that call
        // returns null.
        customKeyView.setEditIndex(System.currentTimeMillis() + randomInts(1, 100, 1)!![0])
        // In preview mode the new key is neither staged nor previewed.
        if (!isPreviewMode) {
            keyBoardKeyViewList.add(customKeyView)
            jiActivityVKeyHelper.addRoundKeyToPreview(customKeyView)
        }
    }

    /**
     * Swaps the picker fragment for the chosen category: 12289 keyboard, 12290 mouse, 12291
     * rocker. Other types leave the current fragment in place.
     */
    override fun onSelect(item: KeyTabBean, i: Int) {
        when (item.keyTabType) {
            12289 -> com.blankj.utilcode.util.FragmentUtils
                .replace(
                    childFragmentManager,
                    KeyEditKeyBoardFragment(this),
                    R.id.single_key_choose_content
                )

            12290 -> com.blankj.utilcode.util.FragmentUtils
                .replace(
                    childFragmentManager,
                    KeyEditMouseFragment(this),
                    R.id.single_key_choose_content
                )

            12291 -> com.blankj.utilcode.util.FragmentUtils
                .replace(
                    childFragmentManager,
                    KeyEditRockerFragment(this),
                    R.id.single_key_choose_content
                )
        }
    }

    /**
     * Each handle view gets a time-based edit index before the helper places it; when the helper
     * is null nothing is added.
     */
    override fun addHandleStickView(customRoundView: HandleStickView) {
        customRoundView.setEditIndex(System.currentTimeMillis())
        virtualHandleKeyHelper?.addHandleStick(true, customRoundView, 0)
    }

    override fun addHandleButtonView(customRoundView: HandleButtonView) {
        customRoundView.setEditIndex(System.currentTimeMillis())
        virtualHandleKeyHelper?.addHandleButton(true, customRoundView, 0)
    }

    override fun addHandleDirectionalPadView(customRoundView: HandleDirectionalPadView) {
        customRoundView.setEditIndex(System.currentTimeMillis())
        virtualHandleKeyHelper?.addDirectionalPad(true, customRoundView, 0)
    }

    /**
     * Dispatches every toolbar and panel tap by view id; most branches act on tab 8193 or 8194 and
     * do nothing when the tab value is null or another value.
     */
    inner class KeyEditClickListener {
        fun onClick(v: View) {
            when (v.id) {
                // Opens the keyboard picker and the combination panel. From here on picked keys go
                // into the combination, because isPreviewMode is set.
                R.id.combination_key -> {
                    openKeyboardPanel()
                    jiActivityVKeyHelper.showCombinationPanel()
                    isPreviewMode = true
                    isKeyboardEditing = false
                }

                // A selected key that is not of type 9 is edited as a combination of
                // CustomRoundView; a type 9 key opens the wheel editor.
                R.id.edit -> if (selectedKeyView == null || selectedKeyView!!.getKeyType() != 9) {
                    openKeyboardPanel()
                    jiActivityVKeyHelper.showEditCombination(selectedKeyView as CustomRoundView)
                    isPreviewMode = true
                    isKeyboardEditing = false
                } else {
                    jiActivityVKeyHelper
                        .showWheelEditor(selectedKeyView as WheelKeyView)
                }

                // Confirm saves the current tab and cancel drops pending edits; both then clear
                // the staged keys and the pending handle keys.
                R.id.key_editing_close -> {
                    showResetTipsDialog(
                        R.string.not_saved,
                        R.string.warm_hint,
                        "未保存当前修改，是否保存？",
                        R.string.saved,
                        KeyEditDiscardListener()
                    )
                }

                // Removes only the view from its container; keyBoardKeyViewList is not changed
                // here.
                R.id.key_editing_delete -> {
                    val currentTab = settingsViewModel.keyTabType.value
                    if (currentTab == null || currentTab != 8193) {
                        if (currentTab != null && currentTab == 8194) {
                            virtualHandleKeyHelper?.getHandleContainer()
                                ?.removeView(customHandleKeyView)
                        }
                    } else {
                        jiActivityVKeyHelper
                            .keyContainer
                            .removeView(selectedKeyView)
                    }
                }

                // Showing the panel again restores the category tabs only on tab 8193; hiding it
                // hides both the category tabs and the picker content.
                R.id.key_editing_hide -> {
                    if (isPanelHidden) {
                        val currentTab = settingsViewModel.keyTabType.value
                        if (currentTab == null || currentTab != 8193) {
                            if (currentTab != null && currentTab == 8194) {
                                binding.otherKeyTabList
                                    .setVisibility(View.GONE)
                            }
                        } else {
                            binding.otherKeyTabList
                                .setVisibility(View.VISIBLE)
                        }
                        binding.singleKeyChooseContent
                            .setVisibility(View.VISIBLE)
                        isPanelHidden = false
                    } else {
                        binding.otherKeyTabList
                            .setVisibility(View.GONE)
                        binding.singleKeyChooseContent
                            .setVisibility(View.GONE)
                        isPanelHidden = true
                    }
                }

                // Collapses or expands the keyEdit area and swaps the arrow icon to match.
                R.id.key_editing_stow_area -> if (binding.keyEdit.getVisibility() == View.VISIBLE) {
                    binding.keyEdit.setVisibility(View.GONE)
                    binding.keyEditingStowIcon.setImageResource(R.mipmap.key_editing_stow_down)
                } else {
                    binding.keyEdit.setVisibility(View.VISIBLE)
                    binding.keyEditingStowIcon.setImageResource(R.mipmap.key_editing_stow_up)
                }

                // Opens the rename dialog prefilled with the current label; the entered text is
                // applied by KeyNameInputListener.
                R.id.key_name -> {
                    if (keyName == null) {
                        keyName = ""
                    }

                    EditKeyNameTipsDialog(
                        keyName!!,
                        com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.conponent.KeyNameInputListener(this@KeyEditManager)
                    )
                        .show(childFragmentManager, "EditKeyNameTipsDialog")
                }

                R.id.reset -> showResetTipsDialog(
                    R.string.cancel,
                    R.string.warm_hint,
                    "恢复系统默认键位？",
                    R.string.dl_key_confirm,
                    com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.conponent.ResetDefaultKeyboardListener()
                )

                // Saves through the helper of the current tab, then clears the staged keys and the
                // pending handle keys whatever the tab is.
                R.id.save -> {
                    val currentTab = settingsViewModel.keyTabType.value
                    if (currentTab == null || currentTab != 8193) {
                        if (currentTab != null && currentTab == 8194) {
                            virtualHandleKeyHelper?.saveHandleKeys()
                        }
                    } else {
                        jiActivityVKeyHelper
                            .saveVKeys()
                    }
                    keyBoardKeyViewList.clear()
                    virtualHandleKeyHelper?.cleanHandleKeys()
                }

                // Puts the selected key of the current tab in single-click mode and highlights
                // single click.
                R.id.single_click -> {
                    val currentTab = settingsViewModel.keyTabType.value
                    if (currentTab == null || currentTab != 8193) {
                        if (currentTab != null && currentTab == 8194) {
                            isLongPress = false
                            customHandleKeyView.setLongPress(isLongPress)
                            binding.singleClick
                                .setTextColor(ContextCompat.getColor(context, R.color.color_f9dd4a))
                            binding.longPress
                                .setTextColor(
                                    ContextCompat.getColor(context, android.R.color.white)
                                )
                        }
                    } else {
                        isLongPress = false
                        selectedKeyView?.setLongPress(isLongPress)
                        binding.singleClick
                            .setTextColor(ContextCompat.getColor(context, R.color.color_f9dd4a))
                        binding.longPress
                            .setTextColor(ContextCompat.getColor(context, R.color.white))
                    }
                }

                // Opens the handle picker on tab 8194, or the full keyboard picker on 8193 after
                // setting isKeyboardEditing.
                R.id.single_key -> {
                    val currentTab = settingsViewModel.keyTabType.value
                    if (currentTab == null || currentTab != 8193) {
                        if (currentTab != null && currentTab == 8194) {
                            openHandlePanel()
                        }
                    } else {
                        isKeyboardEditing = true
                        openKeyboardPanelFull()
                    }
                }

                // Confirm commits the staged keys through commitEdits; cancel drops them and
                // restores the toolbar.
                R.id.single_key_back -> {
                    showResetTipsDialog(
                        R.string.not_saved,
                        R.string.warm_hint,
                        "未保存当前修改，是否保存？",
                        R.string.saved,
                        com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.conponent.ClearKeyEditListener(this@KeyEditManager)
                    )
                }

                // Removes the current tab's uncommitted controls; on tab 8193 the staging list is
                // emptied too.
                R.id.single_key_clean -> {
                    val currentTab = settingsViewModel.keyTabType.value
                    if (currentTab == null || currentTab != 8193) {
                        if (currentTab != null && currentTab == 8194) {
                            virtualHandleKeyHelper
                                ?.cleanHandleKeys()
                        }
                    } else {
                        jiActivityVKeyHelper
                            .clearCustomControls()
                        keyBoardKeyViewList.clear()
                    }
                }

                // Commits the staged keys into the layout without asking.
                R.id.single_key_confirm -> commitEdits()
                // Hides the editing row while the wheel area is shown; the controller's
                // onEditFinished callback later restores it.
                R.id.wheel_key -> {
                    binding.keyEditingArea
                        .setVisibility(View.GONE)
                    jiActivityVKeyHelper.showWheelArea()
                }

                // Puts the selected key of the current tab in long-press mode and highlights long
                // press.
                R.id.long_press -> {
                    val currentTab = settingsViewModel.keyTabType.value
                    if (currentTab == null || currentTab != 8193) {
                        if (currentTab != null && currentTab == 8194) {
                            isLongPress = true
                            customHandleKeyView.setLongPress(isLongPress)
                            binding.longPress
                                .setTextColor(ContextCompat.getColor(context, R.color.color_f9dd4a))
                            binding.singleClick
                                .setTextColor(
                                    ContextCompat.getColor(context, android.R.color.white)
                                )
                        }
                    } else {
                        isLongPress = true
                        selectedKeyView?.setLongPress(isLongPress)
                        binding.singleClick
                            .setTextColor(ContextCompat.getColor(context, R.color.white))
                        binding.longPress
                            .setTextColor(ContextCompat.getColor(context, R.color.color_f9dd4a))
                    }
                }

            }
        }
    }

    private class ResetDefaultKeyboardListener : NotSavedResetTipsDialog.ResetTipsCallback {
        override fun onConfirm() {
        }

        override fun cancel() {
        }
    }

    /**
     * Callback of the back dialog: confirm commits, cancel discards the staged keys and returns to
     * the main toolbar.
     */
    private inner class ClearKeyEditListener : NotSavedResetTipsDialog.ResetTipsCallback {
        override fun onConfirm() {
            commitEdits()
        }

        override fun cancel() {
            keyBoardKeyViewList.clear()
            updateBindingVisibility()
        }
    }

    /**
     * Shows the entered name and writes it as the keyboard description of the selected key on the
     * current tab; with a null tab only the label changes.
     */
    private inner class KeyNameInputListener : EditKeyNameTipsDialog.KeyNameTipsCallback {
        override fun onConfirm(content: String) {
            keyName = content
            binding.keyNameShow.text = content
            val currentTab = settingsViewModel.keyTabType.value
            if (currentTab != null && currentTab == 8193) {
                selectedKeyView?.setKeyboardDescription(content)
            } else if (currentTab != null && currentTab == 8194) {
                customHandleKeyView.setKeyboardDescription(content)
            }
        }
    }

    /**
     * Callback of the close dialog: confirm saves the current tab's layout and cancel does not.
     * Both clear the staged keys and the pending handle keys.
     */
    private inner class KeyEditDiscardListener : NotSavedResetTipsDialog.ResetTipsCallback {
        override fun onConfirm() {
            val currentTab = settingsViewModel.keyTabType.value
            if (currentTab != null && currentTab == 8193) {
                jiActivityVKeyHelper.saveVKeys()
            } else if (currentTab != null && currentTab == 8194) {
                virtualHandleKeyHelper?.saveHandleKeys()
            }
            keyBoardKeyViewList.clear()
            virtualHandleKeyHelper?.cleanHandleKeys()
        }

        override fun cancel() {
            keyBoardKeyViewList.clear()
            virtualHandleKeyHelper?.cleanHandleKeys()
        }
    }

    /**
     * Held in the companion, so the flags are shared by every KeyEditManager and keep their values
     * after an instance is gone. keyEditMouse, keyEditKeyboard and shootingKeyAddition read
     * isPreviewMode.
     */
    companion object {
        /**
         * Set true by the single-key button on tab 8193, and false by the combination and edit
         * buttons.
         */
        var isKeyboardEditing = false
        var isPreviewMode = false
    }
}
