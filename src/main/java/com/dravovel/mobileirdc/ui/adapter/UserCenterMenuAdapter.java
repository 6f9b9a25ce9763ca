/*
 * Extends BaseBindAdapter by supplying the row layout and binding each UserCenterMenuBean into its
 * data-binding row; taps go to the base class's itemClickListener with the bean and the row's
 * current position.
 */
package com.dravovel.mobileirdc.ui.adapter;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.bean.UserCenterMenuBean;
import com.dravovel.mobileirdc.databinding.ItemUserMenuListBinding;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.adapter.BaseBindAdapter;

/**
 * The user centre's function menu: one bound row per menu bean; a tap hands the bean to the
 * click listener.
 */
public class UserCenterMenuAdapter extends BaseBindAdapter<UserCenterMenuBean, ItemUserMenuListBinding> {

    public UserCenterMenuAdapter(Context context, ObservableArrayList<UserCenterMenuBean> items) {
        super(context, items);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, ItemUserMenuListBinding binding, UserCenterMenuBean item, int position) {
        binding.setUserCenterMenuBean(item);
        // Runs the binding now rather than on the next frame, so a recycled row shows the new
        // bean's values at once instead of the old ones.
        binding.executePendingBindings();
        holder.itemView.setOnClickListener(v -> {
            // With no listener set, taps on a row do nothing.
            if (itemClickListener != null) {
                // The layout position is read when the tap happens, not at bind time, so it
                // matches the row's place even if rows moved since binding.
                itemClickListener.onItemClick(item, holder.getLayoutPosition());
            }
        });
    }

    @Override
    protected @LayoutRes
    int getLayoutId(int viewType) {
        return R.layout.item_user_menu_list;
    }
}
