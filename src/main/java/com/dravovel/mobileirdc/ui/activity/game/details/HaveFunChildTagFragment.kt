/*
 * Shows one tag's archive mods for a game as a vertical list, above a horizontal row of
 * recommended games. newInstance packs the game id, the tag and the recommended games (as JSON)
 * into the arguments. initView reads them back, asks GameArchiveCenterViewModel to load the mods
 * for that tag, and binds each archiveModListData emission to the list. Row clicks go to the
 * parent HaveFunFragment's showModWebDialog, or for one case to GameDetailActivity.handleBuy.
 * Recommended-game clicks open a new detail screen and finish the current activity.
 */
package com.dravovel.mobileirdc.ui.activity.game.details

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.app.base.ImageLoader
import com.dravovel.mobileirdc.data.model.bean.ArchiveModBean
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.databinding.FragmentHaveFunChildBinding
import com.dravovel.mobileirdc.ui.activity.game.GameDetailActivity
import com.dravovel.mobileirdc.ui.activity.game.archive.GameArchiveCenterViewModel
import com.dravovel.mobileirdc.ui.adapter.GameDetailRecommendAdapter
import com.dravovel.mobileirdc.ui.view.GameDetailRecommendAdapterItemDecoration
import com.timmy.customlayout.shape_rectangle
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import me.jessyan.autosize.utils.AutoSizeUtils

// 分Tab
class HaveFunChildTagFragment : BaseFragment<GameArchiveCenterViewModel, FragmentHaveFunChildBinding>() {

    companion object {

        /**
         * Argument keys written by newInstance and read back in initView; both must use the same
         * constants.
         */
        const val ARG_GAME_ID = "game_id"
        const val ARG_EVERYONE_PLAY_GAME_DATA = "everyone_play_game_data"
        const val ARG_ARCHIVE_MOD_TAG = "archive_mod_tag"

        fun newInstance(
            gameId: Int,
            tag: String,
            everyonePlayGameList: List<SpareadGame>
        ): HaveFunChildTagFragment {
            return HaveFunChildTagFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_GAME_ID, gameId)
                    putString(ARG_ARCHIVE_MOD_TAG, tag)
                    // The list is stored as a JSON string. initView parses it inside runCatching,
                    // so a malformed string ends up as an empty recommendation list.
                    putString(ARG_EVERYONE_PLAY_GAME_DATA, GsonUtils.toJson(everyonePlayGameList))
                }
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_have_fun_child
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The force-unwraps need arguments built by newInstance. A missing tag string or null
        // arguments throws here, while a missing game id reads as 0.
        val gameId = arguments?.getInt(ARG_GAME_ID)!!
        val tag = arguments?.getString(ARG_ARCHIVE_MOD_TAG)!!

        // The result comes back only through archiveModListData. LiveData hands the latest value
        // to the observer registered below, so starting the load before observing loses nothing.
        mViewModel.getArchiveModByTag(gameId,tag)

        initAdapter()
        // 解析传递过来的推荐游戏列表数据
        val recommendList = runCatching {
            arguments?.getString(ARG_EVERYONE_PLAY_GAME_DATA)?.let {
                GsonUtils.fromJson<List<SpareadGame>>(it, GsonUtils.getListType(SpareadGame::class.java))
            }
        }.getOrNull()
        // A missing argument or a failed parse becomes an empty list, which hides the "everyone
        // loves" title.
        setupRecommendList(recommendList ?: ArrayList())
        // 设置底部间隔高度
        val actualViewHeight = BarUtils.getNavBarHeight()
        mDatabind.spaceBottom.layoutParams = mDatabind.spaceBottom.layoutParams.apply {
            // The bottom spacer is one and a half times the value returned by BarUtils.getNavBarHeight();
            // for example, 120 px gives a 180 px spacer.
            height = (actualViewHeight * 1.5f).toInt()
        }

