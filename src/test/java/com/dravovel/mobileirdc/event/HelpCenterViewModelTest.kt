/*
 * Checks that HelpCenterViewModel loads the help sections from a BackendServer started before each
 * test and stopped after it. getHelpText answers later through helpTextLivaData, so the test
 * drives the main looper until that value is set or ten seconds pass. It then checks both section
 * titles and the first question of the first section.
 */
package com.dravovel.mobileirdc.event

import android.app.Application
import android.os.Looper
import backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The help centre reads its sections and questions from the remote config (the backend stand-in).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelpCenterViewModelTest {

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.start()
        server.pointAppConfig()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun loadsTheSectionsWithTheirQuestions() {
        val viewModel = HelpCenterViewModel()
        viewModel.getHelpText()
        val end = System.currentTimeMillis() + 10_000
        // Each round idles the paused main looper for 200 ms so posted tasks run, then sleeps 20
        // ms to give background work time. On timeout the value stays null and the !! below fails
        // the test.
        while (viewModel.helpTextLivaData.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }

        val sections = viewModel.helpTextLivaData.value!!
        assertEquals(listOf("账号问题", "游戏问题"), sections.map { it.title })
        assertEquals("收不到验证码怎么办？", sections[0].question[0].q)
    }
}
