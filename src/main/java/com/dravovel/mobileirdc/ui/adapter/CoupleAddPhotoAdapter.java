/*
 * Shows chosen photos plus an add tile, telling the two kinds of row apart by isAdd(). Photo rows
 * show the image and a remove button. The add row hides both and shows the add button until the
 * list holds more than 3 entries, or more than 9 with multi-select. Clicks go to one
 * CouplePhotoListener, which the owner must set before any row is clicked, and each click is also
 * passed to the analytics click tracker.
 */
package com.dravovel.mobileirdc.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.bean.CouplePhotoEntity;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class CoupleAddPhotoAdapter extends BaseQuickAdapter<CouplePhotoEntity, BaseViewHolder> {

    private Context context;
    /**
     * The same list object the base adapter was given; its size decides whether the add button
     * shows.
     */
    private List<CouplePhotoEntity> photos;
    public CouplePhotoListener couplePhotoListener;
    /**
     * Raises the entry count at which the add button hides from above 3 to above 9.
     */
    private boolean multiSelect = false;

    public void setCouplePhotoListener(CouplePhotoListener couplePhotoListener) {
        this.couplePhotoListener = couplePhotoListener;
    }

    public CoupleAddPhotoAdapter(Context mContext, int layoutResId, List<CouplePhotoEntity> data) {
        super(layoutResId, data);
        context = mContext;
        this.photos = data;
    }

    /**
     * voiceRoomReportInto is unboxed into multiSelect, so it must not be null.
     */
    public CoupleAddPhotoAdapter(Context mContext, int layoutResId, List<CouplePhotoEntity> data, Boolean voiceRoomReportInto) {
        super(layoutResId, data);
        context = mContext;
        this.photos = data;
        this.multiSelect = voiceRoomReportInto;
    }


    @Override
    protected void convert(BaseViewHolder helper, CouplePhotoEntity item) {
        if (item.isAdd()) {
            helper.setGone(R.id.cd_select_img, true);
            helper.setGone(R.id.iv_remove_img, true);
            if (!multiSelect) {
                // With 4 entries in the list the add button is hidden, and with 3 it shows. The
                // multi-select branch below does the same at 10 versus 9.
                if (photos.size() > 3) {
                    helper.setGone(R.id.cd_select_add, true);
                } else {
                    helper.setGone(R.id.cd_select_add, false);
                }
            } else {
                if (photos.size() > 9) {
                    helper.setGone(R.id.cd_select_add, true);
                } else {
                    helper.setGone(R.id.cd_select_add, false);
                }
            }
            helper.getView(R.id.cd_select_add).setOnClickListener(v -> onAddClick(v));

        } else {
            helper.setGone(R.id.cd_select_img, false);
            helper.setGone(R.id.iv_remove_img, false);
            // Both setGone and setVisible are applied and the click listener is cleared, so a
            // recycled row that last showed the add tile loses that button and its click.
            helper.setGone(R.id.cd_select_add, true);
            helper.setVisible(R.id.cd_select_add, false);
            helper.getView(R.id.cd_select_add).setOnClickListener(null);
            Glide.with(context).load(item.getImgUrl()).into((ImageView) helper.getView(R.id.iv_select_img));
        }
        // Set on add rows too, where the remove icon is gone.
        helper.getView(R.id.iv_remove_img).setOnClickListener(view -> onRemoveClick(item, view));
    }

    @SensorsDataInstrumented
    private void onRemoveClick(CouplePhotoEntity item, View view) {
        couplePhotoListener.onRemoveClick(item);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onAddClick(View v) {
        couplePhotoListener.onAddClick();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public interface CouplePhotoListener {
        void onRemoveClick(CouplePhotoEntity item);

        void onAddClick();
    }

}
