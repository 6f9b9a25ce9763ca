/*
 * Shows a centered charge-failure popup with pay and cancel buttons. Each button dismisses the
 * popup and then reports to an optional listener. The click handlers are set in onCreate, and
 * views are reached through a small id cache.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.view.View

import androidx.cardview.widget.CardView

import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.ui.dialog.common.DialogButtonClickListener
import com.lxj.xpopup.core.CenterPopupView

class ChargeFailDialog(
    context: Context,
    var listener: DialogButtonClickListener?
) : CenterPopupView(context) {

    override fun initPopupContent() {
        super.initPopupContent()
    }

    override fun onCreate() {
        super.onCreate()
        (findCachedViewById(R.id.btn_to_pay) as CardView).setOnClickListener {
            dismiss()
            listener?.onConfirm(null)
        }
        (findCachedViewById(R.id.btn_cancel) as CardView).setOnClickListener {
            // Cancel follows the same order: dismiss, then onCancel with null.
            dismiss()
            listener?.onCancel(null)
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_charge_fail

    private val viewCache = mutableMapOf<Int, View>()
    fun clearViews(){
        viewCache.clear()
    }
    /**
     * Cached lookup that stores only found views, so a missing id is searched again on each call.
     */
    fun findCachedViewById(id :Int): View?{
        var view =  viewCache[id]
        if(null == view){
            view = findViewById<View>(id)?.also {
                viewCache[id] = it
            }
        }
        return view
    }
}
