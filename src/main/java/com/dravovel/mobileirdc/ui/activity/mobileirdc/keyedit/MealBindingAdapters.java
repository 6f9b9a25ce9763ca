package com.dravovel.mobileirdc.ui.activity.mobileirdc.keyedit;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.OpenMemberBean;

/**
 * Binding adapters of the member meal and member-only setting lists.
 */
public class MealBindingAdapters {

    /** The meal's price, in yuan. */
    @BindingAdapter(value = {"mealPrice"})
    public static void setPriceText(TextView view, OpenMemberBean.DataDTO data) {
        view.setText(data == null || data.getProductPrice() == null ? "" : "¥" + data.getProductPrice());
    }

    /** The meal's price before the discount, struck through; hidden when the meal has none. */
    @BindingAdapter(value = {"mealOriginalPrice"})
    public static void setOriginalPriceText(TextView view, OpenMemberBean.DataDTO data) {
        String originalPrice = data == null ? null : data.getOriginalPrice();
        if (originalPrice == null || originalPrice.isEmpty()) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setPaintFlags(view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        view.setText("¥" + originalPrice);
    }

    /** The label of a choice: type 2 is for VIPs only, type 3 for super VIPs only, others for all. */
    @BindingAdapter(value = {"memberType"})
    public static void bindType(TextView view, int type) {
        if (type == 2) {
            view.setVisibility(View.VISIBLE);
            view.setText("VIP专享");
        } else if (type == 3) {
            view.setVisibility(View.VISIBLE);
            view.setText("超级VIP专享");
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /** The choice's icon, left of its text. */
    @BindingAdapter(value = {"drawableLeftResource"})
    public static void setTextViewDrawableResource(TextView view, int resId) {
        view.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }
}
