package com.dravovel.mobileirdc.generated.callback;

import android.view.View;

/**
 * The data-binding compiler's click listener: forwards each click with its source id to the
 * binding that created it.
 */
public final class ClickCallback implements View.OnClickListener {
    final CallbackListener mListener;
    final int mSourceId;

    public ClickCallback(CallbackListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface CallbackListener {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
