/*
 * Runs the keyboard layout save dialogs against a local BackendServer with a signed-in user. The
 * tests check the file written on the device, the upload, and that the shared layout can be picked
 * and applied through SelectKeyboardDialog1. Each test signs in with its own phone number through
 * signedIn, which builds the activity, the App instance the HTTP layer reads, and a token from the
 * SMS login flow. KeyboardViewModel fills its LiveData asynchronously, so the tests wait with
 * await before reading results. The server starts with each test instance and stops after each
 * test.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.Utils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.network.RxHttpManager
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.KeyboardViewModel
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.await
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre
import com.lxj.xpopup.interfaces.SimpleCallback
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig

/** A key layout is saved on the device and shared through the server, then picked again in the keyboard picker. */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = android.app.Application::class, qualifiers = "w411dp-h891dp")
class SaveKeyboardConfigDialogTest {
    /**
     * Created with the test instance, so each test gets its own server, which tearDown stops.
     */
    private val server = BackendServer.start().also { it.pointAppConfig() }

    @After
    fun tearDown() = server.stop()

    /** A screen of the signed-in user of [phone], as after the app's start. */
    private fun signedIn(phone: String): FragmentActivity = runBlocking {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Utils.init(activity.application)
        // The requests carry the token and pass App's response interceptor, as after the app's start.
        App.instance = App().also {
            // attachBaseContext is protected on ContextWrapper, so reflection gives the hand-built
            // App the application as its base context.
            ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
                .apply { isAccessible = true }.invoke(it, activity.application)
        }
        RxHttpManager.init()
        val api = HttpRequestManger.getInstance()
        // Config is global, so the token is cleared before the code request to keep an earlier
        // test's token off the login.
        Config.setToken("")
        api.sendSmsCode(phone, 1, 2)
        // The code the server recorded as sent is exchanged for a token, which is stored for every
        // later request.
        Config.setToken(api.loginByPhoneCode(phone, server.sentCode(phone)!!, "official", 2).data.token)
        CacheDoubleStaticUtils.put("user_info_data", api.getUserInfoData().data)
        activity
    }

    @Test
    fun aSavedLayoutIsWrittenUploadedAndOfferedAgain() {
        val activity = signedIn("13900000012")
        val keyboards = KeyboardViewModel()
        val json = """[{"scanCode":30,"keyType":1}]"""

        val dialog = SaveKeyboardConfigDialog.show(activity, json, keyboards, AppViewModel(), activity, SimpleCallback())
        // The upload button's visibility is checked only once the categories have arrived.
        await { keyboards.keyboardCategoryLiveData.value }!!
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.tv_upload).visibility)
        // its close, save and upload are a finger's size
        listOf(R.id.iv_close_dialog, R.id.tv_define, R.id.tv_upload).map { dialog.findViewById<View>(it) }
            .forEach { assertTrue(it.height >= 44 * it.resources.displayMetrics.density) }
        dialog.findViewById<EditText>(R.id.edit_keyboard_name).setText("racing")
        FromUserCentre.tap(dialog.findViewById<View>(R.id.tv_upload))
        assertEquals(0, await { keyboards.uploadKeyboardResultLiveData.value }!!.code)

        // The local copy is a file named after the typed name in the keyboard config dir, holding
        // the json unchanged.
        assertEquals(json, FileIOUtils.readFile2String(Config.getKeyboardConfigDir() + "racing"))
        // The shared layouts are fetched for the first category's id, and the result must hold
        // exactly one entry pairing the name with the json.
        keyboards.getCustomKeyboardByCategoryId(keyboards.keyboardCategoryLiveData.value!!.first().id)
        val shared = await { keyboards.customKeyboardByCategoryIdListLiveData.value }!!
        assertEquals(listOf("racing" to json), shared.map { it.hotkeyName to it.keyboard })

        // Picked again: the shared layout, chosen in the keyboard picker and used, becomes the current one.
        val picker = SelectKeyboardDialog1.show(activity, keyboards, activity)
        val list = picker.findViewById<RecyclerView>(R.id.rv_network_keyboard)
        // The uploaded layout is at position 0 of the network list, and await waits until that row
        // has been bound.
        FromUserCentre.tap(await { list.findViewHolderForAdapterPosition(0) }!!.itemView)
        FromUserCentre.tap(picker.findViewById<View>(R.id.btn_use_keyboard))
        // Using a keyboard layout stores its json under keyboard_config.
        assertEquals(json, CacheDoubleStaticUtils.getString("keyboard_config"))
    }

    @Test
    fun aSharedGamepadLayoutFoundBySearchIsUsedAsTheGamepad() {
        val activity = signedIn("13900000013")
        val keyboards = KeyboardViewModel()
        val json = """[{"scanCode":30,"keyType":1}]"""
        // With TYPE_VIRTUAL_HANDLE_KEY, the picked layout ends up under hand_key_config with
        // keyBoardType 2, not under keyboard_config.
        val dialog = SaveKeyboardConfigDialog.show(activity, json, keyboards, AppViewModel(), activity, SimpleCallback(),
            SaveKeyboardConfigDialog.TYPE_VIRTUAL_HANDLE_KEY)
        await { keyboards.keyboardCategoryLiveData.value }!!
        dialog.findViewById<EditText>(R.id.edit_keyboard_name).setText("pad")
        FromUserCentre.tap(dialog.findViewById<View>(R.id.tv_upload))
        assertEquals(0, await { keyboards.uploadKeyboardResultLiveData.value }!!.code)

        // searched by name in the picker's network tab, picked and used
        val picker = SelectKeyboardDialog1.show(activity, keyboards, activity)
        picker.findViewById<EditText>(R.id.edit_feedback).apply { setText("pad") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val found = picker.findViewById<RecyclerView>(R.id.rv_collect_local_keyboard)
        // Search results fill rv_collect_local_keyboard, and the test taps the row at position 1
        // there.
        FromUserCentre.tap(await { found.findViewHolderForAdapterPosition(1) }!!.itemView)
        FromUserCentre.tap(picker.findViewById<View>(R.id.btn_use_keyboard))
        assertEquals(json, CacheDoubleStaticUtils.getString("hand_key_config"))
        assertEquals(2, keyboards.onKeyboardResultLiveData.value!!.keyBoardType)
    }

    @Test
    fun anUploadTappedBeforeTheCategoriesArriveStillSavesTheLayout() {
        val activity = signedIn("13900000014")
        val keyboards = KeyboardViewModel()
        val json = """[{"scanCode":30,"keyType":1}]"""
        // As the stream screens save a layout for the game; the tap comes before the category list is back.
        val dialog = SaveKeyboardConfigForGameDialog.show(activity, json, keyboards, activity,
            object : SaveKeyboardConfigForGameDialog.SaveKeyListener { override fun saveKey() {} }, 1)
        dialog.findViewById<EditText>(R.id.edit_keyboard_name).setText("racing")
        // The categories are still null when upload is clicked, and the file is read right after
        // the click with no waiting.
        assertNull(keyboards.keyboardCategoryLiveData.value)
        dialog.findViewById<View>(R.id.tv_upload).performClick()
        assertEquals(json, FileIOUtils.readFile2String(Config.getKeyboardConfigDir() + "racing"))
    }
}
