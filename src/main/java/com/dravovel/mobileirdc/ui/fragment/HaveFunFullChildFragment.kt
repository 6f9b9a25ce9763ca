/*
 * Shows a grid of archive mods for one tag, split into a not-bought tab and a bought tab, and lets
 * the user buy or use an item. Data flows from the view model's archiveList into archiveModList,
 * which both tabs filter locally, so switching tabs never triggers a new request. Tapping an
 * unbought item opens a web payment dialog; on success the list is reloaded and a success dialog
 * leads on to the use dialog. Confirming use calls the view model, whose useModStatus result is
 * forwarded to the host through ActionListener.
 */
package com.dravovel.mobileirdc.ui.fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.hjq.toast.Toaster
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.app.base.ImageLoader
import com.dravovel.mobileirdc.data.model.bean.ArchiveModBean
import com.dravovel.mobileirdc.data.network.ApiConfig
import com.dravovel.mobileirdc.data.videmodel.HaveFunViewModel
import com.dravovel.mobileirdc.data.videmodel.UseArchiveModStatus
import com.dravovel.mobileirdc.databinding.FragmentHaveFunFullChildBinding
import com.dravovel.mobileirdc.ui.dialog.ArchiveModBuySuccessDialog
import com.dravovel.mobileirdc.ui.dialog.PayWebDialogListener
import com.dravovel.mobileirdc.ui.dialog.PayWebHorizontalDialogFragment
import com.dravovel.mobileirdc.ui.dialog.ProductType
import com.dravovel.mobileirdc.ui.dialog.UseArchiveModDialog
import com.timmy.customlayout.buttonGradientOrientation
import com.timmy.customlayout.defaultGradientType
import com.timmy.customlayout.overlayGradientOrientation
import me.jessyan.autosize.utils.AutoSizeUtils

class HaveFunFullChildFragment : BaseFragment<HaveFunViewModel, FragmentHaveFunFullChildBinding>() {

    /**
     * Callbacks the host implements to react to the outcome of using a mod; they are only invoked
     * from the useModStatus observer.
     */
    interface ActionListener {
        fun onRestartGame()
        fun onUseMod()
    }

    /**
     * Stays null until setListener is called, in which case successful results are silently
     * dropped.
     */
    private var listener: ActionListener? = null

    private var haveFunTag = ""
    private var gameId = 0

    /**
     * Local copy of the latest list from the view model, kept so updateTabSelection can re-filter
     * it on every tab click.
     */
    private val archiveModList = mutableListOf<ArchiveModBean>()


    fun setListener(listener: ActionListener) {
        this.listener = listener
    }

    /**
     * Each new archive list replaces the cached copy in full before the tab labels and grid are
     * refreshed, so filters always see the current data.
     */
    override fun createObserver() {
        mViewModel.archiveList.observe(viewLifecycleOwner) {
            archiveModList.run {
                clear()
                addAll(it)
            }
            updateArchiveLists(it)
        }
        // Only RESTART_GAME and USE_MOD reach the listener; every other status, including any
        // added later, falls through to the retry toast.
        mViewModel.useModStatus.observe(viewLifecycleOwner) {
            when (it) {
                UseArchiveModStatus.RESTART_GAME -> {
                    listener?.onRestartGame()
                }
                UseArchiveModStatus.USE_MOD -> {
                    listener?.onUseMod()
                }
                else -> {
                    Toaster.show("使用失败，请重试")
                }
            }
        }
    }

    /**
     * Reads arguments, starts the list request, then configures the grid adapter and tab buttons;
     * the grid stays empty until the archiveList observer delivers data.
     */
    override fun initView(savedInstanceState: Bundle?) {
        haveFunTag = arguments?.getString("tag") ?: ""
        // getInt yields 0 when the key is missing, and the elvis operator covers null arguments.
        gameId = arguments?.getInt("game_id") ?: 0

        // 以当前连接配置中的游戏 ID 为准
        gameId = AppDatabase.getInstance().currentConnectConfigDao().getCurrentConnectConfig()?.cloudGameId ?: 0

        loadArchiveList()

        // Four columns with a 10dp gap, converted to pixels so spacing scales with the screen
        // density.
        mDatabind.recyclerView.grid(4).divider(AutoSizeUtils.dp2px(context, 10f), DividerOrientation.GRID).setup {
            addType<ArchiveModBean>(R.layout.item_dialog_have_fun_full_child)
            onBind {
                val model = getModel<ArchiveModBean>()
                val imageView = findView<ImageView>(R.id.image_view)
                val textView = findView<TextView>(R.id.text_view)
                val titleView = findView<TextView>(com.jalvirel.game.R.id.tv_title)
                // imgUrl holds comma-separated URLs and only the first is shown, e.g.
                // "a.png,b.png" loads "a.png".
                val bannerList = model.imgUrl.split(",")
                ImageLoader.with(context)
                    .asBitmap()
                    .load(bannerList[0])
                    .into(imageView)
                // isBuy == 1 marks an owned item; anything else is rendered with the price label.
                if (model.isBuy == 1) {
                    textView.text = "立即使用"
                } else {
                    textView.text = "¥${model.price} 购买"
                }
                titleView.text = model.name
                textView.background = GradientDrawable().apply {
                    gradientType = defaultGradientType
                    orientation = buttonGradientOrientation
                    colors = listOf("#68778D", "#4D5A6C").map { Color.parseColor(it) }.toIntArray()
                }
                titleView.background = GradientDrawable().apply {
                    gradientType = defaultGradientType
                    orientation = overlayGradientOrientation
                    colors = listOf("#00000000", "#FF000000").map { Color.parseColor(it) }.toIntArray()
                }
            }
            // onFastClick ignores rapid repeat taps, so one tap opens at most one use or payment
            // dialog.
            onFastClick(R.id.item) {
                val model = getModel<ArchiveModBean>()
                if (model.isBuy == 1) {
                    // 使用
                    showUseArchiveModDialog(model)
                } else {
                    // 去购买
                    showPayWebDialog(model)
                }
            }
        }

        mDatabind.btnAlreadyBuy.setOnClickListener {
            updateTabSelection(true)
        }
        mDatabind.btnNotBuy.setOnClickListener {
            updateTabSelection(false)
        }
    }

