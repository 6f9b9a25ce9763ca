/*
 * Shows pay set-meal options in a list where at most one row is styled as selected, tracked by
 * selectedPosition. convert fills each row's description, prices, corner mark and background. The
 * onBindViewHolder override restyles the selected row's background, price colors and check icon on
 * every bind, including payload-only rebinds. setSelectedPosition moves the highlight by notifying
 * just the old and new rows with a payload, and setDataAndReset swaps the list and puts the
 * highlight back on the first row.
 */
package com.dravovel.mobileirdc.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.bean.PaySetMealBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class SelectSetMealCloudPayAdapter extends BaseQuickAdapter<PaySetMealBean, BaseViewHolder> {
    /**
     * Always 0 here; it is both the reset target for setDataAndReset and the threshold below which
     * setSelectedPosition treats the old selection as empty.
     */
    private int defaultPosition = 0;
    private int selectedPosition = 0;
    private List<PaySetMealBean> dataList;
    private Context context;

    public SelectSetMealCloudPayAdapter(Context context, @Nullable List<PaySetMealBean> data) {
        super(R.layout.item_select_setmeal_pay_center, data);
        this.context = context;
        this.dataList = data;
    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder viewHolder, int position, @NotNull List<Object> payloads) {
        super.onBindViewHolder(viewHolder, position, payloads);
        // The comparison uses the holder's layout position, not the position argument. Selected
        // rows get the select background, a colored original-price text and a visible check icon;
        // others get the unselect background, white prices and a hidden icon.
        if (viewHolder.getLayoutPosition() == selectedPosition) {
            viewHolder.setBackgroundResource(R.id.rl_setMeal, R.drawable.shape_dialog_cloud_select_bg);
            viewHolder.setTextColor(R.id.tv_after_price, ContextCompat.getColor(viewHolder.getView(R.id.tv_after_price).getContext(), R.color.color_f9dd4a));
            viewHolder.setTextColor(R.id.tv_current_price, ContextCompat.getColor(viewHolder.getView(R.id.tv_current_price).getContext(), R.color.white));
            viewHolder.setGone(R.id.iv_setMeal_select, false);

        } else {
            viewHolder.setBackgroundResource(R.id.rl_setMeal, R.drawable.shape_dialog_cloud_unselect_bg);
            viewHolder.setTextColor(R.id.tv_after_price, ContextCompat.getColor(viewHolder.getView(R.id.tv_after_price).getContext(), R.color.white));
            viewHolder.setTextColor(R.id.tv_current_price, ContextCompat.getColor(viewHolder.getView(R.id.tv_current_price).getContext(), R.color.white));
            viewHolder.setGone(R.id.iv_setMeal_select, true);
        }
    }

    @Override
    protected void convert(@NotNull BaseViewHolder viewHolder, PaySetMealBean paySetMealBean) {
        viewHolder.setText(R.id.tv_describe, paySetMealBean.getDescribe());

        String originalPrice = paySetMealBean.getOriginalPrice();
        if (!TextUtils.isEmpty(originalPrice)) {
            TextView textView = viewHolder.getView(R.id.tv_after_price);
            // setFlags replaces the paint's flags rather than adding to them, so this text view
            // ends up with exactly strike-through plus anti-aliasing.
            textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            textView.setText("原价" + "¥" + originalPrice);
        }
        viewHolder.setText(R.id.tv_current_price, "¥" + paySetMealBean.getProductPrice());

        if (viewHolder.getLayoutPosition() == selectedPosition) {
            viewHolder.setBackgroundResource(R.id.rl_setMeal, R.drawable.shape_dialog_cloud_select_bg);
        } else {
            viewHolder.setBackgroundResource(R.id.rl_setMeal, R.drawable.shape_dialog_cloud_unselect_bg);
        }

        String corner = paySetMealBean.getCornerMark();
        if (TextUtils.isEmpty(corner)) {
            viewHolder.setVisible(R.id.tv_first_charge, false);
        } else {
            viewHolder.setText(R.id.tv_first_charge, corner);
            viewHolder.setVisible(R.id.tv_first_charge, true);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setDataAndReset(List<PaySetMealBean> data) {
        selectedPosition = defaultPosition;
        this.setList(data);
    }

    /**
     * Example: with row 0 selected, setSelectedPosition(2) stores 2 and notifies rows 0 and 2 with
     * payload 0 so both rebind; calling it again with 2 notifies nothing. If a negative value was
     * stored earlier, only the new row is notified.
     */
    public void setSelectedPosition(int selectedPos) {
        int previousPosition = selectedPosition;
        if (previousPosition < defaultPosition) {
            selectedPosition = selectedPos;
            notifyItemChanged(selectedPosition, defaultPosition);
        } else if (selectedPos != previousPosition) {
            selectedPosition = selectedPos;
            notifyItemChanged(previousPosition, defaultPosition);
            notifyItemChanged(selectedPosition, defaultPosition);
        }
    }
}
