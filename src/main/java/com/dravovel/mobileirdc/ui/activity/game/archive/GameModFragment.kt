/*
 * Shows a game's mod list and keeps it in step with the activity-scoped GameDetailViewModel. The
 * list is loaded whenever that model's game changes, and again after action 2. On the first
 * delivery, the mod id passed in the arguments is checked. Clicking a row opens a pay web dialog,
 * whose payment success and web messages feed back into the shared model and the row's checked
 * state. A true refresh event uploads every checked mod.
 */
package com.dravovel.mobileirdc.ui.activity.game.archive

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.data.model.bean.GameModData
import com.dravovel.mobileirdc.data.network.ApiConfig
import com.dravovel.mobileirdc.databinding.FragmentGameModBinding
import com.dravovel.mobileirdc.ui.activity.GameDetailViewModel
import com.dravovel.mobileirdc.ui.activity.game.GameDetailActivity
import com.dravovel.mobileirdc.ui.dialog.PayWebBottomDialog
import com.dravovel.mobileirdc.ui.dialog.PayWebDialogListener
import com.dravovel.mobileirdc.ui.dialog.ProductType
import me.jessyan.autosize.utils.AutoSizeUtils
import org.json.JSONObject

class GameModFragment : BaseFragment<GameArchiveCenterViewModel, FragmentGameModBinding>() {

    companion object {
        const val ARG_MOD_ID = "mod_id"

        /**
         * selectModId 0 means no initial selection, because selectModPosition returns early on 0.
         */
        fun newInstance(selectModId: Int = 0): GameModFragment {
            val fragment = GameModFragment()
            val args = Bundle()
            args.putInt(ARG_MOD_ID, selectModId)
            fragment.arguments = args
            return fragment
        }
    }

    private val detailViewModel: GameDetailViewModel by activityViewModels()

    override fun createObserver() {
        // Requests mods by the game's id and its first tag ID, or 0 when it has no tags.
        detailViewModel.spareadGame.observe(viewLifecycleOwner) {
            it?.let { item ->
                mViewModel.getModList(item.id, item.gameTags?.firstOrNull()?.ID ?: 0)
            }
        }

        // Only true uploads. The game key here is gameId (-1 when no game is set), while
        // getModList uses id.
        detailViewModel.refreshEvent.observe(viewLifecycleOwner) {
            if (it) {
                val modList = mDatabind.recyclerView.bindingAdapter.getCheckedModels<GameModData>()
                val modId = detailViewModel.spareadGame.value?.gameId ?: -1
                mViewModel.uploadUseMod(modId, modList)
            }
        }

        // Only the pair's first element is bound to the list.
        mViewModel.gameModPairData.observe(viewLifecycleOwner) {
            val appList = it.first
            mDatabind.recyclerView.models = appList
            selectModPosition(appList)
        }

        // Action 2 is posted by onPaySuccess, so a successful payment reloads the mod list for the
        // current game.
        detailViewModel.actionEvent.observe(viewLifecycleOwner) {
            if (it != null && it == 2) {
                detailViewModel.spareadGame.value?.let { item ->
                    mViewModel.getModList(item.id, item.gameTags?.firstOrNull()?.ID ?: 0)
                }
            }
        }
    }

    override fun initView(bundle: Bundle?) {

        mDatabind.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Only the last row gets an extra 50dp bottom offset.
                if (parent.getChildLayoutPosition(view) == state.itemCount - 1) {
                    outRect.bottom = AutoSizeUtils.dp2px(
                        context, 50F
                    )
                }
            }
        })

        mDatabind.recyclerView.setHasFixedSize(true)
        // The clicked row's position travels into the dialog, so a later use_mod message checks
        // that same row.
        mDatabind.recyclerView.setGameMod { item, position ->
            showPayDialog(item.id, position)
        }
    }

    private fun showPayDialog(productId: Int, position: Int) {
        val url = ApiConfig.getWebUrl(productId, 2)
        // The value is the app screen height converted to dp, and the dialog gets 77% of it: 800dp
        // gives 616.
        val screenWidth = com.blankj.utilcode.util.SizeUtils.px2dp(ScreenUtils.getAppScreenHeight().toFloat())
        PayWebBottomDialog.show(
            mActivity,
            url,
            screenWidth * 0.77F,
            object : PayWebDialogListener() {
                override fun onPaySuccess(productType: ProductType) {
                    detailViewModel.postAction(2)
                }

                override fun onWebMessage(info: String) {
                    // Malformed JSON or a missing cmd yields "", which matches neither branch and
                    // is ignored.
                    val cmd = kotlin.runCatching { JSONObject(info).getString("cmd") }.getOrNull().orEmpty()
                    if (cmd == "login") {
                        (activity as GameDetailActivity).toLogin()
                    } else if (cmd == "use_mod") {
                        // 修改选中状态
                        val model = mDatabind.recyclerView.models?.get(position) as? GameModData
                        // An unchecked model is set checked and notifyChange refreshes its bound
                        // row. An already checked one is left unchanged.
                        if (model != null && !model.checked) {
                            model.checked = true
                            model.notifyChange()
                        }
                    }
                }
            },
        )
    }

    override fun layoutId(): Int {
        return R.layout.fragment_game_mod
    }

    /**
     * Makes the argument-based selection apply only to the first list delivery. Reloads after
     * payment do not re-check it.
     */
    private var initialized = false

    private fun selectModPosition(appList: List<GameModData>) {
        if (initialized) {
            return
        }
        initialized = true
        // 初始选中的mod id
        val parentOne = arguments?.getInt(ARG_MOD_ID, 0) ?: 0
        if (parentOne == 0) {
            return
        }

        // 找到对应id的mod；如果找不到，就不选中
        val index = appList.indexOfFirst { it.id == parentOne }
        // indexOfFirst gives -1 when no mod has that id, so nothing is checked.
        if (index != -1) {
            mDatabind.recyclerView.bindingAdapter.setChecked(index, true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
