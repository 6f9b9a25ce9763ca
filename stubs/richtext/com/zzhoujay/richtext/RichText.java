// Stands in for RichText (com.zzhoujay.richtext, not served): fromHtml(...).into shows HTML in a
// TextView, links clickable and <img> pictures loaded by Glide into the text when they arrive.
// Pictures are cached by Glide's own cache, so initCacheDir has no directory of its own to make;
// recycle() stops the loads still running.
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

public final class RichText {
    private static final List<Pending> PENDING = new ArrayList<>();
    private final String html;

    private RichText(String html) {
        this.html = html == null ? "" : html;
    }

    public static void initCacheDir(Context context) {
    }

    public static RichText fromHtml(String html) {
        return new RichText(html);
    }

    @SuppressWarnings("deprecation")
    public void into(final TextView textView) {
        Html.ImageGetter getter = source -> {
            UrlDrawable drawable = new UrlDrawable();
            Pending pending = new Pending(textView, drawable);
            synchronized (PENDING) {
                PENDING.add(pending);
            }
            Glide.with(textView.getContext()).load(source).into(pending);
            return drawable;
        };
        textView.setText(Build.VERSION.SDK_INT >= 24
                ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, getter, null)
                : Html.fromHtml(html, getter, null));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static void recycle() {
        synchronized (PENDING) {
            for (Pending pending : PENDING) {
                Glide.with(pending.textView.getContext().getApplicationContext()).clear(pending);
            }
            PENDING.clear();
        }
    }

    /** Stands in the text for a picture until Glide has it, then draws it. */
    private static final class UrlDrawable extends Drawable {
        Drawable picture;

        @Override
        public void draw(Canvas canvas) {
            if (picture != null) {
                picture.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

    private static final class Pending extends CustomTarget<Drawable> {
        final TextView textView;
        final UrlDrawable holder;

        Pending(TextView textView, UrlDrawable holder) {
            this.textView = textView;
            this.holder = holder;
        }

        @Override
        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
            int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
            int width = resource.getIntrinsicWidth();
            int height = resource.getIntrinsicHeight();
            if (maxWidth > 0 && width > maxWidth) {
                height = height * maxWidth / width;
                width = maxWidth;
            }
            resource.setBounds(0, 0, width, height);
            holder.picture = resource;
            holder.setBounds(0, 0, width, height);
            // Set the text again so the line with the picture is measured at the picture's size.
            textView.setText(textView.getText());
            synchronized (PENDING) {
                PENDING.remove(this);
            }
        }

        @Override
        public void onLoadCleared(Drawable placeholder) {
            holder.picture = null;
        }
    }
}
