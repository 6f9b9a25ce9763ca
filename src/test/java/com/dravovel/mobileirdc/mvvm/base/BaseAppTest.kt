package com.dravovel.mobileirdc.mvvm.base

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.dravovel.mobileirdc.ui.activity.EmptyViewModel
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Screens reach the app-wide view models through BaseApp: every screen gets the same one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class BaseAppTest {

    @Test
    fun appViewModelsAreSharedAcrossScreensButNotWithScreenScopes() {
        val app = RuntimeEnvironment.getApplication() as BaseApp

        val first = app.getAppViewModelProvider().get(EmptyViewModel::class.java)
        val second = app.getAppViewModelProvider().get(EmptyViewModel::class.java)
        val screenStore = ViewModelStore()
        val screen = ViewModelProvider(object : ViewModelStoreOwner {
            override fun getViewModelStore() = screenStore
        }).get(EmptyViewModel::class.java)

        assertSame(first, second)
        assertNotSame(first, screen)
    }
}
