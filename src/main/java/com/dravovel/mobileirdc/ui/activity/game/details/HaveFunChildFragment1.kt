/*
 * Shows two lists passed in through fragment arguments: a vertical list of archive mods and a
 * horizontal strip of recommended games. newInstance serializes both lists to JSON strings, and
 * initView parses them back, falling back to an empty list when a string is absent or fails to
 * parse. Tapping a mod calls either the parent HaveFunFragment or the hosting GameDetailActivity,
 * so the fragment does no purchase or dialog handling itself. Tapping a recommended game opens its
 * detail screen in place of the current one.
 */
package com.dravovel.mobileirdc.ui.activity.game.details

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.request.RequestOptions
import com.drake.brv.utils.linear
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

/**
 * Fragment showing the archive mod list and the recommended game list.
 */
class HaveFunChildFragment1 : BaseFragment<GameArchiveCenterViewModel, FragmentHaveFunChildBinding>() {

    override fun layoutId(): Int {
        return R.layout.fragment_have_fun_child
    }

    companion object {

        /**
         * Bundle keys shared by newInstance, which writes the JSON, and initView, which reads it
         * back; both sides must use the same constant.
         */
        const val ARCHIVE_MOD_DATA = "archiveMod_data"
        const val EVERYONE_PLAY_GAME_DATA = "everyone_play_game_data"

        /**
         * Create a new instance of HaveFunChildFragment1.
         *
         * @param archiveModList List of archive mod beans.
         * @param everyonePlayGameList List of recommended games.
         * @return A new instance of HaveFunChildFragment1.
         */
        fun newInstance(
            archiveModList: List<ArchiveModBean>,
            everyonePlayGameList: List<SpareadGame>
        ): HaveFunChildFragment1 {
            // Lists travel as Gson JSON strings rather than parcelables, so both bean types must
            // round-trip through GsonUtils.
            val fragment = HaveFunChildFragment1()
            val args = Bundle()
            args.putString(ARCHIVE_MOD_DATA, GsonUtils.toJson(archiveModList))
            args.putString(EVERYONE_PLAY_GAME_DATA, GsonUtils.toJson(everyonePlayGameList))
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Gson returns an untyped result for the list Type, so the casts to List<ArchiveModBean> and
     * List<SpareadGame> below are unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun initView(savedInstanceState: Bundle?) {
        // Archive mod
        runCatching {
            // runCatching turns a parse exception into null, and a missing argument also yields
            // null; either way the elvis branch builds the adapter with an empty list.
            arguments?.getString(ARCHIVE_MOD_DATA)?.let { GsonUtils.fromJson(it, GsonUtils.getListType(ArchiveModBean::class.java)) as List<ArchiveModBean> }
        }.getOrNull()?.let { archiveModList ->
            initArchiveAdapter(archiveModList)
        } ?: initArchiveAdapter(arrayListOf())

        // Recommend list
        runCatching {
            arguments?.getString(EVERYONE_PLAY_GAME_DATA)?.let { GsonUtils.fromJson(it, GsonUtils.getListType(SpareadGame::class.java)) as List<SpareadGame> }
        }.getOrNull()?.let { everyonePlayGameList ->
            setupRecommendList(everyonePlayGameList)
        } ?: setupRecommendList(arrayListOf())

        // Bottom space
        val screenHeight = BarUtils.getNavBarHeight()
        // The spacer height is the navigation bar height times 1.5, truncated; for example, a 48
        // px bar gives a 72 px spacer.
        mDatabind.spaceBottom.layoutParams.let { params ->
            params.height = (screenHeight * 1.5f).toInt()
            mDatabind.spaceBottom.layoutParams = params
        }
    }

    private fun setupRecommendList(list: List<SpareadGame>) {
        // With an empty list, only the section title is hidden; the RecyclerView gets no adapter
        // and stays empty.
        if (list.isNotEmpty()) {
            val data = list.toMutableList()
            val adapter = GameDetailRecommendAdapter(data)
            mDatabind.recyclerViewEveryoneLoveGame.run {
                layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
                this.adapter = adapter
                addItemDecoration(GameDetailRecommendAdapterItemDecoration(requireContext()))
            }
            // Reading from the clicked adapter's data rather than the captured list keeps the
            // lookup tied to what is displayed; finish() closes the current detail activity, so
            // the new one replaces it instead of stacking on top.
            adapter.setOnItemClickListener { clickedAdapter, _, position ->
                val item = (clickedAdapter as GameDetailRecommendAdapter).data[position]
                GameDetailActivity.start(requireContext(), item.id, item.name)
                activity?.finish()
            }
        } else {
            mDatabind.tvEveryoneLoveGameTitle.visibility = View.GONE
        }
    }


    /**
     * Single entry point for mod taps. The position argument is passed unchanged to
     * showModWebDialog: 0 for the card or description, 1 for the buy button on an unbought mod.
     */
    private fun forwardModClick(bean: ArchiveModBean, position: Int) {
        dispatchModClick(bean, position)
    }

    private fun dispatchModClick(bean: ArchiveModBean, position: Int) {
        // Only a HaveFunFragment parent handles the tap; under any other parent, or with no
        // parent, the click does nothing.
        when (val parentFragment = parentFragment) {
            is HaveFunFragment -> {
                parentFragment.showModWebDialog(bean, position)
            }
        }
    }

    private fun initArchiveAdapter(archiveModList: List<ArchiveModBean>) {
        // Adapter rows are declared with BRV's DSL; onBind runs for every row each time it is
        // bound, so every view it touches must be fully reset there.
        mDatabind.recyclerView.setHasFixedSize(true)
        mDatabind.recyclerView.linear().setup {
            addType<ArchiveModBean> { R.layout.item_game_detail_archive_mod }
            onBind {
                val itemData = model as ArchiveModBean
                findView<View>(R.id.item_root_layout).background = GradientDrawable().apply {
                    shape = shape_rectangle
                    setStroke(AutoSizeUtils.dp2px(context, 1.0f), ContextCompat.getColor(context, R.color.color_e1e2e4))
                    cornerRadius = AutoSizeUtils.dp2px(context, 10.0f).toFloat()
                }
                // Bought mods (isBuy == 1) get a filled buy button; any other value gets an
                // outlined one.
                if (itemData.isBuy == 1) {
                    findView<View>(R.id.tv_buy).background = GradientDrawable().apply {
                        shape = shape_rectangle
                        setColor(ContextCompat.getColor(context, R.color.color_f9dd4a))
                        cornerRadius = AutoSizeUtils.dp2px(context, 14.0f).toFloat()
                    }
                } else {
                    findView<View>(R.id.tv_buy).background = GradientDrawable().apply {
                        shape = shape_rectangle
                        setStroke(AutoSizeUtils.dp2px(context, 1.0f), ContextCompat.getColor(context, R.color.color_c1c2c4))
                        cornerRadius = AutoSizeUtils.dp2px(context, 14.0f).toFloat()
                    }
                }

                val requestOptions = RequestOptions.bitmapTransform(
                    RoundedCornersTransformation(
                        AutoSizeUtils.dp2px(context, 8.0f),
                        0
                    )
                )

                // Only the first comma-separated URL is loaded. For example, "a.jpg,b.jpg" gives
                // "a.jpg". Any exception during the split falls back to an empty string.
                val modImgUrl = kotlin.runCatching { itemData.imgUrl.split(",")[0] }.getOrDefault("")

                ImageLoader.with(context)
                    .load(modImgUrl)
                    .apply(requestOptions)
                    .into(findView<ImageView>(R.id.image_view))

                val layoutModTag = findView<LinearLayout>(R.id.layout_mod_tag)
                // Rows are recycled, so tag views from a previously bound item must be removed
                // first, or tags would pile up across binds.
                layoutModTag.removeAllViews()

                val pxHorPadding = AutoSizeUtils.dp2px(context, 3.0f)
                val pxVerPadding = AutoSizeUtils.dp2px(context, 1.0f)
                val pxLeftMargin = AutoSizeUtils.dp2px(context, 4.0f)

                // A null tags list adds nothing. Each tag becomes a small rounded TextView with a
                // 4 dp right margin.
                itemData.tags?.forEach { tag ->
                    val textView = TextView(context).apply {
                        setTextColor(ContextCompat.getColor(context, R.color.color_525252))
                        setPadding(pxHorPadding, pxVerPadding, pxHorPadding, pxVerPadding)
                        textSize = 10f
                        text = tag
                        background = GradientDrawable().apply {
                            shape = shape_rectangle
                            setColor(ContextCompat.getColor(context, R.color.color_e9))
                            cornerRadius = AutoSizeUtils.dp2px(context, 4.0f).toFloat()
                        }
                    }
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(0, 0, pxLeftMargin, 0)
                    }
                    layoutModTag.addView(textView, layoutParams)
                }
            }

            // onFastClick applies BRV's click throttling, so rapid repeated taps on these three
            // views are not all delivered.
            onFastClick(R.id.item_root_layout, R.id.tv_buy, R.id.layout_desc) {
                val itemData = model as ArchiveModBean

                when (it) {
                    // The card and the description act the same whether or not the mod is bought;
                    // isBuy values other than 0 or 1 are ignored.
                    R.id.item_root_layout, R.id.layout_desc -> {
                        if (itemData.isBuy == 0) {
                            forwardModClick(itemData, 0)
                        } else if (itemData.isBuy == 1) {
                            forwardModClick(itemData, 0)
                        }
                    }
                    // An unbought mod's buy button goes through the parent fragment with position
                    // 1. A bought one goes to the host activity, and only when that host is a
                    // GameDetailActivity.
                    R.id.tv_buy -> {
                        if (itemData.isBuy == 0) {
                            forwardModClick(itemData, 1)
                        } else if (itemData.isBuy == 1) {
                            (activity as? GameDetailActivity)?.onBoughtArchiveModClick(itemData)
                        }
                    }
                }
            }
        }.models = pickRandomMods(archiveModList.toMutableList())
    }

    /**
     * Mutates its argument. initArchiveAdapter passes a toMutableList copy, so the parsed list is
     * untouched.
     */
    private fun pickRandomMods(archiveModList: MutableList<ArchiveModBean>): List<ArchiveModBean> {
        val result = mutableListOf<ArchiveModBean>()
        // The first four mods keep their order, and only the rest are shuffled and appended. For
        // example, [a,b,c,d,e,f] becomes a,b,c,d followed by e and f in random order. Four or
        // fewer items are returned in their original order.
        if (archiveModList.size > 4) {
            result.addAll(archiveModList.subList(0, 4))
            // Clearing the subList view removes those four items from the backing list, so the
            // later shuffle and addAll see only the remainder.
            archiveModList.subList(0, 4).clear()
            archiveModList.shuffle()
        }
        result.addAll(archiveModList)
        return result
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
