/*
 * Bubble popup anchored to another view that displays its layout and closes when its text view is
 * tapped, reporting the tap to analytics.
 */
package com.dravovel.mobileirdc.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.dravovel.mobileirdc.R;
import com.lxj.xpopup.core.AttachPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FirstChargeBubbleAttachPopup extends AttachPopupView {
    public FirstChargeBubbleAttachPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        // This layout supplies the tv view that onCreate looks up and binds the click handler to.
        return R.layout.first_charge_bubble_attach_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The click handler is bound after the base onCreate() has run, and it only closes the bubble.
        findViewById(R.id.tv).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                // Tracking runs after dismiss, matching the other popups' click handlers.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
