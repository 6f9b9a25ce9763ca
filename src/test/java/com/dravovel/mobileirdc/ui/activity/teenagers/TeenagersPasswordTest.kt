/*
 * Sets a teenager-mode password on TeenagersPasswordActivity started with state 1, then opens the
 * activity without that extra and checks that only the same code finishes it with RESULT_CODE.
 * enter types into the first EditText under input_code_layout and idles the main looper, so the
 * activity reacts to the code before the assertions. A last instance checks that the toolbar back
 * finishes the screen.
 */
package com.dravovel.mobileirdc.ui.activity.teenagers

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Teenager mode: the password set on entering it is the one that lets the user out again. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.experimental.LazyApplication(org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON)
class TeenagersPasswordTest {

    @org.junit.Before
    fun providersFirst() = FromUserCentre.providersFirst()

    /**
     * FromUserCentre.find returns the first view under the layout that matches, here the code
     * field.
     */
    private fun enter(activity: Activity, code: String) {
        (FromUserCentre.find(activity.findViewById(R.id.input_code_layout)) { it is EditText } as EditText).setText(code)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun thePasswordSetOnEntryIsTheOneThatIsChecked() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        val setting = Robolectric.buildActivity(TeenagersPasswordActivity::class.java,
            Intent(context, TeenagersPasswordActivity::class.java).putExtra("state", 1)).setup().get()
        // Typing the four digits alone moves the setting screen on; no confirm tap follows.
        enter(setting, "2468")
        assertEquals(TeenagersActivity::class.java.name, shadowOf(setting).nextStartedActivity.component!!.className)

        // Without the state extra the activity checks the entered code against the stored one
        // instead of setting it.
        val check = Robolectric.buildActivity(TeenagersPasswordActivity::class.java).setup().get()
        // A wrong code must leave the screen open.
        enter(check, "1357")
        assertFalse(check.isFinishing)
        enter(check, "2468")
        assertTrue(check.isFinishing)
        assertEquals(TeenagersPasswordActivity.RESULT_CODE, shadowOf(check).resultCode)

        // the screen's back shows in its toolbar and takes a touch
        val left = Robolectric.buildActivity(TeenagersPasswordActivity::class.java).setup().get()
        FromUserCentre.touch(left.binding.toolbarBack)
        assertTrue(left.isFinishing)
    }
}
