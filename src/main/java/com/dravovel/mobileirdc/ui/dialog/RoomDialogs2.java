/*
 * Shows the app's pop-up dialogs: a game booking form, a comment or message input, an upload
 * progress ring, the room "more" menu and a report form with a type grid and a screenshot grid. It
 * also holds small text helpers. Only one dialog is kept, in a static field. Each show method
 * first closes the current one, then stores the new one and adds a dismiss listener that clears
 * the field. Input leaves through listener interfaces. The report form shares its photo list with
 * PhotoSelectListener and with the static photoMaxCount.
 */
package com.dravovel.mobileirdc.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.app.utils.GridSpacingItemDecoration;
import com.dravovel.mobileirdc.app.utils.InputLimitWatcher;
import com.dravovel.mobileirdc.app.utils.KbWithWordsCircleProgressBar;
import com.dravovel.mobileirdc.data.model.bean.CouplePhotoEntity;
import com.dravovel.mobileirdc.data.model.bean.CoupleTypeEntity;
import com.dravovel.mobileirdc.data.model.bean.room.ReportBean;
import com.dravovel.mobileirdc.data.model.bean.room.VoiceRoomInfoBean;
import com.dravovel.mobileirdc.ui.adapter.CoupleAddPhotoAdapter;
import com.dravovel.mobileirdc.ui.adapter.SelectCoupleAdapter;
import com.dravovel.mobileirdc.ui.view.EmojiInputFilter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class RoomDialogs2 {

    /**
     * The single dialog currently shown, or null. It is cleared when that dialog is dismissed in
     * any way, and each show method replaces it.
     */
    private static Dialog dialog;
    /**
     * Holds the free screenshot slots of the open report dialog. showReportDialog sets it back to
     * 9, and PhotoSelectListener works it out again after each add or remove tap. Since it is
     * static, any later report dialog overwrites it.
     */
    public static int photoMaxCount = 9;
    public static final int TYPE_COMMENT = 0;
    public static final int TYPE_MESSAGE = 1;
    /**
     * Stops the comment dialog's layout listener once resetSoftInput has returned true.
     * showCommentDialog sets it back to false for each new dialog.
     */
    public static Boolean isKeyboardShown = false;


    /**
     * The dismiss listeners clear the field only while it still points to their own dialog. So a
     * callback that comes late for a dialog already replaced here cannot clear the new one.
     */
    public static void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 字符串是否包含英文或中文
     *
     * @param text 字符串
     * @return true 表示包含
     */
    public static final boolean hasLetterOrChinese(String text) {
        return !(text == null || "".equals(text.trim())) && text.matches(".*[a-zA-Z\u4e00-\u9fa5]+.*");
    }

    /**
     * 字符串是否全部由数字组成
     *
     * @param text 字符串
     * @return true 表示全部为数字
     */
    public static final boolean startsWithDigits(String text) {
        // matches() tests the whole string, so every character must be an ASCII digit. "12a" and "
        // 12" both give false, because trim is used only in the emptiness check.
        return !(text == null || "".equals(text.trim())) && text.matches("^[0-9]+");
    }

    public static boolean resetSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // hideSoftInputFromWindow returns true only when a keyboard was showing and was hidden.
        // The keyboard is then asked to show again, so a true result means it was already up.
        if (imm.hideSoftInputFromWindow(view.getWindowToken(), 0)) {
            imm.showSoftInput(view, 0);
            return true;
        }
        return false;
    }

    /**
     * 获取字符串长度，中文占2个字符,英文数字占一个字符
     *
     * @param content 原字符串
     * @return 字符串长度
     */
    public static int getTextWidth(String content) {
        // Counts UTF-16 units: each unit below 128 adds 1 and every other unit adds 2. So "ab中"
        // gives 4, and an emoji stored as a surrogate pair gives 4.
        if (TextUtils.isEmpty(content)) {
            return 0;
        }
        int width = 0;
        for (int i = 0; i < content.length(); i++) {
            if (content.charAt(i) < 128) {
                width = width + 1;
            } else {
                width = width + 2;
            }
        }
        return width;
    }

    /**
     * 预约游戏弹窗
     *
     * @param context  上下文
     * @param listener 回调
     */
    @SuppressLint("ResourceType")
    public static void showGameBookingDialog(Context context, GameBookingListener listener) {
        // Closes any dialog still open so that the field holds only the new one.
        dismissDialog();
        dialog = new Dialog(context, R.style.BottomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_game_booking, null);
        // The identity check keeps a dismiss callback from an older dialog from clearing a newer
        // one stored here.
        dialog.setOnDismissListener(d -> { if (dialog == d) dialog = null; });
        dialog.setContentView(view);
        // The params are read after setContentView, because a view inflated with a null parent has
        // none until it is attached. The cast relies on the params the window content gives it.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        // Adds 10dp of bottom padding below the form.
        view.setPadding(0, 0, 0, ConvertUtils.dp2px(10.0F));
        view.setLayoutParams(layoutParams);

        ImageView closeIv = view.findViewById(R.id.game_appointment_close_iv);
        closeIv.setOnClickListener(v -> {
            dismissDialog();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        EditText contactEt = view.findViewById(R.id.game_appointment_contact_et);
        contactEt.setFocusable(true);
        // Focus starts in the contact field when the sheet opens.
        contactEt.requestFocus();

        EditText playEt = view.findViewById(R.id.game_appointment_play_et);
        TextView countTv = view.findViewById(R.id.game_appointment_input_tv);
        CardView submitCv = view.findViewById(R.id.game_appointment_submit_cv);
        // 限制输入字数
        playEt.addTextChangedListener(new InputLimitWatcher(0, 50, context, playEt, countTv));
        // 限制输入emoji
        playEt.setFilters(new InputFilter[]{new EmojiInputFilter()});


        // ClickUtils.applySingleDebouncing wraps the click listener with a 1000 ms interval, so taps within that window do not
        // submit twice.
        ClickUtils.applySingleDebouncing(submitCv, 1000L, new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // 判断是否有联系方式
                if (TextUtils.isEmpty(contactEt.getText())) {
                    // An empty contact field turns its hint red and takes focus, and nothing is
                    // submitted.
                    contactEt.setHintTextColor(ResourcesCompat.getColor(context.getResources(), R.color.red, context.getTheme()));
                    contactEt.setFocusable(true);
                    contactEt.requestFocus();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // 判断是否有陪玩内容
                if (TextUtils.isEmpty(playEt.getText())) {
                    playEt.setHintTextColor(ResourcesCompat.getColor(context.getResources(), R.color.red, context.getTheme()));
                    playEt.setFocusable(true);
                    playEt.requestFocus();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Both texts go out untrimmed. The dialog stays open, so closing it is up to the
                // listener.
                listener.onSubmit(contactEt.getText().toString(), playEt.getText().toString());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // A tap outside the sheet cancels it, which runs the dismiss listener above.
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialogBottom);
        dialog.show();

    }


    /**
     * 动态评论弹窗
     *
     * @param context 上下文
     * @param flag    标志(评论:TYPE_COMMENT、私信:TYPE_MESSAGE)
     * @param end     字符限制
     * @param content 原内容
     * @param l       回调
     */
    @SuppressLint("ResourceType")
    public static void showCommentDialog(Context context, int flag, int end, String content, CommentDialogListener l) {
        // Resets the flag before this dialog's layout listener is added, so the listener acts
        // again for the new dialog.
        isKeyboardShown = false;
        dismissDialog();
        dialog = new Dialog(context, R.style.BottomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_user_comment, null);
        // This dialog's dismiss listener is added near the end of the method, because it also
        // needs the EditText to report its text.
        dialog.setContentView(view);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        EditText editText = view.findViewById(R.id.dialog_user_comment_et);
        LinearLayout linearLayout = view.findViewById(R.id.dialog_user_comment_layout);
        //最大输入
        InputFilter.LengthFilter filter = new InputFilter.LengthFilter(end);
        editText.setFilters(new InputFilter[]{filter});
        TextView tv = view.findViewById(R.id.dialog_user_comment_tv);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialogBottom);
        dialog.show();
        // Text is prefilled only when content is non-null and non-empty.
        if (content != null && !content.equals("")) {
            editText.setText(content);
        }

        /**
         * 监听软键盘是否弹出
         */
        linearLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isKeyboardShown) {
                    return;
                }
                boolean softInput = resetSoftInput(context, linearLayout);
                if (softInput) {
                    isKeyboardShown = true;
                }
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        });

        tv.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Whitespace-only input counts as empty. A flag other than the two constants gets
                // no toast but still returns.
                if (editText.getText().toString().length() == 0 || editText.getText().toString().trim().equals("")) {
                    if (flag == TYPE_COMMENT) {
                        ToastUtils.showShort(R.string.not_null_comment);
                    } else if (flag == TYPE_MESSAGE) {
                        ToastUtils.showShort(R.string.not_null_message);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Only comments need a width of at least 20 on the trimmed text. That is 10
                // Chinese characters or 20 ASCII ones, so "好好好好好" with width 10 is rejected.
                // Messages skip this check.
                if (flag == TYPE_COMMENT && getTextWidth(editText.getText().toString().trim()) < 20) {
                    ToastUtils.showShort("请至少输入10个文字");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The dialog stays open after submitting, so the caller must close it if needed.
                l.onCommentSubmit(editText.getText().toString().trim());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //监听dialog 消失事件
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (dialog == dialogInterface) {
                    dialog = null;
                }
                // Runs on every dismissal, whether by outside tap, back press or dismissDialog. It
                // hands over the trimmed text as it stands then.
                l.onCommentDismiss(editText.getText().toString().trim());
            }
        });
    }


    /**
     * 上传文件进度条
     *
     * @param context         上下文
     * @param progressBarCall 回调
     */
    @SuppressLint("ResourceType")
    public static void showUploadProgressDialog(Context context, ProgressBarCallback progressBarCall) {
        dismissDialog();
        dialog = new Dialog(context, R.style.BottomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_upload_file, null);
        dialog.setOnDismissListener(d -> { if (dialog == d) dialog = null; });
        dialog.setContentView(view);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        // Full screen width minus 16dp, with an 8dp bottom margin.
        layoutParams.width -= ConvertUtils.dp2px(16.0F);
        layoutParams.bottomMargin = ConvertUtils.dp2px(8.0F);

        view.setLayoutParams(layoutParams);
        KbWithWordsCircleProgressBar circleProgressBar = view.findViewById(R.id.circle_progress);


        // The caller gets the progress bar before the dialog shows and drives it from then on. A
        // null callback is allowed.
        if (progressBarCall != null) {
            progressBarCall.onProgressBarReady(circleProgressBar);
        }

        // Neither back nor an outside tap can close it, so the caller must close it, for example
        // with dismissDialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialogBottom);
        dialog.show();
    }

    public interface ProgressBarCallback {
        void onProgressBarReady(KbWithWordsCircleProgressBar circleProgressBar);
    }

    public interface CommentDialogListener {
        void onCommentSubmit(String content);

        void onCommentDismiss(String content);
    }

    public interface GameBookingListener {
        void onSubmit(String content, String play);
    }

    /**
     * 房间更多弹窗
     */
    public static void showVoiceRoomMoreDialog(Context context, int roomIdentity, View.OnClickListener operateListener, View.OnClickListener floatListen, View.OnClickListener exitsListen) {
        dismissDialog();
        dialog = new Dialog(context, R.style.BottomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_gang_up_voice_room_more, null);
        dialog.setOnDismissListener(d -> { if (dialog == d) dialog = null; });
        dialog.setContentView(view);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        // The root fills the whole screen, so its click handler below serves as the outside-tap
        // close.
        layoutParams.height = context.getResources().getDisplayMetrics().heightPixels;
        view.setLayoutParams(layoutParams);
        CircleImageView operateCiv = view.findViewById(R.id.dialog_voice_room_operate_setting_civ);
        TextView tv_operate = view.findViewById(R.id.tv_dialog_gang_up_voice_room_more_operate);
        // Identity 1 shows the settings icon and any other value shows report. The same
        // operateListener is attached in both cases.
        if (roomIdentity != 1) {
            operateCiv.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.icon_voice_room_report, context.getTheme()));
            tv_operate.setText("举报");

        } else {
            operateCiv.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.icon_voice_room_setting, context.getTheme()));
            tv_operate.setText("设置");
        }
        CircleImageView floatCiv = view.findViewById(R.id.dialog_voice_room_operate_float_civ);
        floatCiv.setOnClickListener(floatListen);
        floatCiv.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.icon_voice_room_float, context.getResources().newTheme()));
        CircleImageView exitCiv = view.findViewById(R.id.dialog_voice_room_operate_exit_civ);
        exitCiv.setOnClickListener(exitsListen);
        exitCiv.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.icon_voice_room_exit, context.getResources().newTheme()));
        operateCiv.setOnClickListener(operateListener);
        // A tap on the root area closes the menu. The icon listeners take their own clicks, so
        // they do not close it here.
        view.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                dismissDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // It is placed at the top with no window animation set.
        dialog.getWindow().setGravity(Gravity.TOP);
        dialog.show();
    }


    /**
     * 房间举报
     */
    public static void showReportDialog(Context context, Boolean isRoom, String reportedUserId, String roomId, List<CoupleTypeEntity> reportData, ReportListener reportListener, ReportImageSelectCallback imageSelectCallback) {
        dismissDialog();
        dialog = new Dialog(context, R.style.BottomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_gang_up_voice_room_report, null);
        dialog.setOnDismissListener(d -> { if (dialog == d) dialog = null; });
        dialog.setContentView(view);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        // Holds only the title of the chosen report type. onSelect fills it, and submit checks it.
        CoupleTypeEntity coupleTypeEntity = new CoupleTypeEntity();
        //举报类型
        RecyclerView reportTypeRv = view.findViewById(R.id.dialog_voice_room_report_rv);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        reportTypeRv.addItemDecoration(new GridSpacingItemDecoration(3, (int) context.getResources().getDimension(R.dimen.dp_10), true));
        reportTypeRv.setLayoutManager(gridLayoutManager);
        reportTypeRv.setHasFixedSize(true);
        reportTypeRv.setNestedScrollingEnabled(false);
        SelectCoupleAdapter selectCoupleAdapter = new SelectCoupleAdapter(R.layout.item_selectcouple, reportData, true);
        selectCoupleAdapter.setSelectListener(new SelectCoupleAdapter.CoupleSelectListener() {
            @Override
            public void onSelect(CoupleTypeEntity item, int position) {
                // The chosen position is kept in the RecyclerView's tag. Submit and close read it
                // back from there.
                reportTypeRv.setTag(position);
                coupleTypeEntity.setTitle(item.getTitle());
            }
        });
        reportTypeRv.setAdapter(selectCoupleAdapter);
        List<CouplePhotoEntity> couplePhotoEntities = new ArrayList<>();
        // Starts a fresh count for this dialog's screenshot grid.
        photoMaxCount = 9;
        RecyclerView couplePhotoRv = view.findViewById(R.id.dialog_voice_room_report_image_rv);
        ImageView loadingImage = view.findViewById(R.id.iv_dialog_gang_up_voice_room_report);
        GridLayoutManager imageLayoutManager = new GridLayoutManager(context, 5);
        imageLayoutManager.setSmoothScrollbarEnabled(true);
        imageLayoutManager.setAutoMeasureEnabled(true);
        couplePhotoRv.addItemDecoration(new GridSpacingItemDecoration(5, (int) context.getResources().getDimension(R.dimen.dp_10), false));
        couplePhotoRv.setHasFixedSize(true);
        couplePhotoRv.setNestedScrollingEnabled(false);
        couplePhotoRv.setLayoutManager(imageLayoutManager);
        // The add placeholder is the first entry, so the list size is always one more than the
        // number of screenshots.
        CouplePhotoEntity addPhoto = new CouplePhotoEntity();
        addPhoto.setAdd(true);
        couplePhotoEntities.add(addPhoto);
        CoupleAddPhotoAdapter photoAdapter = new CoupleAddPhotoAdapter(context, R.layout.item_couplephoto, couplePhotoEntities, true);
        // The listener shares this list and adapter, so its add and remove changes are what submit
        // sees.
        photoAdapter.setCouplePhotoListener(new PhotoSelectListener(couplePhotoEntities, imageSelectCallback, photoAdapter));

        couplePhotoRv.setAdapter(photoAdapter);
        //输入
        EditText commentEt = view.findViewById(R.id.dialog_voice_room_report_input_et);
        TextView countTv = view.findViewById(R.id.dialog_voice_room_report_input_count_tv);

        commentEt.addTextChangedListener(new InputLimitWatcher(0, 100, context, commentEt, countTv));
        // 限制字数为100
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(100);
        // Emoji are filtered and the length is capped at 100, to match the counter set above.
        commentEt.setFilters(new InputFilter[]{new EmojiInputFilter(100), lengthFilter});
        view.findViewById(R.id.dialog_gang_up_voice_room_report_submit_cd).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(coupleTypeEntity.getTitle())) {
                    ToastUtils.showShort("请选择类型");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Empty trimmed text is rejected. The length check uses the untrimmed text, so "
                // abcdefgh" passes with only 8 letters.
                if (commentEt.getText().toString().trim().equals("") || commentEt.getText().toString().length() < 10) {
                    ToastUtils.showShort("请输入至少10个字的问题描述");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // A size under 2 means only the placeholder is present, with no screenshot.
                if (couplePhotoEntities.size() < 2) {
                    ToastUtils.showShort("请上传相关截图");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The loading gif is shown at 18dp on every valid tap, before the repeat check.
                Glide.with(context).asGif().load(R.drawable.smart_loding).override(AutoSizeUtils.dp2px(context, 18.0f), AutoSizeUtils.dp2px(context, 18.0f)).into(loadingImage);
                loadingImage.setVisibility(View.VISIBLE);
                // The first valid tap sets the tag to true. The shown code never clears it, so
                // later taps only log and return, and onReportSubmit runs at most once per dialog.
                if (loadingImage.getTag() == null) {
                    loadingImage.setTag(true);
                } else {
                    if ((boolean) loadingImage.getTag()) {
                        LogUtils.d("正在提交...");
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                }
                int reportPosition;
                if (reportTypeRv.getTag() == null) {
                    // -1 stands for no position stored.
                    reportPosition = -1;
                } else {
                    reportPosition = (int) reportTypeRv.getTag();
                }
                ReportBean reportBean = new ReportBean(1, 1, reportedUserId, roomId, commentEt.getText().toString().trim(), coupleTypeEntity.getTitle(), null, reportPosition);
                // isRoom is unboxed here, so it must not be null. Room reports get kind 2 and
                // others get kind 1.
                if (isRoom) {
                    reportBean.setKind(2);
                } else {
                    reportBean.setKind(1);
                }
                reportListener.onReportSubmit(reportBean);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        view.findViewById(R.id.dialog_voice_room_report_close_iv).setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                if (reportTypeRv.getTag() != null) {
                    // Clears the selection on the caller's reportData item, so that list does not
                    // keep the choice into the next report dialog.
                    reportData.get((int) reportTypeRv.getTag()).setSelect(false);
                }
                dismissDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Outside taps do not close the form, so it closes only through the close icon, back or
        // dismissDialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialogBottom);
        dialog.show();
    }


    /**
     * Affects only the dialog currently stored here, and does nothing when none is open.
     */
    public static void setCancelOnOutsideTouch(boolean isFlag) {
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(isFlag);
        }
    }

    public interface ReportListener {
        void onReportSubmit(ReportBean bean);
    }

    /**
     * PermissionCallback calls it once storage permission is granted. It passes the live photo
     * list and adapter of the report dialog.
     */
    public interface ReportImageSelectCallback {
        void onImagesSelected(List<CouplePhotoEntity> couplePhotoEntities, CoupleAddPhotoAdapter photoAdapter);
    }

    public interface VoiceRoomCallback {
        void onVoiceRoomInfo(VoiceRoomInfoBean info);

        void bindImages(ImageView iv_gang_up_room_master, ImageView iv_gang_up_room_guest);
    }


}
