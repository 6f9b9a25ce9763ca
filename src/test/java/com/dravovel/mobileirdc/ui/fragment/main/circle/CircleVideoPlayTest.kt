/*
 * Checks that CircleVideoPlayActivity launched through start plays its URL, and is still playing
 * after a pause and resume. The BackendServer starts once for the whole class and stops after all
 * tests, and providersFirst runs before each test. ShadowMediaPlayer is given media info for the
 * exact URI the screen will open, so Robolectric's player can prepare it. The test then builds the
 * activity from the intent that start queued, not from a fresh one.
 */
package com.dravovel.mobileirdc.ui.fragment.main.circle

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import backend.BackendServer
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The circle's video screen plays the URL it is started with, pauses while it is left and goes on when it is back. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class CircleVideoPlayTest {

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startStandIns() {
            backend = BackendServer.start()
            backend.pointAppConfig()
        }

        @AfterClass
        @JvmStatic
        fun stopStandIns() = backend.stop()
    }

    @Before
    fun providersFirst() = FromUserCentre.providersFirst()

    @Test
    fun theStartedUrlPlaysAndGoesOnWhenTheScreenIsBack() {
        // The same URL is used to register the media info and to start the screen, so the data
        // sources match.
        val url = "http://127.0.0.1/circle.mp4"
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // MediaInfo(1000, 0) gives the media a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(from, Uri.parse(url), null), ShadowMediaPlayer.MediaInfo(1000, 0))
        CircleVideoPlayActivity.start(from, url)
        // start only records the intent on the shadow activity; the screen is built from that
        // intent below.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(CircleVideoPlayActivity::class.java.name, intent.component!!.className)

        val screen = Robolectric.buildActivity(CircleVideoPlayActivity::class.java, intent).setup()
        val player = screen.get().binding.videoShow
        assertTrue(player.isInPlayingState)

        // pause then resume on the controller takes the screen through leaving and returning.
        screen.pause().resume()
        assertTrue(player.isInPlayingState)
    }
}
