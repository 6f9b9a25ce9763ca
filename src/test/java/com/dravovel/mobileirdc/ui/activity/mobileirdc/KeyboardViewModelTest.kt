/*
 * Saves one JSON layout under three names through KeyboardViewModel and waits until the two named
 * files can be read under Config.instance.keyboardDir. It then asks the view model for its local
 * list and waits for the LiveData. The list must hold only the two named layouts, the (手柄) one
 * typed 2, with the file content as saved.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.Utils
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.entity.CustomKeyboardMultipleEntity
import com.dravovel.mobileirdc.ui.fragment.main.usercenter.FromUserCentre.await
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig

/** A key layout saved on the device is listed again among the local keyboards, gamepad ones as type 2. */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class KeyboardViewModelTest {
    @Test
    fun savedLayoutsComeBackAsLocalKeyboards() {
        // Utils is initialised before the view model and FileIOUtils are used.
        Utils.init(RuntimeEnvironment.getApplication())
        val vm = KeyboardViewModel()
        val json = """[{"scanCode":30,"keyType":1}]"""

        // Saved under an empty name; the list check below expects no entry from this save.
        vm.saveCustomKeyboardConfig2File(json, "")
        vm.saveCustomKeyboardConfig2File(json, "racing")
        vm.saveCustomKeyboardConfig2File(json, "racing(手柄)")
        // Polls until both named files read back non-null before listing them.
        await { listOf("racing", "racing(手柄)").mapNotNull { FileIOUtils.readFile2String(Config.instance.keyboardDir + it) }.takeIf { it.size == 2 } }!!

        vm.getLocalCustomKeyboardList()
        val list: List<CustomKeyboardMultipleEntity> = await { vm.localKeyboardListLiveData.value }!!

        // Sorted, so the check does not depend on listing order.
        assertEquals(listOf("racing", "racing(手柄)"), list.map { it.getLocalCustomKeyboardFile()!!.name }.sorted())
        assertEquals(2, list.first { it.getLocalCustomKeyboardFile()!!.name == "racing(手柄)" }.keyBoardType)
        assertEquals(json, FileIOUtils.readFile2String(Config.instance.keyboardDir + "racing"))
    }
}
