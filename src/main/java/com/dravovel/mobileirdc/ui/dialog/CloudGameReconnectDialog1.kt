/*
 * Shows a centered popup that asks whether to go back to a cloud session already running or switch
 * to a newly chosen one. Which constructor is used decides which pair of fields is set, and
 * initPopupContent picks the message from that pair. The two buttons record the choice in
 * cancelResult and then dismiss, so callers read cancelResult once the popup has closed.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.utils.FloatViewUtils
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.model.bean.v2.CloudGameReconnectState
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.lxj.xpopup.core.CenterPopupView

class CloudGameReconnectDialog1: CenterPopupView {

    /**
     * Leaves every field null; the other constructors delegate here and then set exactly one pair
     * of fields.
     */
    constructor(context: Context ): super(context) {}

    var newGame: SpareadGame ?= null
    var reconnectGame: SpareadGame ?= null
    var cloudGameReconnectState: CloudGameReconnectState? = null
    var serverListBean: ServerListBean? = null

    constructor(context: Context,newGame:SpareadGame,reconnectGame: SpareadGame):this(context){
        this.newGame = newGame
        this.reconnectGame = reconnectGame
    }

    constructor(context: Context,newGame:SpareadGame,cloudGameReconnectState: CloudGameReconnectState):this(context){
        this.newGame = newGame
        this.cloudGameReconnectState = cloudGameReconnectState
    }

    constructor(context: Context,serverListBean:ServerListBean,reconnectGame: SpareadGame?):this(context){
        this.serverListBean = serverListBean
        this.reconnectGame = reconnectGame
    }

    constructor(context: Context,serverListBean:ServerListBean,cloudGameReconnectState: CloudGameReconnectState):this(context){
        this.serverListBean = serverListBean
        this.cloudGameReconnectState = cloudGameReconnectState
    }

    override fun getImplLayoutId() = R.layout.dialog_cloud_game_reconnect_1

    /**
     * Stays -1 when the popup is closed by the close icon, and is set only by the two buttons.
     */
    var cancelResult = -1
        private set

    companion object {
        const val RESULT_RE_CONNECT = 1
        const val RESULT_SWITCH = 2

    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewCached<ImageView>(R.id.iv_dialog_close).setOnClickListener {
            dismiss()
        }
        // The fields are public vars, so more than one pair can be set; the checks run in order
        // and the last match wins. If no pair is complete, for example a null reconnectGame passed
        // with a server list, the message keeps the layout's text.
        if (newGame != null && reconnectGame != null) {
            findViewCached<TextView>(R.id.iv_dialog_message).text = "检测到你有${reconnectGame?.name}正在进行，是否切换到${newGame?.name}"
        }
        if (newGame != null && cloudGameReconnectState != null) {
            findViewCached<TextView>(R.id.iv_dialog_message).text = "检测到你有云电脑正在进行，是否切换到${newGame?.name}"
        }
        if (serverListBean != null && reconnectGame != null) {
            findViewCached<TextView>(R.id.iv_dialog_message).text = "检测到你有${reconnectGame?.name}正在进行，是否切换到云电脑"
        }
        if (serverListBean != null && cloudGameReconnectState != null) {
            findViewCached<TextView>(R.id.iv_dialog_message).text = "检测到你有其他分区云电脑正在进行，是否切换到此分区云电脑"
        }

        findViewCached<CardView>(R.id.btn_back_reconnect).setOnClickListener {
            cancelResult = RESULT_RE_CONNECT
            dismiss()
        }
        // Before recording RESULT_SWITCH, hides the floating view and sets App's
        // isSelfPurchaseVersion to true and clears its queueStartTime.
        findViewCached<CardView>(R.id.btn_switch).setOnClickListener {
            FloatViewUtils.dismissFloatView()
            App.apply {
                isSelfPurchaseVersion = true
                queueStartTime = null
            }
            cancelResult = RESULT_SWITCH
            dismiss()
        }
    }

    private val viewCache = mutableMapOf<Int, View>()

    // Looks a view up once and keeps it for later calls
    private fun <T : View> findViewCached(id: Int): T {
        // Only views that are found get stored, so an id that is missing from the layout is looked
        // up again on each call.
        val view = viewCache[id] ?: findViewById<T>(id)?.also {
            viewCache[id] = it
        }
        // The cast is unchecked, so the requested type must match the view in the layout.
        return view as T
    }
}
