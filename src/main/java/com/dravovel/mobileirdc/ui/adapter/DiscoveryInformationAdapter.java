/*
 * Binds information entries in two layouts, chosen by the view type the base adapter reports for
 * each item. Type 1 shows a title, the like and read counts, and the first image URL. Type 2 shows
 * the same texts above a nested three-column grid of all the item's images. Other view types bind
 * nothing.
 */
package com.dravovel.mobileirdc.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.bean.InformationMultiBean;

import java.util.List;

public class DiscoveryInformationAdapter extends BaseMultiItemQuickAdapter<InformationMultiBean.InformationItem, BaseViewHolder> {

    private Context context;

    /**
     * data is a raw List, so the compiler does not check that it holds InformationItem entries.
     */
    public DiscoveryInformationAdapter(Context mContext, List data) {
        super(data);
        context = mContext;
        //根据布局类型 加载不同样式布局
        addItemType(1, R.layout.item_information_type_first);
        addItemType(2, R.layout.item_information_type_second);
    }

    @Override
    protected void convert(BaseViewHolder holder, InformationMultiBean.InformationItem item) {
        switch (holder.getItemViewType()) {
            case 1:
                holder.setText(R.id.tv_title_first, item.getName());
                holder.setText(R.id.tv_like_first, item.getPraiseNum());
                holder.setText(R.id.tv_read_first, item.getVirtualWatchNum());
                // With a null or empty URL list no load starts, and the ImageView keeps whatever
                // it showed before.
                if (item.getImageUrl() != null && item.getImageUrl().size() > 0) {
                    Glide.with(context).load(item.getImageUrl().get(0)).into((ImageView) holder.getView(R.id.iv_information_image_first));
                }
                break;
            case 2:
                RecyclerView recyclerView = holder.getView(R.id.rv_image_second);
                holder.setText(R.id.tv_title_second, item.getName());
                holder.setText(R.id.tv_like_second, item.getPraiseNum());
                holder.setText(R.id.tv_read_second, item.getVirtualWatchNum());

                // A new GridLayoutManager is set on every bind, replacing the one a recycled row
                // already had.
                GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
                layoutManager.setSmoothScrollbarEnabled(true);
                layoutManager.setAutoMeasureEnabled(true);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setHasFixedSize(true);
                // Turning off nested scrolling leaves scroll handling to the outer scrolling
                // parent rather than this grid.
                recyclerView.setNestedScrollingEnabled(false);

                // Only a non-empty list gets a new picture adapter; with none, the grid keeps the
                // adapter it had before.
                if (item.getImageUrl() != null && item.getImageUrl().size() > 0) {
                    DiscoveryInforItemPictureAdapter pictureAdapter =
                            new DiscoveryInforItemPictureAdapter(context, R.layout.item_information_multiple_picture, item.getImageUrl());
                    recyclerView.setAdapter(pictureAdapter);
                }
                break;
            default:
                break;
        }
    }
}
