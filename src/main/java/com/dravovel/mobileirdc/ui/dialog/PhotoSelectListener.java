/*
 * Reacts to the add and remove taps in the report dialog's screenshot grid. It shares the dialog's
 * photo list and adapter, keeps the static RoomDialogs2.photoMaxCount in step with that list, and
 * asks for storage permission before images are picked.
 */
package com.dravovel.mobileirdc.ui.dialog;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.dravovel.mobileirdc.data.model.bean.CouplePhotoEntity;
import com.dravovel.mobileirdc.ui.adapter.CoupleAddPhotoAdapter;

import java.util.List;

/**
 * 图片选择
 */
class PhotoSelectListener implements CoupleAddPhotoAdapter.CouplePhotoListener {

    final List<CouplePhotoEntity> photos;
    final RoomDialogs2.ReportImageSelectCallback callback;
    final CoupleAddPhotoAdapter adapter;

    PhotoSelectListener(List<CouplePhotoEntity> photos, RoomDialogs2.ReportImageSelectCallback callback, CoupleAddPhotoAdapter adapter) {
        this.photos = photos;
        this.callback = callback;
        this.adapter = adapter;
    }

    @Override
    public void onAddClick() {
        // The list always holds the add placeholder, so this is the number of free slots: with 3
        // screenshots the size is 4, and 9 - 4 + 1 = 6.
        RoomDialogs2.photoMaxCount = 9 - photos.size() + 1;
        // A size above 9 means 9 screenshots plus the placeholder, so no slot is left.
        if (photos.size() > 9) {
            ToastUtils.showShort("最多只能上传九张图片");
            return;
        }

        PermissionUtils.permission("STORAGE")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                        // The rationale step always asks again, without showing its own
                        // explanation first.
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionCallback(this))
                .request();
    }

    @Override
    public void onRemoveClick(CouplePhotoEntity couplePhotoEntity) {
        // The adapter is refreshed before the free-slot count is worked out again from the smaller
        // list.
        photos.remove(couplePhotoEntity);
        adapter.notifyDataSetChanged();
        RoomDialogs2.photoMaxCount = 9 - photos.size() + 1;
    }


}
