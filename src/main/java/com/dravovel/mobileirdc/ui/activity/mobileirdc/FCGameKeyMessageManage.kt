/*
 * Turns touches on an on-screen gamepad into joypad bit-mask messages, and builds that gamepad
 * inside a ConstraintLayout parent. Button views report down and up into a held-buttons list,
 * while the directional pad reports a direction that replaces a held-directions list. Every change
 * ORs both lists into one Int, passes it to WebSocketMessages.buildJoypadKeyboardMessage and
 * publishes the string through fcGameKeyMessageLiveData, but only when it differs from the last
 * one. showVirtualHandleButtonsView records the ids of the views it adds, and the hide, show,
 * check and remove methods look those ids up again in the same parent.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.manage.WebSocketMessages
import com.dravovel.mobileirdc.ui.view.virtualHandle.HandleButtonView
import com.dravovel.mobileirdc.ui.view.virtualHandle.HandleDirectionalPadView
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * One instance holds both the input state and the ids of the views it created, so the same
 * instance must be used to show, hide and remove the pad it built.
 */
class FCGameKeyMessageManage(private val context: Context) {
    /**
     * Carries the latest built message; observers see a new value only when the combined mask
     * yields a different string.
     */
    val fcGameKeyMessageLiveData = MutableLiveData<String>()

    companion object {
        // Each id is a single distinct bit, so any set of held keys ORs into one Int without
        // collisions.
        const val RETRO_DEVICE_ID_JOYPAD_A = 0x1
        const val RETRO_DEVICE_ID_JOYPAD_B = 0x2
        const val RETRO_DEVICE_ID_JOYPAD_X = 0x10
        const val RETRO_DEVICE_ID_JOYPAD_Y = 0x20

        const val RETRO_DEVICE_ID_JOYPAD_SELECT = 0x40
        const val RETRO_DEVICE_ID_JOYPAD_START = 0x80

        const val RETRO_DEVICE_ID_JOYPAD_UP = 0x100
        const val RETRO_DEVICE_ID_JOYPAD_DOWN = 0x200
        const val RETRO_DEVICE_ID_JOYPAD_LEFT = 0x400
        const val RETRO_DEVICE_ID_JOYPAD_RIGHT = 0x800

        const val RETRO_DEVICE_ID_JOYPAD_L = 0x4
        const val RETRO_DEVICE_ID_JOYPAD_R = 0x8
    }

    /**
     * Held face and special buttons, each code at most once because addButtons checks before
     * adding.
     */
    private val fcGameButtonsList = mutableListOf<Int>()
    /**
     * Held pad directions: empty at center, one bit for a straight direction, two for a diagonal.
     */
    private val fcGameDirectionButtonsList = mutableListOf<Int>()

    /**
     * Locks on this instance while it reads both lists and publishes. buttonCode is ORed into this
     * one message only and is not stored, so the next change publishes without it. Example: A held
     * (0x1) with the pad at up-right (0x100, 0x800) gives 0x901. Because it assigns
     * LiveData.value, it must run on the main thread.
     */
    @Synchronized
    private fun getFCGameKeyJsonObject(buttonCode: Int = 0) {
        // Combine the held buttons and directions into one bit mask
        var code = buttonCode
        fcGameButtonsList.forEach {
            code = code or it
        }
        fcGameDirectionButtonsList.forEach {
            code = code or it
        }

        val builtMessage = WebSocketMessages.buildJoypadKeyboardMessage(code)
        // An unchanged message is dropped, so repeated events that leave the mask as it was do not
        // notify observers again.
        if (builtMessage != fcGameKeyMessageLiveData.value) {
            fcGameKeyMessageLiveData.value = builtMessage
        }
    }