    private fun loadArchiveList() {
        mViewModel.getArchiveAndMod(haveFunTag)
    }

    /**
     * Example: five items with two at isBuy 1 and three at isBuy 0 give the labels 未购(3) and
     * 已购(2); items with any other isBuy value are counted in neither tab.
     */
    private fun updateArchiveLists(list: List<ArchiveModBean>) {
        val boughtList = list.filter { it.isBuy == 1 }
        val notBappedList = list.filter { it.isBuy == 0 }
        mDatabind.btnNotBuy.text = "未购(${notBappedList.size})"
        mDatabind.btnAlreadyBuy.text = "已购(${boughtList.size})"

        // Every refresh, including the one after a purchase, returns the user to the not-bought
        // tab.
        updateTabSelection(false)
    }

    /**
     * Swaps the selected background and text colour between the two buttons and replaces the grid
     * models with the matching subset of archiveModList; only the bought branch rewrites its own
     * count label.
     */
    private fun updateTabSelection(isBought: Boolean) {
        if (isBought) {
            mDatabind.btnAlreadyBuy.background = ContextCompat.getDrawable(requireContext(), R.mipmap.img_have_fun_full_buy_sate_select)
            mDatabind.btnNotBuy.background = ContextCompat.getDrawable(requireContext(), R.mipmap.img_have_fun_full_buy_sate)
            val boughtList = archiveModList.filter { it.isBuy == 1 }
            mDatabind.recyclerView.models = boughtList
            mDatabind.btnNotBuy.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_65_white))
            mDatabind.btnAlreadyBuy.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            mDatabind.btnAlreadyBuy.text = "已购(${boughtList.size})"
        } else {
            mDatabind.btnNotBuy.background = ContextCompat.getDrawable(requireContext(), R.mipmap.img_have_fun_full_buy_sate_select)
            mDatabind.btnAlreadyBuy.background = ContextCompat.getDrawable(requireContext(), R.mipmap.img_have_fun_full_buy_sate)
            mDatabind.btnAlreadyBuy.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_65_white))
            mDatabind.btnNotBuy.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            val notBoughtList = archiveModList.filter { it.isBuy == 0 }
            mDatabind.recyclerView.models = notBoughtList
        }
    }


    /**
     * The callback reopens the use dialog with the model captured here rather than the bean it
     * receives.
     */
    private fun showBuySuccessDialog(model: ArchiveModBean) {
        ArchiveModBuySuccessDialog.Launcher.show(mActivity, model, object : ArchiveModBuySuccessDialog.OnBuyListener {
            override fun onBought(bean: ArchiveModBean) {
                showUseArchiveModDialog(model)
            }
        })
    }

    /**
     * The payment page is shown as a child dialog, so its lifetime is tied to this fragment's
     * child fragment manager.
     */
    private fun showPayWebDialog(model: ArchiveModBean) {
        // Example: for an item with id 17 the URL ends in appH5/index.html#/modPopup?id=17&type=2.
        val url = "${ApiConfig.BASE_URL}appH5/index.html#/modPopup?id=${model.id}&type=2"
        PayWebHorizontalDialogFragment.newInstance(url)
            .apply {
                setListener(object : PayWebDialogListener() {
                    // Reloading first lets the item move to the bought tab while the success
                    // dialog is still open.
                    override fun onPaySuccess(productType: ProductType) {
                        loadArchiveList()
                        showBuySuccessDialog(model)
                    }
                })
            }.show(childFragmentManager, PayWebHorizontalDialogFragment.tag())
    }


    /**
     * Nothing is sent until the user confirms in the dialog; the outcome then arrives
     * asynchronously through useModStatus.
     */
    private fun showUseArchiveModDialog(model: ArchiveModBean) {
        UseArchiveModDialog.show(requireContext()) {
            mViewModel.useArchiveMod(model, gameId)
        }
    }

    companion object {
        /**
         * Packs the tag and game id under the keys "tag" and "game_id", which initView reads back.
         */
        fun newInstance(haveFunTag: String, gameId: Int) : HaveFunFullChildFragment {
            val fragment = HaveFunFullChildFragment()
            val bundle = Bundle()
            bundle.putString("tag", haveFunTag)
            bundle.putInt("game_id", gameId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun layoutId(): Int = R.layout.fragment_have_fun_full_child

    /**
     * Detaches the adapter once the view is gone so the RecyclerView no longer holds a reference
     * to it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mDatabind.recyclerView.adapter = null
    }
}
