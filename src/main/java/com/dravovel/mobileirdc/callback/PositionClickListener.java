package com.dravovel.mobileirdc.callback;

import android.view.View;

/**
 * Click listener that the bindings hand out per view: it passes the view's source id to the one
 * callback of its binding, which switches on that id.
 */
public final class PositionClickListener implements View.OnClickListener {
    private final ItemClickCallback mCallback;
    private final int mPosition;

    public PositionClickListener(ItemClickCallback callback, int position) {
        mCallback = callback;
        mPosition = position;
    }

    @Override
    public void onClick(View view) {
        mCallback.onItemClick(mPosition, view);
    }

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }
}
