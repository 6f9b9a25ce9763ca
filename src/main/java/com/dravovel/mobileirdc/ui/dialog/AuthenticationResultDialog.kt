/*
 * Shows a centered popup that reports the result of a real-name check. The boolean flag picks
 * either the success icon and message or the failure icon and a message that the identity is
 * already bound to another account. Views are fetched through a small id cache, and tapping the
 * card dismisses the popup.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.dravovel.mobileirdc.R
import com.lxj.xpopup.core.CenterPopupView

class AuthenticationResultDialog(
    context: Context,
    val boolean: Boolean,
) : CenterPopupView(context) {

    override fun initPopupContent() {
        super.initPopupContent()
        // true selects the success image and text, false the failure pair. The layout must hold
        // these ids with these view types, or the casts throw.
        if (boolean){
            (findCachedViewById(R.id.dialog_authentication_result_iv) as ImageView)
                .setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.icon_authentication_success))
            (findCachedViewById(R.id.dialog_authentication_result_tv) as TextView)
                .text = "身份信息已通过实名认证"
        }else{
            (findCachedViewById(R.id.dialog_authentication_result_iv) as ImageView)
                .setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.icon_authentication_fail))
            (findCachedViewById(R.id.dialog_authentication_result_tv) as TextView)
                .text = "该身份信息已被其他账号绑定"
        }
        val cd = findCachedViewById(R.id.dialog_authentication_result_cd) as CardView
        // The card is the only dismiss control set up here.
        cd.setOnClickListener { dismiss() }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_authentication_result

    private val viewCache = mutableMapOf<Int, View>()
    fun clearViews(){
        viewCache.clear()
    }
    /**
     * Only non-null lookups are cached, so a missing id is searched again on each call.
     */
    fun findCachedViewById(id :Int):View?{
        var view =  viewCache[id]
        if(null == view){
            view = findViewById<View>(id)?.also {
                viewCache[id] = it
            }
        }
        return view
    }
}
