/*
 * Shows a full-screen popup where the user browses keyboard layouts from three sources (server
 * categories, collected keyboards and local files), picks one and hands its JSON config back
 * through KeyboardViewModel. Each left tab goes through updateLeftTitleSelection, which empties
 * the adapters, switches which lists are visible and asks the view model for data. The observers
 * registered in observeViewModel then fill the adapters as the LiveData values arrive.
 * selectLeftTitle records the active tab, and getKeyboardConfig uses it to find the selected row
 * and set keyBoardType. The use and edit buttons cache that JSON, publish a KeyBoardTypeBean on
 * onKeyboardResultLiveData and dismiss; dismiss removes the observers again.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean
import com.dravovel.mobileirdc.data.model.bean.KeyboardCategoryBean
import com.dravovel.mobileirdc.data.model.entity.KeyBoardTypeBean
import com.dravovel.mobileirdc.data.model.entity.CustomKeyboardMultipleEntity
import com.dravovel.mobileirdc.ui.activity.mobileirdc.KeyboardViewModel
import com.dravovel.mobileirdc.ui.adapter.SelectKeyboardCollectAndLocalAdapter
import com.dravovel.mobileirdc.ui.adapter.SelectKeyboardNetworkAdapter
import com.dravovel.mobileirdc.ui.adapter.SelectKeyboardNetworkCategoryAdapter
import com.dravovel.mobileirdc.ui.view.SearchEditText
import com.dravovel.mobileirdc.ui.view.SelectKeyboardCollectAndLocalAdapterItemDecoration
import com.dravovel.mobileirdc.ui.view.SelectKeyboardNetworkAdapterItemDecoration
import com.dravovel.mobileirdc.ui.view.SelectKeyboardNetworkCategoryAdapterItemDecoration
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lxj.xpopup.util.KeyboardUtils

/***
 * 描述:新选择键盘的弹窗
 */
