// Stands in for ZoomPreviewPicture's GPreviewBuilder (com.previewlibrary, not served): from(activity),
// setData (the pictures), setCurrentIndex (the one to open at), setType (the indicator type), start.
// setSingleFling, setDrag and setDuration set options of the library's own screen (tap to close, drag
// to close, animation length) that the stand-in screen has fixed: a tap closes it, and it does not drag.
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

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> list) {
        intent.putParcelableArrayListExtra(GPreviewActivity.EXTRA_PICTURES, new ArrayList<IThumbViewInfo>(list));
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int position) {
        intent.putExtra(GPreviewActivity.EXTRA_POSITION, position);
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        intent.putExtra(GPreviewActivity.EXTRA_NUMBER, type == IndicatorType.Number);
        return this;
    }

    public GPreviewBuilder setSingleFling(boolean option) {
        return this;
    }

    public GPreviewBuilder setDrag(boolean option) {
        return this;
    }

    public GPreviewBuilder setDuration(int option) {
        return this;
    }

    public void start() {
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }
}
