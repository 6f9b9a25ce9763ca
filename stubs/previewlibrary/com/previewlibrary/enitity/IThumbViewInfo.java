// Stands in for ZoomPreviewPicture's IThumbViewInfo (com.previewlibrary, not served): one picture to
// preview: its URL, the bounds of its thumbnail, and a video URL if it is a video.
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    Rect getBounds();

    String getVideoUrl();
}
