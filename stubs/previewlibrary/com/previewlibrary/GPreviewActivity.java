// Stands in for ZoomPreviewPicture's preview screen (com.previewlibrary, not served): the pictures
// side by side in a pager on black, each loaded by the app's loader, with "n/total" under them;
// a tap closes it.
package com.previewlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.IZoomMediaLoader;

import java.util.ArrayList;
import java.util.List;

public class GPreviewActivity extends Activity {
    static final String EXTRA_PICTURES = "preview_pictures";
    static final String EXTRA_POSITION = "preview_position";
    static final String EXTRA_NUMBER = "preview_number";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<IThumbViewInfo> found = getIntent().getParcelableArrayListExtra(EXTRA_PICTURES);
        final List<IThumbViewInfo> pictures = found == null ? new ArrayList<>() : found;
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        boolean number = getIntent().getBooleanExtra(EXTRA_NUMBER, false);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        root.addView(pager, new FrameLayout.LayoutParams(-1, -1));
        final TextView indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        indicator.setVisibility(number && pictures.size() > 1 ? View.VISIBLE : View.GONE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (32 * getResources().getDisplayMetrics().density);
        root.addView(indicator, lp);
        setContentView(root);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pictures.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int index) {
                ImageView image = new ImageView(GPreviewActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> finish());
                container.addView(image, new ViewGroup.LayoutParams(-1, -1));
                IZoomMediaLoader loader = ZoomMediaLoader.getInstance().getLoader();
                if (loader != null) {
                    loader.displayImage(GPreviewActivity.this, pictures.get(index).getUrl(), image);
                }
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int index, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                indicator.setText((index + 1) + "/" + pictures.size());
            }
        });
        int start = Math.max(0, Math.min(position, pictures.size() - 1));
        pager.setCurrentItem(start, false);
        indicator.setText((start + 1) + "/" + pictures.size());
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
}
