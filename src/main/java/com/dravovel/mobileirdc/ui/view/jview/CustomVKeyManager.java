/*
 * Runs an on-screen virtual keyboard editor and player for a remote-desktop session. It looks up
 * every panel view inside one root view and lets the user place round keys, mouse buttons,
 * rockers, support lines, key packages, wheel keys and combination keys in the editWorkspace
 * frame. saveVKeys writes these as a Gson JSON list of JVkeyBean, with positions and sizes stored
 * as percentages of the screen. loadEditKeys turns a saved list back into editable views, and
 * showVKeys turns it into a playable JVKeyView, so the percent formulas in saving, loading and
 * showing must stay in step. Wheel and combination keys keep their member keys as a nested JSON
 * list in their keyboard description. Clicks, key callbacks, rocker moves and mouse events from
 * these panels all come through this object, and results leave through listener interfaces the
 * host sets after construction.
 */
package com.dravovel.mobileirdc.ui.view.jview;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.app.base.App;
import com.dravovel.mobileirdc.app.utils.CloudPcUtils;
import com.dravovel.mobileirdc.app.utils.ExitWithoutEditingDialog;
import com.dravovel.mobileirdc.app.utils.KeyIconResolver;
import com.dravovel.mobileirdc.data.common.Direction;
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean;
import com.dravovel.mobileirdc.ext.KeyUtils;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.keyedit.KeyEditManager;
import com.dravovel.mobileirdc.ui.adapter.WheelOrCombinationKeyAdapter;
import com.dravovel.mobileirdc.ui.view.textkeyboard.CustomKeyboardPackageKt;
import com.dravovel.mobileirdc.ui.view.virtualHandle.VirtualHandleManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.jetbrains.annotations.NotNull;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.webrtc.WebrtcLog;

/**
 * Implements the mouse, rocker, click, key-view and support-line listener interfaces, so it can
 * register itself as the callback on every view it creates. The host receives results through the
 * setters further down.
 */
@SuppressLint("NotifyDataSetChanged")
public class CustomVKeyManager implements JVKeyView.KeyActionListenerMouse, JVKeyView.RockerViewListener, View.OnClickListener, CustomKeyView.ClickListener, SupportLineView.OnSupportLineViewClickListener {

