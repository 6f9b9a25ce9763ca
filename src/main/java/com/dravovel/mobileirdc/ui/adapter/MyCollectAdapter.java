/*
 * Lists collected games, binding each row's title, content and image from the bean's nested game
 * object. Row clicks pass the clicked bean to a MyCollectListener, and each click also goes to the
 * analytics click tracker.
 */
package com.dravovel.mobileirdc.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.bean.MyCollectBean;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class MyCollectAdapter extends BaseQuickAdapter<MyCollectBean, BaseViewHolder> {

    private Context context;

    public void setClickListener(MyCollectListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Must be set through setClickListener before a row is clicked, because onItemClick calls it
     * without a null check.
     */
    public MyCollectListener clickListener;


    public MyCollectAdapter(Context context, int layoutResId, @Nullable List<MyCollectBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder viewHolder, MyCollectBean item) {
        // getGame() must return non-null for every item, since all three lines here dereference
        // it.
        viewHolder.setText(R.id.tv_collect_title, item.getGame().getTitle());
        viewHolder.setText(R.id.tv_collect_content, item.getGame().getContent());
        Glide.with(context).load(item.getGame().getImageUrl()).into((ImageView) viewHolder.getView(R.id.iv_collect_image));
        // Replaced on each bind, so a recycled row reports the item it now shows.
        viewHolder.itemView.setOnClickListener(v -> onItemClick(item, v));
    }

    @SensorsDataInstrumented
    private void onItemClick(MyCollectBean item, View v) {
        clickListener.onCollectClick(item);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface MyCollectListener {
        void onCollectClick(MyCollectBean bean);
    }
}
