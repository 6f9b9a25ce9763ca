/*
 * Shows each bean's header photo in iv_photo, cropped to a circle.
 */
package com.dravovel.mobileirdc.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.bean.HeaderPhotoBean;

import java.util.List;

public class HeaderPhotoAdapter extends BaseQuickAdapter<HeaderPhotoBean, BaseViewHolder> {
    private Context context;

    public HeaderPhotoAdapter(Context context, int layoutResourceId, @Nullable List<HeaderPhotoBean> data) {
        super(layoutResourceId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HeaderPhotoBean item) {

        // circleCropTransform crops the loaded image to a circle within the view's bounds. A fresh
        // RequestOptions is built on each bind, and the context passed to the constructor ties the
        // load to its lifecycle.
        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(context).load(item.getHeaderPhoto()).apply(options).into((ImageView) helper.getView(R.id.iv_photo));
    }
}
