/*
 * Shows a centered popup that records the day it is shown and offers three actions: cancel, open
 * the authentication screen, or open the teenagers screen, each followed by a dismiss. checkShow
 * in the companion reads the same preference key that saveShowTime writes, so it reports whether
 * the popup has already appeared today. Button clicks are debounced, and three string fields can
 * be filled from outside through two setters.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View

import androidx.databinding.DataBindingUtil

import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.TimeUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.databinding.DialogAuthenticationBinding
import com.dravovel.mobileirdc.ui.activity.AuthenticationActivity
import com.dravovel.mobileirdc.ui.activity.teenagers.TeenagersActivity
import com.lxj.xpopup.core.CenterPopupView

import java.text.SimpleDateFormat

class AuthenticationDialog(context: Context) : CenterPopupView(context) {

    companion object{
        @SuppressLint("SimpleDateFormat")
        fun checkShow(): Boolean {
            val currentTime = "AUTHENTICATION_CURRENT_TIME_INDEX_KEY"
            if (SPStaticUtils.contains(currentTime)) {
                val lastTime = SPStaticUtils.getString(currentTime, null)
                val nowTime = TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd"))
                if (lastTime == nowTime) { return true }
            }
            return false
        }
    }

    private var binding: DialogAuthenticationBinding? = null

    override fun initPopupContent() {
        super.initPopupContent()
        // Binds the already inflated content view, then stamps today's date, so the day is marked
        // as soon as the popup is built, before any button is pressed.
        binding = DataBindingUtil.bind(contentView)
        saveShowTime()
        // A 500 ms single debounce keeps a quick double tap from running an action, and its
        // dismiss, twice.
        ClickUtils.applySingleDebouncing(binding?.cancelButton, 500) { onCancelClick() }
        ClickUtils.applySingleDebouncing(binding?.authenticationButton, 500) { onOpenAuthenticationClick() }
        ClickUtils.applySingleDebouncing(binding?.teenagersButton, 500) { onTeenagersClick() }
    }

    @SuppressLint("SimpleDateFormat")
    fun saveShowTime(){
        val currentTime = "AUTHENTICATION_CURRENT_TIME_INDEX_KEY"
        SPStaticUtils.put(currentTime, TimeUtils.getNowString(SimpleDateFormat("yyyy-MM-dd")))
    }

    private fun onCancelClick(){
        dismiss()
    }

    private fun onOpenAuthenticationClick(){
        // Sets the shared view model's authenticationType value to 1 before launching
        // AuthenticationActivity and dismissing.
        App.instance.appViewModel.authenticationType().value = 1
        val intent = Intent(context, AuthenticationActivity::class.java)
        context.startActivity(intent)
        dismiss()
    }

    private fun onTeenagersClick(){
        TeenagersActivity.startActivity(context)
        dismiss()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_authentication

    /** The stored user's phone, id card and name, for the real-name check the dialog leads to. */
    var phone: String = ""
    var idCard: String = ""
    var realName: String = ""

    /**
     * Overwrites all three fields in one call.
     */
    fun setSmartAuthenticationParameters(phone: String, idCard: String, realName: String) {
        this.phone = phone; this.idCard = idCard; this.realName = realName
    }

    /**
     * Writes the same three fields as setSmartAuthenticationParameters, so whichever setter runs
     * last wins.
     */
    fun setTeenagersParameters(phone: String, idCard: String, realName: String) {
        this.phone = phone; this.idCard = idCard; this.realName = realName
    }

    private val viewCache = mutableMapOf<Int, View>()
    fun clearViews(){
        viewCache.clear()
    }
    /**
     * Returns the cached view or searches the popup for it. Only non-null results are cached, so
     * an absent id is searched again on every call.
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
