/*
 * Shows a dialog that the user cannot cancel by tapping outside, built on BaseVmDialog with the
 * dialog_anti_addiction layout and a transparent background. The only click it handles, on
 * anti_addiction_confirm, dismisses it. initView gives the binding a listener object, and a view
 * cache keyed by id is emptied when the view is destroyed.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.view.View

import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.databinding.DialogAntiAddictionBinding
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import com.dravovel.mobileirdc.ui.activity.wallet.viewmodel.MyWalletViewModel

class AntiAddictionDialog : BaseVmDialog<MyWalletViewModel,DialogAntiAddictionBinding>() {

    override fun initView() {
        // The layout's binding calls onClick on this listener; ids other than the confirm button
        // fall through the when and do nothing.
        binding?.listener = OnClickViewEventListener()
    }

    override fun getDialogBackground(): Int {
        return R.color.transparent
    }

    override fun isCancelableOutside(): Boolean {
        return false
    }

    // Views looked up in the fragment's root view, cached by id
    private val viewCache = mutableMapOf<Int, View>()
    fun clearViews(){
        viewCache.clear()
    }
    /**
     * Returns the cached view or looks it up under the current root view. Only found views are
     * cached, so a missing id, or a call made while there is no root view, yields null and is
     * searched again next time.
     */
    fun findViewById(id :Int):View?{
        return viewCache.getOrElse(id, {
            view?.findViewById<View>(id)?.let {
                viewCache[id] = it
                return it
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing after super drops views from the destroyed layout, so a later layout is not
        // served stale entries.
        clearViews()
    }

    override fun onBindLayout(): Int = R.layout.dialog_anti_addiction

    inner class OnClickViewEventListener{
        fun onClick(view: View){
            when(view.id){
                R.id.anti_addiction_confirm -> dismiss()
            }
        }
    }
}
