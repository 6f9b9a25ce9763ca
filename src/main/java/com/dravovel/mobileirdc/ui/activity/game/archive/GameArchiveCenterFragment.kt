/*
 * Shows one game's archives (official packages, user archives and local files) in a vertical list,
 * picks which row is selected, and starts purchase or login when needed. The activity-scoped
 * GameDetailViewModel supplies the current game, and each non-null game value triggers
 * mViewModel.loadArchiveList. The resulting list is pushed into the adapter, then a row is
 * selected: on the first load the archive id passed to newInstance, otherwise the row with the
 * latest parsed time. A successful payment or a "FILE_REFRESH" event reloads the list for the
 * current game. The observers use the adapter, so initView must have created it before any of them
 * fires.
 */
package com.dravovel.mobileirdc.ui.activity.game.archive

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.data.model.bean.ArchiveOfficialPackage
import com.dravovel.mobileirdc.data.model.bean.ArchiveUserOperate
import com.dravovel.mobileirdc.data.network.ApiConfig
import com.dravovel.mobileirdc.databinding.FragmentGameArchiveCenterBinding
import com.dravovel.mobileirdc.ui.activity.GameDetailViewModel
import com.dravovel.mobileirdc.ui.activity.assistant.bean.GameFileModeBean
import com.dravovel.mobileirdc.ui.activity.game.GameDetailActivity
import com.dravovel.mobileirdc.ui.activity.game.details.GameDetailFragmentViewModel
import com.dravovel.mobileirdc.ui.activity.game.details.ArchiveListItem
import com.dravovel.mobileirdc.ui.adapter.GameDetailUserGameFileAdapter
import com.dravovel.mobileirdc.ui.dialog.PayWebBottomDialog
import com.dravovel.mobileirdc.ui.dialog.PayWebDialogListener
import com.dravovel.mobileirdc.ui.dialog.ProductType
import com.timmy.customlayout.clipChildrenRecyclerView
import com.timmy.customlayout.shapeRectangle
import com.dravovel.mobileirdc.ext.eventbus.EventBusManager as EventBus
import me.jessyan.autosize.utils.AutoSizeUtils
import org.json.JSONObject
import java.util.ArrayList

class GameArchiveCenterFragment : BaseFragment<GameDetailFragmentViewModel, FragmentGameArchiveCenterBinding>() {
    /**
     * Assigned only in initUserGameFileRecyclerView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mGameDetailUserGameFileAdapter: GameDetailUserGameFileAdapter
    /**
     * Shared with the host activity, so the game and pay state seen here are the activity's.
     */
    private val gameDetailViewModel: GameDetailViewModel by activityViewModels()
    
    /**
     * Makes the requested archive id apply to the first list load only; later reloads use the
     * latest-time rule.
     */
    private var initialSelectionDone = false

