package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.content.Intent
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.manage.MobileirdcWebSocketManage
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.common.QueueEventConfig
import com.dravovel.mobileirdc.data.model.bean.DispatchData
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.db.CurrentConnectConfig
import com.dravovel.mobileirdc.ui.activity.HelpCenterActivity1
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.await
import dispatch.DispatchServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The queue of MobileirdcJobTest: a signed-in user (10001) whose
 * stored cloud PC room (server 7) is behind the dispatch stand-in queues on a plain screen, and the
 * session the room gives opens the streaming screen.
 */
internal object StreamQueue {

    /** Stores the user and the room, shows a plain screen and starts the queue on it. */
    fun start(dispatch: DispatchServer): HelpCenterActivity1 {
        val app = RuntimeEnvironment.getApplication() as App
        AppDatabase.getInstance().userInfoDao().insert(UserInfoData(userId = "10001"))
        Config.setToken("token-1")
        AppDatabase.getInstance().currentConnectConfigDao().insert(
            CurrentConnectConfig(serverId = 7, serverLinkIP = dispatch.address, dispatchData = DispatchData(dispatchAddress = dispatch.address))
        )
        AppDatabase.getInstance().serverListDao().insert(listOf(ServerListBean(id = 7)))
        val screen = Robolectric.buildActivity(HelpCenterActivity1::class.java).setup().get()
        app.appViewModel.setQueueEvent(QueueEventConfig.START_CONNECT_SERVER)
        return screen
    }

    /** Connects the queue's socket; the intent [screen] then starts the streaming screen with. */
    fun awaitStream(screen: HelpCenterActivity1): Intent? {
        MobileirdcWebSocketManage.instance().connect()
        var started: Intent? = null
        await { shadowOf(screen).nextStartedActivity.also { started = it } }
        return started
    }

    /** The streaming screen of [started], once it has added its stream fragment. */
    fun open(started: Intent): MobileirdcActivity {
        val stream = Robolectric.buildActivity(MobileirdcActivity::class.java, started).setup().get()
        await { stream.supportFragmentManager.findFragmentById(R.id.frame_layout) }
        return stream
    }

}
