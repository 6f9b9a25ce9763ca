/*
 * Static helpers that show bottom-anchored, full-width dialogs for entering a room name or a room
 * password, keeping the one currently shown in the static field dialog. Each show method first
 * calls RoomDialogs2.dismissDialog, builds a new Dialog, and wires the cancel, clear and confirm
 * controls plus a text watcher. It then focuses the field and shows the keyboard once the field is
 * laid out. Confirm validates the trimmed text and hands it to the listener; neither cancel nor
 * confirm dismisses the dialog itself, which dismissDialog closes. setOutsideTouchCancelable
 * adjusts whichever dialog the field holds.
 */
package com.dravovel.mobileirdc.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.ui.view.EmojiInputFilter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class RoomDialogs {

    /**
     * Shared by both show methods, dismissDialog and setOutsideTouchCancelable; null when no
     * dialog from this class is held.
     */
    private static Dialog dialog;

    public static void dismissDialog() {
        // Does nothing when no dialog is held; after dismissing, the field is cleared so a second
        // call is a no-op.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public interface CreateRoomListener {
        void onRoomNameConfirmed(String roomName);
        void onCancel();
    }

    public interface RoomPasswordListener {
        void onPasswordConfirmed(String password);
        void onCancel();
    }

    public static void showCreateRoomDialog(Context context, String roomName, CreateRoomListener listener) {
        RoomDialogs2.dismissDialog();
        dialog = new Dialog(context, R.style.BottomDialog);
        // Inflated with a null parent, the view has no layout params until setContentView attaches
        // it, so that call must come before getLayoutParams below.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_create_room, null);
        // The identity check keeps a dismiss of an older dialog from clearing the field once a
        // newer dialog has replaced it.
        dialog.setOnDismissListener(d -> { if (dialog == d) dialog = null; });
        dialog.setContentView(contentView);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        // Width is set to the full display width in pixels, with 10dp of bottom padding on the
        // content.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        contentView.setPadding(0, 0, 0, ConvertUtils.dp2px(10.0F));
        contentView.setLayoutParams(layoutParams);

        TextView cancelText = contentView.findViewById(R.id.tv_cancel_dialog);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // Only the listener is notified; this handler does not dismiss the dialog.
                listener.onCancel();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        ImageView clearText = contentView.findViewById(com.jalvirel.game.R.id.iv_room_clear_edit_text);
        CardView createRoomBtn = contentView.findViewById(R.id.create_room_submit_cv);

        EditText roomNameEditText = contentView.findViewById(R.id.edit_room);
        // An empty or null roomName leaves the field blank.
        if (!StringUtils.isEmpty(roomName)) {
            roomNameEditText.setText(roomName);
        }

        roomNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is visible with any text and gone when the field is empty;
                // prefilled text is set before this watcher is attached, so it does not trigger
                // it.
                if (editable.length() > 0) {
                    clearText.setVisibility(View.VISIBLE);
                } else {
                    clearText.setVisibility(View.GONE);
                }
            }
        });
        roomNameEditText.setMaxLines(1);
        InputFilter.LengthFilter roomNameFilter = new InputFilter.LengthFilter(15);
        // Filters run in array order: the emoji filter first, then the length filter caps input at
        // 15 characters.
        roomNameEditText.setFilters(new InputFilter[]{new EmojiInputFilter(15), roomNameFilter});

        createRoomBtn.setOnClickListener(view -> {
            // Validation works on the trimmed text: '  ab ' trims to 2 characters and gets the
            // length toast, while 'abcd' passes the length check and must still satisfy
            // RoomDialogs2.hasLetterOrChinese before the listener receives it.
            if (StringUtils.isEmpty(roomNameEditText.getText().toString().trim()) ||
                    roomNameEditText.getText().toString().trim().length() < 4 || roomNameEditText.getText().toString().trim().length() > 15) {
                ToastUtils.showShort("名称字数限制4~15个字符");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                // Each rejecting branch tracks the click before returning, so analytics sees every
                // tap.
                return;
            } else {
                if (!RoomDialogs2.hasLetterOrChinese(roomNameEditText.getText().toString().trim())) {
                    ToastUtils.showShort("名称必须含有文字或字母");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                listener.onRoomNameConfirmed(roomNameEditText.getText().toString().trim());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        clearText.setOnClickListener(view -> {
            // Clearing the text fires the watcher with an empty editable, which hides the clear
            // icon.
            roomNameEditText.setText("");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // The listener removes itself on the first layout pass, then requests focus and shows the
        // keyboard.
        roomNameEditText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first keeps later layout passes from refocusing the field
                // or reopening the keyboard.
                roomNameEditText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                roomNameEditText.setFocusable(true);
                roomNameEditText.setFocusableInTouchMode(true);
                roomNameEditText.requestFocus();
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(roomNameEditText, 0);
            }
        });
        // Outside touches do not cancel by default; setOutsideTouchCancelable can change this
        // while the dialog is held.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialogBottom);
        dialog.show();
    }

    public static void showRoomPasswordDialog(Context context, RoomPasswordListener listener) {
        // Same setup as the name dialog: any dialog held by RoomDialogs2 is dismissed first, and
        // the new one replaces the static field.
        RoomDialogs2.dismissDialog();
        dialog = new Dialog(context, R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_room_password, null);
        dialog.setOnDismissListener(d -> { if (dialog == d) dialog = null; });
        dialog.setContentView(contentView);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        contentView.setPadding(0, 0, 0, ConvertUtils.dp2px(10.0F));
        contentView.setLayoutParams(layoutParams);

        TextView cancelText = contentView.findViewById(R.id.tv_cancel_dialog);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                listener.onCancel();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        ImageView clearText = contentView.findViewById(R.id.iv_room_pwd_clearText);
        CardView createRoomBtn = contentView.findViewById(R.id.room_pwd_submit_cv);

        EditText roomPwdEditText = contentView.findViewById(R.id.edit_room_pwd);
        roomPwdEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same clear-icon rule as the name field; this field starts empty.
                if (editable.length() > 0) {
                    clearText.setVisibility(View.VISIBLE);
                } else {
                    clearText.setVisibility(View.GONE);
                }
            }
        });
        roomPwdEditText.setMaxLines(1);
        // The password is capped at 12 characters after the no-argument emoji filter runs.
        InputFilter.LengthFilter roomNameFilter = new InputFilter.LengthFilter(12);
        roomPwdEditText.setFilters(new InputFilter[]{new EmojiInputFilter(), roomNameFilter});

        createRoomBtn.setOnClickListener(view -> {
            // This shows a toast for an empty password and returns without calling the listener
            // below.
            if (StringUtils.isEmpty(roomPwdEditText.getText().toString().trim()) || roomPwdEditText.getText().toString().length() == 0) {
                ToastUtils.showShort("房间名称不能为空");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // The trimmed password is passed on; unlike the name dialog there is no minimum length
            // or content rule.
            listener.onPasswordConfirmed(roomPwdEditText.getText().toString().trim());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        clearText.setOnClickListener(view -> {
            roomPwdEditText.setText("");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Like the name dialog, this focuses the field and shows the keyboard on the first layout
        // pass.
        roomPwdEditText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                roomPwdEditText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                roomPwdEditText.setFocusable(true);
                roomPwdEditText.setFocusableInTouchMode(true);
                roomPwdEditText.requestFocus();
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(roomPwdEditText, 0);
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        // Bottom gravity plus the full-width params set above make the dialog span the screen's
        // bottom edge.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialogBottom);
        dialog.show();
    }

    /**
     * Affects only the dialog currently in the field; with none held the call does nothing, and
     * the next show method sets false again.
     */
    public static void setOutsideTouchCancelable(boolean isFlag) {
        if (null != dialog) {
            dialog.setCanceledOnTouchOutside(isFlag);
        }
    }
}
