/*
 * Loads one image URL per row into iv_information_logo with corners rounded to a 15-pixel radius.
 * DiscoveryInformationAdapter uses it for its nested picture grid.
 */
package com.dravovel.mobileirdc.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravovel.mobileirdc.R;

import java.util.List;

public class DiscoveryInforItemPictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    private Context context;

    public DiscoveryInforItemPictureAdapter(Context mContext, int layoutResId, List<String> data) {
        super(layoutResId, data);
        context = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // A new RequestOptions is built on every bind. RoundedCorners takes its radius in pixels,
        // so the rounding looks smaller on denser screens.
        RequestOptions options = RequestOptions
                .bitmapTransform(new RoundedCorners(15));
        Glide.with(context).load(item).apply(options).into((ImageView) holder.getView(R.id.iv_information_logo));
    }
}
