// Stands in for ZoomPreviewPicture's image loader interface (com.previewlibrary, not served): the app
// hands in how a previewed picture is loaded into its ImageView.
package com.previewlibrary.loader;

import android.content.Context;
import android.widget.ImageView;

public interface IZoomMediaLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
