package com.dravovel.mobileirdc.ui.activity.mobileirdc.tencent

import android.app.Activity
import java.util.WeakHashMap

/** The game's state for one screen: 0 while nobody controls it, so the idle timeout applies. */
class GameStatusActionManager private constructor() {
    var status = 0

    companion object {
        private val managers = WeakHashMap<Activity, GameStatusActionManager>()

        /** The manager of [activity], made on first use. */
        @JvmStatic
        fun get(activity: Activity): GameStatusActionManager = managers.getOrPut(activity) { GameStatusActionManager() }
    }
}
