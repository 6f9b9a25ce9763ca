/*
 * Saves a keyboard or virtual gamepad layout, given as a JSON string, to a file in the keyboard
 * config directory under a name the user types, and can also upload it under a chosen category.
 * The companion show builds the popup through XPopup with back press and outside touches disabled,
 * and the caller reads getResult after dismissal to learn whether a save happened.
 * initPopupContent wires the close, save, category and upload controls, fills the list of saved
 * files, and checks upload permission through AppViewModel. When permission is granted, initUpload
 * loads categories and observes the category and upload-result LiveData on the passed owner.
 * onDismiss later removes that owner's observers from both.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.common.CacheKeys
import com.dravovel.mobileirdc.data.common.Config
import com.dravovel.mobileirdc.data.model.bean.BaseResult
import com.dravovel.mobileirdc.data.model.bean.KeyboardCategoryBean
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.ui.activity.mobileirdc.KeyboardViewModel
import com.dravovel.mobileirdc.ui.adapter.SaveKeyboardConfigAdapter
import com.dravovel.mobileirdc.ui.view.SaveKeyboardConfigAdapterItemDecoration
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lxj.xpopup.interfaces.SimpleCallback

import java.io.File

class SaveKeyboardConfigDialog(context: Context) : FullScreenPopupView(context) {
    companion object {

        /**
         * getResult returns this only after a local save from the save button succeeds; otherwise
         * it keeps its initial -1.
         */
        const val RESULT_SAVE_SUCCESS = 1
        const val TYPE_KEYBOARD = 1
        /**
         * With this type, both the save and the upload handlers append the suffix literal to the
         * typed name unless the name already contains it.
         */
        const val TYPE_VIRTUAL_HANDLE_KEY = 2

        fun show(
            context: Context,
            keyboardConfigJson: String,
            mViewModel: KeyboardViewModel,
            appViewModel: AppViewModel,
            lifecycleOwner: LifecycleOwner,
            callback: SimpleCallback,
            keyboardType: Int = TYPE_KEYBOARD,
        ): SaveKeyboardConfigDialog {
            // The cast holds only if show returns the same instance that was passed to asCustom.
            val dialog = XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnBackPressed(false)
                .autoOpenSoftInput(true)
                .dismissOnTouchOutside(false)
                .setPopupCallback(callback)
                .asCustom(
                    SaveKeyboardConfigDialog(
                        context,
                        keyboardConfigJson,
                        mViewModel,
                        appViewModel,
                        lifecycleOwner,
                        keyboardType
                    )
                )
                .show() as SaveKeyboardConfigDialog
            return dialog
        }
    }

    /**
     * Written to the file unchanged, and sent unchanged as the upload body.
     */
    private var keyboardConfigJson = ""

    private lateinit var mobileirdcViewModel: KeyboardViewModel

    private lateinit var appViewModel: AppViewModel

    private lateinit var lifecycleOwner: LifecycleOwner

    private var keyboardType = TYPE_KEYBOARD

    private var dismissResult = -1

    /**
     * Indexes both keyboardCategoryArray and keyboardCategoryList, which share the same order. It
     * is set only by the attach-list selection and is not reset when the categories reload.
     */
    private var categoryIndex = 0

    /**
     * Set just before an upload request. LiveData hands its latest value to a newly added
     * observer, so without this flag a result from an earlier upload would show a toast as soon as
     * initUpload observes.
     */
    private var uploadPending = false

    private var keyboardCategoryArray: Array<String> = emptyArray()

    private var keyboardCategoryList: MutableList<KeyboardCategoryBean> = mutableListOf()

    /**
     * Each emission rebuilds the names and the beans from scratch. A null or empty list hides the
     * whole upload group.
     */
    private val keyboardCategoryLiveDataObserver =
        Observer<List<KeyboardCategoryBean>?> { keyboardCategoryList ->
            keyboardCategoryArray = emptyArray()
            this.keyboardCategoryList.clear()
            if (keyboardCategoryList != null) {
                keyboardCategoryList.forEach { bean ->
                    keyboardCategoryArray += bean.name
                }
            }

            if (keyboardCategoryArray.isNotEmpty()) {
                // The `!!` cannot throw here, because the names array is non-empty only when the
                // incoming list was non-null and had items.
                this.keyboardCategoryList.addAll(
                    keyboardCategoryList!!.toMutableList()
                )
                findViewById<Group>(R.id.group_upload).visibility = View.VISIBLE
                // Shows the name at the current categoryIndex. For example, if index 2 was picked
                // earlier and a reload brings five categories, the third name is shown.
                findViewById<TextView>(R.id.layout_edit_category_name).text =
                    keyboardCategoryArray[categoryIndex]
            } else {
                findViewById<Group>(R.id.group_upload).visibility = View.GONE
            }
        }

    /**
     * Any result while no upload is pending is ignored. Code 0 counts as success and reloads the
     * saved-file list, because the upload handler has just written a file.
     */
    private val uploadKeyboardResultLiveDataObserver = Observer<BaseResult<Any?>> {
        if (!uploadPending) return@Observer
        uploadPending = false
        if (it.code == 0) {
            ToastUtils.showShort(R.string.upload_success)
            // newest files first
            FileUtils.listFilesInDir(Config.getKeyboardConfigDir()) { old, new ->
                (new?.lastModified() ?: 0L).compareTo(old?.lastModified() ?: 0L)
            }.run {
                // The cast matches the adapter type installed by initRecyclerView.
                val saveKeyboardConfigAdapter =
                    findViewById<RecyclerView>(R.id.recycler_view_keyboard).adapter
                        as SaveKeyboardConfigAdapter
                saveKeyboardConfigAdapter.setList(this)
            }
        } else {
            ToastUtils.showShort(R.string.upload_failed)
        }
    }

    /**
     * This is the only path that sets the lateinit view models and owner. A dialog built with just
     * the primary constructor would fail on first access to them in initPopupContent.
     */
    constructor(
        context: Context,
        keyboardConfigJson: String,
        mViewModel: KeyboardViewModel,
        appViewModel: AppViewModel,
        lifecycleOwner: LifecycleOwner,
        keyboardType: Int = TYPE_KEYBOARD,
    ) : this(context) {
        this.keyboardConfigJson = keyboardConfigJson
        mobileirdcViewModel = mViewModel
        this.appViewModel = appViewModel
        this.lifecycleOwner = lifecycleOwner
        this.keyboardType = keyboardType
    }

    fun getResult(): Int {
        return dismissResult
    }

    override fun initPopupContent() {
        super.initPopupContent()

        findViewById<ImageView>(R.id.iv_close_dialog).setOnClickListener {
            dismiss()
        }
        initRecyclerView()

        findViewById<TextView>(R.id.tv_define).setOnClickListener {
            // For example, "Config1" in gamepad mode is saved as "Config1" followed by the suffix
            // literal, while a name that already contains the suffix is kept as is.
            val configName = findViewById<EditText>(R.id.edit_keyboard_name).text.toString()
            if (configName.isNotEmpty()) {
                var newConfigName: String
                // gamepad configs carry a suffix in their name
                newConfigName = if (keyboardType == TYPE_VIRTUAL_HANDLE_KEY) {
                    if (!configName.contains("(手柄)")) {
                        "$configName(手柄)"
                    } else {
                        configName
                    }
                } else {
                    configName
                }
                // If the write fails, nothing is shown and the dialog stays open with the result
                // unchanged.
                if (saveCustomKeyboardConfig2File(keyboardConfigJson, newConfigName)) {
                    ToastUtils.showShort(R.string.save_success)
                    dismissResult = RESULT_SAVE_SUCCESS
                    // The result is set before dismiss so that the popup callback can read it
                    // through getResult.
                    dismiss()
                }
            } else {
                ToastUtils.showShort(R.string.enter_config_name)
            }
        }

        findViewById<FrameLayout>(R.id.layout_edit_category).setOnClickListener {
            showAsAttachListDialog(it)
        }

        findViewById<TextView>(R.id.tv_upload).setOnClickListener {
            val configName = findViewById<EditText>(R.id.edit_keyboard_name).text.toString()
            if (configName.isNotEmpty()) {
                val newConfigName = if (keyboardType == TYPE_VIRTUAL_HANDLE_KEY) {
                    if (!configName.contains("(手柄)")) {
                        "$configName(手柄)"
                    } else {
                        configName
                    }
                } else {
                    configName
                }
                // The config is saved locally first, and the upload is requested only if that
                // write returns true. The upload uses the id of the category at categoryIndex.
                if (saveCustomKeyboardConfig2File(keyboardConfigJson, newConfigName)) {
                    uploadPending = true
                    mobileirdcViewModel.uploadKeyboard(
                        keyboardCategoryList[categoryIndex].id,
                        keyboardConfigJson,
                        newConfigName
                    )
                }

            } else {
                // This message is a hard-coded literal, unlike the string resource the save button
                // uses.
                ToastUtils.showShort("请输入配置名称")
            }
        }

        // If no cached user info exists, no permission check is made and the permission observer
        // never fires.
        val userInfoData: UserInfoData? = CacheDoubleStaticUtils.getParcelable(
            "user_info_data", CacheKeys.userInfoCreator, null
        )

        // This LiveData uses the popup itself as lifecycle owner, unlike the view-model LiveData,
        // which use the passed owner.
        appViewModel.getUploadPermissionLiveData().observe(this) {
            if (it) {
                initUpload()
            } else {
                findViewById<Group>(R.id.group_upload).visibility = View.GONE
            }
        }
        if (userInfoData != null) {
            appViewModel.checkUploadPermission(userInfoData.phone)
        }
    }

    private fun initRecyclerView() {
        val saveKeyboardConfigAdapter = SaveKeyboardConfigAdapter()
        // A child click deletes the file from disk and then removes its row, so the adapter data
        // stays aligned with the directory.
        saveKeyboardConfigAdapter.setOnItemChildClickListener { baseQuickAdapter, _, i ->
            val file =
                (baseQuickAdapter as SaveKeyboardConfigAdapter).data[i]
            FileUtils.delete(file)
            baseQuickAdapter.removeAt(i)
        }
        // A row click copies the file name into the name field with the cursor at the end, so
        // saving again overwrites that same file.
        saveKeyboardConfigAdapter.setOnItemClickListener { baseQuickAdapter, _, i ->
            val file = baseQuickAdapter.data[i] as File
            val keyboardConfigName = file.name
            if (keyboardConfigName.isNotEmpty()) {
                findViewById<EditText>(R.id.edit_keyboard_name).setText(keyboardConfigName)
                findViewById<EditText>(R.id.edit_keyboard_name).setSelection(keyboardConfigName.length)
            }

        }
        findViewById<RecyclerView>(R.id.recycler_view_keyboard).addItemDecoration(
            SaveKeyboardConfigAdapterItemDecoration()
        )
        findViewById<RecyclerView>(R.id.recycler_view_keyboard).adapter = saveKeyboardConfigAdapter
        // newest files first
        saveKeyboardConfigAdapter.setList(
            FileUtils.listFilesInDir(Config.getKeyboardConfigDir()) { old, new ->
                (new?.lastModified() ?: 0L).compareTo(old?.lastModified() ?: 0L)
            }
        )
    }

    override fun onDismiss() {
        super.onDismiss()
        // removeObservers drops every observer registered on these LiveData with this owner,
        // including any added outside the dialog.
        mobileirdcViewModel.uploadKeyboardResultLiveData.removeObservers(lifecycleOwner)
        mobileirdcViewModel.keyboardCategoryLiveData.removeObservers(lifecycleOwner)
    }

    private fun initUpload() {
        // The request comes before the observers are added; observe still delivers the latest
        // value once one is set.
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

    /**
     * The path is the directory string joined directly to the name, with no separator added. Any
     * old file is deleted first, and the result reports only whether the string write succeeded.
     */
    private fun saveCustomKeyboardConfig2File(config: String, configName: String): Boolean {
        FileUtils.createFileByDeleteOldFile(
            "${Config.getKeyboardConfigDir()}${configName}"
        )
        return FileIOUtils.writeFileFromString(
            "${Config.getKeyboardConfigDir()}${configName}",
            config
        )
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_save_keyboard_dialog
    }

    /**
     * The list is anchored below the tapped category field. The selected position becomes
     * categoryIndex, and the chosen text replaces the shown category name.
     */
    private fun showAsAttachListDialog(view: View) {
        XPopup.Builder(context)
            .hasShadowBg(false)
            .popupPosition(PopupPosition.Bottom)
            .isCenterHorizontal(true)
            .popupAnimation(PopupAnimation.NoAnimation)
            .isViewMode(true)
            .atView(view)
            .asAttachList(keyboardCategoryArray, intArrayOf(), { position, text ->
                categoryIndex = position
                findViewById<TextView>(R.id.layout_edit_category_name).text = text
            }, 0, R.layout.item_upload_keyboard_category)
            .show()
    }
}