        // Each emission replaces the adapter's whole model list. Tying the observer to
        // viewLifecycleOwner stops updates once the view is destroyed.
        mViewModel.archiveModListData.observe(
            viewLifecycleOwner,
            Observer { data ->
                mDatabind.recyclerView.models = data
            }
        )

    }

    private fun initAdapter() {
        mDatabind.recyclerView.setHasFixedSize(true)

        // Registers ArchiveModBean as the only item type, so models of any other type have no
        // layout.
        mDatabind.recyclerView.linear().setup {
            addType<ArchiveModBean>(R.layout.item_game_detail_archive_mod)

            onBind {
                val bean = getModel<ArchiveModBean>()
                val mLayoutRootView = findView<View>(R.id.item_root_layout)

                // A new rounded, 1dp-outlined background is built on every bind instead of being
                // cached per holder.
                mLayoutRootView.background = GradientDrawable().apply {
                    setShape(shape_rectangle)
                    setStroke(
                        AutoSizeUtils.dp2px(context, 1f),
                        ContextCompat.getColor(context, R.color.color_e1e2e4)
                    )
                    setCornerRadius(AutoSizeUtils.dp2px(context, 10f).toFloat())
                }

                // isBuy == 1 gets a filled button with no outline. Every other value, including
                // unexpected ones, gets a 1dp color_c1c2c4 outline with no fill.
                if (bean.isBuy == 1) {
                    findView<View>(R.id.tv_buy).background = GradientDrawable().apply {
                        setShape(shape_rectangle)
                        setColor(ContextCompat.getColor(context, R.color.color_f9dd4a))
                        setCornerRadius(AutoSizeUtils.dp2px(context, 14f).toFloat())
                    }
                } else {
                    findView<View>(R.id.tv_buy).background = GradientDrawable().apply {
                        setShape(shape_rectangle)
                        setStroke(
                            AutoSizeUtils.dp2px(context, 1f),
                            ContextCompat.getColor(context, R.color.color_c1c2c4),
                        )
                        setCornerRadius(AutoSizeUtils.dp2px(context, 14f).toFloat())
                    }
                }

                val corners = AutoSizeUtils.dp2px(context, 8f)
                // Rounds all four corners by 8dp with no margin around the image.
                val transformation = RoundedCornersTransformation(corners, 0)
                // 取图片地址列表中的第一张
                val imageUrl = runCatching { bean.imgUrl.split(",")[0] }.getOrDefault("")
                ImageLoader.with(context)
                    .load(imageUrl)
                    .apply(bitmapTransform(transformation)).into(findView<ImageView>(R.id.image_view))


                val tagLayout = findView<LinearLayout>(R.id.layout_mod_tag)
                // View holders are reused, so clearing first keeps chips from a previously bound
                // item from piling up.
                tagLayout.removeAllViews()

                // Each chip gets 3dp horizontal padding, 1dp vertical padding and a 4dp gap on its
                // right.
                val infoPadding = AutoSizeUtils.dp2px(context, 3f)
                val infoMargin = AutoSizeUtils.dp2px(context, 1f)
                val margin = AutoSizeUtils.dp2px(context, 4f)
                (bean.tags ?: arrayListOf()).forEach { str ->

                    val textView = TextView(context)
                    textView.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_525252
                        )
                    )
                    textView.setPadding(infoPadding, infoMargin, infoPadding, infoMargin)
                    textView.textSize = 10f
                    textView.text = str
                    textView.background = GradientDrawable().apply {
                        setShape(shape_rectangle)
                        setColor(
                            ContextCompat.getColor(
                                context,
                                R.color.color_e9
                            )
                        )
                        setCornerRadius(AutoSizeUtils.dp2px(context, 4f).toFloat())
                    }

                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(0, 0, margin, 0)
                    }
                    tagLayout.addView(textView, params)
                }

            }
            onFastClick(R.id.item_root_layout, R.id.tv_buy, R.id.layout_desc) {
                val bean = getModel<ArchiveModBean>()
                // Row or description clicks send operation 0 when isBuy is 0 or 1. The buy button
                // sends operation 1 when isBuy is 0, or calls the activity's handleBuy when it is
                // 1. Any other isBuy value does nothing.
                when (it) {
                    R.id.item_root_layout, R.id.layout_desc -> {
                        if (bean.isBuy == 0) {
                            notifyParentModSelected(bean, 0)
                        } else if (bean.isBuy == 1) {
                            notifyParentModSelected(bean, 0)
                        }
                    }
                    R.id.tv_buy -> {
                        if (bean.isBuy == 0) {
                            notifyParentModSelected(bean, 1)
                        } else if (bean.isBuy == 1) {
                            (activity as? GameDetailActivity)?.handleBuy(bean)
                        }
                    }
                }
            }
        }
    }

    /**
     * If the parent fragment is not a HaveFunFragment, the selection is dropped.
     */
    private fun notifyParentModSelected(bean: ArchiveModBean, operation: Int) {
        (parentFragment as? HaveFunFragment)?.showModWebDialog(bean, operation)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the mod list's adapter from the RecyclerView held by the binding.
        mDatabind.recyclerView.adapter = null
    }


    private fun setupRecommendList(data: List<SpareadGame>) {
        // Only the title is hidden when the list is empty; the recommendation RecyclerView simply
        // stays without an adapter.
        if (data.isNotEmpty()) {
            val adapter = GameDetailRecommendAdapter(data.toMutableList())
            mDatabind.recyclerViewEveryoneLoveGame.layoutManager =
                LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            mDatabind.recyclerViewEveryoneLoveGame.adapter = adapter
            // Each call adds another decoration, so this relies on setupRecommendList running once
            // per view creation.
            mDatabind.recyclerViewEveryoneLoveGame.addItemDecoration(
                GameDetailRecommendAdapterItemDecoration(requireContext())
            )
            // The game is read from the adapter's own data at the clicked position. A detail
            // screen is started for its id and name, then the hosting activity is finished.
            adapter.setOnItemClickListener { clickedAdapter, _, position ->
                (clickedAdapter as GameDetailRecommendAdapter).data[position].let { game ->
                    GameDetailActivity.start(requireContext(), game.id, game.name)
                    activity?.finish()
                }
            }
        } else {
            mDatabind.tvEveryoneLoveGameTitle.visibility = View.GONE
        }
    }

}
