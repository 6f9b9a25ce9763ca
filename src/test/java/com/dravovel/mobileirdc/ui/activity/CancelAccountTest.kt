/*
 * Drives the account-cancel flow under Robolectric against one BackendServer that every test in
 * the class shares, started once before them and stopped after them. Before each test the
 * user-centre helpers are reset. The test signs in with a phone number, and openedFromSettings
 * then taps the settings' cancel-account row and returns the intent it started. The test follows
 * that intent into the submit screen and confirms. A second trip from the settings must then lead
 * to the submitted screen instead.
 */
package com.dravovel.mobileirdc.ui.activity

import android.content.Intent
import android.os.Looper
import backend.BackendServer
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.await
import org.junit.AfterClass
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Cancelling the account from the settings: the request is sent once, then the settings show it as pending. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w411dp-h891dp")
class CancelAccountTest {
    companion object {
        /**
         * Kept in the companion object so the class-level start and stop hooks, which must be
         * static, can reach the one server.
         */
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun start() {
            backend = BackendServer.start()
            // Runs before any screen in the class is built, so every request the screens make goes
            // to this server.
            backend.pointAppConfig()
        }

        @AfterClass @JvmStatic
        fun stop() = backend.stop()
    }

    @Before
    fun providersFirst() = FromUserCentre.providersFirst()

    /**
     * Builds a fresh settings screen and returns the intent its cancel-account row starts; the
     * same tap leads to different screens depending on what the server already holds.
     */
    private fun openedFromSettings(): Intent {
        val settings = FromUserCentre.settings().get()
        // Advances the main looper's clock by 100 ms so work posted with a delay while the screen
        // was set up has run before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        FromUserCentre.tap(settings.binding.cancelAccount)
        // The !! fails the test if no activity was started within the wait.
        return await { shadowOf(settings).nextStartedActivity }!!
    }

    @Test
    fun theRequestIsSentOnceAndThenShownAsPending() {
        FromUserCentre.signIn(backend, "13900000004")
        val toSubmit = openedFromSettings()
        assertEquals(CancelAccountSubmitActivity::class.java.name, toSubmit.component!!.className)

        val submit = Robolectric.buildActivity(CancelAccountSubmitActivity::class.java, toSubmit).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        FromUserCentre.tap(submit.binding.confirmCancelTextView)
        assertEquals(CancelAccountSubmittedActivity::class.java.name, await { shadowOf(submit).nextStartedActivity }!!.component!!.className)

        // Called again after the confirm, so the settings now have to know that a request is
        // pending.
        val pending = openedFromSettings()
        assertEquals(CancelAccountSubmittedActivity::class.java.name, pending.component!!.className)
        // the pending screen's 我知道了 takes a touch and closes it
        val submitted = Robolectric.buildActivity(CancelAccountSubmittedActivity::class.java, pending).setup().get()
        FromUserCentre.touch(submitted.binding.gotItText)
        assertTrue(submitted.isFinishing)
    }
}
