/*
 * Shows a full-screen form that writes the current keyboard layout JSON to a local file under a
 * typed name, and can also upload it to a chosen category through KeyboardViewModel. The companion
 * show method builds it through the secondary constructor, which fills the view model, lifecycle
 * owner and listener that initPopupContent reads. During setup the dialog requests categories and
 * observes the category and upload-result LiveData with the caller's lifecycle owner, and
 * onDismiss removes those observers. The names array, the bean list and categoryIndex are shared
 * by the observer, the picker and the upload click, and stay aligned by index.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.KeyboardCategoryBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.KeyboardViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.impl.FullScreenPopupView

class SaveKeyboardConfigForGameDialog(context: Context) : FullScreenPopupView(context) {
    constructor(
        context: Context,
        keyboardConfigJson: String,
        mViewModel: KeyboardViewModel,
        lifecycleOwner: LifecycleOwner,
        saveKeyListener: SaveKeyListener,
        keyboardType: Int,
    ) : this(context) {
        this.keyboardConfigJson = keyboardConfigJson
        this.mobileirdcViewModel = mViewModel
        this.lifecycleOwner = lifecycleOwner
        this.saveKeyListener = saveKeyListener
        this.keyboardType = keyboardType
    }

    companion object {
        fun show(
            context: Context,
            keyboardConfigJson: String,
            mViewModel: KeyboardViewModel,
            lifecycleOwner: LifecycleOwner,
            saveKeyListener: SaveKeyListener,
            keyboardType: Int,
        ): SaveKeyboardConfigForGameDialog {
            // Back press and outside taps are disabled, so the dialog closes only from its own
            // buttons or a direct dismiss call.
            return XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnBackPressed(false)
                .autoOpenSoftInput(true)
                .dismissOnTouchOutside(false)
                .asCustom(
                    SaveKeyboardConfigForGameDialog(
                        context,
                        keyboardConfigJson,
                        mViewModel,
                        lifecycleOwner,
                        saveKeyListener,
                        keyboardType,
                    )
                )
                .show() as SaveKeyboardConfigForGameDialog
        }
    }

    /**
     * Index into both keyboardCategoryArray and keyboardCategoryList; it starts at the first entry
     * and changes only through the attach-list picker.
     */
    private var categoryIndex = 0
    private var keyboardConfigJson = ""
    private var dismissResult = -1
    /**
     * Set just before an upload so the result observer reacts only to this dialog's own uploads,
     * since LiveData hands its latest value to a newly registered observer and would otherwise
     * toast a stale result on open.
     */
    private var uploadPending = false
    private var keyboardCategoryList: MutableList<KeyboardCategoryBean> = mutableListOf()
    private var keyboardCategoryArray = arrayOf<String>()

    fun getResult() = dismissResult

    interface SaveKeyListener {
        fun saveKey()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_save_keyboard_for_game_dialog
    }

    override fun initPopupContent() {
        super.initPopupContent()

        findViewById<ImageView>(R.id.iv_close_dialog).setOnClickListener {
            dismiss()
        }
        // Leaves saving to the caller's listener and closes, without writing a file or uploading.
        findViewById<CardView>(R.id.tv_define).setOnClickListener {
            saveKeyListener.saveKey()
            dismiss()
        }
        findViewById<FrameLayout>(R.id.layout_edit_category).setOnClickListener {
            showAsAttachListDialog(it)
        }
        findViewById<CardView>(R.id.tv_upload).setOnClickListener {
            var name = findViewById<EditText>(R.id.edit_keyboard_name).text.toString()
            if (name.isNotEmpty()) {
                // keyboard type 2 layouts are saved with the gamepad suffix
                if (keyboardType == 2 && !name.contains("(手柄)")) {
                    // A name that already holds the suffix is left as it is, so the suffix is
                    // never added twice.
                    name += "(手柄)"
                }
                // The file is written first, and the upload starts only when that write returns
                // true.
                if (saveCustomKeyboardConfig2File(keyboardConfigJson, name)) {
                    // Nothing is uploaded while the category list has not arrived yet.
                    val id = keyboardCategoryList.getOrNull(categoryIndex)?.id
                        ?: return@setOnClickListener
                    // Raised before the request so the matching result passes the observer's gate.
                    uploadPending = true
                    mobileirdcViewModel.uploadKeyboard(id, keyboardConfigJson, name)
                }
            } else {
                // An empty name keeps the dialog open and moves focus and the cursor to the name
                // field.
                findViewById<EditText>(R.id.edit_keyboard_name).requestFocus()
                findViewById<EditText>(R.id.edit_keyboard_name).isCursorVisible = true
                ToastUtils.showShort("请输入配置名称")
            }
        }

        initUpload()
    }

    override fun onDismiss() {
        super.onDismiss()
        // The lifecycle owner outlives this popup, so without this the observers would keep
        // running against a dismissed view; removeObservers clears every observer that the owner
        // registered on these LiveData.
        mobileirdcViewModel.uploadKeyboardResultLiveData.removeObservers(lifecycleOwner)
        mobileirdcViewModel.keyboardCategoryLiveData.removeObservers(lifecycleOwner)
    }

    private lateinit var mobileirdcViewModel: KeyboardViewModel
    private lateinit var lifecycleOwner: LifecycleOwner
    private lateinit var saveKeyListener: SaveKeyListener
    private var keyboardType = 0

    /**
     * Each emission replaces the names array and the list. The list is only filled when at
     * least one name exists, keeping names and beans aligned by index.
     */
    private val keyboardCategoryLiveDataObserver = Observer<List<KeyboardCategoryBean>?> {
        keyboardCategoryArray = arrayOf()
        keyboardCategoryList.clear()
        if (it != null) {
            for (bean in it) {
                keyboardCategoryArray += bean.name
            }
        }
        if (keyboardCategoryArray.isNotEmpty()) {
            // `it` is non-null here, because a non-empty names array can only come from a non-null
            // list.
            keyboardCategoryList.addAll(it.orEmpty())
            findViewById<TextView>(R.id.layout_edit_category_name).text =
                keyboardCategoryArray[categoryIndex]
        }
    }

    private val uploadKeyboardResultLiveDataObserver = Observer<BaseResult<Any?>?> {
        if (!uploadPending) return@Observer
        uploadPending = false
        // Any code other than 0, a null result included, is reported as a failed upload.
        if (it?.code == 0) {
            ToastUtils.showShort(R.string.upload_success)
        } else {
            ToastUtils.showShort(R.string.upload_failed)
        }
    }

    private fun initUpload() {
        // The request goes out before the observers are registered; LiveData still delivers a
        // value that is already present once the owner is active.
        mobileirdcViewModel.getKeyboardCategoryList()
        mobileirdcViewModel.keyboardCategoryLiveData.observe(
            lifecycleOwner,
            keyboardCategoryLiveDataObserver
        )
        mobileirdcViewModel.uploadKeyboardResultLiveData.observe(
            lifecycleOwner,
            uploadKeyboardResultLiveDataObserver
        )
    }

    private fun saveCustomKeyboardConfig2File(
        config: String,
        configName: String,
    ): Boolean {
        // The path is configName appended directly to Config.configDir(); any old file there is
        // replaced, and only the result of the string write is returned.
        FileUtils.createFileByDeleteOldFile(
            Config.configDir() + configName
        )
        return FileIOUtils.writeFileFromString(Config.configDir() + configName, config)
    }

    private fun showAsAttachListDialog(attachListView: View) {
        // Lists keyboardCategoryArray as it stands when called, so the list is empty until
        // categories arrive; picking a row sets categoryIndex and the label that the upload click
        // uses.
        XPopup.Builder(context)
            .hasShadowBg(false)
            .popupPosition(PopupPosition.Bottom)
            .isCenterHorizontal(true)
            .popupAnimation(PopupAnimation.NoAnimation)
            .isViewMode(true)
            .atView(attachListView)
            .asAttachList(
                keyboardCategoryArray,
                intArrayOf(),
                { position, text ->
                    categoryIndex = position
                    findViewById<TextView>(R.id.layout_edit_category_name).text = text
                },
                0,
                R.layout.item_upload_keyboard_category
            ).show()
    }
}
