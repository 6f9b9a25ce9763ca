/*
 * Static data-binding adapters that turn layout attributes into view calls. They cover Glide image
 * loads with optional rounded corners or a fixed size, text labels built from DlcBean fields,
 * visibility toggles, and background or image resources. RoundedCornersTransform extends Glide's
 * center crop by redrawing the cropped bitmap through a shader inside a rounded rectangle. It keys
 * Glide's caches by its radius so images with different radii are stored separately.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dravovel.mobileirdc.app.utils.TimeUtils;
import com.dravovel.mobileirdc.data.model.bean.DlcBean;
import com.dravovel.mobileirdc.data.model.bean.UserCenterMenuBean;
import com.dravovel.mobileirdc.mvvm.util.DensityUtils;

import java.security.MessageDigest;

public class BindingAdapters {
    @BindingAdapter(value = {"imageUrl"})
    public static void loadImageUrl(ImageView imageView, String url) {
        // Loads with no extra options.
        Glide.with(imageView).load(url)
                .into(imageView);
    }

    @BindingAdapter(value = {"dlcReleaseTime"})
    public static void setReleaseTime(TextView view, DlcBean dlcBean) {
        // Prefixes a fixed label to the date that TimeUtils formats from the release time.
        view.setText("发布时间:"+ TimeUtils.formatToDate(dlcBean.getReleaseTime()));
    }

    @BindingAdapter(value = {"dlcStatus"})
    public static void setDlcStatus(TextView view, DlcBean dlcBean) {
        // Status 1 picks the first label and every other value, including 0, the second.
        if (dlcBean.getStatus() == 1) {
            view.setText("免号版");
        } else {
            view.setText("自购版");
        }
    }

    @BindingAdapter(value = {"floatImageUrl"})
    public static void loadFloatImage(ImageView imageView, String url) {
        // Rounds corners by 5 dp and asks Glide for a 180 by 40 pixel result.
        RequestOptions options = new RequestOptions().fitCenter()
                .transform(new RoundedCornersTransform(imageView.getContext(),5))
                .dontAnimate()
                .override(180, 40);
        Glide.with(imageView).load(url)
                .apply(options)
                .into(imageView);
    }

    @BindingAdapter(value = {"imageBg"})
    public static void loadImageBg(ImageView imageView, String url) {
        RequestOptions options = new RequestOptions().fitCenter().dontAnimate();
        Glide.with(imageView).load(url)
                .apply(options)
                .into(imageView);
    }

    @BindingAdapter(value = {"isShowSetting"})
    public static void setShowSetting(View view, boolean isShow){
        if (isShow){
            view.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.GONE);
        }

    }

    @BindingAdapter(value = {"roundImageUrl"})
    public static void loadRoundImage(ImageView imageView, String url) {
        RequestOptions options = new RequestOptions().fitCenter()
                .transform(new RoundedCornersTransform(imageView.getContext(),5))
                .dontAnimate();
        Glide.with(imageView).load(url)
                .apply(options)
                .into(imageView);
    }

    @BindingAdapter(value = {"setBackgroundResource"})
    public static void setBackgroundResourceId(ImageView imageView, int drawable) {
        // A resource ID of 0 means no drawable, so the view is hidden rather than given an empty
        // background.
        if (drawable == 0) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setBackgroundResource(drawable);
        }
    }

    /**
     * Shares the src attribute with setBitmapSrc; data binding picks the adapter by the bound
     * value's type, an int resource ID here and a Bitmap there.
     */
    @BindingAdapter(value = {"src"})
    public static void setViewBackground(View view, int drawable) {
        view.setBackgroundResource(drawable);
    }

    @BindingAdapter(value = {"setImageResource"})
    public static void setImageResourceId(ImageView imageView, int drawable) {
        imageView.setImageResource(drawable);
    }

    @BindingAdapter(value = {"src"})
    public static void setBitmapSrc(ImageView view, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }

    @BindingAdapter(value = {"userMenuIcon"})
    public static void loadUserMenuIcon(ImageView imageView, UserCenterMenuBean userCenterMenuBean) {
        // An empty icon URL falls back to the bundled icon resource; both branches use the same
        // options.
        if (userCenterMenuBean.getIconUrl().isEmpty()) {
            RequestOptions options = new RequestOptions()
                    .fitCenter()
                    .dontAnimate();
            Glide.with(imageView).load(userCenterMenuBean.getIconRes())
                    .apply(options).into(imageView);
        } else {
            RequestOptions options = new RequestOptions()
                    .fitCenter()
                    .dontAnimate();
            Glide.with(imageView).load(userCenterMenuBean.getIconUrl())
                    .apply(options).into(imageView);
        }
    }

    public static class RoundedCornersTransform extends CenterCrop {
        /**
         * The 10 default is always replaced in the constructor, which stores the radius in pixels.
         */
        private float radius = 10f;

        public RoundedCornersTransform(Context context, int radius) {
            this.radius = DensityUtils.dpToPx(context,radius);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // The disk cache key includes the rounded radius, so a 5 dp transform and a 10 dp one
            // never share cached output.
            messageDigest.update(getCacheKey().getBytes(CHARSET));
        }

        @Override
        public boolean equals(Object o) {
            // Matches hashCode, which also depends only on the radius through getCacheKey.
            return o instanceof RoundedCornersTransform && ((RoundedCornersTransform) o).radius == radius;
        }

        @Override
        public int hashCode() {
            return getCacheKey().hashCode();
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // CenterCrop first scales and crops to outWidth by outHeight, and the rounding then
            // works on that cropped bitmap.
            Bitmap source = super.transform(pool, toTransform, outWidth, outHeight);
            return roundBitmap(pool, source);
        }

        public String getCacheKey() {
            return getClass().getName() + Math.round(radius);
        }

        private Bitmap roundBitmap(BitmapPool pool, Bitmap source) {
            if (source == null) {
                return null;
            }
            // Reuses a pooled bitmap of the same size when there is one, creating a new one
            // otherwise.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            // Drawing a rounded rectangle with a shader of the source copies the source pixels
            // only inside the rounded outline, which is what cuts the corners.
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }
    }
}
