/*
 * Builds an on-screen gamepad inside a container view and turns touches on it into one bitmask,
 * published as text through statusText. addHandleViews creates a directional pad and six buttons
 * with generated ids, constrains them to the container's edges or to each other, and records the
 * ids so the remove, hide, show and presence checks can find them later. Button callbacks go
 * through pressKey and releaseKey into pressedKeys, and pad callbacks go through directionChange
 * into directionKeys. Each change calls refreshStatus, which ORs both lists together and writes
 * statusText only when the resulting text differs.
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
 * The context is used both to build the views and, through AutoSizeUtils.mm2px, to turn every size
 * and margin into pixels.
 */
class VirtualHandleController(private val context: Context) {

    /**
     * Button codes currently held. pressKey skips duplicates, so each code appears at most once,
     * and ORing them gives the combined mask.
     */
    private val pressedKeys = mutableListOf<Int>()
    /**
     * Bits for the current pad direction. It is rebuilt on every direction change, so it holds
     * zero, one or two bits, with two bits for a diagonal.
     */
    private val directionKeys = mutableListOf<Int>()
    /**
     * Ids of the seven views from addHandleViews. The remove, hide, show and presence methods act
     * only through these ids, so other children of the container are never touched.
     */
    private val handleViewIds = mutableListOf<Int>()
    /**
     * LiveData's value setter may only be called on the main thread, so every method that reaches
     * refreshStatus must run there.
     */
    val statusText = MutableLiveData<String>()

    fun addHandleViews(containerView: ViewGroup) {
        // If any recorded view is still in the container, nothing is added, so repeated calls
        // never stack a second pad. With an empty id list, the check is false.
        if (hasHandleViews(containerView)) return
        // All ids are generated before any view is built, because the special buttons constrain to
        // the pad's id and the Y button's id.
        val specialLeftId = View.generateViewId()
        val specialRightId = View.generateViewId()
        val dirId = View.generateViewId()
        val yId = View.generateViewId()
        val xId = View.generateViewId()
        val aId = View.generateViewId()
        val bId = View.generateViewId()
        val directionPad = HandleDirectionalPadView(context).apply {
            id = dirId
            setOnHandleDirectionalPadOperateListener(directionListener)
        }
        // The pad is 400 by 400 in AutoSizeUtils mm units, pinned to the container's bottom-start
        // corner. Its constraints use containerView.id.
        containerView.addView(directionPad, ConstraintLayout.LayoutParams(
            AutoSizeUtils.mm2px(context, 400f),
            AutoSizeUtils.mm2px(context, 400f)
        ).apply {
            startToStart = containerView.id
            bottomToBottom = containerView.id
            marginStart = AutoSizeUtils.mm2px(context, 100f)
            bottomMargin = AutoSizeUtils.mm2px(context, 60f)
        })
        val yButton = createButton(
            KEY_Y,
            yId,
            ContextCompat.getDrawable(context, R.mipmap.icon_fc_game_y_button_press),
            ContextCompat.getDrawable(context, R.mipmap.icon_fc_game_y_button_default)
        )
        val xButton = createButton(
            KEY_X,
            xId,
            ContextCompat.getDrawable(context, R.mipmap.icon_fc_game_x_button_press),
            ContextCompat.getDrawable(context, R.mipmap.icon_fc_game_x_button_default)
        )
        val aButton = createButton(
            KEY_A,
            aId,
            ContextCompat.getDrawable(context, R.mipmap.icon_fc_game_a_button_press),
            ContextCompat.getDrawable(context, R.mipmap.icon_fc_game_a_button_default)
        )
        val bButton = createButton(
            KEY_B,
            bId,
            ContextCompat.getDrawable(context, R.mipmap.icon_fc_game_b_button_press),
            ContextCompat.getDrawable(context, R.mipmap.icon_fc_game_b_button_default)
        )
        // The face buttons form a diamond measured from the bottom-end corner: B lowest (bottom
        // 60, end 200), A rightmost (160, 90), Y leftmost (160, 300) and X on top (260, 200). A
        // larger end margin moves a button further left.
        containerView.addView(bButton, ConstraintLayout.LayoutParams(
            AutoSizeUtils.mm2px(context, 160f),
            AutoSizeUtils.mm2px(context, 160f)
        ).apply {
            endToEnd = containerView.id
            bottomToBottom = containerView.id
            bottomMargin = AutoSizeUtils.mm2px(context, 60f)

            marginEnd = AutoSizeUtils.mm2px(context, 200f)
        })
        containerView.addView(aButton, ConstraintLayout.LayoutParams(
            AutoSizeUtils.mm2px(context, 160f),
            AutoSizeUtils.mm2px(context, 160f)
        ).apply {
            endToEnd = containerView.id
            bottomToBottom = containerView.id
            bottomMargin = AutoSizeUtils.mm2px(context, 160f)
            marginEnd = AutoSizeUtils.mm2px(context, 90f)

        })
        containerView.addView(yButton, ConstraintLayout.LayoutParams(
            AutoSizeUtils.mm2px(context, 160f),
            AutoSizeUtils.mm2px(context, 160f)
        ).apply {
            endToEnd = containerView.id
            bottomToBottom = containerView.id
            bottomMargin = AutoSizeUtils.mm2px(context, 160f)
            marginEnd = AutoSizeUtils.mm2px(context, 300f)

        })
        containerView.addView(xButton, ConstraintLayout.LayoutParams(
            AutoSizeUtils.mm2px(context, 160f),
            AutoSizeUtils.mm2px(context, 160f)
        ).apply {
            endToEnd = containerView.id
            bottomToBottom = containerView.id
            bottomMargin = AutoSizeUtils.mm2px(context, 260f)
            marginEnd = AutoSizeUtils.mm2px(context, 200f)

        })
        // Both special buttons share the same drawables and differ only in key code and position:
        // one sits 80 to the right of the pad, the other 80 to the left of Y.
        containerView.addView(
            createButton(
                KEY_SPECIAL_LEFT,
                specialLeftId,
                ContextCompat.getDrawable(context, R.mipmap.img_handle_special_select_press),
                ContextCompat.getDrawable(context, R.mipmap.img_handle_special_select_default)
            ),
            ConstraintLayout.LayoutParams(
                AutoSizeUtils.mm2px(context, 175f),
                AutoSizeUtils.mm2px(context, 84f)
            ).apply {
                startToEnd = dirId
                bottomToBottom = containerView.id
                marginStart = AutoSizeUtils.mm2px(context, 80f)
                bottomMargin = AutoSizeUtils.mm2px(context, 60f)
            }
        )
        containerView.addView(
            createButton(
                KEY_SPECIAL_RIGHT,
                specialRightId,
                ContextCompat.getDrawable(context, R.mipmap.img_handle_special_select_press),
                ContextCompat.getDrawable(context, R.mipmap.img_handle_special_select_default)
            ),
            ConstraintLayout.LayoutParams(
                AutoSizeUtils.mm2px(context, 175f),
                AutoSizeUtils.mm2px(context, 84f)
            ).apply {
                endToStart = yId
                bottomToBottom = containerView.id
                marginEnd = AutoSizeUtils.mm2px(context, 80f)
                bottomMargin = AutoSizeUtils.mm2px(context, 60f)
            }
        )
        // The ids are recorded only after every view has been added. Until then, hasHandleViews
        // cannot see the new views.
        handleViewIds += listOf(
            dirId,
            yId,
            xId,
            aId,
            bId,
            specialLeftId,
            specialRightId
        )
    }

