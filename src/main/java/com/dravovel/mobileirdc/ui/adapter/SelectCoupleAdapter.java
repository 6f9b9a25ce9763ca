/*
 * Shows a single-choice list of titles in which the selected entry gets a highlighted background.
 * reportStyle, set by the three-argument constructor, picks the report drawable pair instead of
 * the default pair. A click clears every item's flag, selects the clicked item, rebinds all rows
 * and then tells the CoupleSelectListener.
 */
package com.dravovel.mobileirdc.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravovel.mobileirdc.data.model.bean.CoupleTypeEntity;
import com.jalvirel.game.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.jetbrains.annotations.Nullable;

import java.util.List;

public class SelectCoupleAdapter extends BaseQuickAdapter<CoupleTypeEntity, BaseViewHolder> {

    private List<CoupleTypeEntity> entities;
    /**
     * Must be set before a row is clicked, because onItemClick calls it without a null check.
     */
    public CoupleSelectListener selectListener;
    private boolean reportStyle = false;

    public void setSelectListener(CoupleSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public SelectCoupleAdapter(int layoutResId, @Nullable List<CoupleTypeEntity> data) {
        super(layoutResId, data);
        // Keeps the list passed in; clearing selection below walks the adapter's own list, so it
        // covers every item shown.
        this.entities = data;
    }

    public SelectCoupleAdapter(int layoutResId, @Nullable List<CoupleTypeEntity> data, boolean voiceRoomReportInto) {
        super(layoutResId, data);
        this.entities = data;
        this.reportStyle = voiceRoomReportInto;
    }

    @Override
    protected void convert(BaseViewHolder helper, CoupleTypeEntity item) {
        // tv_title comes from the R class imported at the top, while the drawables below use the
        // fully qualified com.dravovel.mobileirdc.R.
        helper.setText(R.id.tv_title, item.getTitle());
        if (reportStyle) {
            if (item.isSelect()) {
                helper.setBackgroundResource(R.id.tv_title, com.dravovel.mobileirdc.R.drawable.shape_report_text_select_bg);
            } else {
                helper.setBackgroundResource(R.id.tv_title, com.dravovel.mobileirdc.R.drawable.shape_report_text_noselect_bg);
            }
        } else {
            if (item.isSelect()) {
                helper.setBackgroundResource(R.id.tv_title, com.dravovel.mobileirdc.R.drawable.shape_text_select_bg);
            } else {
                helper.setBackgroundResource(R.id.tv_title, com.dravovel.mobileirdc.R.drawable.shape_text_noselect_bg);
            }
        }
        helper.itemView.setOnClickListener(v -> onItemClick(item, helper, v));
    }

    @SensorsDataInstrumented
    private void onItemClick(CoupleTypeEntity item, BaseViewHolder helper, View v) {
        for (CoupleTypeEntity entity : getData()) {
            entity.setSelect(false);
        }
        item.setSelect(true);
        // notifyDataSetChanged rebinds every row so each background follows its new flag; updating
        // only the clicked row would leave the old selection drawn.
        notifyDataSetChanged();
        // Passes the row's layout position, which can differ from its data index while an adapter
        // update is still pending.
        selectListener.onSelect(item, helper.getLayoutPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface CoupleSelectListener {
        void onSelect(CoupleTypeEntity entity, int position);
    }
}
