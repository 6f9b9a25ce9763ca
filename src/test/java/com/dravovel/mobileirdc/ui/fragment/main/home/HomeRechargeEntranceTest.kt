/*
 * Checks where the home tab's recharge jump leads, with one test backend shared by both tests: it
 * starts before the class, points the app's config at itself, and is stopped after. Each test
 * resets the providers, signs a phone in or not, builds the main screen with its home tab, calls
 * jumpToRecharge and compares the class of the activity the main screen started next.
 */
package com.dravovel.mobileirdc.ui.fragment.main.home

import backend.BackendServer
import com.dravovel.mobileirdc.ui.activity.login.LoginActivity
import com.dravovel.mobileirdc.ui.activity.web.CloudPayActivity
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The home tab's recharge entrance (a pay entrance of kind 6): the recharge page for a signed-in user, the login first for a guest. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class HomeRechargeEntranceTest {
    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass @JvmStatic
        fun start() {
            backend = BackendServer.start()
            backend.pointAppConfig()
        }

        @AfterClass @JvmStatic
        fun stop() = backend.stop()

        const val PHONE = "13900000015"
    }

    @Before
    fun providersFirst() = FromUserCentre.providersFirst()

    private fun rechargeFromHome(): String {
        val (main, home) = FromUserCentre.home()
        home.jumpToRecharge()
        // home() has already popped the activities started while the main screen opened, so the
        // next started one comes from the jump.
        return shadowOf(main).nextStartedActivity.component!!.className
    }

    @Test
    fun aSignedInUserGoesToTheRechargePage() {
        FromUserCentre.signIn(backend, PHONE)
        assertEquals(CloudPayActivity::class.java.name, rechargeFromHome())
    }

    @Test
    fun aGuestIsAskedToLogInFirst() {
        assertEquals(LoginActivity::class.java.name, rechargeFromHome())
    }
}
