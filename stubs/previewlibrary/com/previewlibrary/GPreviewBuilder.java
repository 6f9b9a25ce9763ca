// Stands in for ZoomPreviewPicture's GPreviewBuilder (com.previewlibrary, not served), under the
// minified member names its callers use: OooO00o = from(activity), OooO0Oo = the pictures,
// OooO0OO = the one to open at, OooOOO = the indicator type, OooOOOo = start. OooOO0o, OooO0o0 and
// OooO0oO set options of the library's own screen (tap to close, drag to close, full screen) that the
// stand-in screen has fixed: a tap closes it, and it does not drag.
package com.previewlibrary;

import android.app.Activity;
import android.content.Intent;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

public final class GPreviewBuilder {
    private final Activity activity;
    private final Intent intent;

    public enum IndicatorType {
        Dot, Number
    }

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
        this.intent = new Intent(activity, GPreviewActivity.class);
    }

    public static GPreviewBuilder OooO00o(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public <T extends IThumbViewInfo> GPreviewBuilder OooO0Oo(List<T> list) {
        intent.putParcelableArrayListExtra(GPreviewActivity.EXTRA_PICTURES, new ArrayList<IThumbViewInfo>(list));
        return this;
    }

    public GPreviewBuilder OooO0OO(int position) {
        intent.putExtra(GPreviewActivity.EXTRA_POSITION, position);
        return this;
    }

    public GPreviewBuilder OooOOO(IndicatorType type) {
        intent.putExtra(GPreviewActivity.EXTRA_NUMBER, type == IndicatorType.Number);
        return this;
    }

    public GPreviewBuilder OooOO0o(boolean option) {
        return this;
    }

    public GPreviewBuilder OooO0o0(boolean option) {
        return this;
    }

    public GPreviewBuilder OooO0oO(int option) {
        return this;
    }

    public void OooOOOo() {
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }
}
