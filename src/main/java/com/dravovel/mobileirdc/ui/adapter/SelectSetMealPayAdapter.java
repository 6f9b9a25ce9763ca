/*
 * Shows pay set-meal options in a list and keeps one selected index, selectedPosition, whose row
 * gets the gradient background. convert fills the description, prices, corner mark and background.
 * The onBindViewHolder override reapplies only the background on every bind, so payload rebinds
 * triggered by setSelectedPosition switch the highlight without other changes. setDataAndReset
 * replaces the list and returns the selection to row 0.
 */
package com.dravovel.mobileirdc.ui.adapter;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.bean.PaySetMealBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class SelectSetMealPayAdapter extends BaseQuickAdapter<PaySetMealBean, BaseViewHolder> {
    private final int initialPosition = 0;
    private int selectedPosition = 0;

    public SelectSetMealPayAdapter(@Nullable List<PaySetMealBean> data) {
        super(R.layout.item_select_setmeal_pay, data);
    }

    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder viewHolder, int position, @NotNull List<Object> payloads) {
        super.onBindViewHolder(viewHolder, position, payloads);
        // Compared against the holder's layout position; this runs after the superclass bind, so
        // it decides the final background on payload-only rebinds.
        if (viewHolder.getLayoutPosition() == selectedPosition) {
            viewHolder.setBackgroundResource(R.id.rl_setMeal, R.drawable.shape_dialog_setmeal_select_gradient);
        } else {
            viewHolder.setBackgroundResource(R.id.rl_setMeal, R.drawable.shape_dialog_setmeal_unselect_bg);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder viewHolder, PaySetMealBean paySetMealBean) {
        viewHolder.setText(R.id.tv_describe, paySetMealBean.getDescribe());

        String originalPrice = paySetMealBean.getOriginalPrice();
        if (!TextUtils.isEmpty(originalPrice)) {
            TextView textView = viewHolder.getView(R.id.tv_after_price);
            // setFlags replaces the paint's flags, leaving only strike-through and anti-aliasing
            // on the original-price text.
            textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            textView.setText("原价" + "¥" + originalPrice);
        }
        viewHolder.setText(R.id.tv_current_price, "¥" + paySetMealBean.getProductPrice());
        if (viewHolder.getLayoutPosition() == selectedPosition) {
            viewHolder.setBackgroundResource(R.id.rl_setMeal, R.drawable.shape_dialog_setmeal_select_gradient);
        } else {
            viewHolder.setBackgroundResource(R.id.rl_setMeal, R.drawable.shape_dialog_setmeal_unselect_bg);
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
        // Any earlier selection index is dropped, so row 0 of the new list is the highlighted one.
        selectedPosition = initialPosition;
        this.setList(data);
    }

    public void setSelectedPosition(int selectedPos) {
        int previousPosition = selectedPosition;
        // A negative stored index means nothing was highlighted, so only the new row is refreshed;
        // otherwise a change refreshes both rows with payload 0, e.g. moving from 1 to 3 rebinds
        // rows 1 and 3, and an unchanged index refreshes nothing.
        if (previousPosition < 0) {
            selectedPosition = selectedPos;
            notifyItemChanged(selectedPosition, 0);
        } else if (selectedPos != previousPosition) {
            selectedPosition = selectedPos;
            notifyItemChanged(previousPosition, 0);
            notifyItemChanged(selectedPosition, 0);
        }
    }
}