@SuppressLint("ViewConstructor")
class SelectKeyboardDialog1(
    context: Context,
    private val keyboardViewModel: KeyboardViewModel,
    private val lifecycleOwner: LifecycleOwner
) :
    FullScreenPopupView(context), View.OnClickListener {
    /**
     * Category column of the network tab; its select position decides which category's keyboards
     * are loaded into selectKeyboardNetworkAdapter.
     */
    private val selectKeyboardNetworkCategoryAdapter: SelectKeyboardNetworkCategoryAdapter by lazy {
        SelectKeyboardNetworkCategoryAdapter()
    }
    /**
     * Server keyboards of the selected category; getKeyboardConfig reads its select position
     * before falling back to the shared list.
     */
    private val selectKeyboardNetworkAdapter: SelectKeyboardNetworkAdapter by lazy {
        SelectKeyboardNetworkAdapter()
    }
    /**
     * Shared by the collected tab, the local tab and search results; rows are
     * CustomKeyboardMultipleEntity, whose itemType 3, 4 or 5 decides how selectedKeyboardJson
     * reads the config.
     */
    private val selectKeyboardCollectAndLocalAdapter: SelectKeyboardCollectAndLocalAdapter by lazy {
        SelectKeyboardCollectAndLocalAdapter()
    }
    /**
     * Holds item_1, item_2 and item_3 in that order, so an index here is what selectLeftTitle
     * stores: 0 network, 1 collected, 2 local. item_4 is not added, so indexOfFirst yields -1 for
     * it.
     */
    private val leftTitleLayout: ArrayList<ViewGroup> = ArrayList()
    /**
     * Starts at -1 so that the first updateLeftTitleSelection call from initPopupContent always
     * passes its change check.
     */
    private var selectLeftTitle: Int = -1
    /**
     * 1 means a plain keyboard and 2 a gamepad keyboard; getKeyboardConfig sets it, and it is then
     * read to choose the cache key and to fill KeyBoardTypeBean.
     */
    private var keyBoardType = 1
    /**
     * Result codes placed in the KeyBoardTypeBean that onClick posts to onKeyboardResultLiveData,
     * together with the entry point that shows the popup.
     */
    companion object Launcher {
        const val RESULT_FULL_KEYBOARD = 0x3
        const val RESULT_USER_KEYBOARD = 0x4
        const val RESULT_EDIT_KEYBOARD = 0x2
        const val RESULT_CREATE_KEYBOARD = 0x1

        /**
         * Builds the popup through XPopup with no status bar and no animation; asCustom returns
         * the base popup type, so the cast gives the caller the concrete dialog back.
         */
        fun show(
            context: Context, keyboardViewModel: KeyboardViewModel,
            lifecycleOwner: LifecycleOwner
        ): SelectKeyboardDialog1 {
            val popupView = XPopup.Builder(context)
                .hasStatusBar(false)
                .popupAnimation(PopupAnimation.NoAnimation)
                .asCustom(
                    SelectKeyboardDialog1(
                        context,
                        keyboardViewModel,
                        lifecycleOwner
                    )
                ) as SelectKeyboardDialog1
            popupView.show()
            return popupView
        }
    }


    /**
     * Called before every source switch so rows from the previous tab are not shown while the view
     * model loads the new ones.
     */
    private fun clearAdapters() {
        selectKeyboardNetworkCategoryAdapter.setList(mutableListOf())
        selectKeyboardNetworkAdapter.setList(mutableListOf())
        selectKeyboardCollectAndLocalAdapter.setList(mutableListOf())
    }

    /**
     * Reads the shared-list row at its select position; callers check first that the position is
     * not -1. Types 4 (collected) and 3 (server row from a search) parse the stored JSON as a
     * JVkeyBean list and return the raw string only if it holds at least one key. Type 5 returns
     * the local file text without parsing. Any other type, a null payload or an empty key list
     * gives "", which the buttons treat as nothing to apply. Parse exceptions reach the try in
     * getKeyboardConfig.
     */
    private fun selectedKeyboardJson(): String {
        val data = selectKeyboardCollectAndLocalAdapter.data
        val position = selectKeyboardCollectAndLocalAdapter.getSelectPosition()
        val selectKeyboard: CustomKeyboardMultipleEntity = data[position]
        when (selectKeyboard.itemType) {
            4 -> {
                val keyboard = selectKeyboard.getCollectCustomKeyboardData()
                if (keyboard != null) {
                    val keyboardJsonString = keyboard.keyboard
                    val list: List<JVkeyBean> =
                        GsonUtils.fromJson(keyboardJsonString, GsonUtils.getListType(JVkeyBean::class.java))
                    // The parse is only a check; the original string is returned, not a
                    // re-serialized list.
                    if (list.isNotEmpty()) {
                        return keyboardJsonString
                    }

                }
            }

            3 -> {
                val keyboard = selectKeyboard.getServerCustomKeyboardData()
                if (keyboard != null) {
                    val keyboardJsonString = keyboard.keyboard
                    val list: List<JVkeyBean> =
                        GsonUtils.fromJson(keyboardJsonString, GsonUtils.getListType(JVkeyBean::class.java))
                    if (list.isNotEmpty()) {
                        return keyboardJsonString
                    }

                }
            }

            5 -> {
                val localKeyboardFile = selectKeyboard.getLocalCustomKeyboardFile()
                if (localKeyboardFile != null) {
                    // The file text is not validated, so an empty file yields "" and any other
                    // content is passed on as it is.
                    val readString: String = FileIOUtils.readFile2String(localKeyboardFile)
                    return readString
                }
            }
        }
        return ""
    }


    /**
     * Finds the tab by identity in leftTitleLayout and does nothing when it is already the active
     * one. Otherwise it restyles every tab: the chosen one gets the "select" gradient, its
     * TextView and ImageView children become selected, and its other children become visible; all
     * other tabs get the reverse.
     */
    private fun updateLeftTitleSelection(view: ViewGroup) {
        val leftTitleIndex = leftTitleLayout.indexOfFirst {
            it === view
        }
        if (selectLeftTitle != leftTitleIndex) {
            leftTitleLayout.forEach {
                if (it === view) {
                    it.setBackgroundResource(R.drawable.shape_dialog_select_keyboard_left_title_gradient_select)
                } else {
                    it.setBackgroundResource(R.drawable.shape_dialog_select_keyboard_left_title_gradient)
                }
                it.children.forEach { item ->
                    if (item is TextView || item is ImageView) {
                        item.isSelected = it === view
                    } else {
                        item.isVisible = it === view
                    }
                }
            }
            // Each branch clears the adapters and sets visibility. item_1 shows the
            // category/network group and requests categories. item_2 shows the shared list without
            // the delete button and requests collected keyboards. item_3 shows the list with the
            // delete button and requests local files. item_4 only changes visibility. Results
            // arrive later through the observers.
            if (view === findViewById<ConstraintLayout>(R.id.item_1)) {
                clearAdapters()
                findViewById<Group>(R.id.grop_configuration_list).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.btn_delete_keyboard).visibility = View.GONE
                findViewById<RecyclerView>(R.id.rv_collect_local_keyboard).visibility = View.GONE
                // The category observer then requests the keyboards of the selected category, so
                // this one call fills both network columns.
                keyboardViewModel.getKeyboardCategory()
            } else if (view === findViewById<ConstraintLayout>(R.id.item_2)) {
                clearAdapters()
                findViewById<Group>(R.id.grop_configuration_list).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.btn_delete_keyboard).visibility = View.GONE
                findViewById<RecyclerView>(R.id.rv_collect_local_keyboard).visibility = View.VISIBLE
                keyboardViewModel.getCollectKeyboardList()
            } else if (view === findViewById<ConstraintLayout>(R.id.item_3)) {
                clearAdapters()
                findViewById<Group>(R.id.grop_configuration_list).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.btn_delete_keyboard).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.rv_collect_local_keyboard).visibility = View.VISIBLE
                keyboardViewModel.getLocalCustomKeyboardList()
            } else if (view === findViewById<View>(R.id.item_4)) {
                clearAdapters()
                findViewById<Group>(R.id.grop_configuration_list).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.btn_delete_keyboard).visibility = View.VISIBLE
                findViewById<RecyclerView>(R.id.rv_collect_local_keyboard).visibility = View.GONE
            }
            // Set after the branches; for item_4 it becomes -1, which matches no case in
            // getKeyboardConfig, so use and edit then get "".
            selectLeftTitle = leftTitleIndex
        }


    }

    /**
     * Tapping layout_collect_keyboard in a row toggles collection. A type 4 row asks to cancel by
     * hotKeyDetailId and passes its data position, which comes back to the
     * onCancelCollectNetworkKeyboardLiveData observer for removal. A type 3 row is toggled through
     * setNetworkKeyboardCollectState and updated by the onKeyboardCollectState observer. Type 5
     * rows ignore the tap.
     */
    private fun initCollectAndLocalRecycler() {
        selectKeyboardCollectAndLocalAdapter.apply {
            animationEnable = false
        }
        findViewById<RecyclerView>(R.id.rv_collect_local_keyboard).apply {
            addItemDecoration(SelectKeyboardCollectAndLocalAdapterItemDecoration())
            adapter = selectKeyboardCollectAndLocalAdapter
        }
        selectKeyboardCollectAndLocalAdapter.addChildClickViewIds(R.id.layout_collect_keyboard)
        selectKeyboardCollectAndLocalAdapter.setOnItemChildClickListener { adapter, _, position ->
            val data = (adapter as SelectKeyboardCollectAndLocalAdapter).data
            val item: CustomKeyboardMultipleEntity = data[position]
            if (item.itemType == 4) {
                item.getCollectCustomKeyboardData()?.let {
                    keyboardViewModel.cancelCollectNetworkKeyboard(it.hotKeyDetailId, position)
                }
            } else if (item.itemType == 3) {
                item.getServerCustomKeyboardData()?.let {
                    keyboardViewModel.setNetworkKeyboardCollectState(it)
                }
            }
        }
        // Spacer header whose size comes from screen metrics after layout. For example, with
        // ScreenUtils.getAppScreenHeight() = 2000 the height is (2000 * 0.21).toInt() = 420.
        val view = View(context).apply {
            // Deferred with post so that the view has been added as a header and has layoutParams
            // to change; a freshly created View has none yet.
            post {
                val layoutParams: ViewGroup.LayoutParams = this.layoutParams
                layoutParams.height = (ScreenUtils.getAppScreenHeight() * 0.21).toInt()
                layoutParams.width = ScreenUtils.getAppScreenWidth()
                this.layoutParams = layoutParams
            }
        }
        // Adds the spacer view as header at index 0
        selectKeyboardCollectAndLocalAdapter.addHeaderView(view, 0)
        // Selecting only moves the highlight; the selection is read when use, edit or delete is
        // pressed.
        selectKeyboardCollectAndLocalAdapter.setOnItemClickListener { adapter, _, position ->
            (adapter as SelectKeyboardCollectAndLocalAdapter)
                .setSelectIndex(position)

        }
    }

    /**
     * Observers are bound to the host's lifecycleOwner, not to the popup, so they would stay
     * active after the dialog closes; dismiss removes them. LiveData gives a new active observer
     * its latest value, so data requested before this call still reaches the adapters, and so does
     * a value left over from an earlier dialog.
     */
    private fun observeViewModel() {
        keyboardViewModel.keyboardCategoryLiveData.observe(lifecycleOwner) {
            if (it != null) {
                selectKeyboardNetworkCategoryAdapter.setList(it as MutableList<KeyboardCategoryBean>)
                if (it.isNotEmpty()) {
                    // Loads the keyboards of whichever category the adapter has selected, so a
                    // category refresh also refreshes the keyboard column.
                    val selectBean =
                        it[selectKeyboardNetworkCategoryAdapter.getSelectPosition()]
                    keyboardViewModel.getCustomKeyboardByCategoryId(selectBean.id)
                }
            }
        }
        keyboardViewModel.customKeyboardByCategoryIdListLiveData.observe(lifecycleOwner) {
            selectKeyboardNetworkAdapter.resetData(it)
        }
        keyboardViewModel.collectKeyboardListLiveData.observe(lifecycleOwner) {
            // A null value maps to an empty list, so the shared list is cleared rather than left
            // showing old rows.
            val list: MutableList<CustomKeyboardMultipleEntity> =
                it?.map { value ->
                    CustomKeyboardMultipleEntity(value)
                }?.toMutableList() ?: mutableListOf()
            selectKeyboardCollectAndLocalAdapter.resetNewData(list)
        }
        // Receives a server keyboard bean with its updated isCollect. While the network list has
        // rows, the bean is matched with indexOf; otherwise the shared list is scanned for a
        // server row with the same id. After a search, clearAdapters has emptied the network list,
        // so search rows use the second branch. If nothing matches, nothing changes and no toast
        // is shown.
        keyboardViewModel.onKeyboardCollectState.observe(lifecycleOwner) {
            if (it != null) {
                if (selectKeyboardNetworkAdapter.data
                        .isNotEmpty()
                ) {
                    // The match depends on the bean's equality, because indexOf compares with
                    // equals.
                    val index = selectKeyboardNetworkAdapter.data.indexOf(it)
                    if (index != -1) {
                        selectKeyboardNetworkAdapter.data[index] = it
                        selectKeyboardNetworkAdapter
                            .notifyItemChanged(index, 901)
                        if (it.isCollect) {
                            ToastUtils.showShort(context.getString(R.string.collection_success))
                        } else {
                            ToastUtils.showShort(context.getString(R.string.cancel_collection_success))
                        }
                    }
                } else if (selectKeyboardCollectAndLocalAdapter.data
                        .isNotEmpty()
                ) {
                    // Linear scan by id that stops at the first row whose server keyboard matches;
                    // collected and local rows have no server data and are skipped.
                    var index = -1
                    val hotKeyDetailId = it.id
                    var i = 0
                    val count = selectKeyboardCollectAndLocalAdapter.data.size
                    while (i < count) {
                        val item = selectKeyboardCollectAndLocalAdapter.data
                        val keyboard = item[i].getServerCustomKeyboardData()
                        if (keyboard != null) {
                            if (hotKeyDetailId == keyboard.id) {
                                index = i
                                break
                            }
                        }
                        i++
                    }
                    if (index != -1) {
                        // The row is replaced with a new entity that wraps the updated bean
                        // instead of changing the old entity in place.
                        val entity = CustomKeyboardMultipleEntity(it)
                        selectKeyboardCollectAndLocalAdapter.data[index] = entity
                        // Data indices exclude the spacer header, so the header count is added to
                        // get the adapter position. For example, data index 2 with one header
                        // becomes position 3. The same payload as in the network branch is passed.
                        selectKeyboardCollectAndLocalAdapter
                            .notifyItemChanged(
                                index + selectKeyboardCollectAndLocalAdapter.headerLayoutCount,
                                901
                            )
                        if (it.isCollect) {
                            ToastUtils.showShort(context.getString(R.string.collection_success))

                        } else {
                            ToastUtils.showShort(context.getString(R.string.cancel_collection_success))
                        }

                    }

                }

            }

        }

        // The value is the data position sent with cancelCollectNetworkKeyboard, or null or -1 on
        // failure. That position must still point to the same row when the reply arrives, because
        // removeAt uses it directly.
        keyboardViewModel.onCancelCollectNetworkKeyboardLiveData.observe(lifecycleOwner) {
            if (it == null || it == -1) {
                ToastUtils.showShort(context.getString(R.string.cancel_collection_fail))
            } else {
                selectKeyboardCollectAndLocalAdapter.removeAt(it)
                ToastUtils.showShort(context.getString(R.string.cancel_collection_success))

            }
        }
        // A null value leaves the current list unchanged.
        keyboardViewModel.localKeyboardListLiveData.observe(lifecycleOwner) {
            if (it != null) {
                selectKeyboardCollectAndLocalAdapter.resetNewData(it.toMutableList())

            }
        }
        // A null value means the search failed. An empty list shows a toast and leaves the current
        // tab as it is. Otherwise the results are shown as server rows in the shared list.
        // selectLeftTitle is not changed, so which branch of getKeyboardConfig reads these rows
        // depends on the tab that was active before the search.
        keyboardViewModel.searchGameKeyboardLiveData.observe(lifecycleOwner) { list ->
            if (list != null) {
                if (list.isEmpty()) {
                    ToastUtils.showShort("没有匹配的键盘")
                } else {
                    clearAdapters()
                    findViewById<Group>(R.id.grop_configuration_list).visibility = View.GONE
                    findViewById<ConstraintLayout>(R.id.btn_delete_keyboard).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.rv_collect_local_keyboard).visibility = View.VISIBLE
                    val newList = list.map {
                        CustomKeyboardMultipleEntity(it)
                    }.toMutableList()
                    selectKeyboardCollectAndLocalAdapter.resetNewData(newList)
                }
            } else {
                ToastUtils.showShort("搜索失败")

            }
        }
    }


    /**
     * Requests categories and sets up the category column. On open,
     * updateLeftTitleSelection(item_1) has already made the same request just before this.
     */
    private fun initNetworkCategoryRecycler() {
        keyboardViewModel.getKeyboardCategory()
        selectKeyboardNetworkCategoryAdapter.apply {
            animationEnable = false
        }
        findViewById<RecyclerView>(R.id.rv_network_keyboard_category).apply {
            addItemDecoration(SelectKeyboardNetworkCategoryAdapterItemDecoration())
            layoutManager = LinearLayoutManager(context)
            adapter = selectKeyboardNetworkCategoryAdapter
        }
        selectKeyboardNetworkCategoryAdapter.setOnItemClickListener { adapter, _, position ->
            if (adapter is SelectKeyboardNetworkCategoryAdapter) {
                // Tapping the selected category again does nothing. Otherwise the keyboard column
                // is emptied at once, so a keyboard from the previous category cannot be picked
                // while the new ones load.
                if (adapter.getSelectPosition() == position) {
                    return@setOnItemClickListener
                }
                selectKeyboardNetworkAdapter.resetData(mutableListOf())
                adapter.setSelectIndex(position)
                keyboardViewModel.getCustomKeyboardByCategoryId(
                    adapter.data[position].id
                )

            }
        }
    }


    /**
     * Collect taps go to setNetworkKeyboardCollectState, and the refreshed bean returns through
     * onKeyboardCollectState; row taps only move the selection.
     */
    private fun initNetworkRecycler() {
        selectKeyboardNetworkAdapter.apply {
            animationEnable = false
        }
        findViewById<RecyclerView>(R.id.rv_network_keyboard).apply {
            addItemDecoration(SelectKeyboardNetworkAdapterItemDecoration())
            layoutManager = LinearLayoutManager(context)
            adapter = selectKeyboardNetworkAdapter
        }
        selectKeyboardNetworkAdapter.addChildClickViewIds(R.id.layout_collect_keyboard)
        selectKeyboardNetworkAdapter.setOnItemChildClickListener { adapter, _, position ->
            val keyboard =
                (adapter as SelectKeyboardNetworkAdapter).data[position]
            keyboardViewModel.setNetworkKeyboardCollectState(keyboard)
        }


        selectKeyboardNetworkAdapter.setOnItemClickListener { adapter, _, position ->
            if ((adapter as SelectKeyboardNetworkAdapter)
                    .getSelectPosition() != position
            ) {
                selectKeyboardNetworkAdapter.setSelectIndex(position)
            }

        }

    }


    /**
     * Returns the JSON of the current selection and, as a side effect, sets keyBoardType. It
     * returns "" when nothing is selected (with a toast prompt), when the content is empty, or
     * when selectLeftTitle is -1. Any exception, such as malformed JSON, is caught, reported with
     * a toast and turned into "". For example, a network keyboard whose name contains "(手柄)" sets
     * type 2, so onClick caches it under hand_key_config.
     */
    private fun getKeyboardConfig(): String {
        try {
            when (selectLeftTitle) {
                0 -> {
                    // A selection in the network list takes priority; only when there is none is
                    // the shared list (used by search results) checked.
                    if (selectKeyboardNetworkAdapter.getSelectPosition() != -1) {
                        val keyboard = selectKeyboardNetworkAdapter
                            .data[selectKeyboardNetworkAdapter.getSelectPosition()]
                        if (keyboard.hotkeyName.contains("(手柄)")) {
                            // keyBoardType is a field, so it is set on every pick here. A plain
                            // keyboard picked after a gamepad one in the same dialog reports
                            // type 1 again.
                            keyBoardType = 2
                        } else {
                            keyBoardType = 1
                        }
                        val keyboardJson = keyboard.keyboard
                        val list = GsonUtils.fromJson<List<JVkeyBean>>(
                            keyboardJson,
                            GsonUtils.getListType(JVkeyBean::class.java)
                        )
                        // The parsed list must hold at least one key, so a JSON "[]" gives "".
                        if (list != null && list.isNotEmpty()) {
                            return keyboardJson
                        }
                    } else {
                        val selectPosition =
                            selectKeyboardCollectAndLocalAdapter.getSelectPosition()
                        if (selectPosition != -1) {
                            val itemEntity = selectKeyboardCollectAndLocalAdapter
                                .getItem(selectPosition)
                            // Search results are server keyboards without a keyBoardType, so as in
                            // the network list a "(手柄)" name marks a gamepad keyboard.
                            if (itemEntity.keyBoardType == 2 ||
                                itemEntity.getServerCustomKeyboardData()?.hotkeyName?.contains("(手柄)") == true
                            ) {
                                keyBoardType = 2
                            } else {
                                keyBoardType = 1
                            }
                            return selectedKeyboardJson()
                        } else {
                            ToastUtils.showShort("请先选择一个键盘")
                        }
                    }
                }
                // Collected tab: a keyBoardType of 2 is kept, and null or any other value becomes
                // 1.
                1 -> {
                    val selectPosition =
                        selectKeyboardCollectAndLocalAdapter.getSelectPosition()
                    if (selectPosition != -1) {
                        val itemEntity = selectKeyboardCollectAndLocalAdapter
                            .getItem(selectPosition)
                        val itemKeyBoardType = itemEntity.keyBoardType
                        if (itemKeyBoardType != null && itemKeyBoardType == 2) {
                            keyBoardType = itemKeyBoardType
                        } else {
                            keyBoardType = 1
                        }
                        return selectedKeyboardJson()

                    } else {
                        ToastUtils.showShort("请先选择一个键盘")
                    }
                }
                // Local tab, using the same type rule as the collected tab.
                2 -> {
                    val selectPosition =
                        selectKeyboardCollectAndLocalAdapter.getSelectPosition()
                    if (selectPosition != -1) {
                        val itemEntity = selectKeyboardCollectAndLocalAdapter
                            .getItem(selectPosition)
                        val itemKeyBoardType = itemEntity.keyBoardType
                        if (itemKeyBoardType != null && itemKeyBoardType == 2) {
                            keyBoardType = itemKeyBoardType
                        } else {
                            keyBoardType = 1
                        }
                        return selectedKeyboardJson()

                    } else {
                        ToastUtils.showShort("请先选择一个键盘")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showShort("当前按键不可用,请换一个再使用")
        }
        return ""
    }

    /**
     * The order matters here. leftTitleLayout must be filled before updateLeftTitleSelection,
     * which looks tabs up in it. The recyclers get their adapters here, and the observers are
     * registered last, which still works because LiveData delivers the latest value on
     * registration.
     */
    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<FrameLayout>(R.id.layout_dismiss_dialog).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.btn_use_keyboard).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.btn_edit_keyboard).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.btn_create_keyboard).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.btn_delete_keyboard).setOnClickListener(this)
        leftTitleLayout.add(findViewById(R.id.item_1))
        leftTitleLayout.add(findViewById(R.id.item_2))
        leftTitleLayout.add(findViewById(R.id.item_3))
        leftTitleLayout.forEach {
            it.setOnClickListener(this)
        }
        // With selectLeftTitle still -1, this always applies and makes the network tab active.
        updateLeftTitleSelection(findViewById<ConstraintLayout>(R.id.item_1))
        initNetworkCategoryRecycler()
        initNetworkRecycler()
        initCollectAndLocalRecycler()
        observeViewModel()
        findViewById<SearchEditText>(R.id.edit_feedback)
            .run {
                // Searches only on the IME search action with non-empty text. It returns false so
                // the editor's default action handling still runs.
                setOnEditorActionListener { v, actionId, _ ->
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        KeyboardUtils.hideSoftInput(this@SelectKeyboardDialog1)
                        val s = v.text.toString()
                        if (s.isNotEmpty()) {
                            keyboardViewModel.searchGameKeyboard(s)
                        }
                    }
                    return@setOnEditorActionListener false
                }
            }

    }

    /**
     * Matches the clicked id against each control's id by looking the views up on every click; the
     * tab ids all go to updateLeftTitleSelection.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            findViewById<ConstraintLayout>(R.id.item_1).id,
            findViewById<ConstraintLayout>(R.id.item_2).id,
            findViewById<ConstraintLayout>(R.id.item_3).id,
            findViewById<View>(R.id.item_4).id,
            -> {
                updateLeftTitleSelection(v as ViewGroup)
            }
            findViewById<FrameLayout>(R.id.layout_dismiss_dialog).id -> {
                dismiss()
            }
            findViewById<ConstraintLayout>(R.id.btn_use_keyboard).id -> {
                // Written before the config is checked, so it is stored even when nothing ends up
                // being applied.
                SPStaticUtils.put("hide_keyboard_switch", false)
                val keyboardConfig = getKeyboardConfig()
                if (keyboardConfig.isNotEmpty()) {

                    // The key depends on the type: gamepad configs go to hand_key_config and
                    // others to keyboard_config, and the other key keeps its earlier value.
                    if (keyBoardType == 2) {
                        CacheDoubleStaticUtils.put("hand_key_config", keyboardConfig)

                    } else {
                        CacheDoubleStaticUtils.put("keyboard_config", keyboardConfig)

                    }

                    // Assigning value directly needs the main thread, which click callbacks run
                    // on.
                    keyboardViewModel.onKeyboardResultLiveData.value = KeyBoardTypeBean(RESULT_FULL_KEYBOARD, keyBoardType)

                    dismiss()
                }
            }
            findViewById<ConstraintLayout>(R.id.btn_edit_keyboard).id -> {
                // Same flow as use, but without the preference write and with the edit result
                // code.
                val keyboardConfig = getKeyboardConfig()
                if (keyboardConfig.isNotEmpty()) {
                    if (keyBoardType == 2) {
                        CacheDoubleStaticUtils.put("hand_key_config", keyboardConfig)

                    } else {
                        CacheDoubleStaticUtils.put("keyboard_config", keyboardConfig)

                    }
                    keyboardViewModel.onKeyboardResultLiveData.value = KeyBoardTypeBean(RESULT_EDIT_KEYBOARD , keyBoardType)
                    dismiss()
                }
            }
            findViewById<ConstraintLayout>(R.id.btn_create_keyboard).id -> {
                // Does not call getKeyboardConfig, so it sends the keyBoardType left by the last
                // pick, or 1 if there was none.
                keyboardViewModel.onKeyboardResultLiveData.value = KeyBoardTypeBean(RESULT_CREATE_KEYBOARD, keyBoardType)
                dismiss()
            }
            findViewById<ConstraintLayout>(R.id.btn_delete_keyboard).id -> {
                LogUtils.i(
                    "selectKeyboardCollectAndLocalAdapter.data.isNotEmpty(): ${selectKeyboardCollectAndLocalAdapter.data.isNotEmpty()}"
                )
                // Only local rows (itemType 5) are deleted; other selected rows are ignored
                // without a message. The file is deleted first, then the row is removed, and the
                // selection is reset to -1 so that a later use cannot read a row that has shifted
                // into the old position.
                if (selectKeyboardCollectAndLocalAdapter.data.isNotEmpty()) {
                    val selection = selectKeyboardCollectAndLocalAdapter.getSelectPosition()
                    if (selection != -1) {
                        val deleteKeyboard =
                            selectKeyboardCollectAndLocalAdapter.data[selection]
                        if (deleteKeyboard.itemType == 5) {
                            deleteKeyboard.getLocalCustomKeyboardFile()?.let {
                                FileUtils.delete(it)
                            }
                            selectKeyboardCollectAndLocalAdapter.removeAt(selection)
                            selectKeyboardCollectAndLocalAdapter.setSelectIndex(-1)

                        }

                    }else{
                        ToastUtils.showShort("请先选择一个键盘")
                    }

                } else {
                    ToastUtils.showShort("没有可删除的键盘")
                }
            }
        }

    }

    /**
     * removeObservers(lifecycleOwner) removes every observer bound to that owner on these
     * LiveData, including any the host registered itself.
     */
    override fun dismiss() {
        super.dismiss()
        keyboardViewModel.keyboardCategoryLiveData.removeObservers(lifecycleOwner)
        keyboardViewModel.customKeyboardByCategoryIdListLiveData.removeObservers(lifecycleOwner)
        keyboardViewModel.collectKeyboardListLiveData.removeObservers(lifecycleOwner)
        keyboardViewModel.onKeyboardCollectState.removeObservers(lifecycleOwner)
        keyboardViewModel.onCancelCollectNetworkKeyboardLiveData.removeObservers(lifecycleOwner)
        keyboardViewModel.localKeyboardListLiveData.removeObservers(lifecycleOwner)
        keyboardViewModel.searchGameKeyboardLiveData.removeObservers(lifecycleOwner)
    }

    /**
     * Layout inflated by XPopup for this popup; it must contain every view id looked up in this
     * class.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_mobileirdc_select_keyboard_1
    }
}
