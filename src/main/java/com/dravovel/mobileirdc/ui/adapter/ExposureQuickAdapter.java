/*
 * Base class for BaseQuickAdapter lists that lets subclasses report a shown entry to the shared
 * ExposureHelper singleton. It uses the same type mapping as ExposureBannerAdapter but writes no
 * log line.
 */
package com.dravovel.mobileirdc.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravovel.mobileirdc.ui.view.exposure.ExposureType;
import com.dravovel.mobileirdc.ui.view.exposure.ExposureHelper;

import java.util.List;

public abstract class ExposureQuickAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    private ExposureHelper exposureListener = ExposureHelper.getInstance();

    public ExposureQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    public ExposureQuickAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    /**
     * type 2 reports as ExposureType.ad, while 0, 1 or any other value reports as
     * ExposureType.game. Nothing is sent if the helper is null.
     */
    protected void reportExposure(int type, int id, String title) {
        ExposureType etype = ExposureType.game;
        if (type == 2)
            etype = ExposureType.ad;
        if (exposureListener != null)
            exposureListener.reportExposure(etype, id, title);
    }
}
