/*
 * Shows a centered, non-animated popup about a game's cloud save and forwards its events to a
 * caller-supplied callback. The show helper builds the popup so that touching outside and pressing
 * back do not close it. When the content is built, it shows either a prompt or the last upload
 * time, depending on whether the stored save belongs to the current game. The upload button always
 * starts disabled and grey, and only updateUploadState can enable it. Clicks, dismissal and the
 * after-show event are all passed on through SaveFileCallback.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ThreadUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.UserSaveFileStatus.StoreInfo as UserSaveFileInfo
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.timmy.customlayout.dpToPxFloat
import com.timmy.customlayout.shape_rectangle

/**
 * 云存档弹窗
 */
@SuppressLint("ViewConstructor")
class CloudSaveFileDialog(
    context: Context,
    private val userSaveFileInfo: UserSaveFileInfo?,
    private val currentGameId: Int,
    private val saveFileCallback: SaveFileCallback? = null
) :
    CenterPopupView(context) {

    /**
     * Set only in initPopupContent, so calling updateUploadState before the popup content is built
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var dialogSaveFileUploadView: View
    private lateinit var dialogSaveFileUploadMessage: View

    companion object {
        /**
         * Returns the dialog itself through apply, so the caller can keep it and call
         * updateUploadState once the file count is known.
         */
        fun show(
            context: Context,
            userSaveFileInfo: UserSaveFileInfo?,
            currentGameId: Int,
            saveFileCallback: SaveFileCallback
        ) = CloudSaveFileDialog(context, userSaveFileInfo, currentGameId, saveFileCallback).apply {
            // Because outside touches and back presses are ignored, the close button is the only
            // way the user can close the dialog.
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .asCustom(this)
                .show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_cloud_save_file
    }

    /**
     * Runs after the layout from getImplLayoutId has been inflated, so these findViewById lookups
     * can resolve.
     */
    override fun initPopupContent() {
        super.initPopupContent()
        dialogSaveFileUploadMessage = findViewById(R.id.dialog_save_file_upload_message)
        dialogSaveFileUploadView = findViewById(R.id.dialog_save_file_upload_tv)
        val tvArchiveInfo = findViewById<TextView>(R.id.tv_archive_info)
        val tvArchiveInfoPrompt = findViewById<TextView>(R.id.tv_archive_info_prompt)
        val layoutArchive = findViewById<View>(R.id.layout_archive)
        val currentSaveFile = userSaveFileInfo
        // A save for another game counts the same as no save: with gameId 5 and currentGameId 7,
        // the prompt is shown and the archive block is hidden.
        if (currentSaveFile == null || currentSaveFile.gameId != currentGameId) {
            tvArchiveInfoPrompt.visibility = View.VISIBLE
            layoutArchive.visibility = View.GONE
            dialogSaveFileUploadView.isEnabled = false

            val roundDrawable = GradientDrawable()
            roundDrawable.shape = shape_rectangle
            roundDrawable.cornerRadius = dpToPxFloat(5)
            roundDrawable.setColor(Color.parseColor("#FF9E9E9E")) // 背景颜色
            dialogSaveFileUploadView.background = roundDrawable
        } else {

            layoutArchive.visibility = View.VISIBLE
            tvArchiveInfoPrompt.visibility = View.GONE
            // Parses updateTime as "yyyy-MM-dd'T'HH:mm:ss" and shows it as "yyyy-MM-dd HH:mm",
            // which drops the T separator and the seconds. The label and the value are styled in
            // different colours.
            SpanUtils.with(tvArchiveInfo)
                .append("最近一次上传时间: ").setFontSize(12, true)
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_60_white))
                .append(
                    TimeUtils.date2String(
                        TimeUtils.string2Date(
                            currentSaveFile.updateTime,
                            "yyyy-MM-dd'T'HH:mm:ss"
                        ), "yyyy-MM-dd HH:mm"
                    )
                ).setFontSize(12, true)
                .setForegroundColor(ContextCompat.getColor(context, R.color.white))
                .create()

            val roundDrawable = GradientDrawable()
            roundDrawable.shape = shape_rectangle
            roundDrawable.cornerRadius = dpToPxFloat(10)
            roundDrawable.setColor(Color.parseColor("#4D000000")) // 背景颜色
            layoutArchive.background = roundDrawable
        }
        // Whichever branch ran, the upload button ends up disabled and grey, with the message
        // showing, until updateUploadState receives a non-zero count.
        dialogSaveFileUploadMessage.visibility = View.VISIBLE
        dialogSaveFileUploadView.isEnabled = false

        val roundDrawable = GradientDrawable()
        roundDrawable.shape = shape_rectangle
        roundDrawable.cornerRadius = dpToPxFloat(5)
        roundDrawable.setColor(Color.parseColor("#FF9E9E9E")) // 背景颜色
        dialogSaveFileUploadView.background = roundDrawable

        // Debouncing ignores a quick second tap, so one press cannot trigger uploadFile or dismiss
        // twice.
        ClickUtils.applySingleDebouncing(
            arrayOf(
                findViewById<View>(R.id.dialog_save_file_close_rv),
                findViewById<View>(R.id.dialog_save_file_upload_tv),
            )
        ) {
            when (it.id) {
                R.id.dialog_save_file_close_rv -> {
                    this.dismiss()
                }

                R.id.dialog_save_file_upload_tv -> {
                    // A disabled view does not deliver clicks, so uploads are only requested after
                    // updateUploadState has enabled the button.
                    saveFileCallback?.uploadFile()
                }
            }
        }
    }

    // 没有文件时禁用上传按钮并显示提示
    fun updateUploadState(totalFile: Int) {
        // Posting to the main handler lets callers on any thread call this, because the view
        // changes always run on the UI thread.
        ThreadUtils.getMainHandler().post {
            // With totalFile 3, the message is hidden and the button becomes enabled and yellow.
            // With 0, it stays disabled and grey.
            if (totalFile == 0) {
                dialogSaveFileUploadMessage.visibility = View.VISIBLE
                dialogSaveFileUploadView.isEnabled = false

                val roundDrawable = GradientDrawable()
                roundDrawable.shape = shape_rectangle
                roundDrawable.cornerRadius = dpToPxFloat(5)
                roundDrawable.setColor(Color.parseColor("#FF9E9E9E")) // 背景颜色
                dialogSaveFileUploadView.background = roundDrawable
            } else {
                dialogSaveFileUploadMessage.visibility = View.GONE
                dialogSaveFileUploadView.isEnabled = true

                val roundDrawable = GradientDrawable()
                roundDrawable.shape = shape_rectangle
                roundDrawable.cornerRadius = dpToPxFloat(5)
                roundDrawable.setColor(Color.parseColor("#FFF9DD4A")) // 背景颜色
                dialogSaveFileUploadView.background = roundDrawable
            }
        }
    }

    /**
     * The popup calls uploadFile on an upload click, dismiss when it closes and doAfterShow once
     * it is shown.
     */
    interface SaveFileCallback {
        fun sendCloudDialog()
        fun doAfterShow()
        fun uploadFile()
        fun dismiss()
    }

    /**
     * The parent dismissal runs first, then the callback, so the callback is notified for both the
     * close button and programmatic dismissal.
     */
    override fun dismiss() {
        super.dismiss()
        saveFileCallback?.dismiss()
    }

    /**
     * The parent's show handling finishes before the callback runs, which is the point where the
     * caller can start work such as counting files for updateUploadState.
     */
    override fun doAfterShow() {
        super.doAfterShow()
        saveFileCallback?.doAfterShow()
    }

}