    /**
     * Screen size in pixels, used in every percent-to-pixel conversion. Both fields are static, so
     * each new manager overwrites the values that every instance and every static caller reads.
     */
    public static int screenWidth;
    public static int screenHeight;
    /**
     * Static flags that other classes read through the static getters. isEditingWheel is set true
     * while a wheel is being built or edited, and the wheel back and confirm handlers reset it. In
     * this class isEditingKey is only ever cleared, in showVKeys.
     */
    public static boolean isEditingWheel = false;
    public static boolean isEditingKey = false;
    private static final String TAG = CustomVKeyManager.class.getSimpleName();
    private final FragmentActivity activity;
    /**
     * Shared drag listener attached to movable keys. dragLeftMargin and dragTopMargin act as
     * scratch state between onMoveStart and onMoveEnd, so only one drag is tracked at a time.
     */
    private CustomKeyView.MoveListener keyMoveListener = new CustomKeyView.MoveListener() {
        @Override
        public void onMove(int leftMargin, int topMargin, CustomKeyView roundView) {

            LogUtils.e("x:" + leftMargin + "--y:" + topMargin);


        }

        @Override
        public void onMoveStart(int x, int y, CustomKeyView roundView) {
            // Remembers where the drag began, so onMoveEnd can put the key back there if the drop
            // is rejected.
            dragLeftMargin = roundView.getLeftMargin();
            dragTopMargin = roundView.getTopMargin();

        }

        @Override
        public void onMoveEnd(int x, int y, CustomKeyView roundView) {

            // Drop handling only applies while the key-package editor is open. Otherwise the key
            // stays wherever it was dropped.
            if (keyboardPackageView != null) {
                // The drop point is the view's centre. The half size uses integer division, so a
                // 193 px wide view at x = 100 gives 100 + 96 = 196.
                float childX = roundView.getX() + roundView.getMeasuredWidth() / 2;
                float childY = roundView.getY() + roundView.getMeasuredHeight() / 2;
                // If isTouchPointInView reports the centre inside the editor, a round key leaves
                // the workspace and is handed to the package. Rockers and other non-round key
                // views never take this branch.
                if (roundView instanceof CustomRoundView && CloudPcUtils.INSTANCE.isTouchPointInView(keyboardPackageView, childX, childY)) {
                    editWorkspace.removeView(roundView);
                    keyboardPackageView.addKey((CustomRoundView) roundView);
                } else {
                    // A drop that overlaps the editor but keeps its centre outside it is undone.
                    // The margins saved in onMoveStart are restored and written into the
                    // FrameLayout params, so the key is laid out at its start position again.
                    if (CloudPcUtils.INSTANCE.checkViewIsOverlapping(keyboardPackageView, roundView)) {
                        roundView.setLeftMargin(dragLeftMargin);
                        roundView.setTopMargin(dragTopMargin);
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) roundView.getLayoutParams();
                        params.leftMargin = roundView.getLeftMargin();
                        params.topMargin = roundView.getTopMargin();
                        roundView.setLayoutParams(params);
                    }

                }
            }
            // Reset after every drop, so a saved start position only lasts for one drag.
            dragLeftMargin = 0;
            dragTopMargin = 0;
        }
    };
    /**
     * Receives each key that onLongPress picks for single-key editing. It is set once, in the
     * constructor, and onLongPress calls it without a null check.
     */
    private SingleKeyEditingListener singleKeyListener;
    private int dragLeftMargin = 0;
    private int dragTopMargin = 0;
    /**
     * Size step being edited in the key dialog. The seek bar sets it to 2, 4, 6, 8 or 10, and
     * applyKeySize may clamp it for wheel keys.
     */
    private int keySize;
    /**
     * The list last passed to showVKeys, showPreviewKeys or loadEditKeys. It is the caller's own
     * list object, not a copy, and clearVKeys empties it in place.
     */
    private List<JVkeyBean> keyBeans;
    /**
     * A copy of a key's layout params, taken when the key dialog opens; the close button uses it
     * to undo size changes. The two support-line buttons also store the new line's params in this
     * same field.
     */
    private FrameLayout.LayoutParams savedLayoutParams;
    /**
     * Base size in percent of screen width that applyKeySize scales from: 15 for rockers and
     * wheels, 8 for other keys.
     */
    private int heightPercent;
    private int widthPercent;
    private JVKeyView.KeyActionListenerMouse jvKeyMouseListener;
    /**
     * Edit index of the key last highlighted by onLongPress, or 0 for none. A second long press on
     * the same key does nothing until resetLastEditIndex or the wheel confirm sets this back to 0.
     */
    private long lastEditIndex;
    /**
     * Frame that holds the editable key views. Saving, the per-kind limits, wheel picking and drop
     * handling all walk its direct children.
     */
    public FrameLayout editWorkspace;
    /**
     * Separate frame for keys added through the ToPreview methods. clearPreviewGroup and
     * clearCustomControls empty it.
     */
    private FrameLayout customKeyContainer;
    /**
     * Holds the playable JVKeyView built by showVKeys. setKeyboardAlpha reads its first child.
     */
    public FrameLayout keyContainer;
    private FrameLayout chooseContainer;
    private LinearLayout mouseChooseLayout;
    private LinearLayout shakeChooseLayout;
    private TextView hideShowButton;
    private LinearLayout consLayout;
    private KeyActionListener keyListener;
    /**
     * The playable key view currently shown in keyContainer or previewContainer. clearPreview
     * releases its pressed keys.
     */
    JVKeyView currentKeyView;
    private LinearLayout configConsLayout;
    private SeekBar sizeSeekBar;
    private TextView sizeText;
    private TextView editCustomButton;
    private TextView reviewEditButton;
    private View cancelButton;
    private ViewGroup mouseGroup;
    private ViewGroup keyGroup;
    private ViewGroup shakeGroup;
    private ViewGroup supportGroup;
    private View addMouseLeftButton;
    private View addMouseRightButton;
    private View addMouseMiddleButton;
    private View addWasdButton;
    private View changeButton;
    private View addArrowButton;
    private View addKeyPackageButton;
    private View rouletteView;
    private View touchLrSwitchView;
    private View mouseLrSwitchView;
    private View newCustomButton;
    private View addFireButton;
    private View reviewPreviewButton;
    private View exitPreviewButton;
    private View addScrollUpButton;
    private View addScrollDownButton;
    public View reviewLayout;
    public View customLayout;
    private View chooseLayout;
    private View previewPanel;
    private View menuView;
    private TextView saveButton;
    private View chooseCloseButton;
    private FrameLayout previewContainer;
    /**
     * Keys from the last confirmed key package, handed back to the package editor when it reopens.
     * It is null until the first confirm and emptied on cancel.
     */
    private List<CustomRoundView> packageRoundKeys = null;
    /**
     * The key-package editor while it is open inside editWorkspace, otherwise null. Both the drag
     * listener and the add-package button test it.
     */
    private CustomKeyboardPackageKt keyboardPackageView = null;
    private LinearLayout supportChooseLayout;
    private View addHorizontalSupportButton;
    private View addVerticalSupportButton;
    private KeyboardEditListener keyBoardListener;
    public View keyEditDialog;
    private View layoutModel;
    private View layoutNameView;
    private EditText keyboardDescriptionEdit;
    private TextView longPressText;
    private TextView onceModeText;
    private TextView continuityModeText;
    private LinearLayout frequencyLayout;
    private SeekBar frequencySeekBar;
    private TextView frequencyText;
    private View editKeyboardButton;
    /**
     * Trigger mode chosen in the key dialog. Both flags false means single press, longPressEnabled
     * means long press, and continuousEnabled means repeat at continuousFrequency. The three mode
     * handlers keep at most one of them true.
     */
    boolean longPressEnabled = false;
    boolean continuousEnabled = false;
    float continuousFrequency = 0.0F;
    private final View rootView;
    /**
     * Group view that selectGroup last marked selected and disabled.
     */
    private View selectedGroup;
    private boolean isCloudPc;
    /**
     * Receives key codes derived from rocker directions. While it is null, the direction and
     * finish callbacks return at once.
     */
    private RockerKeyListener rockerKeyListener;
    /**
     * True when the wheel panel edits an existing wheel (showWheelEditor) and false when it builds
     * a new one (showWheelArea). The back and confirm buttons branch on it.
     */
    public boolean wheelEditMode;
    /**
     * Last rocker direction reported. Key codes are only sent when the direction changes; it
     * becomes null when the rocker is released.
     */
    private Direction lastDirection;
    boolean rockerPressed = false;
    /**
     * Records which button opened the editor or the preview; this class sets 2, 3, 6 or 7. Modes 6
     * and 7 hide the review layout, and mode 5 makes leaving the preview return to the review
     * layout.
     */
    private int openMode;
    /**
     * True when editing was entered from the edit-custom button. The exit dialog then shows the
     * menu again when there are no saved keys.
     */
    boolean fromEditButton = false;
    private ConstraintLayout consContentLayout;
    private ImageView consStateIcon;
    private ImageView editStateIcon;
    private View wheelArea;
    private View combinationArea;
    /**
     * Wheel key being built or edited. It stays out of editWorkspace until a confirm or, in edit
     * mode, the back button adds it.
     */
    private WheelKeyView wheelKeyView;
    /**
     * Combination key being built or edited. Like the wheel key, it is only added to editWorkspace
     * on confirm.
     */
    private CustomRoundView combinationKeyView;
    private WheelOrCombinationKeyAdapter wheelAdapter;
    private WheelOrCombinationKeyAdapter combinationAdapter;
    private WheelAreaListener wheelAreaListener;
    /**
     * Keys picked for the current wheel, matched to workspace views by edit index. Both observable
     * lists feed RecyclerView adapters, but every change is still followed by a manual
     * notifyDataSetChanged.
     */
    private final ObservableArrayList<CustomRoundView> wheelSelectedKeys = new ObservableArrayList<>();
    /**
     * Member keys of the combination being built. addToCombination caps the list at three.
     */
    private final ObservableArrayList<CustomRoundView> combinationKeys = new ObservableArrayList<>();

    /**
     * Stores the screen size in the static fields before init, because the view setup and all
     * later layout maths read them. init expects rootView to already contain every panel id it
     * looks up.
     */
    public CustomVKeyManager(FragmentActivity fragmentActivity, View rootView, int screenW, int screenH, boolean isCloudPc, SingleKeyEditingListener keyEditingListener) {
        this.rootView = rootView;
        this.activity = fragmentActivity;
        screenWidth = screenW;
        screenHeight = screenH;
        this.isCloudPc = isCloudPc;
        this.singleKeyListener = keyEditingListener;
        init();
    }

    /**
     * Counts rockers in editWorkspace that share the given rocker's rock type. WASD rockers (type
     * 0) and arrow rockers (type 1) therefore each have their own cap of five.
     */
    private int countRockerByType(CustomRockerView rockerView) {
        int type = rockerView.getRockType();
        int count = 0;
        int childCount = editWorkspace.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = editWorkspace.getChildAt(i);
            if (child instanceof CustomRockerView) {
                CustomRockerView item = (CustomRockerView) child;
                if (type == item.getRockType()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Views must be looked up before listeners are bound, because bindClickListeners uses every
     * field that findViews fills.
     */
    private void init() {
        findViews();
        bindClickListeners();
    }
    /**
     * Sends all these views to onClick, which switches on the view id. The wheel and combination
     * panels bind their own method references in their init methods instead.
     */
    private void bindClickListeners() {
        reviewPreviewButton.setOnClickListener(this);
        exitPreviewButton.setOnClickListener(this);
        editCustomButton.setOnClickListener(this);
        reviewEditButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        mouseGroup.setOnClickListener(this);
        keyGroup.setOnClickListener(this);
        shakeGroup.setOnClickListener(this);
        supportGroup.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        chooseCloseButton.setOnClickListener(this);
        addMouseLeftButton.setOnClickListener(this);
        addMouseRightButton.setOnClickListener(this);
        addMouseMiddleButton.setOnClickListener(this);
        addScrollUpButton.setOnClickListener(this);
        addScrollDownButton.setOnClickListener(this);
        addWasdButton.setOnClickListener(this);
        addArrowButton.setOnClickListener(this);
        addFireButton.setOnClickListener(this);
        addKeyPackageButton.setOnClickListener(this);
        rouletteView.setOnClickListener(this);
        touchLrSwitchView.setOnClickListener(this);
        mouseLrSwitchView.setOnClickListener(this);
        addHorizontalSupportButton.setOnClickListener(this);
        addVerticalSupportButton.setOnClickListener(this);
        newCustomButton.setOnClickListener(this);
        changeButton.setOnClickListener(this);
        hideShowButton.setOnClickListener(this);
        editKeyboardButton.setOnClickListener(this);
        editStateIcon.setOnClickListener(this);
        consStateIcon.setOnClickListener(this);
    }

    /**
     * The adapter reads the combinationKeys list directly, so every change to that list must be
     * followed by notifyDataSetChanged before it shows.
     */
    private void initCombinationArea() {
        combinationArea = rootView.findViewById(R.id.combination_area);
        AppCompatImageView ivBack = combinationArea.findViewById(R.id.combination_back);
        RecyclerView itemList = combinationArea.findViewById(R.id.combination_item_list);
        AppCompatTextView btnClean = combinationArea.findViewById(R.id.combination_clean);
        AppCompatTextView btnConfirm = combinationArea.findViewById(R.id.combination_confirm);
        combinationAdapter = new WheelOrCombinationKeyAdapter(activity, combinationKeys, this::removeCombinationKey);
        itemList.setAdapter(combinationAdapter);
        ivBack.setOnClickListener(this::onCombinationBackClick);
        btnClean.setOnClickListener(this::onCombinationCleanClick);
        btnConfirm.setOnClickListener(this::onCombinationConfirmClick);
    }

    /**
     * The key-edit dialog is an ordinary view inside the layout, not a Dialog window, so it is
     * opened and closed by changing its visibility.
     */
    private void initCustomDialog() {
        keyEditDialog = rootView.findViewById(R.id.dialog_cuskey);
        layoutModel = rootView.findViewById(R.id.layout_model);
        longPressText = rootView.findViewById(R.id.tv_long);
        onceModeText = keyEditDialog.findViewById(R.id.tv_once);
        continuityModeText = keyEditDialog.findViewById(R.id.tv_continuity);
        sizeSeekBar = keyEditDialog.findViewById(R.id.size_seekbar);
        frequencySeekBar = keyEditDialog.findViewById(R.id.frequency_seekbar);
        sizeText = keyEditDialog.findViewById(R.id.tv_size);
        frequencyText = keyEditDialog.findViewById(R.id.tv_frequency);
        frequencyLayout = keyEditDialog.findViewById(R.id.layout_frequency);
        // A click listener makes the frequency row consume its own taps, so they do not reach
        // views underneath. The handler only logs and reports the click.
        keyEditDialog.findViewById(R.id.layout_frequency).setOnClickListener(v -> {
            LogUtils.i("屏蔽其他区域点击");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        cancelButton = rootView.findViewById(R.id.v_custom_vkey_cancel);
    }

    /**
     * Looks up each panel view from rootView by id. initCustomDialog also fills cancelButton,
     * which bindClickListeners needs later.
     */
    private void findViews() {
        editWorkspace = rootView.findViewById(R.id.fl_custom_vkey_container);
        customKeyContainer = rootView.findViewById(R.id.key_container);
        chooseContainer = rootView.findViewById(R.id.fl_custom_vkey_choose_container);
        mouseChooseLayout = rootView.findViewById(R.id.ll_vkey_choose_mouse);
        shakeChooseLayout = rootView.findViewById(R.id.ll_vkey_choose_shake);
        previewContainer = rootView.findViewById(R.id.fl_vkey_preview_container);
        chooseLayout = rootView.findViewById(R.id.ll_vkey_choose);
        menuView = rootView.findViewById(R.id.fl_vkey_menu);
        keyContainer = rootView.findViewById(R.id.fl_vkey_container);
        reviewLayout = rootView.findViewById(R.id.ll_vkey_review);
        customLayout = rootView.findViewById(R.id.fl_vkey_custom);
        previewPanel = rootView.findViewById(R.id.layout_preview);
        exitPreviewButton = rootView.findViewById(R.id.tv_exit_preview);
        reviewEditButton = rootView.findViewById(R.id.tv_vkey_review_edit);
        reviewPreviewButton = rootView.findViewById(R.id.tv_vkey_review_preview);
        editCustomButton = rootView.findViewById(R.id.btn_edit_custom);
        consContentLayout = rootView.findViewById(R.id.ll_vkey_cons_content);
        consLayout = rootView.findViewById(R.id.ll_vkey_cons);
        configConsLayout = rootView.findViewById(R.id.ll_vkey_config_cons);
        consStateIcon = rootView.findViewById(R.id.menu_layout_vkey_cons_state);
        editStateIcon = rootView.findViewById(R.id.menu_edit_open_state);
        mouseGroup = rootView.findViewById(R.id.v_custom_vkey_mouse);
        keyGroup = rootView.findViewById(R.id.v_custom_vkey_key);
        shakeGroup = rootView.findViewById(R.id.v_custom_vkey_shake);
        supportGroup = rootView.findViewById(R.id.v_custom_vkey_support);
        saveButton = rootView.findViewById(R.id.v_custom_vkey_save);
        supportChooseLayout = rootView.findViewById(R.id.ll_vkey_choose_support);
        chooseCloseButton = rootView.findViewById(R.id.iv_custom_vkey_choose_container_close);
        addMouseLeftButton = rootView.findViewById(R.id.ll_custom_vkey_add_mouse_left);
        addMouseRightButton = rootView.findViewById(R.id.ll_custom_vkey_add_mouse_right);
        addMouseMiddleButton = rootView.findViewById(R.id.ll_custom_vkey_add_mouse_middle);
        addScrollUpButton = rootView.findViewById(R.id.ll_custom_vkey_add_scroller_up);
        addScrollDownButton = rootView.findViewById(R.id.ll_custom_vkey_add_scroller_down);
        addWasdButton = rootView.findViewById(R.id.ll_custom_vkey_add_shake_wasd);
        addArrowButton = rootView.findViewById(R.id.ll_custom_vkey_add_shake_arrow);
        addFireButton = rootView.findViewById(R.id.ll_custom_vkey_add_fire);
        addKeyPackageButton = rootView.findViewById(R.id.ll_custom_vkey_add_key_package);
        rouletteView = rootView.findViewById(R.id.roulette);
        touchLrSwitchView = rootView.findViewById(R.id.ll_custom_vkey_touch_lr_sw);
        mouseLrSwitchView = rootView.findViewById(R.id.ll_custom_vkey_mouse_lr_sw);
        addHorizontalSupportButton = rootView.findViewById(R.id.ll_custom_vkey_add_support_horizontal);
        addVerticalSupportButton = rootView.findViewById(R.id.ll_custom_vkey_add_support_vertical);
        newCustomButton = rootView.findViewById(R.id.btn_new_custom);
        changeButton = rootView.findViewById(R.id.tv_vkey_change);
        hideShowButton = rootView.findViewById(R.id.tv_vkey_out);
        editKeyboardButton = rootView.findViewById(R.id.tv_edit_keyboard);
        layoutNameView = rootView.findViewById(R.id.layout_name);
        keyboardDescriptionEdit = rootView.findViewById(R.id.keyboard_description);
        initCustomDialog();
        initWheelArea();
        initCombinationArea();
    }
    /**
     * Builds the wheel panel. Its adapter lists wheelSelectedKeys and reports a removal by list
     * position.
     */
    private void initWheelArea() {
        wheelArea = rootView.findViewById(R.id.wheel_area);
        AppCompatImageView sosWheelBack = wheelArea.findViewById(R.id.wheel_back);
        RecyclerView wheelItemList = wheelArea.findViewById(R.id.wheel_item_list);
        AppCompatTextView sosWheelClean = wheelArea.findViewById(R.id.wheel_clean);
        AppCompatTextView sosWheelConfirm = wheelArea.findViewById(R.id.wheel_confirm);
        wheelAdapter = new WheelOrCombinationKeyAdapter(activity, wheelSelectedKeys, new WheelOrCombinationKeyAdapter.OnItemRemoveListener() {
            @Override
            public void onItemRemove(int position) {
                // Removing an entry also clears the pick mark on the workspace key with the same
                // edit index, so the list and the workspace stay in step. The view itself stays in
                // the workspace as an ordinary key.
                CustomRoundView customRoundView = wheelSelectedKeys.get(position);
                long index = customRoundView.getEditIndex();
                int childCount = editWorkspace.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = editWorkspace.getChildAt(i);
                    if (child instanceof CustomRoundView) {
                        CustomRoundView item = (CustomRoundView) child;
                        if (index == item.getEditIndex()) {
                            item.setWheelSelect(0);
                            item.setCheck(false);
                        }
                    }
                }
                // Removed by int position, so the entry at that index is the one dropped.
                wheelSelectedKeys.remove(position);
                wheelAdapter.notifyDataSetChanged();
            }
        });
        wheelItemList.setAdapter(wheelAdapter);
        sosWheelBack.setOnClickListener(this::onWheelBackClick);
        sosWheelClean.setOnClickListener(this::onWheelCleanClick);
        sosWheelConfirm.setOnClickListener(this::onWheelConfirmClick);
    }
    public static boolean isEditingWheel() {
        return isEditingWheel;
    }
    public static boolean isEditingKey() {
        return isEditingKey;
    }
    /**
     * Switches the dialog to single-press mode: both flags are cleared, only the once label is
     * highlighted, and the frequency row is hidden.
     */
    @SensorsDataInstrumented
    private void selectOnceMode(View view) {
        longPressEnabled = false;
        continuousEnabled = false;
        onceModeText.setTextColor(ContextCompat.getColor(activity, R.color.color_f9dd4a));
        longPressText.setTextColor(ContextCompat.getColor(activity, android.R.color.white));
        continuityModeText.setTextColor(ContextCompat.getColor(activity, android.R.color.white));
        frequencyLayout.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    /**
     * Adapter callback that drops the member key at the given position from the combination list
     * and refreshes the panel.
     */
    private void removeCombinationKey(int position) {
        combinationKeys.get(position).getEditIndex();
        combinationKeys.remove(position);
        combinationAdapter.notifyDataSetChanged();
    }
    /**
     * Leaves the combination panel without adding anything to the workspace, so the combination
     * key view stays detached.
     */
    @SensorsDataInstrumented
    private void onCombinationBackClick(View view) {
        combinationArea.setVisibility(View.GONE);
        wheelAreaListener.onCombinationGone();
        KeyEditManager.Companion.setEditing(false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    @SensorsDataInstrumented
    private void onCombinationCleanClick(View view) {
        clearCombinationSelection();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    /**
     * Turns the member list into a combination key on the workspace.
     */
    @SensorsDataInstrumented
    private void onCombinationConfirmClick(View view) {
        // A combination needs at least two member keys. With fewer, only the toast is shown and
        // the panel stays open.
        if (combinationKeys.size() < 2) {
            ToastUtils.showShort("请至少添加两个按键");
        } else {
            // Detached first because, when an existing combination is edited, the key is still in
            // the workspace, and adding a view that already has a parent throws an
            // IllegalStateException.
            if (combinationKeyView.getParent() != null) {
                ((ViewGroup) combinationKeyView.getParent()).removeView(combinationKeyView);
            }
            // Member beans keep key settings only, with no positions, because the combination is a
            // single view. showVKeys later reads this list into the play view's keys.
            List<JVkeyBean> beans = new ArrayList<>();
            for (int i = 0; i < combinationKeys.size(); i++) {
                CustomRoundView ik = combinationKeys.get(i);
                JVkeyBean bean = new JVkeyBean();
                bean.setScanCode(ik.getScanCode());
                bean.setRockType(ik.getRockType());
                bean.setKeyType(ik.getKeyType());
                bean.setLongPress(ik.isLongPress());
                bean.setFling(ik.isFling());
                bean.setSize(ik.getSize());
                bean.setContinuous(ik.isContinuous());
                bean.setContinuousFrequency(ik.getContinuousFrequency());
                // A member with no description of its own stores its visible label instead, so the
                // label survives the round trip.
                if (TextUtils.isEmpty(ik.getKeyboardDescription())) {
                    bean.setKeyboardDescription(ik.getText().toString());
                } else {
                    bean.setKeyboardDescription(ik.getKeyboardDescription());
                }
                beans.add(bean);
            }
            Gson gson = new Gson();
            //转换成json,将集合转换成json
            String newsJson = gson.toJson(beans);
            // The member list is stored as JSON in the combination key's description.
            // loadCombinationKeys and showVKeys parse it back.
            combinationKeyView.setKeyboardDescription(newsJson);
            // A fresh edit index keeps the re-added key distinct from earlier keys in lookups by
            // index.
            combinationKeyView.setEditIndex(System.currentTimeMillis() + KeyUtils.randomArray(1, 100, 1)[0]);
            editWorkspace.addView(combinationKeyView);
            // The member list is cleared only after the view is added, which leaves the panel
            // empty for the next combination.
            clearCombinationSelection();
            combinationArea.setVisibility(View.GONE);
            wheelAreaListener.onCombinationGone();
            KeyEditManager.Companion.setEditing(false);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    /**
     * Leaves the wheel panel. In edit mode the wheel is rebuilt from whatever is still picked;
     * otherwise the new wheel is discarded.
     */
    @SensorsDataInstrumented
    private void onWheelBackClick(View view) {
        // Wheel editing ends whether the changes are kept or dropped.
        setEditingWheel(false);
        // In edit mode, loadWheelKeys put the wheel's keys back on the workspace, so backing out
        // packs those still-picked keys into the wheel again. Keys removed from the list meanwhile
        // stay on the workspace as ordinary keys.
        if (isWheelEditMode()) {
            List<JVkeyBean> childBeans = new ArrayList<>();
            // Each pick is matched to a workspace child by edit index. The outer loop follows pick
            // order, so the JSON keeps the order in which keys were picked.
            for (int i = 0; i < wheelSelectedKeys.size(); i++) {
                int childCount = editWorkspace.getChildCount();
                for (int l = 0; l < childCount; l++) {
                    View childAt = editWorkspace.getChildAt(l);
                    if (childAt instanceof CustomRoundView) {
                        CustomRoundView ik = (CustomRoundView) childAt;
                        if (ik.getEditIndex() == wheelSelectedKeys.get(i).getEditIndex()) {
                            LogUtils.a("view被清理：", ik.getText() + "+" + ik.getScanCode());
                            editWorkspace.removeView(ik);
                            JVkeyBean bean = new JVkeyBean();
                            // Positions are saved as percentages. Left and width are divided by
                            // screen width, top by screen height, and height also by screen width.
                            // On a 2400 x 1080 screen, a 192 x 192 key at (600, 270) becomes left
                            // 25, top 25, width 8, height 8.
                            bean.setLeftMargin(ik.getLeft() * 1.0f / screenWidth * 100);
                            bean.setTopMargin(ik.getTop() * 1.0f / screenHeight * 100);
                            bean.setWidth(ik.getWidth() * 1.0f / screenWidth * 100);
                            bean.setHeight(ik.getHeight() * 1.0f / screenWidth * 100);
                            bean.setScanCode(ik.getScanCode());
                            bean.setRockType(ik.getRockType());
                            bean.setKeyType(ik.getKeyType());
                            bean.setLongPress(ik.isLongPress());
                            bean.setFling(ik.isFling());
                            bean.setSize(ik.getSize());
                            bean.setContinuous(ik.isContinuous());
                            bean.setContinuousFrequency(ik.getContinuousFrequency());
                            if (TextUtils.isEmpty(ik.getKeyboardDescription())) {
                                bean.setKeyboardDescription(ik.getText().toString());
                            } else {
                                bean.setKeyboardDescription(ik.getKeyboardDescription());
                            }
                            childBeans.add(bean);
                        }
                    }
                }
            }
            Gson gson = new Gson();
            //转换成json,将集合转换成json
            String newsJson = gson.toJson(childBeans);
            // The wheel may still be attached, so it is detached before being added again.
            if (wheelKeyView.getParent() != null) {
                ((ViewGroup) wheelKeyView.getParent()).removeView(wheelKeyView);
            }
            // The edit index is left unchanged here, so the wheel keeps its identity when an edit
            // is backed out.
            wheelKeyView.setKeyboardDescription(newsJson);
            editWorkspace.addView(wheelKeyView);
            wheelSelectedKeys.clear();
            if (wheelAdapter != null) {
                wheelAdapter.notifyDataSetChanged();
            }
        } else {
            // For a new wheel, backing out only clears the picks. The wheel view was never added,
            // so nothing else needs undoing.
            clearWheelSelection();
        }
        wheelArea.setVisibility(View.GONE);
        // The panel callbacks are only sent outside cloud-PC mode.
        if (!isCloudPc) {
            wheelAreaListener.onEditAreaHidden();
            wheelAreaListener.onWheelGone();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    @SensorsDataInstrumented
    private void onWheelCleanClick(View view) {
        clearWheelSelection();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    /**
     * Opens the key-package editor as an overlay inside editWorkspace, seeded with the keys from
     * the last confirm if there are any. Its callbacks turn the result into a key-package key,
     * drop single keys out onto the workspace, or discard the editor.
     */
    private void showKeyPackageEditor() {
        if (packageRoundKeys != null && !packageRoundKeys.isEmpty()) {
            keyboardPackageView = new CustomKeyboardPackageKt(activity, packageRoundKeys);
        } else {
            keyboardPackageView = new CustomKeyboardPackageKt(activity);
        }
        // The editor's size and margins are given in AutoSize mm units and converted to pixels for
        // this device.
        final int pw = AutoSizeUtils.mm2px(activity, 574);
        final int ph = AutoSizeUtils.mm2px(activity, 186);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(pw, ph);
        lp.gravity = Gravity.END | Gravity.BOTTOM;
        lp.rightMargin = AutoSizeUtils.mm2px(activity, 20);
        lp.bottomMargin = AutoSizeUtils.mm2px(activity, 20);
        editWorkspace.addView(keyboardPackageView, lp);
        keyboardPackageView.setCustomKeyboardPackageKtListener(new CustomKeyboardPackageKt.CustomKeyboardPackageListener() {
            @Override
            public void onConfirm(@NotNull List<CustomRoundView> keys, @NotNull List<String> packageContent) {
                // Keeps a copy of the confirmed keys, so the next open starts from them.
                packageRoundKeys = new ArrayList<>();
                packageRoundKeys.addAll(keys);
                editWorkspace.removeView(keyboardPackageView);
                keyboardPackageView = null;
                // The package appears as a key with scan code 330, placed near the right edge a
                // third of the way down. On a 2400 x 1080 screen, leftMargin is 2400 - 192 -
                // mm2px(30) and topMargin is 360.
                CustomRoundView roundView = new CustomRoundView(activity);
                roundView.setScanCode(330);
                roundView.setTextColor(ContextCompat.getColor(activity, android.R.color.white));
                roundView.leftMargin = screenWidth - (int) (screenWidth * 0.08) - AutoSizeUtils.mm2px(activity, 30);
                roundView.topMargin = screenHeight / 3;
                roundView.setGravity(Gravity.CENTER);
                roundView.setTypeface(Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD));
                roundView.setBackground(ContextCompat.getDrawable(activity, R.mipmap.key_char_normal));
                roundView.setNormalBackground(R.mipmap.key_char_normal);
                roundView.setPressBackground(R.mipmap.key_char_press);
                roundView.setFling(false);
                roundView.setPackageContent(packageContent);
                // addRoundKey applies its usual cap of five per scan code and fling. The package
                // content stays on the view and is not serialized by saveVKeys.
                addRoundKey(roundView, KeyUtils.randomArray(1, 100, 1)[0]);
            }
            @Override
            public void onKeyDragOut(@NotNull String jVkeyBeanJson, int centerX, int centerY) {
                // Rebuilds a dragged-out key from its JSON and centres it on the screen as a
                // square 8 percent of the screen width. On a 2400 x 1080 screen that is 192 px at
                // (1104, 444).
                JVkeyBean keyBean = (JVkeyBean) GsonUtils.fromJson(jVkeyBeanJson, GsonUtils.getType(JVkeyBean.class));
                CustomRoundView roundView = createKeyViewFromBean(keyBean);
                roundView.rockSpeed = 8;
                roundView.scale = 8;
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (roundView.rockSpeed / 100d * screenWidth),
                        (int) (roundView.scale / 100d * screenWidth));
                layoutParams.leftMargin = screenWidth / 2 - layoutParams.width / 2;
                layoutParams.topMargin = screenHeight / 2 - layoutParams.height / 2;
                roundView.setLayoutParams(layoutParams);
                // Uses the shared drag listener, so the key can be dropped back into the package.
                roundView.setOnMoveListener(keyMoveListener);
                roundView.setOnCusKeyViewClickListener(CustomVKeyManager.this);
                editWorkspace.addView(roundView);
            }
            @Override
            public void onCancel() {
                // Discarding the editor also forgets the saved package keys. This handler does not
                // re-add the 330 key that was removed when the editor opened.
                editWorkspace.removeView(keyboardPackageView);
                keyboardPackageView = null;
                if (packageRoundKeys != null) {
                    packageRoundKeys.clear();
                }
            }
        });
    }
    /**
     * Confirms the wheel: checks the pick count and the wheel limit, packs the picked keys into
     * the wheel and puts the wheel on the workspace.
     */
    @SensorsDataInstrumented
    private void onWheelConfirmClick(View view) {
        // Detaching first keeps the wheel being edited out of countWheelKeys and lets it be added
        // again without an error about an existing parent.
        if (wheelKeyView.getParent() != null) {
            ((ViewGroup) wheelKeyView.getParent()).removeView(wheelKeyView);
        }
        // Fewer than two picks cancels: the picks are cleared and no wheel is added.
        if (wheelSelectedKeys.size() < 2) {
            clearWheelSelection();
            ToastUtils.showShort("请至少添加两个按键");
        } else if (!wheelEditMode && countWheelKeys(wheelKeyView) >= 10) {
            clearWheelSelection();
            ToastUtils.showShort("同时只能添加10个轮盘按键");
        } else {
            List<JVkeyBean> beans = new ArrayList<>();
            for (int i = 0; i < wheelSelectedKeys.size(); i++) {
                int childCount = editWorkspace.getChildCount();
                for (int l = 0; l < childCount; l++) {
                    View childAt = editWorkspace.getChildAt(l);
                    if (childAt instanceof CustomRoundView) {
                        CustomRoundView ik = (CustomRoundView) childAt;
                        // Each picked key is serialized and then removed from the workspace, since
                        // it now lives inside the wheel.
                        if (ik.getEditIndex() == wheelSelectedKeys.get(i).getEditIndex()) {
                            LogUtils.a("view被清理：", ik.getText() + "+" + ik.getScanCode());
                            JVkeyBean bean = new JVkeyBean();
                            bean.setLeftMargin(ik.getLeft() * 1.0f / screenWidth * 100);
                            bean.setTopMargin(ik.getTop() * 1.0f / screenHeight * 100);
                            bean.setWidth(ik.getWidth() * 1.0f / screenWidth * 100);
                            bean.setHeight(ik.getHeight() * 1.0f / screenWidth * 100);
                            bean.setScanCode(ik.getScanCode());
                            bean.setRockType(ik.getRockType());
                            bean.setKeyType(ik.getKeyType());
                            bean.setLongPress(ik.isLongPress());
                            bean.setFling(ik.isFling());
                            bean.setSize(ik.getSize());
                            bean.setContinuous(ik.isContinuous());
                            bean.setContinuousFrequency(ik.getContinuousFrequency());
                            if (TextUtils.isEmpty(ik.getKeyboardDescription())) {
                                bean.setKeyboardDescription(ik.getText().toString());
                            } else {
                                bean.setKeyboardDescription(ik.getKeyboardDescription());
                            }
                            beans.add(bean);
                            editWorkspace.removeView(ik);
                        }
                    }
                }
            }
            Gson gson = new Gson();
            //转换成json,将集合转换成json
            String newsJson = gson.toJson(beans);
            wheelKeyView.setKeyboardDescription(newsJson);
            // Unlike the back path, confirming gives the wheel a new edit index each time.
            wheelKeyView.setEditIndex(System.currentTimeMillis() + KeyUtils.randomArray(1, 100, 1)[0]);
            editWorkspace.addView(wheelKeyView);
            wheelSelectedKeys.clear();
            if (wheelAdapter != null) {
                wheelAdapter.notifyDataSetChanged();
            }
        }
        // Whichever branch ran, confirming clears the long-press highlight record, ends wheel
        // editing and hides the panel.
        lastEditIndex = 0;
        setEditingWheel(false);
        wheelArea.setVisibility(View.GONE);
        if (!isCloudPc) {
            wheelAreaListener.onEditAreaHidden();
            wheelAreaListener.onWheelGone();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    /**
     * 增加轮盘按键
     */
    private void addWheelKey() {
        // Prepares a new wheel view of key type 9 but does not add it to the workspace;
        // onWheelConfirmClick does that. The toast warns early when ten wheels already exist, but
        // the view is still prepared and the confirm step then rejects it.
        wheelKeyView = new WheelKeyView(activity);
        // Random scan code between 800 and 900: nextInt(900) gives 0..899, modulo 101 gives
        // 0..100, then 800 is added. A draw of 250 gives 250 % 101 = 48, so 848.
        int scanCode = (new Random().nextInt(900) % (1000 - 900 + 1)) + 800;
        wheelKeyView.setScanCode(scanCode);
        wheelKeyView.setKeyType(9);
        setEditingWheel(true);
        wheelKeyView.enabled = true;
        // A radius of 40 matches size 4 under the radius = size x 10 rule used for wheels
        // elsewhere.
        wheelKeyView.setRadius(40);
        wheelKeyView.setSize(4);
        wheelKeyView.setText("轮盘");
        // For a new key, scale and rockSpeed hold its height and width in percent of screen width.
        // A value of 15 on a 2400 px wide screen gives a 360 px square.
        wheelKeyView.scale = 15;
        wheelKeyView.rockSpeed = 15;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (wheelKeyView.rockSpeed / 100d * screenWidth),
                (int) (wheelKeyView.scale / 100d * screenWidth));
        // Default spot for new keys: half of configConsLayout's width past its left edge, plus a
        // third of the screen width, and 200 px below its bottom. With left 0, width 400 and a
        // 2400 px screen, leftMargin = 200 + 800 = 1000.
        int leftMargin = configConsLayout.getLeft() + configConsLayout.getWidth() / 2 + screenWidth / 3;
        int topMargin = configConsLayout.getTop() + configConsLayout.getHeight() + 200;
        layoutParams.leftMargin = leftMargin;
        layoutParams.topMargin = topMargin;
        wheelKeyView.setTextColor(ContextCompat.getColor(activity, android.R.color.white));
        wheelKeyView.setOnCusKeyViewClickListener(this);
        wheelKeyView.setLayoutParams(layoutParams);
        int i = countWheelKeys(wheelKeyView);
        if (i >= 10) {
            ToastUtils.showShort("同时只能添加10个轮盘按键");
        }
    }
    /**
     * 清理选中的组
     */
    private void clearSelectedGroup() {
        // Undoes selectGroup: unmarks the group's direct children and enables it again.
        // selectedGroup keeps its value, so a second call repeats the same harmless work.
        if (selectedGroup != null) {
            if (selectedGroup instanceof ViewGroup) {
                int childCount = ((ViewGroup) selectedGroup).getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = ((ViewGroup) selectedGroup).getChildAt(i);
                    child.setSelected(false);
                }
            }
            selectedGroup.setEnabled(true);
        }
    }
    public static void setEditingWheel(boolean isEditingWheel) {
        CustomVKeyManager.isEditingWheel = isEditingWheel;
    }
    public static void setEditingKey(boolean isEditingKey) {
        CustomVKeyManager.isEditingKey = isEditingKey;
    }
    /**
     * 控制组的操作
     *
     * @param view
     */
    private void selectGroup(View view) {
        // Only one group is selected at a time, so the previous one is cleared first. Disabling
        // the chosen view blocks repeat clicks until another group is chosen or clearSelectedGroup
        // runs.
        clearSelectedGroup();
        selectedGroup = view;
        if (view instanceof ViewGroup) {
            int childCount = ((ViewGroup) view).getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                child.setSelected(true);
            }
        }
        view.setEnabled(false);
    }
    /**
     * 清理内容
     */
    private void clearPreview() {
        // Releases pressed keys on the current play view before its container is emptied, then
        // empties and hides both the play container and the edit workspace.
        if (currentKeyView != null) {
            currentKeyView.clearPressedKeys();
        }
        keyContainer.removeAllViews();
        keyContainer.setVisibility(View.GONE);
        editWorkspace.removeAllViews();
        editWorkspace.setVisibility(View.GONE);
    }
    /**
     * Loads an existing combination into the panel list so its members can be edited.
     */
    private void loadCombinationKeys(CustomRoundView roundView) {
        // The tapped view replaces combinationKeyView only when its scan code differs. With equal
        // scan codes the current reference is kept.
        if (roundView.getScanCode() != combinationKeyView.getScanCode()) {
            combinationKeyView = roundView;
        }
        String keyboardDescription = combinationKeyView.getKeyboardDescription();
        Gson gson = new Gson();
        Type listType = new TypeToken<List<JVkeyBean>>() {
        }.getType();
        // Expects the description to hold the JSON list written by onCombinationConfirmClick.
        List<JVkeyBean> keyBeans = gson.fromJson(keyboardDescription, listType);
        combinationKeys.clear();
        int size2 = keyBeans.size();
        for (int i = 0; i < size2; i++) {
            JVkeyBean bean = keyBeans.get(i);
            // Member views are rebuilt for the panel list only and are not added to the workspace.
            // Their edit indexes are the current time plus the position, so members loaded
            // together all differ.
            CustomRoundView childRoundView = createKeyViewFromBean(bean);
            childRoundView.setEditIndex(System.currentTimeMillis() + i);
            combinationKeys.add(childRoundView);
        }
        combinationAdapter.notifyDataSetChanged();
    }
    /**
     * 更新键大小和关联视图的布局
     */
    private void applyKeySize(CustomKeyView keyView, int baseWidth, int baseHeight) {
        // Both branches equal base x (0.5 + keySize / 10). Size 2 gives 0.7 times the base, 4
        // gives 0.9, 6 gives 1.1, 8 gives 1.3 and 10 gives 1.5. A round key on a 2400 px wide
        // screen has a 192 px base, so size 8 gives 249 px.
        sizeText.setText(String.valueOf(keySize));
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) keyView.getLayoutParams();
        if (keySize < 5) {
            params.width = (int) (baseWidth - (0.5f - keySize / 10f) * baseWidth);
            params.height = (int) (baseHeight - (0.5f - keySize / 10f) * baseHeight);
        } else {
            params.width = (int) (baseWidth + (keySize / 10f - 0.5f) * baseWidth);
            params.height = (int) (baseHeight + (keySize / 10f - 0.5f) * baseHeight);
        }
        // Rockers recompute their radius from the size step.
        if (keyView instanceof CustomRockerView) {
            ((CustomRockerView) keyView).setRockerRadiusBySize(keySize);
        } else if (keyView instanceof WheelKeyView) {
            ((WheelKeyView) keyView).setRadius(keySize * 10);
            // Wheels first get radius size x 10; then keySize is clamped into 4..6 and the radius
            // set again. Size 10 therefore leaves a layout scaled 1.5 times, radius 60 and a
            // stored size of 6.
            if (keySize >= 6) {
                keySize = 6;
                ((WheelKeyView) keyView).setRadius(keySize * 10);
            } else if (keySize <= 4) {
                keySize = 4;
                ((WheelKeyView) keyView).setRadius(keySize * 10);
            }
        }
        // The size stored on the key is the value after any clamping, set before the key is laid
        // out again.
        keyView.setSize(keySize);
        keyView.invalidate();
        keyView.setLayoutParams(params);
    }
    private void setRootVisibility(int visible) {
        rootView.setVisibility(visible);
    }
    /**
     * Puts an existing wheel's member keys back on the workspace as picks, so the wheel panel can
     * edit them.
     */
    private void loadWheelKeys(WheelKeyView wheelOrCombinationKeyView) {
        // As with combinations, the tapped wheel replaces wheelKeyView only when the scan codes
        // differ.
        if (wheelOrCombinationKeyView.getScanCode() != wheelKeyView.getScanCode()) {
            wheelKeyView = wheelOrCombinationKeyView;
        }
        setEditingWheel(true);
        String keyboardDescription = wheelKeyView.getKeyboardDescription();
        Gson gson = new Gson();
        Type listType = new TypeToken<List<JVkeyBean>>() {
        }.getType();
        // Expects the wheel's description to hold the JSON list written on confirm.
        List<JVkeyBean> keyBeans = gson.fromJson(keyboardDescription, listType);
        wheelSelectedKeys.clear();
        int size2 = keyBeans.size();
        for (int i = 0; i < size2; i++) {
            JVkeyBean bean = keyBeans.get(i);
            // Members are laid out in a row starting at 30 percent of the screen's width and
            // height, each shifted by its own width. On a 2400 px screen with 8 percent keys, key
            // 0 starts at 720 and key 1 at 912.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(100, 100);
            layoutParams.leftMargin = (int) (screenWidth * 0.3) + (int) (bean.getWidth() / 100d * screenWidth) * i;
            layoutParams.topMargin = (int) (screenHeight * 0.3);
            layoutParams.width = (int) (bean.getWidth() / 100d * screenWidth);
            layoutParams.height = (int) (bean.getHeight() / 100d * screenWidth);
            // Only plain keys (type 1) are restored; beans of other types are skipped.
            if (bean.getKeyType() == 1) {
                CustomRoundView childRoundView = createKeyViewFromBean(bean);
                childRoundView.setLayoutParams(layoutParams);
                // Restored keys are marked picked and added to both the workspace and the pick
                // list, so confirm or back can pack them into the wheel again.
                childRoundView.setWheelSelect(R.mipmap.wheel_select);
                childRoundView.setEditIndex(System.currentTimeMillis() + i);
                childRoundView.setCheck(true);
                editWorkspace.addView(childRoundView);
                wheelSelectedKeys.add(childRoundView);
            }
        }
    }
    /**
     * 显示按键编辑框
     *
     * @param keyView
     */
    private void showKeyEditDialog(final CustomKeyView keyView) {
        // Reads the key's current values into the single shared dialog and binds every dialog
        // listener to this key again, so the dialog always acts on the key it was last opened for.
        // Size changes show at once; the other settings apply only on OK, and close undoes the
        // size.
        keySize = keyView.getSize();
        final int savedSize = keyView.getSize();
        layoutNameView.setVisibility(View.VISIBLE);
        // Copies the params, so later size changes to the live params do not move the restore
        // point.
        savedLayoutParams = new FrameLayout.LayoutParams((FrameLayout.LayoutParams) keyView.getLayoutParams());
        if (keyView instanceof CustomRockerView) {
            widthPercent = 15;
            heightPercent = 15;
            layoutModel.setVisibility(View.VISIBLE);
        } else if (keyView instanceof WheelKeyView) {
            widthPercent = 15;
            heightPercent = 15;
            layoutModel.setVisibility(View.GONE);
            keyboardDescriptionEdit.setText(keyView.getCenterStr());
        } else {
            widthPercent = 8;
            heightPercent = 8;
            // The fire key (scan code -10 with fling) hides both the mode row and the name row.
            if (keyView.scanCode == -10 && keyView.isFling()) {
                layoutModel.setVisibility(View.GONE);
                layoutNameView.setVisibility(View.GONE);
                keyboardDescriptionEdit.setText(keyView.getKeyboardDescription());
            } else {
                layoutModel.setVisibility(View.VISIBLE);
                keyboardDescriptionEdit.setText(keyView.getKeyboardDescription());
            }
        }
        // Base size in pixels. Both values use the screen width, matching how key heights are
        // stored. An 8 percent key on a 2400 px screen gets 192 for both.
        int height = (int) (heightPercent / 100d * screenWidth);
        int width = (int) (widthPercent / 100d * screenWidth);
        longPressEnabled = keyView.isLongPress();
        continuousEnabled = keyView.isContinuous();
        // Scan codes -40, -41 and -42 hide the single-press option.
        if (keyView.getScanCode() == -40 || keyView.getScanCode() == -41 || keyView.getScanCode() == -42) {
            onceModeText.setVisibility(View.GONE);
        } else {
            onceModeText.setVisibility(View.VISIBLE);
        }
        continuousFrequency = keyView.getContinuousFrequency();
        frequencyText.setText(String.valueOf(continuousFrequency));
        // Frequency runs from 0.1 to 3.0 in steps of 0.1 on a 0..29 bar, with progress = frequency
        // x 10 - 1. So 1.5 maps to 14 and back to (14 + 1) / 10 = 1.5. A frequency of 0 gives -1,
        // which SeekBar clamps to 0.
        frequencySeekBar.setMax(29);
        int frequencyProgress = (int) (continuousFrequency * 10 - 1);
        frequencySeekBar.setProgress(frequencyProgress);
        frequencySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @SensorsDataInstrumented
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                // Formatted with Locale.US, so the decimal point always parses back with
                // Float.parseFloat whatever the device locale.
                continuousFrequency = (progress + 1) / 10f;
                DecimalFormat df = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
                float roundedFrequency = Float.parseFloat(df.format(continuousFrequency));
                frequencyText.setText(String.valueOf(roundedFrequency));
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });
        // The continuous option is hidden for those three codes, for scan code 0 and for any fling
        // key.
        if (keyView.getScanCode() == -40 || keyView.getScanCode() == -41 || keyView.getScanCode() == -42 || keyView.getScanCode() == 0 || keyView.isFling()) {
            continuityModeText.setVisibility(View.GONE);
        } else {
            continuityModeText.setVisibility(View.VISIBLE);
        }
        if (continuousEnabled) {
            frequencyLayout.setVisibility(View.VISIBLE);
        } else {
            frequencyLayout.setVisibility(View.GONE);
        }
        // Highlight precedence: continuous first, then long press, otherwise single press.
        if (continuousEnabled) {
            continuityModeText.setTextColor(ContextCompat.getColor(activity, R.color.color_f9dd4a));
            longPressText.setTextColor(ContextCompat.getColor(activity, android.R.color.white));
            onceModeText.setTextColor(ContextCompat.getColor(activity, android.R.color.white));
        } else if (longPressEnabled) {
            longPressText.setTextColor(ContextCompat.getColor(activity, R.color.color_f9dd4a));
            onceModeText.setTextColor(ContextCompat.getColor(activity, android.R.color.white));
            continuityModeText.setTextColor(ContextCompat.getColor(activity, android.R.color.white));
        } else {
            onceModeText.setTextColor(ContextCompat.getColor(activity, R.color.color_f9dd4a));
            longPressText.setTextColor(ContextCompat.getColor(activity, android.R.color.white));
            continuityModeText.setTextColor(ContextCompat.getColor(activity, android.R.color.white));
        }

        sizeText.setText(String.valueOf(keySize));
        // Five steps map progress 0..4 to sizes 2, 4, 6, 8 and 10. A size outside that list leaves
        // the bar where the previous dialog left it.
        sizeSeekBar.setMax(4);
        List<Integer> sizeOptions = new ArrayList<>();
        sizeOptions.add(2);
        sizeOptions.add(4);
        sizeOptions.add(6);
        sizeOptions.add(8);
        sizeOptions.add(10);
        int index = sizeOptions.indexOf(keySize);
        if (index != -1) {
            sizeSeekBar.setProgress(index);
        }
        sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            @SensorsDataInstrumented
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The new size is applied to the key at once, and close can still undo it.
                keySize = sizeOptions.get(seekBar.getProgress());
                applyKeySize(keyView, width, height);
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }
        });
        keyEditDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // Close restores the size, radius and layout params saved on opening. Mode and
                // description changes are simply dropped, because they were never written to the
                // key.
                keyView.setSize(savedSize);
                if (keyView instanceof CustomRockerView) {
                    ((CustomRockerView) keyView).setRockerRadiusBySize(keyView.getSize());
                } else if (keyView instanceof WheelKeyView) {
                    ((WheelKeyView) keyView).setRadius(keyView.getSize() * 10);
                }
                keyView.setLayoutParams(savedLayoutParams);
                keyEditDialog.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        keyEditDialog.findViewById(R.id.tv_remove).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // Remove takes the key out of the workspace without a confirmation step.
                editWorkspace.removeView(keyView);
                keyEditDialog.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        onceModeText.setOnClickListener(this::selectOnceMode);
        longPressText.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                longPressEnabled = true;
                continuousEnabled = false;
                longPressText.setTextColor(ContextCompat.getColor(activity, R.color.color_f9dd4a));
                onceModeText.setTextColor(ContextCompat.getColor(activity, android.R.color.white));
                continuityModeText.setTextColor(ContextCompat.getColor(activity, android.R.color.white));
                frequencyLayout.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        continuityModeText.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                continuousEnabled = true;
                longPressEnabled = false;
                continuityModeText.setTextColor(ContextCompat.getColor(activity, R.color.color_f9dd4a));
                longPressText.setTextColor(ContextCompat.getColor(activity, android.R.color.white));
                onceModeText.setTextColor(ContextCompat.getColor(activity, android.R.color.white));
                frequencyLayout.setVisibility(View.VISIBLE);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        keyEditDialog.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // OK writes the dialog state onto the key; the size was already applied while
                // dragging the bar.
                keyView.setLongPress(longPressEnabled);
                keyView.setSize(keySize);
                keyView.setContinuous(continuousEnabled);
                keyView.setContinuousFrequency(continuousFrequency);
                // A scan code of 0 skips writing a description. For a wheel key the text becomes
                // the centre label, and for any other key except a combination key it becomes the
                // key's description.
                if (keyView.getScanCode() != 0) {
                    String desc = keyboardDescriptionEdit.getText().toString().trim();
                    if (keyView instanceof WheelKeyView) {
                        keyView.setCenterStr(desc);
                        keyView.requestLayout();
                    } else if (keyView.getKeyType() != 8) {
                        keyView.setKeyboardDescription(desc);
                    }
                }
                keyEditDialog.setVisibility(View.GONE);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        keyEditDialog.setVisibility(View.VISIBLE);
    }
    /**
     * 提供预览
     *
     * @param keyView
     */
    private void attachKeyView(final JVKeyView keyView) {
        // Installs a play view: its key events go to keyListener, its mouse and rocker events come
        // here, the editor menus are hidden, and the view is shown in keyContainer. keyListener is
        // read on each event, so it may be set after this call.
        currentKeyView = keyView;
        currentKeyView.setJKeyListener(new KeyActionListener() {
            @Override
            public void keyDown(int scanCode) {
                if (keyListener != null) {
                    keyListener.keyDown(scanCode);
                }
            }
            @Override
            public void wheelKeyDown(int keyCode) {
                if (keyListener != null) {
                    keyListener.wheelKeyDown(keyCode);
                }
            }
            @Override
            public void keyUp(int scanCode) {
                if (keyListener != null) {
                    keyListener.keyUp(scanCode);
                }
            }
            @Override
            public void wheelKeyUp(int keyCode) {
                if (keyListener != null) {
                    keyListener.wheelKeyUp(keyCode);
                }
            }
        });
        currentKeyView.setJVKeyMouseListener(this);
        currentKeyView.setRockerViewListener(this);
        menuView.setVisibility(View.GONE);
        chooseLayout.setVisibility(View.GONE);
        // Empties both containers before the new view is added. currentKeyView already points at
        // the new view at this point, so its pressed keys are the ones released.
        clearPreview();
        keyContainer.addView(currentKeyView);
        keyContainer.setVisibility(View.VISIBLE);
        // The control layout is shown only in cloud-PC mode.
        if (!isCloudPc) {
            consLayout.setVisibility(View.GONE);
        } else {
            consLayout.setVisibility(View.VISIBLE);
        }
        consStateIcon.setVisibility(View.VISIBLE);
        consContentLayout.setVisibility(View.VISIBLE);
        setRootVisibility(View.VISIBLE);
    }

    /**
     * Builds an editable round key (type 1) from a bean, taking size, trigger mode and description
     * from it; the fire key gets its own images. scale and rockSpeed take the bean's percent
     * height and width. The caller sets layout params and the edit index.
     */
    private CustomRoundView createKeyViewFromBean(JVkeyBean bean) {
        CustomRoundView keyView = new CustomRoundView(activity);
        keyView.setFling(bean.isFling());
        keyView.setSize(bean.getSize());
        keyView.scale = bean.getHeight();
        keyView.rockSpeed = bean.getWidth();
        keyView.setScanCode(bean.getScanCode());

        // Round keys get their images from KeyIconResolver by scan code and fling; non-round keys
        // use the space-bar images.
        if (keyView.isRound()) {
            if (keyView.getScanCode() == -10 && keyView.isFling()) {
                keyView.setText("");
                keyView.setBackground(ContextCompat.getDrawable(activity, R.mipmap.shooting_key_normal));
                keyView.setNormalBackground(R.mipmap.shooting_key_normal);
                keyView.setPressBackground(R.mipmap.shooting_key_press);
            } else {
                keyView.setBackground(activity.getResources().getDrawable(KeyIconResolver.getNormalKeyIcon(keyView.getScanCode(), keyView.isFling())));
                keyView.setNormalBackground(KeyIconResolver.getNormalKeyIcon(keyView.getScanCode(), keyView.isFling()));
                keyView.setPressBackground(KeyIconResolver.getPressedKeyIcon(keyView.getScanCode(), keyView.isFling()));
            }
        } else {
            keyView.setBackground(activity.getResources().getDrawable(R.mipmap.key_space_normal));
            keyView.setNormalBackground(R.mipmap.key_space_normal);
            keyView.setPressBackground(R.mipmap.key_space_press);
        }
        keyView.setGravity(Gravity.CENTER);
        keyView.setTypeface(Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD));
        keyView.setTextColor(ContextCompat.getColor(activity, R.color.white));
        keyView.setKeyType(1);
        keyView.setLongPress(bean.isLongPress());
        keyView.setContinuous(bean.isContinuous());
        keyView.setContinuousFrequency(bean.getContinuousFrequency());
        keyView.setOnCusKeyViewClickListener(this);
        keyView.setKeyboardDescription(bean.getKeyboardDescription());
        return keyView;
    }

    /**
     * Counts every WheelKeyView of key type 9 in the workspace, whatever its scan code. Callers
     * compare the result with ten.
     */
    private int countWheelKeys(WheelKeyView wheelOrCombinationKeyView) {
        int s = wheelOrCombinationKeyView.getScanCode();
        int count = 0;
        int childCount = editWorkspace.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = editWorkspace.getChildAt(i);
            if (childAt instanceof WheelKeyView) {
                WheelKeyView iv = (WheelKeyView) childAt;
                if (iv.getKeyType() == 9) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Counts workspace round keys that share both scan code and fling with the given view. A fire
     * key (-10 with fling) and a left mouse button (-10 without fling) are therefore counted
     * apart.
     */
    private int countRoundKeys(CustomRoundView roundView) {
        int s = roundView.getScanCode();
        boolean fling = roundView.isFling();
        int count = 0;
        int childCount = editWorkspace.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = editWorkspace.getChildAt(i);
            if (childAt instanceof CustomRoundView) {
                CustomRoundView iv = (CustomRoundView) childAt;
                if (s == iv.getScanCode() && fling == iv.isFling()) {
                    count++;
                }
            }
        }
        return count;
    }
    public boolean isWheelEditMode() {
        return wheelEditMode;
    }
    public void clearSelection() {
        clearSelectedGroup();
    }
    /**
     * Opens the combination panel with a new, still detached combination key.
     */
    public void showCombinationPanel() {
        combinationArea.setVisibility(View.VISIBLE);
        chooseContainer.setVisibility(View.GONE);
        createCombinationKey();
    }
    /**
     * Creates the detached combination key (type 8) that the confirm step later adds to the
     * workspace.
     */
    public void createCombinationKey() {
        combinationKeyView = new CustomRoundView(activity);
        // Random scan code between 900 and 1000: nextInt(1000) % 101 gives 0..100. A draw of 505
        // gives 0, so 900. This range shares only the value 900 with the wheel range.
        int scanCode = (new Random().nextInt(1000) % (1000 - 900 + 1)) + 900;
        combinationKeyView.setScanCode(scanCode);
        combinationKeyView.setKeyType(8);
        combinationKeyView.setText("组合键");
        combinationKeyView.setTextColor(ContextCompat.getColor(activity, android.R.color.white));
        combinationKeyView.setGravity(Gravity.CENTER);
        combinationKeyView.setTypeface(Typeface.DEFAULT_BOLD);
        combinationKeyView.setOnCusKeyViewClickListener(this);
        combinationKeyView.setLongPress(false);
        combinationKeyView.setBackground(ContextCompat.getDrawable(activity, R.mipmap.key_char_normal));
        combinationKeyView.setNormalBackground(R.mipmap.key_char_normal);
        combinationKeyView.setPressBackground(R.mipmap.key_char_press);
        combinationKeyView.rockSpeed = 8;
        combinationKeyView.scale = 8;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (combinationKeyView.rockSpeed / 100d * screenWidth),
                (int) (combinationKeyView.scale / 100d * screenWidth));
        // Positive margins already on the view win. Otherwise the left edge uses the default spot
        // and the top is the middle of the screen.
        if (combinationKeyView.leftMargin <= 0) {
            int leftMargin = configConsLayout.getLeft() + configConsLayout.getWidth() / 2 + screenWidth / 3;
            layoutParams.leftMargin = leftMargin;
        } else {
            layoutParams.leftMargin = combinationKeyView.leftMargin;
        }
        if (combinationKeyView.topMargin <= 0) {
            int topMargin = screenHeight / 2;
            layoutParams.topMargin = topMargin;
        } else {
            layoutParams.topMargin = combinationKeyView.topMargin;
        }
        combinationKeyView.setLayoutParams(layoutParams);
        clearCombinationSelection();
    }
    /**
     * Adds a round key to the workspace unless five keys with the same scan code and fling are
     * already there. The size is fixed at 8 percent of screen width, and margins already on the
     * view win over the default spot. key is added to the current time to form the edit index.
     */
    public void addRoundKey(CustomRoundView roundView, Integer key) {
        int i = countRoundKeys(roundView);
        if (i < 5) {
            roundView.setGravity(Gravity.CENTER);
            roundView.rockSpeed = 8;
            roundView.scale = 8;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (roundView.rockSpeed / 100d * screenWidth),
                    (int) (roundView.scale / 100d * screenWidth));
            if (roundView.leftMargin <= 0) {
                int leftMargin = configConsLayout.getLeft() + configConsLayout.getWidth() / 2 + screenWidth / 3;
                layoutParams.leftMargin = leftMargin;
            } else {
                layoutParams.leftMargin = roundView.leftMargin;
            }
            if (roundView.topMargin <= 0) {
                int topMargin = configConsLayout.getTop() + configConsLayout.getHeight() + 200;
                layoutParams.topMargin = topMargin;
            } else {
                layoutParams.topMargin = roundView.topMargin;
            }
            roundView.setTextColor(ContextCompat.getColor(activity, android.R.color.white));
            roundView.setOnCusKeyViewClickListener(this);
            roundView.setKeyType(1);
            roundView.setLayoutParams(layoutParams);
            roundView.setEditIndex(System.currentTimeMillis() + key);
            roundView.setOnMoveListener(keyMoveListener);
            // The key-package key gets elevation 1 and other keys 2, so the package key is drawn
            // beneath keys that overlap it.
            if (roundView.getScanCode() == 330) {
                roundView.setElevation(1);
                editWorkspace.addView(roundView);
            } else {
                roundView.setElevation(2);
                editWorkspace.addView(roundView);
            }
            LogUtils.d("customRoundView_add" + roundView.getEditIndex());
        } else {
            ToastUtils.showShort(R.string.create_custom_key_hint);
        }
    }

    /**
     * Same as addRoundKey, but into customKeyContainer and without an edit index. The cap of five
     * is still counted on editWorkspace.
     */
    public void addRoundKeyToPreview(CustomRoundView roundView) {

        customKeyContainer.setVisibility(View.VISIBLE);
        int i = countRoundKeys(roundView);
        if (i < 5) {
            roundView.setGravity(Gravity.CENTER);
            roundView.rockSpeed = 8;
            roundView.scale = 8;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (roundView.rockSpeed / 100d * screenWidth),
                    (int) (roundView.scale / 100d * screenWidth));
            if (roundView.leftMargin <= 0) {
                int leftMargin = configConsLayout.getLeft() + configConsLayout.getWidth() / 2 + screenWidth / 3;
                layoutParams.leftMargin = leftMargin;
            } else {
                layoutParams.leftMargin = roundView.leftMargin;
            }
            if (roundView.topMargin <= 0) {
                int topMargin = configConsLayout.getTop() + configConsLayout.getHeight() + 200;
                layoutParams.topMargin = topMargin;
            } else {
                layoutParams.topMargin = roundView.topMargin;
            }
            roundView.setTextColor(ContextCompat.getColor(activity, android.R.color.white));
            roundView.setOnCusKeyViewClickListener(this);
            roundView.setKeyType(1);
            roundView.setLayoutParams(layoutParams);
            roundView.setOnMoveListener(keyMoveListener);
            if (roundView.getScanCode() == 330) {
                roundView.setElevation(1);
                customKeyContainer.addView(roundView);
            } else {
                roundView.setElevation(2);
                customKeyContainer.addView(roundView);
            }
        } else {
            ToastUtils.showShort(R.string.create_custom_key_hint);
        }
    }

    /**
     * Mouse callbacks from the play view are passed on to the host's mouse listener when one is
     * set, and dropped otherwise.
     */
    @Override
    public void onMouseMove(int x, int y) {
        if (jvKeyMouseListener != null) {
            jvKeyMouseListener.onMouseMove(x, y);
        }
    }
    /**
     * Accepts up to three members; a fourth is refused because the list already holds three.
     */
    public void addToCombination(CustomRoundView itemKey) {
        if (combinationKeys.size() > 2) {
            ToastUtils.showShort("当前最多添加3个按键!");
        } else {
            combinationKeys.add(itemKey);
            combinationAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onWheelScroll(int action, final MotionEvent event) {
        if (jvKeyMouseListener != null) {
            jvKeyMouseListener.onWheelScroll(action, event);
        }
    }
    /**
     * Picks a workspace key for the wheel. Combination keys and keys already picked are ignored,
     * and at most eight picks are allowed, since adding is refused once the list holds more than
     * seven. The tapped key is found again among the workspace children by edit index.
     */
    @Override
    public void onTap(CustomKeyView ik) {
        if (ik.keyType == 8 || ik.check) {
            return;
        }
        LogUtils.a("view被选中：", ik.getText() + "+" + ik.check);
        final int childCount = editWorkspace.getChildCount();
        if (wheelSelectedKeys.size() > 7) {
            ToastUtils.showShort("当前轮盘添加按钮超过最大限制！");
        } else {
            for (int l = 0; l < childCount; l++) {
                View childAt = editWorkspace.getChildAt(l);
                if (childAt instanceof CustomRoundView) {
                    CustomRoundView childKey = (CustomRoundView) childAt;
                    if (ik.getEditIndex() == childKey.getEditIndex()) {
                        childKey.setWheelSelect(R.mipmap.wheel_select);
                        childKey.setCheck(true);
                        wheelSelectedKeys.add(childKey);
                        wheelAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
    @Override
    public void onRockerStart(int how) {
        // Only sets the pressed flag; key codes are sent from onRockerDirection.
        rockerPressed = true;
    }
    /**
     * Adds an arrow rocker (rock type 1) sized 15 percent of screen width, using margins already
     * on the view when positive. At most five are allowed per rock type. On a 2400 px screen it is
     * a 360 px square.
     */
    public void addArrowRocker(CustomRockerView rockerView, Integer key) {
        rockerView.scale = 15;
        rockerView.rockSpeed = 15;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (rockerView.rockSpeed / 100d * screenWidth),
                (int) (rockerView.scale / 100d * screenWidth));
        if (rockerView.leftMargin <= 0) {
            int leftMargin = configConsLayout.getLeft() + configConsLayout.getWidth() / 2 + screenWidth / 3;
            layoutParams.leftMargin = leftMargin;
        } else {
            layoutParams.leftMargin = rockerView.leftMargin;
        }
        if (rockerView.topMargin <= 0) {
            int topMargin = configConsLayout.getTop() + configConsLayout.getHeight() + 200;
            layoutParams.topMargin = topMargin;
        } else {
            layoutParams.topMargin = rockerView.topMargin;
        }
        rockerView.setLayoutParams(layoutParams);
        rockerView.setOnCusKeyViewClickListener(this);
        rockerView.setKeyType(2);
        rockerView.setRockType(1);
        rockerView.setEditIndex(System.currentTimeMillis() + key);
        // The outer-ring and thumb bitmaps are taken from the drawables. The casts require both
        // resources to be bitmap drawables.
        final Bitmap bitmapOut = ((BitmapDrawable) activity.getResources().getDrawable(R.mipmap.rock_bg_out_normal)).getBitmap();
        rockerView.setRockBackOut(bitmapOut);
        final Bitmap bitmapIn = ((BitmapDrawable) activity.getResources().getDrawable(R.mipmap.rock_bg_in)).getBitmap();
        rockerView.setRockBackIn(bitmapIn);
        rockerView.setBackground(activity.getResources().getDrawable(R.mipmap.rock_bg_out_press));
        int i = countRockerByType(rockerView);
        if (i < 5) {
            editWorkspace.addView(rockerView);
        } else {
            ToastUtils.showShort(R.string.create_custom_key_hint);
        }
    }
    /**
     * Empties the combination list. The adapter null check lets this run even before the panel's
     * adapter exists.
     */
    public void clearCombinationSelection() {
        combinationKeys.clear();
        if (combinationAdapter != null) {
            combinationAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRightUp() {
        if (jvKeyMouseListener != null) {
            jvKeyMouseListener.onRightUp();
        }
    }
    /**
     * Builds an arrow rocker into customKeyContainer at the default spot. It returns the view even
     * when the per-type cap of five stops it from being added.
     */
    public CustomRockerView addArrowRockerToPreview() {
        customKeyContainer.setVisibility(View.VISIBLE);
        CustomRockerView customRocker = (CustomRockerView) activity.getLayoutInflater().inflate(R.layout.v_custom_rocker, null);
        customRocker.scale = 15;
        customRocker.rockSpeed = 15;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (customRocker.rockSpeed / 100d * screenWidth),
                (int) (customRocker.scale / 100d * screenWidth));
        int leftMargin = configConsLayout.getLeft() + configConsLayout.getWidth() / 2 + screenWidth / 3;
        int topMargin = configConsLayout.getTop() + configConsLayout.getHeight() + 200;
        layoutParams.leftMargin = leftMargin;
        layoutParams.topMargin = topMargin;
        customRocker.setLayoutParams(layoutParams);
        customRocker.setOnCusKeyViewClickListener(this);
        customRocker.setKeyType(2);
        customRocker.setRockType(1);
        customRocker.setOnMoveListener(keyMoveListener);
        customRocker.setEditIndex(System.currentTimeMillis());
        final Bitmap bitmapOut = ((BitmapDrawable) activity.getResources().getDrawable(R.mipmap.rock_bg_out_normal)).getBitmap();
        customRocker.setRockBackOut(bitmapOut);
        final Bitmap bitmapIn = ((BitmapDrawable) activity.getResources().getDrawable(R.mipmap.rock_bg_in)).getBitmap();
        customRocker.setRockBackIn(bitmapIn);
        customRocker.setBackground(activity.getResources().getDrawable(R.mipmap.rock_bg_out_press));
        int i = countRockerByType(customRocker);
        if (i < 5) {
            customKeyContainer.addView(customRocker);
        } else {
            ToastUtils.showShort(R.string.create_custom_key_hint);
        }
        return customRocker;
    }

    @Override
    public void onLeftDown() {
        if (jvKeyMouseListener != null) {
            jvKeyMouseListener.onLeftDown();
        }
    }
    /**
     * WASD counterpart of addArrowRocker: rock type 0 with the WASD images, the same cap of five
     * per type.
     */
    public void addWasdRocker(CustomRockerView rockerView, Integer key) {
        rockerView.scale = 15;
        rockerView.rockSpeed = 15;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (rockerView.rockSpeed / 100d * screenWidth),
                (int) (rockerView.scale / 100d * screenWidth));
        if (rockerView.leftMargin <= 0) {
            int leftMargin = configConsLayout.getLeft() + configConsLayout.getWidth() / 2 + screenWidth / 3;
            layoutParams.leftMargin = leftMargin;
        } else {
            layoutParams.leftMargin = rockerView.leftMargin;
        }
        if (rockerView.topMargin <= 0) {
            int topMargin = configConsLayout.getTop() + configConsLayout.getHeight() + 200;
            layoutParams.topMargin = topMargin;
        } else {
            layoutParams.topMargin = rockerView.topMargin;
        }
        rockerView.setEditIndex(System.currentTimeMillis() + key);
        rockerView.setLayoutParams(layoutParams);
        rockerView.setOnCusKeyViewClickListener(this);
        rockerView.setKeyType(2);
        rockerView.setRockType(0);
        final Bitmap bitmapOut = ((BitmapDrawable) activity.getResources().getDrawable(R.mipmap.rock_wasd_normal)).getBitmap();
        rockerView.setRockBackOut(bitmapOut);
        final Bitmap bitmapIn = ((BitmapDrawable) activity.getResources().getDrawable(R.mipmap.rock_bg_in)).getBitmap();
        rockerView.setRockBackIn(bitmapIn);
        rockerView.setBackground(activity.getResources().getDrawable(R.mipmap.rock_wasd_press));
        int i = countRockerByType(rockerView);
        if (i < 5) {
            editWorkspace.addView(rockerView);
        } else {
            ToastUtils.showShort(R.string.create_custom_key_hint);
        }
    }
    /**
     * Unmarks every round key in the workspace, not only the picked ones, then empties the pick
     * list.
     */
    public void clearWheelSelection() {
        for (int i = 0, childCount = editWorkspace.getChildCount(); i < childCount; i++) {
            View childAt = editWorkspace.getChildAt(i);
            if (childAt instanceof CustomRoundView) {
                CustomRoundView iv = (CustomRoundView) childAt;
                iv.setWheelSelect(0);
                iv.setCheck(false);
            }
        }
        wheelSelectedKeys.clear();
        if (wheelAdapter != null) {
            wheelAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onRightDown() {
        if (jvKeyMouseListener != null) {
            jvKeyMouseListener.onRightDown();
        }
    }
    /**
     * WASD counterpart of addArrowRockerToPreview. It also returns the view even when the cap
     * stops it from being added.
     */
    public CustomRockerView addWasdRockerToPreview() {
        customKeyContainer.setVisibility(View.VISIBLE);
        int leftMargin = configConsLayout.getLeft() + configConsLayout.getWidth() / 2 + screenWidth / 3;
        int topMargin = configConsLayout.getTop() + configConsLayout.getHeight() + 200;
        CustomRockerView customRocker = (CustomRockerView) activity.getLayoutInflater().inflate(R.layout.v_custom_rocker, null);
        customRocker.scale = 15;
        customRocker.rockSpeed = 15;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (customRocker.rockSpeed / 100d * screenWidth),
                (int) (customRocker.scale / 100d * screenWidth));
        layoutParams.leftMargin = leftMargin;
        layoutParams.topMargin = topMargin;
        customRocker.setEditIndex(System.currentTimeMillis());
        customRocker.setLayoutParams(layoutParams);
        customRocker.setOnCusKeyViewClickListener(this);
        customRocker.setOnMoveListener(keyMoveListener);
        customRocker.setKeyType(2);
        customRocker.setRockType(0);
        final Bitmap bitmapOut = ((BitmapDrawable) activity.getResources().getDrawable(R.mipmap.rock_wasd_normal)).getBitmap();
        customRocker.setRockBackOut(bitmapOut);
        final Bitmap bitmapIn = ((BitmapDrawable) activity.getResources().getDrawable(R.mipmap.rock_bg_in)).getBitmap();
        customRocker.setRockBackIn(bitmapIn);
        customRocker.setBackground(activity.getResources().getDrawable(R.mipmap.rock_wasd_press));
        int i = countRockerByType(customRocker);
        if (i < 5) {
            customKeyContainer.addView(customRocker);
        } else {
            ToastUtils.showShort(R.string.create_custom_key_hint);
        }
        return customRocker;
    }
    /**
     * Lets the next long press highlight a key even if it is the one highlighted last.
     */
    public void resetLastEditIndex() {
        lastEditIndex = 0;
    }
    @Override
    public void onMiddleDown() {
        if (jvKeyMouseListener != null) {
            jvKeyMouseListener.onMiddleDown();
        }
    }
    /**
     * The fire key uses scan code -10 with fling set, which keeps it apart from the left mouse
     * button both in counts and in image choice.
     */
    public void addFireKey() {
        CustomRoundView myroundview = new CustomRoundView(activity);
        myroundview.setScanCode(-10);
        myroundview.setBackground(ContextCompat.getDrawable(activity, R.mipmap.shooting_key_normal));
        myroundview.setNormalBackground(R.mipmap.shooting_key_normal);
        myroundview.setPressBackground(R.mipmap.shooting_key_press);
        myroundview.setFling(true);
        addRoundKey(myroundview, KeyUtils.randomArray(1, 100, 1)[0]);
    }
    /**
     * Serializes the workspace into a JSON list of beans and passes it to the keyboard listener:
     * onSaveCloudPc in cloud-PC mode, onSaveKeyboard otherwise. An empty workspace only shows a
     * toast. Children that are not CustomKeyView instances are skipped.
     */
    public void saveVKeys() {
        final int childCount = editWorkspace.getChildCount();
        if (childCount == 0) {
            ToastUtils.showShort("请添加虚拟按键");
            return;
        }
        JVkeyBean mbean;
        List<JVkeyBean> beans = new ArrayList<>();
        for (int i = 0; i < childCount; i++) {
            mbean = null;
            final View childAt = editWorkspace.getChildAt(i);
            if (childAt instanceof CustomKeyView) {
                CustomKeyView ik = (CustomKeyView) childAt;
                // Key-package (scan code 330), wheel (type 9) and combination (type 8) keys take
                // special paths. A 330 key that is neither wheel nor combination leaves mbean
                // null, so it is not written.
                if (ik.getScanCode() == 330 || ik.getKeyType() == 9 || ik.getKeyType() == 8) {
                    if (ik.getKeyType() == 9) {
                        mbean = new JVkeyBean();
                        mbean.setLeftMargin(ik.getLeft() * 1.0f / screenWidth * 100);
                        mbean.setTopMargin(ik.getTop() * 1.0f / screenHeight * 100);
                        mbean.setWidth(ik.getWidth() * 1.0f / screenWidth * 100);
                        mbean.setHeight(ik.getHeight() * 1.0f / screenWidth * 100);
                        mbean.setScanCode(ik.getScanCode());
                        mbean.setRockType(ik.getRockType());
                        mbean.setKeyType(ik.getKeyType());
                        // Wheels save their centre label as packageContent and their member-list
                        // JSON as the description.
                        mbean.setPackageContent(ik.getCenterStr());
                        mbean.setLongPress(ik.isLongPress());
                        mbean.setFling(ik.isFling());
                        mbean.setSize(ik.getSize());
                        mbean.setContinuous(ik.isContinuous());
                        mbean.setContinuousFrequency(ik.getContinuousFrequency());
                        mbean.setKeyboardDescription(ik.getKeyboardDescription());
                    } else if (ik.getKeyType() == 8) {
                        mbean = new JVkeyBean();
                        mbean.setLeftMargin(ik.getLeft() * 1.0f / screenWidth * 100);
                        mbean.setTopMargin(ik.getTop() * 1.0f / screenHeight * 100);
                        mbean.setWidth(ik.getWidth() * 1.0f / screenWidth * 100);
                        mbean.setHeight(ik.getHeight() * 1.0f / screenWidth * 100);
                        mbean.setScanCode(ik.getScanCode());
                        mbean.setRockType(ik.getRockType());
                        mbean.setKeyType(ik.getKeyType());
                        // Combinations save their visible text as packageContent, which
                        // loadEditKeys and showVKeys use as the label. They are always marked
                        // round.
                        mbean.setPackageContent(ik.getText().toString());
                        mbean.setLongPress(ik.isLongPress());
                        mbean.setFling(ik.isFling());
                        mbean.setSize(ik.getSize());
                        mbean.setContinuous(ik.isContinuous());
                        mbean.setContinuousFrequency(ik.getContinuousFrequency());
                        mbean.setKeyboardDescription(ik.getKeyboardDescription());
                        mbean.setRound(true);
                    }
                } else {
                    mbean = new JVkeyBean();
                    // Same percent rule as elsewhere: the height is also divided by the screen
                    // width.
                    mbean.setLeftMargin(ik.getLeft() * 1.0f / screenWidth * 100);
                    mbean.setTopMargin(ik.getTop() * 1.0f / screenHeight * 100);
                    mbean.setWidth(ik.getWidth() * 1.0f / screenWidth * 100);
                    mbean.setHeight(ik.getHeight() * 1.0f / screenWidth * 100);
                    mbean.setScanCode(ik.getScanCode());
                    mbean.setRockType(ik.getRockType());
                    mbean.setKeyType(ik.getKeyType());
                    mbean.setLongPress(ik.isLongPress());
                    mbean.setFling(ik.isFling());
                    mbean.setSize(ik.getSize());
                    mbean.setContinuous(ik.isContinuous());
                    mbean.setContinuousFrequency(ik.getContinuousFrequency());
                    mbean.setKeyboardDescription(ik.getKeyboardDescription());
                    // Rockers and any other key that is not a CustomRoundView are saved as not
                    // round.
                    if (childAt instanceof CustomRoundView) {
                        mbean.setRound(((CustomRoundView) childAt).isRound());
                    } else {
                        mbean.setRound(false);
                    }
                }
                if (mbean != null) {
                    beans.add(mbean);
                }
            }
        }
        // The TypeToken gives Gson the element type of the list for serialization.
        final Gson gson = new Gson();
        //利用集合去创建一个json
        Type listType = new TypeToken<List<JVkeyBean>>() {
        }.getType();
        //转换成json,将集合转换成json
        String newsJson = gson.toJson(beans, listType);
        // With no listener set, the JSON is built and then discarded.
        if (keyBoardListener != null) {
            if (isCloudPc) {
                keyBoardListener.onSaveCloudPc(newsJson);
            } else {
                keyBoardListener.onSaveKeyboard(newsJson);
            }
        }
    }

    /**
     * Turns rocker directions into key presses. Type 0 uses one set of four codes and every other
     * type uses another. A key is sent only when the direction differs from the last one, and
     * diagonals send two codes in one call; for example, up-left sends the up and left codes
     * together through onKeysPressed.
     */
    @Override
    public void onRockerDirection(final Direction direction, int type) {
        if (rockerKeyListener == null) return;
        int upKey = 76;
        int downKey = 77;
        int leftKey = 74;
        int rightKey = 75;
        if (type == 0) {
            upKey = 23;
            downKey = 19;
            rightKey = 4;
            leftKey = 1;
        }
        if (lastDirection != direction) {
            if (direction == Direction.DIRECTION_UP) {
                rockerKeyListener.onKeyPressed(upKey);
            } else if (direction == Direction.DIRECTION_DOWN) {
                rockerKeyListener.onKeyPressed(downKey);
            } else if (direction == Direction.DIRECTION_LEFT) {
                rockerKeyListener.onKeyPressed(leftKey);
            } else if (direction == Direction.DIRECTION_RIGHT) {
                rockerKeyListener.onKeyPressed(rightKey);
            } else if (direction == Direction.DIRECTION_UP_LEFT) {
                rockerKeyListener.onKeysPressed(upKey, leftKey);
            } else if (direction == Direction.DIRECTION_UP_RIGHT) {
                rockerKeyListener.onKeysPressed(upKey, rightKey);
            } else if (direction == Direction.DIRECTION_DOWN_LEFT) {
                rockerKeyListener.onKeysPressed(downKey, leftKey);
            } else if (direction == Direction.DIRECTION_DOWN_RIGHT) {
                rockerKeyListener.onKeysPressed(downKey, rightKey);
            }
        }
        // Recorded even when no branch matched, so any direction value resets the change check.
        lastDirection = direction;
    }

    /**
     * Starts a new wheel: leaves edit mode, shows the panel, closes the chooser and prepares a
     * detached wheel view before telling the listener.
     */
    public void showWheelArea() {
        setWheelEditMode(false);
        wheelArea.setVisibility(View.VISIBLE);
        clearSelectedGroup();
        chooseContainer.setVisibility(View.GONE);
        addWheelKey();
        wheelAreaListener.onWheelShown();
    }

    @Override
    public void onLeftUp() {
        if (jvKeyMouseListener != null) {
            jvKeyMouseListener.onLeftUp();
        }
    }
    public void setKeyboardAlpha(int alpha) {
        // alpha is a percentage, so 50 becomes 0.5. It applies only when beans are loaded and a
        // shown keyContainer holds a JVKeyView, and only to the round, rocker and wheel views that
        // view lists.
        if (keyBeans != null && !keyBeans.isEmpty() && keyContainer.getVisibility() == View.VISIBLE && keyContainer.getChildCount() > 0) {
            View child = keyContainer.getChildAt(0);
            float downAlpha = alpha * 0.01f;

            if (child instanceof JVKeyView) {
                JVKeyView jKeyView = (JVKeyView) child;
                List<RoundView> roundViews = jKeyView.roundViews;

                if (!roundViews.isEmpty()) {
                    for (RoundView roundView : roundViews) {
                        roundView.setAlpha(downAlpha);
                    }
                }

                List<RockerView> rockerViews = jKeyView.rockerViews;
                if (!rockerViews.isEmpty()) {
                    for (RockerView rockerView : rockerViews) {
                        rockerView.setAlpha(downAlpha);
                    }
                }

                List<WheelKeyView> wheelKeyViews = jKeyView.wheelKeyViews;
                if (!wheelKeyViews.isEmpty()) {
                    for (WheelKeyView wheelKeyView : wheelKeyViews) {
                        wheelKeyView.setAlpha(downAlpha);
                    }
                }
            }
        }
    }

    @Override
    public void onMouseEvent(final MotionEvent event) {
        if (jvKeyMouseListener != null) {
            jvKeyMouseListener.onMouseEvent(event);
        }
    }

    public void setKeyListener(KeyActionListener listener) {
        this.keyListener = listener;
    }

    /**
     * Highlights the long-pressed key for single-key editing: the key gets its pressed image, the
     * key recorded in lastEditIndex gets its normal image back, and the listener is told. A repeat
     * long press on the key already highlighted does nothing.
     */
    @Override
    public void onLongPress(final CustomKeyView keyView) {
        LogUtils.d("lastEditIndex -> :" + lastEditIndex);
        if (lastEditIndex != keyView.getEditIndex()) {
            // Here scale and rockSpeed take the view's current pixel height and width.
            keyView.setSize(keyView.getSize());
            keyView.scale = keyView.getHeight();
            keyView.rockSpeed = keyView.getWidth();
            // Key types 1 and 8 are round views, 2 are rockers and 9 are wheels; each cast relies
            // on that type.
            if (keyView.getKeyType() == 1 || keyView.getKeyType() == 8) {
                CustomRoundView roundView = (CustomRoundView) keyView;
                if (roundView.isRound()) {
                    if (keyView.getScanCode() == -10 && keyView.isFling()) {
                        keyView.setBackground(activity.getResources().getDrawable(R.mipmap.shooting_key_press));
                    } else {
                        keyView.setBackground(activity.getResources().getDrawable(KeyIconResolver.getPressedKeyIcon(keyView.getScanCode(), keyView.isFling())));
                    }
                } else {
                    keyView.setBackground(activity.getResources().getDrawable(R.mipmap.key_space_press));
                }
            } else if (keyView.getKeyType() == 2) {
                CustomRockerView rockerView = (CustomRockerView) keyView;
                if (keyView.getRockType() == 0) {
                    rockerView.setBackground(activity.getResources().getDrawable(R.mipmap.rock_wasd_press));
                } else {
                    rockerView.setBackground(activity.getResources().getDrawable(R.mipmap.rock_bg_out_press));
                }
            } else if (keyView.getKeyType() == 9) {
                WheelKeyView wheelKeyView = (WheelKeyView) keyView;
                wheelKeyView.setCenterBitmap(R.mipmap.img_handle_rocker_press);
            }
            // Finds the previously highlighted view among the workspace children by edit index.
            // When lastEditIndex is 0, nothing matches.
            int count = editWorkspace.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = editWorkspace.getChildAt(i);
                if (child instanceof CustomRoundView) {
                    CustomRoundView childRoundView = (CustomRoundView) child;
                    if (lastEditIndex == childRoundView.getEditIndex()) {

                        if (childRoundView.isRound()) {
                            if (childRoundView.getScanCode() == -10 && childRoundView.isFling()) {
                                childRoundView.setBackground(activity.getResources().getDrawable(R.mipmap.shooting_key_normal));
                            } else {
                                childRoundView.setBackground(activity.getResources().getDrawable(KeyIconResolver.getNormalKeyIcon(childRoundView.getScanCode(), childRoundView.isFling())));
                            }
                        } else {
                            childRoundView.setBackground(activity.getResources().getDrawable(R.mipmap.key_space_normal));
                        }
                    }
                } else if (child instanceof CustomRockerView) {
                    CustomRockerView customRocker = (CustomRockerView) child;
                    if (lastEditIndex == customRocker.getEditIndex()) {

                        if (customRocker.getRockType() == 0) {
                            customRocker.setBackground(activity.getResources().getDrawable(R.mipmap.rock_wasd_normal));
                        } else {
                            customRocker.setBackground(activity.getResources().getDrawable(R.mipmap.rock_bg_out_normal));
                        }
                    }
                } else if (child instanceof WheelKeyView) {
                    WheelKeyView wheelKeyViewC = (WheelKeyView) child;
                    if (lastEditIndex == wheelKeyViewC.getEditIndex()) {
                        wheelKeyViewC.setCenterBitmap(R.mipmap.img_handle_rocker_default);
                    }
                }
            }
            lastEditIndex = keyView.getEditIndex();
            LogUtils.d("lastEditIndex :" + lastEditIndex);
            // singleKeyListener is called without a null check; the constructor is its only
            // source.
            singleKeyListener.onKeyEdited(keyView);
        }
    }
    /**
     * Empties and hides the container used by the ToPreview methods.
     */
    public void clearPreviewGroup() {
        customKeyContainer.removeAllViews();
        customKeyContainer.setVisibility(View.GONE);
    }

    public void setJVKeyMouseListenerImpl(JVKeyView.KeyActionListenerMouse listener) {
        this.jvKeyMouseListener = listener;
    }

    @Override
    public void onSideDown() {
        if (jvKeyMouseListener != null) {
            jvKeyMouseListener.onSideDown();
        }
    }

    public void setKeyBoardListener(KeyboardEditListener listener) {
        this.keyBoardListener = listener;
    }

    @Override
    public void onMiddleUp() {
        if (jvKeyMouseListener != null) {
            jvKeyMouseListener.onMiddleUp();
        }
    }
    /**
     * On release, with no listener set, it returns before clearing rockerPressed or lastDirection.
     * Otherwise clearing lastDirection makes the next move resend a key, even for the same
     * direction.
     */
    @Override
    public void onRockerFinish(int i) {
        WebrtcLog.i(TAG, "onRockerViewFinish");
        if (rockerKeyListener == null) return;
        rockerPressed = false;
        rockerKeyListener.onRockerReleased();
        lastDirection = null;
    }
    /**
     * Opens the combination panel on an existing combination key and loads its members into the
     * list.
     */
    public void showEditCombination(CustomRoundView roundView) {
        combinationArea.setVisibility(View.VISIBLE);
        clearSelectedGroup();
        chooseContainer.setVisibility(View.GONE);
        loadCombinationKeys(roundView);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(final View view) {
        // Each case is chosen by the clicked view's id, using the ids bound in bindClickListeners.
        switch (view.getId()) {
            // Closes the chooser and unselects its group.
            case R.id.iv_custom_vkey_choose_container_close:
                clearSelectedGroup();
                chooseContainer.setVisibility(View.GONE);
                break;
            case R.id.v_custom_vkey_key:
                // The key group opens no chooser; the listener handles it instead.
                selectGroup(keyGroup);
                if (keyBoardListener != null) {
                    keyBoardListener.onGroupSelected();
                }
                chooseContainer.setVisibility(View.GONE);
                mouseChooseLayout.setVisibility(View.GONE);
                shakeChooseLayout.setVisibility(View.GONE);
                supportChooseLayout.setVisibility(View.GONE);
                break;
            // The mouse, shake and support groups each show the chooser with only their own list
            // visible.
            case R.id.v_custom_vkey_mouse:
                selectGroup(mouseGroup);
                chooseContainer.setVisibility(View.VISIBLE);
                mouseChooseLayout.setVisibility(View.VISIBLE);
                shakeChooseLayout.setVisibility(View.GONE);
                supportChooseLayout.setVisibility(View.GONE);
                if (keyBoardListener != null) {
                    keyBoardListener.onEditStarted();
                }
                break;
            case R.id.v_custom_vkey_shake:
                selectGroup(shakeGroup);
                chooseContainer.setVisibility(View.VISIBLE);
                shakeChooseLayout.setVisibility(View.VISIBLE);
                mouseChooseLayout.setVisibility(View.GONE);
                supportChooseLayout.setVisibility(View.GONE);
                if (keyBoardListener != null) {
                    keyBoardListener.onEditStarted();
                }
                break;
            case R.id.v_custom_vkey_support:
                selectGroup(supportGroup);
                chooseContainer.setVisibility(View.VISIBLE);
                shakeChooseLayout.setVisibility(View.GONE);
                mouseChooseLayout.setVisibility(View.GONE);
                supportChooseLayout.setVisibility(View.VISIBLE);
                if (keyBoardListener != null) {
                    keyBoardListener.onEditStarted();
                }
                //支撑线
                break;
            case R.id.v_custom_vkey_save:
                saveVKeys();
                break;
            // Editing from the menu opens an empty editor in mode 2.
            case R.id.btn_edit_custom:
                openMode = 2;
                fromEditButton = true;
                loadEditKeys(Collections.emptyList());
                break;
            // A new keyboard opens an empty preview in mode 3.
            case R.id.btn_new_custom:
                openMode = 3;
                showPreviewKeys(Collections.emptyList());
                break;
            case R.id.v_custom_vkey_cancel:
                showExitDialog();
                break;
            // Leaving the preview returns to the review layout in mode 5, otherwise to the
            // chooser.
            case R.id.tv_exit_preview:
                previewContainer.removeView(currentKeyView);
                previewContainer.setVisibility(View.GONE);
                if (openMode == 5) {
                    reviewLayout.setVisibility(View.VISIBLE);
                } else {
                    chooseLayout.setVisibility(View.VISIBLE);
                    if (keyBoardListener != null) {
                        keyBoardListener.onPreviewExit();
                    }
                }
                break;
            case R.id.tv_vkey_review_edit:
                openMode = 6;
                fromEditButton = false;
                loadEditKeys(Collections.emptyList());
                break;
            case R.id.tv_vkey_review_preview:
                openMode = 7;
                showPreviewKeys(Collections.emptyList());
                break;
            case R.id.tv_vkey_change:
                if (keyBoardListener != null) {
                    keyBoardListener.onPreviewExit();
                }
                break;
            case R.id.tv_vkey_out:
                // The button's label text is the only record of shown versus hidden state. Hiding
                // clears the play view; showing rebuilds it from keyBeans.
                String stateText = hideShowButton.getText().toString();
                if ("隐藏".equals(stateText)) {
                    clearPreview();
                    editWorkspace.removeAllViews();
                    editWorkspace.setVisibility(View.GONE);
                    if (keyBoardListener != null) {
                        keyBoardListener.onKeyboardHidden();
                    }
                    hideShowButton.setText("显示");
                } else if ("显示".equals(stateText)) {
                    hideShowButton.setText("隐藏");
                    showVKeys(keyBeans);
                }
                // In either case the control content collapses and its icon shows the open state.
                consContentLayout.setVisibility(View.GONE);
                consStateIcon.setBackgroundResource(R.mipmap.img_edit_cons_open);
                break;
            case R.id.tv_edit_keyboard:
                // Switches from playing to editing the same keyBeans. Root visibility is set to
                // gone here and made visible again by loadEditKeys. The stored flag
                // key_board_status becomes true here and false in showExitDialog.
                clearPreview();
                consLayout.setVisibility(View.GONE);
                consStateIcon.setVisibility(View.GONE);
                setRootVisibility(View.GONE);
                editWorkspace.removeAllViews();
                editWorkspace.setVisibility(View.GONE);
                loadEditKeys(keyBeans);
                SPStaticUtils.put("key_board_status", true);
                break;
            case R.id.ll_custom_vkey_add_mouse_left:
                // Left mouse button: scan code -10 without fling and no text. The image placed now
                // differs from the normal and pressed images stored on it.
                CustomRoundView customRoundView = new CustomRoundView(activity);
                customRoundView.setScanCode(-10);
                customRoundView.setText("");
                customRoundView.setBackground(ContextCompat.getDrawable(activity, R.mipmap.img_control_mouse_left_default));
                customRoundView.setNormalBackground(R.mipmap.key_mouse_left_normal);
                customRoundView.setPressBackground(R.mipmap.key_mouse_left_press);
                addRoundKey(customRoundView, KeyUtils.randomArray(1, 100, 1)[0]);
                break;
            case R.id.ll_custom_vkey_add_mouse_right:
                // The right (-20), middle (-11), scroll-up (-30) and scroll-down (-31) buttons
                // follow the same pattern.
                CustomRoundView customRoundView1 = new CustomRoundView(activity);
                customRoundView1.setScanCode(-20);
                customRoundView1.setBackground(activity.getResources().getDrawable(R.mipmap.img_control_mouse_right_default));
                customRoundView1.setNormalBackground(R.mipmap.key_mouse_right_normal);
                customRoundView1.setPressBackground(R.mipmap.key_mouse_right_press);
                addRoundKey(customRoundView1, KeyUtils.randomArray(1, 100, 1)[0]);
                break;
            case R.id.ll_custom_vkey_add_mouse_middle:
                CustomRoundView customRoundView2 = new CustomRoundView(activity);
                customRoundView2.setScanCode(-11);
                customRoundView2.setBackground(activity.getResources().getDrawable(R.mipmap.img_control_mouse_middle_default));
                customRoundView2.setNormalBackground(R.mipmap.key_mouse_middle_normal);
                customRoundView2.setPressBackground(R.mipmap.key_mouse_middle_press);
                addRoundKey(customRoundView2, KeyUtils.randomArray(1, 100, 1)[0]);
                break;
            case R.id.ll_custom_vkey_add_scroller_up:
                CustomRoundView customRoundView3 = new CustomRoundView(activity);
                customRoundView3.setBackground(activity.getResources().getDrawable(R.mipmap.img_control_mouse_scroll_up_default));
                customRoundView3.setNormalBackground(R.mipmap.scroll_up_normal);
                customRoundView3.setPressBackground(R.mipmap.scroll_up_press);
                customRoundView3.setScanCode(-30);
                addRoundKey(customRoundView3, KeyUtils.randomArray(1, 100, 1)[0]);
                break;
            case R.id.ll_custom_vkey_add_scroller_down:
                CustomRoundView customRoundView4 = new CustomRoundView(activity);
                customRoundView4.setBackground(activity.getResources().getDrawable(R.mipmap.img_control_mouse_scroll_down_default));
                customRoundView4.setNormalBackground(R.mipmap.scroll_down_normal);
                customRoundView4.setPressBackground(R.mipmap.scroll_down_press);
                customRoundView4.setScanCode(-31);
                addRoundKey(customRoundView4, KeyUtils.randomArray(1, 100, 1)[0]);
                break;
            case R.id.ll_custom_vkey_add_shake_wasd:
                addWasdRocker((CustomRockerView) activity.getLayoutInflater().inflate(R.layout.v_custom_rocker, null), KeyUtils.randomArray(1, 100, 1)[0]);
                break;
            case R.id.roulette:
                showWheelArea();
                break;
            case R.id.ll_custom_vkey_add_key_package:
                // Only one key package at a time: adding is refused while the editor is open or
                // while a 330 key already exists.
                if (keyboardPackageView == null) {
                    CustomRoundView roundView1 = new CustomRoundView(activity);
                    roundView1.setScanCode(330);
                    roundView1.setTextColor(ContextCompat.getColor(activity, android.R.color.white));
                    // Placed near the right edge a third of the way down, as in the package
                    // confirm handler.
                    roundView1.leftMargin = screenWidth - (int) (screenWidth * 0.08) - AutoSizeUtils.mm2px(activity, 30);
                    roundView1.topMargin = screenHeight / 3;
                    roundView1.setGravity(Gravity.CENTER);
                    roundView1.setTypeface(Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD));
                    roundView1.setBackground(ContextCompat.getDrawable(activity, R.mipmap.key_char_normal));
                    roundView1.setNormalBackground(R.mipmap.key_char_normal);
                    roundView1.setPressBackground(R.mipmap.key_char_press);
                    roundView1.setFling(false);
                    if (countRoundKeys(roundView1) == 0) {
                        addRoundKey(roundView1, KeyUtils.randomArray(1, 100, 1)[0]);
                    } else {
                        ToastUtils.showShort("同时只能添加一个按键包");
                    }
                } else {
                    ToastUtils.showShort("同时只能添加一个按键包");
                }
                break;
            case R.id.ll_custom_vkey_add_shake_arrow:
                addArrowRocker((CustomRockerView) activity.getLayoutInflater().inflate(R.layout.v_custom_rocker, null), KeyUtils.randomArray(1, 100, 1)[0]);
                break;
            case R.id.ll_custom_vkey_add_fire:
                addFireKey();
                break;
            case R.id.ll_custom_vkey_add_support_horizontal:
                //通过循环判断当前是否存在水平支撑线，若有则不再添加
                for (int i = 0, count = editWorkspace.getChildCount(); i < count; i++) {
                    View child = editWorkspace.getChildAt(i);
                    if (child instanceof SupportLineView) {
                        SupportLineView childView = (SupportLineView) child;
                        if (childView.getOrientation() == 2) {
                            // Returning early skips the analytics call at the end of onClick, so
                            // it is made here.
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                    }
                }
                savedLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 60);
                // The horizontal line is placed using App.SCREEN_WIDTH and the vertical one using
                // App.SCREEN_HEIGHT, not this class's fields.
                savedLayoutParams.topMargin = App.SCREEN_WIDTH / 2;
                SupportLineView supportLineView1 = new SupportLineView(activity);
                supportLineView1.setLayoutParams(savedLayoutParams);
                editWorkspace.addView(supportLineView1);
                // Orientation is set after the line is added; 2 means horizontal and 1 vertical,
                // matching the two buttons and the image choice in onSupportLineClick.
                supportLineView1.setOrientation(2);

                supportLineView1.setOnSupportLineViewClickListener(this);
                break;
            case R.id.ll_custom_vkey_add_support_vertical:
                //通过循环判断当前是否存在垂直支撑线，若有则不再添加
                for (int i = 0, count = editWorkspace.getChildCount(); i < count; i++) {
                    View child = editWorkspace.getChildAt(i);
                    if (child instanceof SupportLineView) {
                        SupportLineView childView = (SupportLineView) child;
                        if (childView.getOrientation() == 1) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                    }
                }
                savedLayoutParams = new FrameLayout.LayoutParams(60, ViewGroup.LayoutParams.MATCH_PARENT);
                savedLayoutParams.leftMargin = App.SCREEN_HEIGHT / 2;
                SupportLineView supportLineView = new SupportLineView(activity);
                supportLineView.setLayoutParams(savedLayoutParams);
                editWorkspace.addView(supportLineView);
                supportLineView.setOrientation(1);
                supportLineView.setOnSupportLineViewClickListener(this);
                break;
            case R.id.ll_custom_vkey_touch_lr_sw:
                // The switch keys (-40 for touch, -41 for mouse) start in long-press mode, and the
                // key dialog hides the single-press option for them.
                CustomRoundView customRoundView5 = new CustomRoundView(activity);
                customRoundView5.setBackground(activity.getResources().getDrawable(R.mipmap.touch_mode_change_normal));
                customRoundView5.setNormalBackground(R.mipmap.touch_mode_change_normal);
                customRoundView5.setPressBackground(R.mipmap.touch_mode_change_press);
                customRoundView5.setScanCode(-40);
                customRoundView5.setLongPress(true);
                addRoundKey(customRoundView5, KeyUtils.randomArray(1, 100, 1)[0]);
                break;
            case R.id.ll_custom_vkey_mouse_lr_sw:
                CustomRoundView customRoundView6 = new CustomRoundView(activity);
                customRoundView6.setScanCode(-41);
                customRoundView6.setBackground(activity.getResources().getDrawable(R.mipmap.mouse_lr_sw));
                customRoundView6.setNormalBackground(R.mipmap.mouse_lr_sw);
                customRoundView6.setPressBackground(R.mipmap.mouse_lr_sw_press);
                customRoundView6.setLongPress(true);
                addRoundKey(customRoundView6, KeyUtils.randomArray(1, 100, 1)[0]);
                break;
            case R.id.menu_layout_vkey_cons_state:
                // Toggles the control content and swaps the icon to match.
                if (consContentLayout.getVisibility() == View.VISIBLE) {
                    consContentLayout.setVisibility(View.GONE);
                    consStateIcon.setBackgroundResource(R.mipmap.img_edit_cons_open);
                } else {
                    consStateIcon.setBackgroundResource(R.mipmap.img_edit_cons_close);
                    consContentLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.menu_edit_open_state:
                // Toggles the first ConstraintLayout among the icon's siblings. The cast requires
                // the icon's parent to be a LinearLayout.
                LinearLayout mainLayout = (LinearLayout) editStateIcon.getParent();
                for (int i = 0, count = mainLayout.getChildCount(); i < count; i++) {
                    View ch = mainLayout.getChildAt(i);
                    if (ch instanceof ConstraintLayout) {
                        if (ch.getVisibility() == View.VISIBLE) {
                            ch.setVisibility(View.GONE);
                            editStateIcon.setImageResource(R.mipmap.img_edit_cons_open);
                        } else {
                            editStateIcon.setImageResource(R.mipmap.img_edit_cons_close);
                            ch.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                }
                break;
            default:
                break;
        }
        // Every click is reported to the analytics helper after the switch; the early returns in
        // the support-line cases make that call themselves.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
    @Override
    public void onClick3(final CustomKeyView ik) {
        // Tapping a key-package key removes it and opens the package editor in its place; any
        // other key opens the key dialog.
        if (ik.getScanCode() == 330) {//按键包
            editWorkspace.removeView(ik);
            showKeyPackageEditor();
        } else {
            showKeyEditDialog(ik);
        }
    }
    /**
     * Rebuilds editable views for a saved list in editWorkspace after hiding the play view and
     * menus. Positions use the same percent rules as saving, truncated to int, so left 25 on a
     * 2400 px screen gives 600. Edit indexes are the current time plus the bean's position.
     */
    public void loadEditKeys(List<JVkeyBean> keyBeans) {
        clearSelectedGroup();
        this.keyBeans = keyBeans;
        chooseLayout.setVisibility(View.GONE);
        consLayout.setVisibility(View.GONE);
        consStateIcon.setVisibility(View.GONE);
        menuView.setVisibility(View.GONE);
        clearPreview();
        customLayout.setVisibility(View.VISIBLE);
        editWorkspace.setVisibility(View.VISIBLE);
        if (!isCloudPc) {
            configConsLayout.setVisibility(View.GONE);
        } else {
            configConsLayout.setVisibility(View.VISIBLE);
        }
        setRootVisibility(View.VISIBLE);
        if (openMode == 6) {
            reviewLayout.setVisibility(View.GONE);
        }
        for (int i = 0; i < keyBeans.size(); i++) {
            JVkeyBean bean = keyBeans.get(i);
            // Scan-code-57 beans whose width and height differ are forced to one fixed square
            // size. The bean is changed in place, so the caller's list changes too.
            if (bean.getWidth() != bean.getHeight()) {
                if (bean.getScanCode() == 57) {
                    bean.setWidth(5.5128207f);
                    bean.setHeight(5.5128207f);
                }
            }
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(100, 100);
            layoutParams.leftMargin = (int) (bean.getLeftMargin() / 100d * screenWidth);
            layoutParams.topMargin = (int) (bean.getTopMargin() / 100d * screenHeight);
            layoutParams.width = (int) (bean.getWidth() / 100d * screenWidth);
            layoutParams.height = (int) (bean.getHeight() / 100d * screenWidth);
            // Type 1 builds a round key. Types 8, 9 and 2 are handled below, and other types are
            // skipped.
            if (bean.getKeyType() == 1) {
                CustomRoundView childRoundView = createKeyViewFromBean(bean);
                childRoundView.setOnMoveListener(keyMoveListener);
                childRoundView.setEditIndex(System.currentTimeMillis() + i);
                childRoundView.setLayoutParams(layoutParams);
                editWorkspace.addView(childRoundView);
            }
            if (bean.getKeyType() == 8) {
                // combinationKeyView ends up pointing at the last combination in the list;
                // loadCombinationKeys switches it when a different one is tapped.
                combinationKeyView = new CustomRoundView(activity); //创建一个
                combinationKeyView.setFling(bean.isFling());
                combinationKeyView.setSize(bean.getSize());
                combinationKeyView.scale = bean.getHeight();
                combinationKeyView.rockSpeed = bean.getWidth();
                combinationKeyView.setScanCode(bean.getScanCode());
                if (combinationKeyView.isRound()) {
                    combinationKeyView.setBackground(activity.getResources().getDrawable(KeyIconResolver.getNormalKeyIcon(combinationKeyView.getScanCode(), combinationKeyView.isFling())));
                    combinationKeyView.setNormalBackground(KeyIconResolver.getNormalKeyIcon(combinationKeyView.getScanCode(), combinationKeyView.isFling()));
                    combinationKeyView.setPressBackground(KeyIconResolver.getPressedKeyIcon(combinationKeyView.getScanCode(), combinationKeyView.isFling()));
                } else {
                    combinationKeyView.setBackground(activity.getResources().getDrawable(R.mipmap.key_space_normal));
                    combinationKeyView.setNormalBackground(R.mipmap.key_space_normal);
                    combinationKeyView.setPressBackground(R.mipmap.key_space_press);
                }
                // The saved packageContent becomes the label.
                combinationKeyView.setText(bean.getPackageContent());
                combinationKeyView.setGravity(Gravity.CENTER);
                combinationKeyView.setTypeface(Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD));
                combinationKeyView.setTextColor(ContextCompat.getColor(activity, R.color.white));
                combinationKeyView.setKeyType(bean.getKeyType());
                combinationKeyView.setLongPress(bean.isLongPress());
                combinationKeyView.setContinuous(bean.isContinuous());
                combinationKeyView.setContinuousFrequency(bean.getContinuousFrequency());
                combinationKeyView.setOnCusKeyViewClickListener(this);
                combinationKeyView.setKeyboardDescription(bean.getKeyboardDescription());
                combinationKeyView.setOnMoveListener(keyMoveListener);
                combinationKeyView.setEditIndex(System.currentTimeMillis() + i);
                combinationKeyView.setLayoutParams(layoutParams);
                editWorkspace.addView(combinationKeyView);
            }
            if (bean.getKeyType() == 9) {
                // Likewise, wheelKeyView ends up pointing at the last wheel loaded.
                wheelKeyView = new WheelKeyView(activity);
                wheelKeyView.enabled = true;
                wheelKeyView.setKeyType(bean.getKeyType());
                wheelKeyView.showRect(false);
                wheelKeyView.setSize(bean.getSize());
                wheelKeyView.scale = bean.getHeight();
                wheelKeyView.rockSpeed = bean.getWidth();
                wheelKeyView.setScanCode(bean.getScanCode());
                // The radius follows size x 10, so size 4 gives 40.
                wheelKeyView.setRadius(bean.getSize() * 10);
                wheelKeyView.setKeyboardDescription(bean.getKeyboardDescription());
                wheelKeyView.setCenterStr(bean.getPackageContent());
                wheelKeyView.setTextColor(ContextCompat.getColor(activity, android.R.color.white));
                wheelKeyView.setOnCusKeyViewClickListener(this);
                wheelKeyView.setLayoutParams(layoutParams);
                wheelKeyView.setEditIndex(System.currentTimeMillis() + i);
                editWorkspace.addView(wheelKeyView);
            }
            if (bean.getKeyType() == 2) {
                // Rockers get their outer image by rock type: 0 for WASD, anything else for
                // arrows.
                CustomRockerView customRocker = (CustomRockerView) activity.getLayoutInflater().inflate(R.layout.v_custom_rocker, null);
                customRocker.setKeyType(2);
                customRocker.setRockType(bean.getRockType());
                customRocker.setOnCusKeyViewClickListener(this);
                customRocker.setLayoutParams(layoutParams);
                customRocker.setSize(bean.getSize());
                customRocker.setOnMoveListener(keyMoveListener);
                customRocker.setRockerRadiusBySize(bean.getSize());
                customRocker.scale = bean.getHeight();
                customRocker.rockSpeed = bean.getWidth();
                customRocker.setEditIndex(System.currentTimeMillis() + i);
                if (bean.getRockType() == 0) {
                    final Bitmap bitmapOut = ((BitmapDrawable) activity.getResources().getDrawable(R.mipmap.rock_wasd_normal)).getBitmap();
                    customRocker.setRockBackOut(bitmapOut);
                    final Bitmap bitmapIn = ((BitmapDrawable) activity.getResources().getDrawable(R.mipmap.rock_bg_in)).getBitmap();
                    customRocker.setRockBackIn(bitmapIn);
                    customRocker.setBackground(activity.getResources().getDrawable(R.mipmap.rock_wasd_normal));
                } else {
                    final Bitmap bitmapOut = ((BitmapDrawable) activity.getResources().getDrawable(R.mipmap.rock_bg_out_normal)).getBitmap();
                    customRocker.setRockBackOut(bitmapOut);
                    final Bitmap bitmapIn = ((BitmapDrawable) activity.getResources().getDrawable(R.mipmap.rock_bg_in)).getBitmap();
                    customRocker.setRockBackIn(bitmapIn);
                    customRocker.setBackground(activity.getResources().getDrawable(R.mipmap.rock_bg_out_normal));
                }
                editWorkspace.addView(customRocker);
            }
        }
    }
    public void setRockerKeyListener(RockerKeyListener listener) {
        this.rockerKeyListener = listener;
    }

    @Override
    public void onSupportLineClick(final SupportLineView line) {
        // Shows a dialog for a support line, with an image chosen by orientation plus close and
        // remove buttons. Both buttons hide the navigation bar again after dismissing.
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_layout_supportline, null);
        Dialog dialog = DialogUtils.createCenterDialog(activity, view);
        if (line.getOrientation() == 1) {
            ((ImageView) view.findViewById(R.id.iv_img)).setImageResource(R.mipmap.support_1);
        } else {
            ((ImageView) view.findViewById(R.id.iv_img)).setImageResource(R.mipmap.support_2);
        }
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                BarUtils.setNavBarVisibility(activity, false);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        view.findViewById(R.id.tv_remove).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                editWorkspace.removeView(line);
                dialog.dismiss();
                BarUtils.setNavBarVisibility(activity, false);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        if (activity == null) {
            if (keyBoardListener != null) {
                keyBoardListener.onEditStarted();
            }
        }
        // The window is made non-focusable before show, and the flag is cleared only after the
        // decor view has taken the activity's system UI flags.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.show();
        //将主界面的状态栏沉浸同步到弹窗中
        dialog.getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
    public void setWheelAreaListener(WheelAreaListener listener) {
        this.wheelAreaListener = listener;
    }
    public void setWheelEditMode(boolean b) {
        this.wheelEditMode = b;
    }
    /**
     * Opens the wheel panel on an existing wheel: edit mode goes on, and loadWheelKeys puts its
     * keys back on the workspace as picks.
     */
    public void showWheelEditor(WheelKeyView roundView) {
        setWheelEditMode(true);
        wheelArea.setVisibility(View.VISIBLE);
        clearSelectedGroup();
        chooseContainer.setVisibility(View.GONE);
        loadWheelKeys(roundView);
        wheelAreaListener.onWheelShown();
    }
    /**
     * Builds a non-editable JVKeyView in previewContainer from the list. Only plain keys (type 1)
     * and rockers (type 2) are drawn. The edit workspace is emptied and made invisible, and the
     * preview panel is raised so its buttons stay on top.
     */
    public void showPreviewKeys(List<JVkeyBean> keyBeans) {
        this.keyBeans = keyBeans;
        previewContainer.setVisibility(View.VISIBLE);
        chooseLayout.setVisibility(View.GONE);
        menuView.setVisibility(View.GONE);
        clearPreview();
        if (openMode == 7) {
            reviewLayout.setVisibility(View.GONE);
        }
        customLayout.setVisibility(View.INVISIBLE);
        editWorkspace.removeAllViews();
        editWorkspace.setVisibility(View.INVISIBLE);
        JVKeyView jKeyView = new JVKeyView(activity);
        jKeyView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));
        LayoutInflater inflater = LayoutInflater.from(activity);
        ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.layout_vkey_custom, null);
        for (JVkeyBean keyBean : keyBeans) {
            // The initial 150 px size is replaced by the percent values below.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(150, 150);
            layoutParams.leftMargin = (int) (keyBean.getLeftMargin() / 100d * screenWidth);
            layoutParams.topMargin = (int) (keyBean.getTopMargin() / 100d * screenHeight);
            layoutParams.width = (int) (keyBean.getWidth() / 100d * screenWidth);
            layoutParams.height = (int) (keyBean.getHeight() / 100d * screenWidth);
            switch (keyBean.getKeyType()) {
                case 1:
                    RoundView roundView = new RoundView(activity);
                    roundView.setScanCode(keyBean.getScanCode());
                    roundView.setLongPress(keyBean.isLongPress());
                    roundView.setFling(keyBean.isFling());
                    roundView.setTextColor(Color.WHITE);
                    roundView.setSize(keyBean.getSize());
                    roundView.setTypeface(Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD));
                    roundView.setGravity(Gravity.CENTER);

                    if (keyBean.isRound()) {
                        roundView.setBackground(activity.getResources().getDrawable(KeyIconResolver.getNormalKeyIcon(roundView.getScanCode(), roundView.isFling())));
                        roundView.setNormalBackground(KeyIconResolver.getNormalKeyIcon(roundView.getScanCode(), roundView.isFling()));
                        roundView.setPressBackground(KeyIconResolver.getPressedKeyIcon(roundView.getScanCode(), roundView.isFling()));
                    } else {
                        roundView.setBackground(ContextCompat.getDrawable(activity, R.mipmap.key_tab_normal));
                        roundView.setNormalBackground(R.mipmap.key_tab_normal);
                        roundView.setPressBackground(R.mipmap.key_tab_press);
                    }
                    roundView.setRound(keyBean.isRound());
                    roundView.setLayoutParams(layoutParams);
                    viewGroup.addView(roundView);
                    break;
                case 2:
                    RockerView rockerView = (RockerView) activity.getLayoutInflater().inflate(R.layout.v_rocker, null);
                    rockerView.setRockerType(keyBean.getRockType());
                    rockerView.setLayoutParams(layoutParams);
                    rockerView.setRockerRadiusBySize(keyBean.getSize());
                    viewGroup.addView(rockerView);
                    break;
                default:
                    break;
            }
        }
        jKeyView.setContentView(viewGroup);
        currentKeyView = jKeyView;
        jKeyView.setJVKeyMouseListener(this);
        currentKeyView.setRockerViewListener(this);
        previewContainer.addView(currentKeyView);
        previewPanel.bringToFront();
    }
    /**
     * Hides every panel and empties keyBeans in place. Nothing happens when no keys are loaded.
     */
    public void clearVKeys() {
        if (keyBeans == null || keyBeans.isEmpty()) return;
        clearPreview();
        consLayout.setVisibility(View.GONE);
        consStateIcon.setVisibility(View.GONE);
        setRootVisibility(View.GONE);
        editWorkspace.removeAllViews();
        editWorkspace.setVisibility(View.GONE);
        configConsLayout.setVisibility(View.GONE);
        keyBeans.clear();
        if (keyBoardListener != null) {
            keyBoardListener.onKeyboardHidden();
        }
    }
    /**
     * Asks for confirmation before leaving the editor. selectGroup disables the cancel button
     * until the dialog's confirm or cancel enables it again.
     */
    public void showExitDialog() {
        if (keyBoardListener != null) {
            keyBoardListener.onEditStarted();
        }
        ExitWithoutEditingDialog exitWithoutEditingDialog = new ExitWithoutEditingDialog(new ExitWithoutEditingDialog.OnConfirmListener() {
            @Override
            public void confirm() {
                // Confirm drops the edit. With saved keys the keyboard is shown again; otherwise
                // the editor closes and the listener hears that editing finished.
                clearWheelSelection();
                keyboardPackageView = null;
                cancelButton.setEnabled(true);
                configConsLayout.setVisibility(View.GONE);
                if (keyBeans.size() > 0) {
                    editWorkspace.setVisibility(View.VISIBLE);
                    showVKeys(keyBeans);
                } else {
                    editWorkspace.removeAllViews();
                    editWorkspace.setVisibility(View.GONE);
                    chooseContainer.setVisibility(View.GONE);
                    chooseLayout.setVisibility(View.VISIBLE);
                    if (keyBoardListener != null) {
                        keyBoardListener.onEditStarted();
                    }
                    if (fromEditButton) {
                        menuView.setVisibility(View.VISIBLE);
                    }
                    chooseLayout.setVisibility(View.GONE);
                    if (keyBoardListener != null) {
                        keyBoardListener.onEditFinished();
                    }
                }
            }
            @Override
            public void cancel() {
                cancelButton.setEnabled(true);
            }
        });
        exitWithoutEditingDialog.show(activity.getSupportFragmentManager(), "ExitWithoutEditingDialog");
        SPStaticUtils.put("key_board_status", false);
        selectGroup(cancelButton);
    }
    /**
     * Same key-package path as onClick3, for callers outside this class; other keys are ignored.
     */
    public void removeKeyPackageView(CustomKeyView ik) {
        if (ik.getScanCode() == 330) {//按键包
            editWorkspace.removeView(ik);
            showKeyPackageEditor();
        }
    }
    /**
     * Builds the playable keyboard from a list, shows it in keyContainer through attachKeyView,
     * then applies the stored transparency. Positions and sizes are rounded here, so 25.3 percent
     * of 2400 px gives 607.
     */
    public void showVKeys(List<JVkeyBean> keyBeans) {
        VirtualHandleManager.Companion.setKeyEditing(false);
        CustomVKeyManager.setEditingKey(false);
        SPStaticUtils.put("equipment_Operation_Mode", 0);
        this.keyBeans = keyBeans;
        clearPreview();
        configConsLayout.setVisibility(View.GONE);
        customLayout.setVisibility(View.GONE);
        editWorkspace.setVisibility(View.GONE);
        chooseContainer.setVisibility(View.GONE);
        mouseChooseLayout.setVisibility(View.GONE);
        shakeChooseLayout.setVisibility(View.GONE);
        if (keyBoardListener != null) {
            keyBoardListener.onEditStarted();
        }
        setRootVisibility(View.VISIBLE);
        JVKeyView jKeyView = new JVKeyView(activity);
        jKeyView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));
        LayoutInflater inflater = LayoutInflater.from(activity);
        ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.layout_vkey_custom, null);
        for (JVkeyBean keyBean : keyBeans) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(150, 150);
            layoutParams.leftMargin = Math.round((float) (keyBean.getLeftMargin() / 100.0) * screenWidth);
            layoutParams.topMargin = Math.round((float) (keyBean.getTopMargin() / 100.0) * screenHeight);
            // Applies the same fixed square size for scan code 57 as loadEditKeys.
            if (keyBean.getWidth() != keyBean.getHeight()) {
                if (keyBean.getScanCode() == 57) {
                    keyBean.setWidth(5.5128207f);
                    keyBean.setHeight(5.5128207f);
                }
            }
            layoutParams.width = Math.round((float) (keyBean.getWidth() / 100.0) * screenWidth);
            layoutParams.height = Math.round((float) (keyBean.getHeight() / 100.0) * screenWidth);
            if (keyBean.getKeyType() == 1) {
                RoundView roundView = new RoundView(activity);
                roundView.setScanCode(keyBean.getScanCode());
                roundView.setLongPress(keyBean.isLongPress());
                roundView.setFling(keyBean.isFling());
                roundView.setKeyType(keyBean.getKeyType());
                roundView.setTextColor(ContextCompat.getColor(activity, R.color.white));
                roundView.setTypeface(Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD));
                roundView.setGravity(Gravity.CENTER);
                roundView.setContinuous(keyBean.isContinuous());
                roundView.setContinuousFrequency(keyBean.getContinuousFrequency());
                roundView.setKeyboardDescription(keyBean.getKeyboardDescription());
                roundView.setSize(keyBean.getSize());
                int scanCode = roundView.getScanCode();
                // Non-round keys other than scan code 57 use the tab images; the rest take icons
                // from KeyIconResolver.
                if (scanCode != 57 && !keyBean.isRound()) {
                    roundView.setBackground(ContextCompat.getDrawable(activity, R.mipmap.key_tab_normal));
                    roundView.setNormalBackground(R.mipmap.key_tab_normal);
                    roundView.setPressBackground(R.mipmap.key_tab_press);
                } else {
                    roundView.setBackground(ContextCompat.getDrawable(activity, KeyIconResolver.getNormalKeyIcon(scanCode, roundView.isFling())));
                    // Keyboard keys, including -31 when it has fling, are labelled from the
                    // description or from keyNameForScanCode, with one-letter names upper-cased:
                    // code 30 gives a, shown as A.
                    if (keyBean.getScanCode() != -10 && keyBean.getScanCode() != -20 && keyBean.getScanCode() != -11
                            && keyBean.getScanCode() != -30 && (keyBean.getScanCode() != -31 || roundView.isFling())) {
                        if (!TextUtils.isEmpty(keyBean.getKeyboardDescription())) {
                            roundView.setText(keyBean.getKeyboardDescription());
                        } else {
                            String keyName = keyNameForScanCode(keyBean.getScanCode());
                            if (keyName.length() == 1) {
                                roundView.setText(keyName.toUpperCase(Locale.ROOT));
                            } else {
                                roundView.setText(keyName);
                            }
                        }
                        roundView.setGravity(Gravity.CENTER);
                        roundView.setNormalBackground(KeyIconResolver.getNormalKeyIcon(scanCode, roundView.isFling()));
                        roundView.setPressBackground(KeyIconResolver.getPressedKeyIcon(scanCode, roundView.isFling()));
                    } else if (!TextUtils.isEmpty(keyBean.getKeyboardDescription())) {
                        roundView.setText(keyBean.getKeyboardDescription());
                        roundView.setBackground(ContextCompat.getDrawable(activity, KeyIconResolver.getNormalKeyIcon(scanCode, true)));
                        roundView.setNormalBackground(KeyIconResolver.getNormalKeyIcon(scanCode, true));
                        roundView.setPressBackground(KeyIconResolver.getPressedKeyIcon(scanCode, true));
                    } else if (keyBean.getScanCode() == -10 && roundView.isFling()) {
                        roundView.setText("");
                        roundView.setBackground(ContextCompat.getDrawable(activity, R.mipmap.shooting_key_normal));
                        roundView.setNormalBackground(R.mipmap.shooting_key_normal);
                        roundView.setPressBackground(R.mipmap.shooting_key_press);
                    } else {
                        roundView.setText(keyNameForScanCode(keyBean.getScanCode()));
                        roundView.setNormalBackground(KeyIconResolver.getNormalKeyIcon(scanCode, roundView.isFling()));
                        roundView.setPressBackground(KeyIconResolver.getPressedKeyIcon(scanCode, roundView.isFling()));
                    }
                    // The four arrow codes show no text.
                    if (scanCode == 103 || scanCode == 105 || scanCode == 106 || scanCode == 108) {
                        roundView.setText("");
                    }
                }
                roundView.setRound(keyBean.isRound());
                roundView.setLayoutParams(layoutParams);
                viewGroup.addView(roundView);
            } else if (keyBean.getKeyType() == 2) {
                RockerView rockerView = (RockerView) activity.getLayoutInflater().inflate(R.layout.v_rocker, null);
                rockerView.setRockerType(keyBean.getRockType());
                rockerView.setKeyType(keyBean.getKeyType());
                rockerView.setLayoutParams(layoutParams);
                rockerView.setRockerRadiusBySize(keyBean.getSize());
                if (keyBean.getRockType() == 0) {
                    final Bitmap bitmapOut = ((BitmapDrawable) activity.getResources().getDrawable(R.mipmap.rock_wasd_normal)).getBitmap();
                    rockerView.setRockBackOut(bitmapOut);
                    final Bitmap bitmapIn = ((BitmapDrawable) activity.getResources().getDrawable(R.mipmap.rock_bg_in)).getBitmap();
                    rockerView.setRockBackIn(bitmapIn);
                    rockerView.setBackground(activity.getResources().getDrawable(R.mipmap.rock_wasd_press));
                } else {
                    final Bitmap bitmapOut = ((BitmapDrawable) activity.getResources().getDrawable(R.mipmap.rock_bg_out_normal)).getBitmap();
                    rockerView.setRockBackOut(bitmapOut);
                    final Bitmap bitmapIn = ((BitmapDrawable) activity.getResources().getDrawable(R.mipmap.rock_bg_in)).getBitmap();
                    rockerView.setRockBackIn(bitmapIn);
                    rockerView.setBackground(activity.getResources().getDrawable(R.mipmap.rock_bg_out_press));
                }
                viewGroup.addView(rockerView);
            }
            // Wheel members come from the description JSON written when the wheel was confirmed,
            // so the description must hold such a list.
            if (keyBean.getKeyType() == 9) {
                WheelKeyView view = new WheelKeyView(activity);
                view.setCenterStr(keyBean.getPackageContent());
                view.setKeyType(keyBean.getKeyType());
                view.setTextColor(ContextCompat.getColor(activity, android.R.color.white));
                view.setRadius(keyBean.getSize() * 10);
                view.setLayoutParams(layoutParams);
                String keyboardDescription = keyBean.getKeyboardDescription();
                Gson gson = new Gson();
                Type listType = new TypeToken<List<JVkeyBean>>() {
                }.getType();
                List<JVkeyBean> keyBeans1 = gson.fromJson(keyboardDescription, listType);
                view.getMWheelKeyList().addAll(keyBeans1);
                viewGroup.addView(view);
            }
            // Combination members are read into the play view's keys list from the same kind of
            // JSON, and the label comes from packageContent.
            if (keyBean.getKeyType() == 8) {
                RoundView roundView = new RoundView(activity);
                roundView.setText(keyBean.getPackageContent());
                roundView.setKeyType(keyBean.getKeyType());
                roundView.setScanCode(keyBean.getScanCode());
                roundView.setLongPress(keyBean.isLongPress());
                roundView.setFling(keyBean.isFling());
                roundView.setSize(keyBean.getSize());
                roundView.setTextColor(ContextCompat.getColor(activity, R.color.white));
                roundView.setTypeface(Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD));
                roundView.setGravity(Gravity.CENTER);
                roundView.setContinuous(keyBean.isContinuous());
                roundView.setContinuousFrequency(keyBean.getContinuousFrequency());
                roundView.setKeyboardDescription(keyBean.getKeyboardDescription());

                Gson gson = new Gson();
                Type listType = new TypeToken<List<JVkeyBean>>() {
                }.getType();
                List<JVkeyBean> keyBeans1 = gson.fromJson(keyBean.getKeyboardDescription(), listType);
                roundView.keys.addAll(keyBeans1);

                int scanCode = roundView.getScanCode();

                if (scanCode != 57 && !keyBean.isRound()) {
                    roundView.setBackground(ContextCompat.getDrawable(activity, R.mipmap.key_tab_normal));
                    roundView.setNormalBackground(R.mipmap.key_tab_normal);
                    roundView.setPressBackground(R.mipmap.key_tab_press);
                } else {
                    roundView.setBackground(ContextCompat.getDrawable(activity, KeyIconResolver.getNormalKeyIcon(scanCode, roundView.isFling())));
                    if (keyBean.getScanCode() != -10 && keyBean.getScanCode() != -20 && keyBean.getScanCode() != -11
                            && keyBean.getScanCode() != -30 && (keyBean.getScanCode() != -31 || roundView.isFling())) {
                        roundView.setGravity(Gravity.CENTER);
                        roundView.setNormalBackground(KeyIconResolver.getNormalKeyIcon(scanCode, roundView.isFling()));
                        roundView.setPressBackground(KeyIconResolver.getPressedKeyIcon(scanCode, roundView.isFling()));
                    } else if (!TextUtils.isEmpty(keyBean.getKeyboardDescription())) {
                        roundView.setBackground(ContextCompat.getDrawable(activity, KeyIconResolver.getNormalKeyIcon(scanCode, true)));
                        roundView.setNormalBackground(KeyIconResolver.getNormalKeyIcon(scanCode, true));
                        roundView.setPressBackground(KeyIconResolver.getPressedKeyIcon(scanCode, true));
                    } else {
                        roundView.setNormalBackground(KeyIconResolver.getNormalKeyIcon(scanCode, roundView.isFling()));
                        roundView.setPressBackground(KeyIconResolver.getPressedKeyIcon(scanCode, roundView.isFling()));
                    }
                }
                roundView.setRound(keyBean.isRound());
                roundView.setLayoutParams(layoutParams);
                viewGroup.addView(roundView);
            }
        }
        jKeyView.setContentView(viewGroup);
        attachKeyView(jKeyView);
        consContentLayout.setVisibility(View.GONE);
        consStateIcon.setBackgroundResource(R.mipmap.img_edit_cons_open);
        hideShowButton.setText("隐藏");
        // The transparency comes from the stored setting, which defaults to 50 percent.
        setKeyboardAlpha(SPStaticUtils.getInt("change_keyboard_transparency", 50));
    }
    /**
     * Adds offset to scale, rounds the sum to one decimal, and returns it only when it lies within
     * 0.1..3; otherwise scale comes back unchanged. 2.5 + 0.3 gives 2.8, while 2.9 + 0.3 gives
     * 3.2, so 2.9 is returned.
     */
    public float clampScale(float scale, float offset) {
        DecimalFormat df = new DecimalFormat("0.0");
        float result = Float.parseFloat(df.format(offset + scale));
        return result <= 3 && result >= 0.1 ? result : scale;
    }

    /**
     * Empties the preview container, or shows a toast when it holds nothing.
     */
    public void clearCustomControls() {
        if (customKeyContainer.getChildCount() == 0) {
            ToastUtils.showShort("当前未新增控件!");
        } else {
            customKeyContainer.removeAllViews();
            customKeyContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the display name for a scan code, or an empty string for codes not listed. Several
     * codes share a name: 42, 54 and 320 all give Shift, and both 2..11 and 300..309 give the
     * digits.
     */
    public static String keyNameForScanCode(int scanCode) {
        switch (scanCode) {
            case 1:
                return "Esc";
            case 2:
            case 301:
                return "1";
            case 3:
            case 302:
                return "2";
            case 4:
            case 303:
                return "3";
            case 5:
            case 304:
                return "4";
            case 6:
            case 305:
                return "5";
            case 7:
            case 306:
                return "6";
            case 8:
            case 307:
                return "7";
            case 9:
            case 308:
                return "8";
            case 10:
            case 309:
                return "9";
            case 11:
            case 300:
                return "0";
            case 12:
                return "-";
            case 13:
                return "=";
            case 14:
                return "Back";
            case 15:
                return "Tab";
            case 16:
                return "q";
            case 17:
                return "w";
            case 18:
                return "e";
            case 19:
                return "r";
            case 20:
                return "t";
            case 21:
                return "y";
            case 22:
                return "u";
            case 23:
                return "i";
            case 24:
                return "o";
            case 25:
                return "p";
            case 26:
                return "[";
            case 27:
                return "]";
            case 28:
                return "Enter";
            case 29:
                return "Ctrl";
            case 30:
                return "a";
            case 31:
                return "s";
            case 32:
                return "d";
            case 33:
                return "f";
            case 34:
                return "g";
            case 35:
                return "h";
            case 36:
                return "j";
            case 37:
                return "k";
            case 38:
                return "l";
            case 39:
                return ";";
            case 40:
                return "'";
            case 41:
                return "`";
            case 42:
                return "Shift";
            case 43:
                return "\\";
            case 44:
                return "z";
            case 45:
                return "x";
            case 46:
                return "c";
            case 47:
                return "v";
            case 48:
                return "b";
            case 49:
                return "n";
            case 50:
                return "m";
            case 51:
                return ",";
            case 52:
                return ".";
            case 53:
                return "/";
            case 54:
                return "Shift";
            case 56:
                return "Alt";
            case 57:
                return "Space";
            case 58:
                return "Caps";
            case 59:
                return "F1";
            case 60:
                return "F2";
            case 61:
                return "F3";
            case 62:
                return "F4";
            case 63:
                return "F5";
            case 64:
                return "F6";
            case 65:
                return "F7";
            case 66:
                return "F8";
            case 67:
                return "F9";
            case 68:
                return "F10";
            case 87:
                return "F11";
            case 88:
                return "F12";
            case 102:
                return "Home";
            case 103:
                return "\u2191";
            case 104:
                return "PgUp";
            case 105:
                return "\u2190";
            case 106:
                return "\u2192";
            case 107:
                return "End";
            case 108:
                return "\u2193";
            case 109:
                return "PgDn";
            case 110:
                return "Ins";
            case 111:
                return "Del";
            case 219:
                return "Win";
            case 220:
                return "*";
            case 221:
                return "/";
            case 222:
                return "+";
            case 223:
                return "-";
            case 224:
                return ".";
            case 225:
                return "Enter";
            case 310:
                return ",";
            case 311:
                return ".";
            case -2:
                return "win";
            case 320:
                return "Shift";
            case 321:
                return "Alt";
            case 322:
                return "Ctrl";
            case 330:
                return "按键包";
            default:
                return "";
        }
    }

    /**
     * Returns a label for each of the five mouse codes used by the mouse buttons, and an empty
     * string for any other code.
     */
    public static String mouseButtonName(int mouseCode) {
        switch (mouseCode) {
            default:
                return "";
            case -10:
                return "左键";
            case -11:
                return "中键";
            case -20:
                return "右键";
            case -30:
                return "上滑";
            case -31:
                return "下滑";
        }
    }
    /**
     * Told which key a long press picked for editing.
     */
    public interface SingleKeyEditingListener {
        void onKeyEdited(CustomKeyView roundView);
    }
    /**
     * Callbacks for the wheel and combination panels. The wheel-hiding calls are sent only outside
     * cloud-PC mode.
     */
    public interface WheelAreaListener {
        void onEditAreaHidden();
        void onCombinationGone();
        void onWheelGone();
        void onWheelShown();
    }
    /**
     * Receives key codes from rocker movement, one or two per direction change, followed by a
     * release signal.
     */
    public interface RockerKeyListener {
        void onKeyPressed(int keyCode);
        void onKeysPressed(int... keyCodes);
        void onRockerReleased();
    }
    /**
     * 当前界面操作回调类
     */
    public interface KeyboardEditListener {
        void onEditStarted();
        void onEditFinished();
        void onPreviewExit();
        void onKeyboardHidden();
        void onKeyboardReset();
        /**
         * Both save methods receive the JSON list built by saveVKeys.
         */
        void onSaveKeyboard(String config);
        void onSaveCloudPc(String config);
        void onGroupSelected();
    }
}