    companion object {
        const val ARCHIVE_ID_ARG = "archive_id"

        /**
         * The default 0 means "no preselection", because the list observer treats 0 as nothing
         * requested.
         */
        fun newInstance(selectArchiveId: Int = 0): GameArchiveCenterFragment {
            val fragment = GameArchiveCenterFragment()
            val bundle = Bundle().apply {
                putInt(ARCHIVE_ID_ARG, selectArchiveId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * Handles clicks on child views inside rows. Both archive row types open the pay page for
     * their official package id. A local file is selected only while importing or imported, an
     * expired authorization asks the host to reauthorize, and any other status does nothing. The
     * casts require the host to be a GameDetailActivity.
     */
    private fun onUserGameFileItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (adapter.getItemViewType(position)) {
            ArchiveListItem.ARCHIVE_TITLE_TO_USER -> {
                val archiveOfficialPackage =
                    (mGameDetailUserGameFileAdapter.data[position] as ArchiveListItem<*>).getItem()
                showPayWebDialog((archiveOfficialPackage as ArchiveOfficialPackage).id, position)
            }

            ArchiveListItem.ARCHIVE_LIST_TO_USER -> {
                val archiveOfficialPackage =
                    (mGameDetailUserGameFileAdapter.data[position] as ArchiveListItem<*>).getItem()
                showPayWebDialog((archiveOfficialPackage as ArchiveUserOperate).archiveOfficialId, position)
            }

            ArchiveListItem.ARCHIVE_LIST_FROM_LOCAL_FILE -> {
                val item = (mGameDetailUserGameFileAdapter.data[position] as ArchiveListItem<*>).getItem() as GameFileModeBean
                if (item.status == GameDetailUserGameFileAdapter.FILE_ENNUM_IMPORT_ING || item.status == GameDetailUserGameFileAdapter.FILE_ENNUM_IMPORTED) {
                    mGameDetailUserGameFileAdapter.setSelectedPositionIfChanged(position)
                }else if (item.status == GameDetailUserGameFileAdapter.FILE_ENNUM_AUTHOR_EXPRITE) {
                    val mActivity = activity as GameDetailActivity
                    mActivity.reauthorizeGameFile()
                }

            }

        }
    }

    /**
     * Handles whole-row clicks. An official title row is selected only when isBuy is non-zero and
     * otherwise opens the pay page. User and local-file rows are always selected.
     */
    private fun onArchiveItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (adapter.getItemViewType(position)) {
            ArchiveListItem.ARCHIVE_TITLE_TO_USER -> {
                val archiveOfficialPackage =
                    (mGameDetailUserGameFileAdapter.data[position] as ArchiveListItem<*>).getItem()
                val pkg = archiveOfficialPackage as ArchiveOfficialPackage
                if ( 0 != pkg.isBuy) {
                    mGameDetailUserGameFileAdapter.setSelectedPositionIfChanged(position)
                }else{
                    showPayWebDialog(pkg.id, position)
                }
            }

            ArchiveListItem.ARCHIVE_LIST_TO_USER, ArchiveListItem.ARCHIVE_LIST_FROM_LOCAL_FILE -> {
                mGameDetailUserGameFileAdapter.setSelectedPositionIfChanged(position)
            }
        }
    }

    private fun showPayWebDialog(authorizePackageId: Int, position: Int) {
        val webUrl = ApiConfig.getPayUrl(authorizePackageId, 1)
        // Converts the app screen height from px to dp and uses 77% of it as the dialog height,
        // e.g. 2400 px at density 3 gives 800 dp, so the dialog is 616 dp tall.
        val realRemoteHeight = SizeUtils.px2dp(ScreenUtils.getAppScreenHeight().toFloat()) * 0.77F

        PayWebBottomDialog.show(
            mActivity, webUrl, realRemoteHeight,
            object : PayWebDialogListener() {

                override fun onPaySuccess(productType: ProductType) {
                    // Pay state 1 is what the payStateLiveData observer reacts to by reloading the
                    // archive list.
                    gameDetailViewModel.updatePayState(1)
                }

                override fun onWebMessage(info: String) {
                    // Non-JSON text or a missing "cmd" key throws inside getString and yields
                    // null, so neither branch below runs.
                    val cmd: String? = try { JSONObject(info).getString("cmd") }
                                       catch (e: Throwable) { null }
                    if (cmd == "login") {
                        val mActivity = activity as GameDetailActivity
                        mActivity.startLogin()
                    } else if (cmd == "use_archive") {
                        // Uses the position captured when the dialog was opened, not one looked up
                        // again.
                        mGameDetailUserGameFileAdapter.setSelectedPositionIfChanged(position)
                    }
                }
            })
    }

    override fun createObserver() {
        gameDetailViewModel.spareadGameLiveData().observe(viewLifecycleOwner) {
            it?.let {
                // Every non-null game value reloads its archives, and a null value is ignored.
                mViewModel.loadArchiveList(it.id)
            }
        }

        mViewModel.archiveListLiveData().observe(viewLifecycleOwner) { archiveOfficialPackageList ->
            mGameDetailUserGameFileAdapter.setList(archiveOfficialPackageList.toMutableList())
            
            val selectArchiveId = arguments?.getInt(ARCHIVE_ID_ARG, 0)
            // If the fragment has no arguments, selectArchiveId is null, which is not 0, so the
            // first load searches for a null id, finds nothing and selects no row.
            if (selectArchiveId != 0 && !initialSelectionDone) {
                // On the first load, select the official archive that was requested
                val targetIndex = archiveOfficialPackageList.indexOfFirst { item ->
                    val data = item.getItem()
                    data is ArchiveOfficialPackage && data.id == selectArchiveId
                }

                // Mark initial selection as done regardless of whether we found the target
                initialSelectionDone = true

                // When the requested id is absent, no selection call is made at all.
                if (targetIndex != -1) {
                    mGameDetailUserGameFileAdapter.setSelectedPosition(targetIndex)
                }
            } else {
                // Otherwise select the item with the largest time key
                val latestArchive = archiveOfficialPackageList.maxByOrNull { item ->
                    when (val data = item.getItem()) {
                        is ArchiveUserOperate -> TimeUtils.string2Millis(data.updateTime, "yyyy-MM-dd HH:mm:ss")
                        is GameFileModeBean -> TimeUtils.string2Millis(data.des, "yyyy/MM/dd HH:mm:ss")
                        else -> -2L
                    }
                }

                if (latestArchive != null) {
                    // The adapter was given a copy of this same list, so the index here matches
                    // the adapter position.
                    val index = archiveOfficialPackageList.indexOf(latestArchive)
                    mGameDetailUserGameFileAdapter.setSelectedPosition(index)
                }
            }
        }

        gameDetailViewModel.payStateLiveData().observe(viewLifecycleOwner) {
            if (it != null) {
                // Only state 1 reloads, and the reload uses the current game value, so nothing
                // happens if no game is loaded yet.
                if (it == 1) {
                    gameDetailViewModel.spareadGameLiveData().value?.let {
                        mViewModel.loadArchiveList(it.id)
                    }
                }
            }
        }

        // Lets other screens force a reload. It is skipped when no game has been loaded.
        EventBus.observeEvent(this, "FILE_REFRESH") {
            gameDetailViewModel.spareadGameLiveData().value?.let {
                mViewModel.loadArchiveList(it.id)
            }
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        initUserGameFileRecyclerView()
        // Rounded 10 dp rectangle filled with color_f6 behind the file list.
        mDatabind.layoutFileList.background = GradientDrawable().apply {
            shape = shapeRectangle
            cornerRadius = AutoSizeUtils.dp2px(context, 10f).toFloat()
            setColor(ContextCompat.getColor(mActivity, R.color.color_f6))
        }
    }

    private fun initUserGameFileRecyclerView() {
        mGameDetailUserGameFileAdapter = GameDetailUserGameFileAdapter(ArrayList()).apply {
            // Row taps and child-view taps go to separate handlers, which treat official title
            // rows differently.
            setOnItemClickListener { adapter, view, position ->
                onArchiveItemClick(adapter, view, position)
            }
            setOnItemChildClickListener { adapter, view, position ->
                onUserGameFileItemClick(adapter, view, position)
            }
        }

        mDatabind.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            clipChildrenRecyclerView(true)
            adapter = mGameDetailUserGameFileAdapter
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_game_archive_center
    }

    /**
     * Adds nothing beyond the base class's teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
