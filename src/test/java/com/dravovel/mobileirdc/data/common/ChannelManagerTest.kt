/*
 * Initialises ChannelManager twice on one BaseApp, once as a first start and once after txacc is
 * written to the channel file. It checks that the channel settled by the first init is what
 * getChannel returns afterward.
 */
package com.dravovel.mobileirdc.data.common

import android.app.Application
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.Utils
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config as RobolectricConfig

/** The channel is settled at the first start and kept, whatever names a channel later. */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = BaseApp::class)
class ChannelManagerTest {

    @Test
    fun theFirstStartsChannelIsKept() {
        val app = RuntimeEnvironment.getApplication() as Application
        Utils.init(app)
        ChannelManager.init(app)
        val first = ChannelManager.getChannel()
        // The second init sees a channel file naming txacc; the channel must still be the first
        // one.
        FileIOUtils.writeFileFromString(Config.CHANNEL_FILE_PATH, "txacc")
        ChannelManager.init(app)

        assertEquals(first, ChannelManager.getChannel())
        assertNotEquals("txacc", first)
    }
}