    fun removeViews(containerView: ViewGroup) {
        // Ids with no matching view are skipped. Clearing the list lets a later addHandleViews
        // build a fresh set, but held keys and directions are not cleared here.
        handleViewIds.forEach { viewId ->
            containerView.findViewById<View>(viewId)?.let {
                containerView.removeView(it)
            }
        }
        handleViewIds.clear()
    }

    /**
     * Only visibility changes. The ids and any held key state stay as they are, so a key held when
     * the views were hidden still counts in the mask.
     */
    fun hideViews(containerView: ViewGroup) {
        handleViewIds.forEach { viewId ->
            containerView.findViewById<View>(viewId)?.visibility = View.GONE
        }
    }

    fun showViews(containerView: ViewGroup) {
        handleViewIds.forEach { viewId ->
            containerView.findViewById<View>(viewId)?.visibility = View.VISIBLE
        }
    }

    /**
     * Returns true if at least one recorded view is found, and false when no ids are recorded.
     */
    fun hasHandleViews(containerView: ViewGroup): Boolean {
        return handleViewIds.any { containerView.findViewById<View>(it) != null }
    }

    /**
     * The short is sign-extended to Int and ORed over the held state, but it is not stored. The
     * next press, release or direction change publishes without it. For example, keyStatus 4 with
     * A held gives 5.
     */
    fun updateStatus(keyStatus: Short) {
        refreshStatus(keyStatus.toInt())
    }

    private val directionListener =
        object : HandleDirectionalPadView.DirectionalPadOperateListener {
            override fun onDirectionChanged(direction: HandleDirectionalPadView.Direction) {
                directionChange(direction)
            }

            // A release leaves directionKeys unchanged. Direction bits are cleared only through
            // onDirectionCentered, which maps to the center case.
            override fun onDirectionReleased() {
            }

            override fun onDirectionCentered() {
                directionChange(HandleDirectionalPadView.Direction.DIRECTION_CENTER)
            }
        }

