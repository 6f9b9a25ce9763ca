/*
 * Bottom sheet popup with a comment field and a finish button that closes it; the caller reads the
 * typed text with getComment. onCreate and onDismiss only defer to the base popup.
 */
package com.dravovel.mobileirdc.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.dravovel.mobileirdc.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CustomEditTextBottomPopup extends BottomPopupView {
    public CustomEditTextBottomPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_edittext_bottom_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    /**
     * The listener is attached only after super.onShow() has run, so the button is looked up after the
     * base setup.
     */
    @Override
    protected void onShow() {
        super.onShow();
        // setOnClickListener replaces any earlier listener, so showing the popup again does not
        // stack handlers.
        findViewById(R.id.btn_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * @return 用户输入的评论
     */
    public String getComment(){
        // Reads the field's text at call time, so it returns whatever is typed when called,
        // including an empty string.
        return ((EditText) findViewById(R.id.et_comment)).getText().toString();
    }
}
