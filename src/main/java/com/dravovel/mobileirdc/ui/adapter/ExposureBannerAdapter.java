/*
 * Base class for banner adapters; subclasses call reportExposure to pass a shown entry to the
 * shared ExposureHelper singleton.
 */
package com.dravovel.mobileirdc.ui.adapter;

import com.blankj.utilcode.util.LogUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.ui.view.exposure.ExposureType;
import com.dravovel.mobileirdc.ui.view.exposure.ExposureHelper;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public abstract class ExposureBannerAdapter<T, VH extends RecyclerView.ViewHolder> extends BannerAdapter<T, VH> {

    private ExposureHelper exposureListener = ExposureHelper.getInstance();

    public ExposureBannerAdapter(List<T> datas) {
        super(datas);
    }

    /**
     * type 2 maps to ExposureType.ad and every other value to ExposureType.game, so a 1 reports a
     * game. The report is skipped if getInstance returned null.
     */
    protected void reportExposure(int type, int id, String title) {
        LogUtils.i("ExposureBannerAdapter:exposure");
        ExposureType etype = ExposureType.game;
        if (type == 2)
            etype = ExposureType.ad;
        if (exposureListener != null)
            exposureListener.reportExposure(etype, id, title);
    }
}
