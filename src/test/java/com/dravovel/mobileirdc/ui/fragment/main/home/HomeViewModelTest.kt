package com.dravovel.mobileirdc.ui.fragment.main.home

import android.app.Application
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The home tab's tabs come from the server when its view model is made. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeViewModelTest {

    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = BackendServer.start()
        backend.pointAppConfig()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun theTabsAreTheServersSpareads() {
        val viewModel = HomeViewModel()
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.spareadData.value == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        val tabs = viewModel.spareadData.value!!.spareads
        assertEquals(listOf(1 to "推荐", 2 to "单机"), tabs.map { it.id to it.name })
    }
}
