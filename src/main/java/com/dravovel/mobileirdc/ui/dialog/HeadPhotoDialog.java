/*
 * Bottom sheet that shows header photos in a five-column grid and reports the chosen one. The
 * caller fills headerPhotos with setData and registers a listener through
 * setOnAllBankSelectListener. onCreate builds the grid over that list, and tapping a cell passes
 * the photo's URL and id to the listener and closes the sheet. The back icon also closes it.
 */
package com.dravovel.mobileirdc.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.app.utils.GridSpacingItemDecoration;
import com.dravovel.mobileirdc.data.model.bean.HeaderPhotoBean;
import com.dravovel.mobileirdc.ui.adapter.HeaderPhotoAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class HeadPhotoDialog extends BottomPopupView implements View.OnClickListener {
    private Context context;
    private ImageView backButton;
    private RecyclerView recyclerView;
    private HeaderPhotoAdapter adapter;
    private OnHeaderPhotoSelectListener photoSelectListener;
    /**
     * Created empty in the constructor and never reassigned; setData refills it in place, and the
     * same instance is handed to the adapter in onCreate.
     */
    private List<HeaderPhotoBean> headerPhotos;

    public HeadPhotoDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        headerPhotos=new ArrayList<>();
    }

    @Override
    protected int getImplLayoutId(){
        return R.layout.dialog_header_photo;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Views are looked up under the first child of bottomPopupContainer, which holds the
        // inflated layout.
        View contentView = this.bottomPopupContainer.getChildAt(0);
        backButton = contentView.findViewById(R.id.iv_back);
        recyclerView = contentView.findViewById(com.jalvirel.game.R.id.recycler_view);
        backButton.setOnClickListener(this);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        // The decoration's span count of 5 matches the layout manager's five columns; the spacing
        // comes from the dp_14 dimension.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(5, (int) getResources().getDimension(R.dimen.dp_14), true));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new HeaderPhotoAdapter(context, R.layout.item_headphoto_dialog, headerPhotos);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The listener is called without a null check, so it must be registered before a
                // cell is tapped; the position indexes headerPhotos directly.
                if(headerPhotos!=null&&headerPhotos.size()>0){
                    photoSelectListener.onHeaderPhotoSelected(headerPhotos.get(position).getHeaderPhoto(),headerPhotos.get(position).getPhotoId());
                    dismiss();
                }
            }
        });
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Only the back icon dismisses; any click reaching this handler is still passed to the
        // analytics helper.
        if (v.getId() == R.id.iv_back) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setData(final List<HeaderPhotoBean> list) {
        // An empty list clears the photos; a null list throws from addAll.
        headerPhotos.clear();
        headerPhotos.addAll(list);
    }

    public interface OnHeaderPhotoSelectListener {
        void onHeaderPhotoSelected(String url, int photoId);
    }

    public void setOnAllBankSelectListener(OnHeaderPhotoSelectListener listener) {
        this.photoSelectListener = listener;
    }
}