    /**
     * Every button built here shares one listener, so all of them feed the same held-buttons list.
     * The circle drawables are only defaults; each caller in this class passes its own pair.
     */
    private fun getVirtualHandleKeyView(
        keyCode: Int,
        id: Int,
        keyPressDrawable: Drawable? = ContextCompat.getDrawable(context, R.mipmap.img_handle_handle_circle_button_press),
        keyDefaultDrawable: Drawable? = ContextCompat.getDrawable(context, R.mipmap.img_handle_handle_circle_button_default)
    ): HandleButtonView {
        val mHandleView = HandleButtonView(context)
        mHandleView.id = id
        mHandleView.keyCode = keyCode
        mHandleView.keyPressDrawable = keyPressDrawable
        mHandleView.keyDefaultDrawable = keyDefaultDrawable
        mHandleView.virtualHandleKeyViewListener = mVirtualHandleKeyViewListener

        return mHandleView
    }

    /**
     * Clears held buttons but not held directions, then republishes, so a pad held at that moment
     * stays in the mask.
     */
    private fun releaseVirtualHandle() {
        fcGameButtonsList.clear()
        getFCGameKeyJsonObject()
    }

    /**
     * The contains check keeps a repeated down for the same code from adding a second entry and
     * skips a redundant publish.
     */
    fun addButtons(buttonCode: Int) {
        if (!fcGameButtonsList.contains(buttonCode)) {
            fcGameButtonsList.add(buttonCode)
            getFCGameKeyJsonObject()
        }
    }

    /**
     * Since the list never holds a code twice, one remove drops the code entirely; a code that is
     * not held is ignored.
     */
    fun removeButton(buttonCode: Int) {
        if (fcGameButtonsList.contains(buttonCode)) {
            fcGameButtonsList.remove(buttonCode)
            getFCGameKeyJsonObject()
        }
    }

    /**
     * Maps each button's down and up to adding and removing its keyCode, so a button's bit is set
     * exactly while it is pressed.
     */
    private val mVirtualHandleKeyViewListener = object : HandleButtonView.VirtualHandleKeyViewListener {
        override fun onDown(keyCode: Int) {
            addButtons(keyCode)
        }

        override fun onUp(keyCode: Int) {
            removeButton(keyCode)
        }
    }

    private val mVirtualDirectionButtonsOnShakeListener = object : HandleDirectionalPadView.PadShakeListener {
        // Nothing is published on start; the first onDirection sets the mask.
        override fun onStart() {

        }

        override fun onDirection(direction: HandleDirectionalPadView.Direction) {
            addDirection(direction)
        }

        // Reporting CENTER lands in the else branch, which leaves the direction list empty, so
        // lifting the pad releases every direction bit.
        override fun onFinish() {
            addDirection(HandleDirectionalPadView.Direction.DIRECTION_CENTER)
        }

    }

    /**
     * Clears before adding, so each call replaces the previous direction rather than accumulating.
     * Diagonals set two bits, e.g. DOWN_LEFT gives 0x200 or 0x400 = 0x600. CENTER and any other
     * value leave no direction bits.
     */
    fun addDirection(direction: HandleDirectionalPadView.Direction) {
        fcGameDirectionButtonsList.clear()
        when (direction) {
            HandleDirectionalPadView.Direction.DIRECTION_UP -> {
                fcGameDirectionButtonsList.add(RETRO_DEVICE_ID_JOYPAD_UP)
            }
            HandleDirectionalPadView.Direction.DIRECTION_RIGHT -> {
                fcGameDirectionButtonsList.add(RETRO_DEVICE_ID_JOYPAD_RIGHT)
            }
            HandleDirectionalPadView.Direction.DIRECTION_DOWN -> {
                fcGameDirectionButtonsList.add(RETRO_DEVICE_ID_JOYPAD_DOWN)
            }
            HandleDirectionalPadView.Direction.DIRECTION_LEFT -> {
                fcGameDirectionButtonsList.add(RETRO_DEVICE_ID_JOYPAD_LEFT)
            }
            HandleDirectionalPadView.Direction.DIRECTION_UP_LEFT -> {
                fcGameDirectionButtonsList.add(RETRO_DEVICE_ID_JOYPAD_UP)
                fcGameDirectionButtonsList.add(RETRO_DEVICE_ID_JOYPAD_LEFT)
            }
            HandleDirectionalPadView.Direction.DIRECTION_UP_RIGHT -> {
                fcGameDirectionButtonsList.add(RETRO_DEVICE_ID_JOYPAD_UP)
                fcGameDirectionButtonsList.add(RETRO_DEVICE_ID_JOYPAD_RIGHT)
            }
            HandleDirectionalPadView.Direction.DIRECTION_DOWN_LEFT -> {
                fcGameDirectionButtonsList.add(RETRO_DEVICE_ID_JOYPAD_DOWN)
                fcGameDirectionButtonsList.add(RETRO_DEVICE_ID_JOYPAD_LEFT)
            }
            HandleDirectionalPadView.Direction.DIRECTION_DOWN_RIGHT -> {
                fcGameDirectionButtonsList.add(RETRO_DEVICE_ID_JOYPAD_DOWN)
                fcGameDirectionButtonsList.add(RETRO_DEVICE_ID_JOYPAD_RIGHT)
            }
            else -> {}
        }
        // Publishes even for CENTER, which is how the release reaches observers.
        getFCGameKeyJsonObject()
    }

