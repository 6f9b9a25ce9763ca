package com.dravovel.mobileirdc.app.utils

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An event reaches the screen once: a screen that comes back does not act on it again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SingleLiveEventTest {

    private class Screen : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }

    @Test
    fun eventIsHandledOnceAndNotReplayedToARecreatedScreen() {
        val event = SingleLiveEvent<String>()
        val received = mutableListOf<String?>()
        val screen = Screen()
        event.observe(screen) { received.add(it) }

        event.value = "show dialog"
        screen.registry.currentState = Lifecycle.State.DESTROYED
        Screen().let { recreated -> event.observe(recreated) { received.add("again: $it") } }
        event.call()

        assertEquals(listOf("show dialog", "again: null"), received)
    }
}