    /**
     * One listener is shared by every button. The keyCode passed back by the view tells which key
     * changed.
     */
    private val buttonListener = object : HandleButtonView.ButtonOperateListener {
        override fun onKeyReleased(keyCode: Int) {
            releaseKey(keyCode)
        }

        override fun onKeyPressed(keyCode: Int) {
            pressKey(keyCode)
        }
    }

    /**
     * A repeated press returns before refreshStatus, so the same key does not trigger a second
     * publish.
     */
    fun pressKey(keyCode: Int) {
        if (pressedKeys.contains(keyCode)) return
        pressedKeys.add(keyCode)
        refreshStatus()
    }

    /**
     * Releasing a key that is not held is ignored in the same way.
     */
    fun releaseKey(keyCode: Int) {
        if (!pressedKeys.contains(keyCode)) return
        pressedKeys.remove(keyCode)
        refreshStatus()
    }

    fun directionChange(direction: HandleDirectionalPadView.Direction) {
        // Clearing first makes a new direction replace the old one rather than add to it. CENTER
        // and any other value fall into the else branch, leaving no pad bits.
        directionKeys.clear()
        when (direction) {
            HandleDirectionalPadView.Direction.DIRECTION_UP -> directionKeys.add(DPAD_UP)
            HandleDirectionalPadView.Direction.DIRECTION_LEFT -> directionKeys.add(DPAD_LEFT)
            HandleDirectionalPadView.Direction.DIRECTION_RIGHT -> directionKeys.add(DPAD_RIGHT)
            HandleDirectionalPadView.Direction.DIRECTION_DOWN -> directionKeys.add(DPAD_DOWN)
            // Diagonals set two bits at once. For example, UP_LEFT gives 256 | 1024 = 1280.
            HandleDirectionalPadView.Direction.DIRECTION_UP_LEFT -> {
                directionKeys.add(DPAD_UP)
                directionKeys.add(DPAD_LEFT)
            }
            HandleDirectionalPadView.Direction.DIRECTION_UP_RIGHT -> {
                directionKeys.add(DPAD_UP)
                directionKeys.add(DPAD_RIGHT)
            }
            HandleDirectionalPadView.Direction.DIRECTION_DOWN_LEFT -> {
                directionKeys.add(DPAD_DOWN)
                directionKeys.add(DPAD_LEFT)
            }
            HandleDirectionalPadView.Direction.DIRECTION_DOWN_RIGHT -> {
                directionKeys.add(DPAD_DOWN)
                directionKeys.add(DPAD_RIGHT)
            }
            else -> {}
        }
        refreshStatus()
    }

    /**
     * Returns a configured but unattached button. Its id, key code, pressed and default drawables,
     * and the shared listener are set here, and the caller adds it with layout params.
     */
    private fun createButton(
        keyCode: Int, viewId: Int,
        pressed: Drawable? = ContextCompat.getDrawable(
            context,
            R.mipmap.img_handle_handle_circle_button_press
        ),
        default: Drawable? = ContextCompat.getDrawable(
            context,
            R.mipmap.img_handle_handle_circle_button_default
        )
    ): HandleButtonView {
        return HandleButtonView(context).apply {
            id = viewId
            setKeyCode(keyCode)
            keyPressDrawable = pressed
            keyDefaultDrawable = default
            virtualHandleKeyViewListener = buttonListener
        }
    }

    // Merges the given key bits with the held buttons and directions and publishes the resulting text
    @Synchronized
    private fun refreshStatus(keyCode: Int = 0) {
        // Starts from the extra bits, which default to 0. For example, with A and X held and the
        // pad at UP, the mask is 0 | 1 | 16 | 256 = 273.
        var status = keyCode

        pressedKeys.forEach {
            status = status or it
        }

        directionKeys.forEach {
            status = status or it
        }

        val text = WebSocketMessages.buildJoypadKeyboardMessage(status)
        // Identical text is not re-posted, so observers see only real changes.
        if (text != statusText.value) {
            statusText.value = text
        }
    }

    /**
     * Clears held buttons only. Any direction bits survive and are included in the published mask.
     */
    private fun resetKeys() {
        pressedKeys.clear()
        refreshStatus()
    }

    /**
     * Every constant is a distinct power of two, so ORing never mixes two keys. Bits 4 and 8 have
     * constants but are not given to any view built here.
     */
    companion object {
        const val KEY_A = 1
        const val KEY_B = 2
        const val KEY_BIT_4 = 4
        const val KEY_BIT_8 = 8
        const val KEY_Y = 32
        const val KEY_X = 16
        const val KEY_SPECIAL_LEFT = 64
        const val KEY_SPECIAL_RIGHT = 128
        const val DPAD_DOWN = 512
        const val DPAD_UP = 256
        const val DPAD_LEFT = 1024
        const val DPAD_RIGHT = 2048
    }
}