    /**
     * Holds the ids of the pad and all six buttons added by showVirtualHandleButtonsView, not only
     * the pad.
     */
    private val fcGameDirectionButtonsIdList = mutableListOf<Int>()
    /**
     * Returns early while any earlier view is still in viewGroup, hidden ones included, so
     * repeated calls never add a second gamepad.
     */
    fun showVirtualHandleButtonsView(viewGroup: ViewGroup) {
        if (checkVirtualHandleIsVisible(viewGroup)){
            return
        }

        // All ids are generated before any view is added, so layout params can name siblings by
        // id; the button beside Y anchors to mKey1ViewId.
        val mKeySpecialStartViewId = View.generateViewId()
        val mKeySpecialSelectViewId = View.generateViewId()
        val padId = View.generateViewId()
        val mKey1ViewId = View.generateViewId()
        val mKey2ViewId = View.generateViewId()
        val mKey3ViewId = View.generateViewId()
        val mKey4ViewId = View.generateViewId()

        val padView = HandleDirectionalPadView(context)
        padView.id = padId
        padView.setOnShakeListener(mVirtualDirectionButtonsOnShakeListener)
        // Sizes and margins go through AutoSizeUtils.mm2px to become pixels. The pad is a 400 by
        // 400 square anchored to the parent's bottom start corner, 100 in from the side and 60 up.
        val padLayoutParams = ConstraintLayout.LayoutParams(
            AutoSizeUtils.mm2px(context, 400f),
            AutoSizeUtils.mm2px(context, 400f)
        )
        padLayoutParams.startToStart = viewGroup.id
        padLayoutParams.bottomToBottom = viewGroup.id
        padLayoutParams.marginStart = AutoSizeUtils.mm2px(context, 100f)
        padLayoutParams.bottomMargin = AutoSizeUtils.mm2px(context, 60f)
        viewGroup.addView(padView, padLayoutParams)

        // Y, X, A and B are built here; their positions come from the layout params below, not
        // from this order.
        val key1View = getVirtualHandleKeyView(
            keyCode = RETRO_DEVICE_ID_JOYPAD_Y,
            id = mKey1ViewId,
            keyPressDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_fc_game_y_button_press),
            keyDefaultDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_fc_game_y_button_default)
        )
        val key2View = getVirtualHandleKeyView(
            keyCode = RETRO_DEVICE_ID_JOYPAD_X,
            id = mKey2ViewId,
            keyPressDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_fc_game_x_button_press),
            keyDefaultDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_fc_game_x_button_default)
        )
        val key3View = getVirtualHandleKeyView(
            keyCode = RETRO_DEVICE_ID_JOYPAD_A,
            id = mKey3ViewId,
            keyPressDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_fc_game_a_button_press),
            keyDefaultDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_fc_game_a_button_default)
        )
        val key4View = getVirtualHandleKeyView(
            keyCode = RETRO_DEVICE_ID_JOYPAD_B,
            id = mKey4ViewId,
            keyPressDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_fc_game_b_button_press),
            keyDefaultDrawable = ContextCompat.getDrawable(context, R.mipmap.icon_fc_game_b_button_default)
        )

        // The four 160-square buttons form a diamond at the bottom end: B low at end margin 200
        // and bottom 60, A right at 90/160, Y left at 300/160, and X top at 200/260.
        val keyViewLayoutParams = ConstraintLayout.LayoutParams(
            AutoSizeUtils.mm2px(context, 160f),
            AutoSizeUtils.mm2px(context, 160f)
        )
        keyViewLayoutParams.endToEnd = viewGroup.id
        keyViewLayoutParams.bottomToBottom = viewGroup.id
        keyViewLayoutParams.bottomMargin = AutoSizeUtils.mm2px(context, 60f)
        keyViewLayoutParams.marginEnd = AutoSizeUtils.mm2px(context, 200f)
        viewGroup.addView(key4View, keyViewLayoutParams)

        val key3ViewLayoutParams = ConstraintLayout.LayoutParams(
            AutoSizeUtils.mm2px(context, 160f),
            AutoSizeUtils.mm2px(context, 160f)
        )
        key3ViewLayoutParams.endToEnd = viewGroup.id
        key3ViewLayoutParams.bottomToBottom = viewGroup.id
        key3ViewLayoutParams.bottomMargin = AutoSizeUtils.mm2px(context, 160f)
        key3ViewLayoutParams.marginEnd = AutoSizeUtils.mm2px(context, 90f)
        viewGroup.addView(key3View, key3ViewLayoutParams)

        val key1ViewLayoutParams = ConstraintLayout.LayoutParams(
            AutoSizeUtils.mm2px(context, 160f),
            AutoSizeUtils.mm2px(context, 160f)
        )
        key1ViewLayoutParams.endToEnd = viewGroup.id
        key1ViewLayoutParams.bottomToBottom = viewGroup.id
        key1ViewLayoutParams.bottomMargin = AutoSizeUtils.mm2px(context, 160f)
        key1ViewLayoutParams.marginEnd = AutoSizeUtils.mm2px(context, 300f)
        viewGroup.addView(key1View, key1ViewLayoutParams)

        val key2ViewLayoutParams = ConstraintLayout.LayoutParams(
            AutoSizeUtils.mm2px(context, 160f),
            AutoSizeUtils.mm2px(context, 160f)
        )
        key2ViewLayoutParams.endToEnd = viewGroup.id
        key2ViewLayoutParams.bottomToBottom = viewGroup.id
        key2ViewLayoutParams.bottomMargin = AutoSizeUtils.mm2px(context, 260f)
        key2ViewLayoutParams.marginEnd = AutoSizeUtils.mm2px(context, 200f)
        viewGroup.addView(key2View, key2ViewLayoutParams)

        // The view named keySelectView carries the START bit (0x80) and sits left of Y.
        // keyStartView carries the SELECT bit (0x40) and sits right of the pad. Both use the same
        // images.
        val keySelectView = getVirtualHandleKeyView(
            keyCode = RETRO_DEVICE_ID_JOYPAD_START,
            id = mKeySpecialSelectViewId,
            keyPressDrawable = ContextCompat.getDrawable(context, R.mipmap.img_handle_special_select_press),
            keyDefaultDrawable = ContextCompat.getDrawable(context, R.mipmap.img_handle_special_select_default)
        )
        val keyStartView = getVirtualHandleKeyView(
            keyCode = RETRO_DEVICE_ID_JOYPAD_SELECT,
            id = mKeySpecialStartViewId,
            keyPressDrawable = ContextCompat.getDrawable(context, R.mipmap.img_handle_special_select_press),
            keyDefaultDrawable = ContextCompat.getDrawable(context, R.mipmap.img_handle_special_select_default)
        )

        val keySpecialStartViewLayoutParams = ConstraintLayout.LayoutParams(
            AutoSizeUtils.mm2px(context, 175f),
            AutoSizeUtils.mm2px(context, 84f)
        )
        // Positioned 80 past the pad's end edge rather than against the parent, so it moves with
        // the pad.
        keySpecialStartViewLayoutParams.startToEnd = padId
        keySpecialStartViewLayoutParams.bottomToBottom = viewGroup.id
        keySpecialStartViewLayoutParams.marginStart = AutoSizeUtils.mm2px(context, 80f)
        keySpecialStartViewLayoutParams.bottomMargin = AutoSizeUtils.mm2px(context, 60f)
        viewGroup.addView(keyStartView, keySpecialStartViewLayoutParams)

        val keySpecialSelectViewLayoutParams = ConstraintLayout.LayoutParams(
            AutoSizeUtils.mm2px(context, 175f),
            AutoSizeUtils.mm2px(context, 84f)
        )
        // Positioned 80 before Y's start edge, so it follows the face-button diamond.
        keySpecialSelectViewLayoutParams.endToStart = mKey1ViewId
        keySpecialSelectViewLayoutParams.bottomToBottom = viewGroup.id
        keySpecialSelectViewLayoutParams.marginEnd = AutoSizeUtils.mm2px(context, 80f)
        keySpecialSelectViewLayoutParams.bottomMargin = AutoSizeUtils.mm2px(context, 60f)
        viewGroup.addView(keySelectView, keySpecialSelectViewLayoutParams)

        // Ids are recorded only after every view is added; from here on
        // checkVirtualHandleIsVisible returns true for this parent.
        fcGameDirectionButtonsIdList.add(padId)
        fcGameDirectionButtonsIdList.add(mKey1ViewId)
        fcGameDirectionButtonsIdList.add(mKey2ViewId)
        fcGameDirectionButtonsIdList.add(mKey3ViewId)
        fcGameDirectionButtonsIdList.add(mKey4ViewId)
        fcGameDirectionButtonsIdList.add(mKeySpecialStartViewId)
        fcGameDirectionButtonsIdList.add(mKeySpecialSelectViewId)
    }

    /**
     * Changes visibility only; the views stay attached and the held lists are not touched, so
     * showVirtualHandleButtonsView still returns early afterwards.
     */
    fun hideAllVirtualHandle(viewGroup: ViewGroup) {
        fcGameDirectionButtonsIdList.forEach {
            val view = viewGroup.findViewById<View>(it)
            if (view != null) {
                view.visibility = View.GONE
            }
        }
    }

    fun showAllVirtualHandle(viewGroup: ViewGroup) {
        fcGameDirectionButtonsIdList.forEach {
            val view = viewGroup.findViewById<View>(it)
            if (view != null) {
                view.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Despite its name, this reports whether any tracked view is still a descendant of viewGroup,
     * whatever its visibility. GONE views count as present.
     */
    fun checkVirtualHandleIsVisible(viewGroup: ViewGroup): Boolean {
        fcGameDirectionButtonsIdList.forEach {
            val view = viewGroup.findViewById<View>(it)
            if (view != null) {
                return true
            }
        }
        return false

    }

    /**
     * Clearing the id list after detaching lets the next showVirtualHandleButtonsView build a
     * fresh set with new ids. Held button and direction state is left as is.
     */
    fun removeAllVirtualHandle(viewGroup: ViewGroup) {
        fcGameDirectionButtonsIdList.forEach {
            val view = viewGroup.findViewById<View>(it)
            if (view != null) {
                viewGroup.removeView(view)
            }
        }
        fcGameDirectionButtonsIdList.clear()
    }

    /**
     * Short.toInt sign-extends, so a negative value also sets every bit above bit 15 in the
     * combined mask. The flags join the held lists for this one message only.
     */
    fun sendControllerInput(buttonFlags: Short) {
        getFCGameKeyJsonObject(buttonFlags.toInt())
    }
}
