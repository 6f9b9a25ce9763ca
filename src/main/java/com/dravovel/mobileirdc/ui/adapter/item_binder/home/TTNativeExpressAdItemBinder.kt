/*
 * Shows a feed ad row by hosting the ad's express view in a FrameLayout made in code. convert
 * clears the container, adds the view at once if the ad already has one, and adds it again when
 * rendering succeeds. When the context is an Activity, a dislike empties the row and hands its
 * data to onRemove.
 */
package com.dravovel.mobileirdc.ui.adapter.item_binder.home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.data.model.entity.CloudGameTTNativeExpressAdData

/**
 * A feed ad row: shows the ad's view once it has rendered; when the user dislikes the ad the row
 * is handed to [onRemove].
 */
class TTNativeExpressAdItemBinder(
    private val onRemove: (CloudGameTTNativeExpressAdData) -> Unit,
) : BaseItemBinder<CloudGameTTNativeExpressAdData, BaseViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val container = FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return BaseViewHolder(container)
    }

    override fun convert(holder: BaseViewHolder, data: CloudGameTTNativeExpressAdData) {
        val container = holder.itemView as FrameLayout
        // A recycled container may still hold another ad's view, so it is cleared before anything
        // is added.
        container.removeAllViews()
        val ad = data.ttNativeExpressAd
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {}

            override fun onAdShow(view: View, type: Int) {}

            override fun onRenderFail(view: View, msg: String, code: Int) {}

            // Rendering can finish after the bind. The view is taken from any former parent first,
            // because addView throws when a view already has a parent.
            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                container.removeAllViews()
                (view.parent as? ViewGroup)?.removeView(view)
                container.addView(view)
            }
        })
        // The view may already exist from an earlier render, and it is moved here in the same way.
        ad.expressAdView?.let { view ->
            (view.parent as? ViewGroup)?.removeView(view)
            container.addView(view)
        }
        (context as? Activity)?.let { activity ->
            ad.setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
                override fun onShow() {}

                // Any dislike reason removes the row; position, value and enforce are not read.
                override fun onSelected(position: Int, value: String, enforce: Boolean) {
                    container.removeAllViews()
                    onRemove(data)
                }

                override fun onCancel() {}
            })
        }
    }
}
