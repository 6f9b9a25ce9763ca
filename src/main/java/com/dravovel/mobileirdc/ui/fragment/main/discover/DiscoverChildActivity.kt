/*
 * Shows the detail page for one recommended archive or MOD, which is passed in through the
 * launching intent as JSON. The page has an image banner, four random player avatars, a buy-or-use
 * button and up to four other unbought items of the same game. initView parses the intent data
 * first, builds the views, then sets up the list and asks the view model to load items.
 * createObserver reacts to the loaded list by setting the shared bought flag and the button label,
 * then filling the list. Payment goes through a web bottom dialog, and its success callback either
 * reloads the list or marks one row as bought.
 */
package com.dravovel.mobileirdc.ui.fragment.main.discover

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseActivity
import com.dravovel.mobileirdc.app.base.ImageLoader
import com.dravovel.mobileirdc.data.model.bean.ArchiveModBean
import com.dravovel.mobileirdc.data.model.bean.PlayContentRecommendData
import com.dravovel.mobileirdc.data.network.ApiConfig
import com.dravovel.mobileirdc.databinding.ActivityDiscoverChildBinding
import com.dravovel.mobileirdc.ui.activity.game.GameDetailActivity
import com.dravovel.mobileirdc.ui.activity.game.archive.ArchiveModComparator
import com.dravovel.mobileirdc.ui.activity.game.details.DiscoverBannerAdapter
import com.dravovel.mobileirdc.ui.dialog.PayWebBottomDialog
import com.dravovel.mobileirdc.ui.dialog.PayWebDialogListener
import com.dravovel.mobileirdc.ui.dialog.ProductType
import com.timmy.customlayout.shape_rectangle
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import me.jessyan.autosize.utils.AutoSizeUtils
import org.json.JSONObject

class DiscoverChildActivity : BaseActivity<DiscoverViewModel, ActivityDiscoverChildBinding>() {

    /**
     * True once the loaded list reports the current content as bought; it decides whether the buy
     * button opens the game page or the payment dialog.
     */
    private var bought = false
    /**
     * Set in initView before any other method reads it; every later method depends on it being
     * initialized.
     */
    private lateinit var recommendData: PlayContentRecommendData

    override fun getLayoutId(): Int {
        return R.layout.activity_discover_child
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.transparentStatusBar(this)
        BarUtils.addMarginTopEqualStatusBarHeight(mDatabind.toolbar)
        mDatabind.vm = viewModel
        // Must run before the binding, banner and info setup below, which all read recommendData;
        // the extra is the JSON written by start().
        recommendData = GsonUtils.fromJson(intent?.getStringExtra(EXTRA_DATA), PlayContentRecommendData::class.java)
        mDatabind.model = recommendData
        // Yellow fill with 14dp corners, converted to pixels for the current screen.
        mDatabind.btnBuy.background = GradientDrawable().apply {
            shape = shape_rectangle
            cornerRadius = AutoSizeUtils.dp2px(this@DiscoverChildActivity, 14f).toFloat()
            setColor(Color.parseColor("#FFDD0E"))

        }
        // Outlined variant: no fill, a 1dp grey stroke and the same 14dp corners.
        mDatabind.layoutWantPlay.background = GradientDrawable().apply {
            shape = shape_rectangle
            cornerRadius = AutoSizeUtils.dp2px(this@DiscoverChildActivity, 14f).toFloat()
            setStroke(AutoSizeUtils.dp2px(this@DiscoverChildActivity, 1f), Color.parseColor("#D5D5D5"))

        }
        mDatabind.backButton.setOnClickListener { finish() }
        initBanner()
        bindContentInfo()
        // Debounced so a quick double tap on the image or name opens one dialog; both open the
        // payment dialog in type 0.
        ClickUtils.applySingleDebouncing(arrayOf<View>(mDatabind.ivModImg, mDatabind.tvModName)) {
            onPlayButtonClick(it)
        }
        ClickUtils.applySingleDebouncing(mDatabind.layoutWantPlay) {
            onSecondaryClick(it)
        }
        mDatabind.btnBuy.setOnClickListener {
            onBuyButtonClick(it)
        }
        loadPlayData()
    }

    private fun bindContentInfo() {
        ImageLoader.get(this).load(R.mipmap.img_mod_user_bg).apply(RequestOptions.bitmapTransform(RoundedCornersTransformation(AutoSizeUtils.dp2px(this, 10f), 0))).into(mDatabind.ivModUserBg)
        // 从头像列表中随机取4个展示
        val list = listOf(
            "https://static.example/img/icon_one.png",
            "https://static.example/img/icon_two.png",
            "https://static.example/img/icon_three.png",
            "https://static.example/img/icon_four.png",
            "https://static.example/img/icon_five.png",
            "https://static.example/img/icon_six.png",
            "https://static.example/img/icon_seven.png",
            "https://static.example/img/icon_eight.png",
            "https://static.example/img/icon_nine.png",
            "https://static.example/img/icon_ten.png"
        ).shuffled().take(4)
        val radius = AutoSizeUtils.dp2px(this,1.5f)
        val color = ContextCompat.getColor(this, R.color.white)
        // One transformation is shared by the four avatar loads: each image is cropped to a circle
        // with a 1.5dp white border.
        val border = CropCircleWithBorderTransformation(radius, color)
        // take(4) on ten URLs always yields four entries, so indexes 0 to 3 are in range.
        ImageLoader.get(this).load(list[0]).apply(RequestOptions.bitmapTransform(border)).into(mDatabind.ivAvatar1)
        ImageLoader.get(this).load(list[1]).apply(RequestOptions.bitmapTransform(border)).into(mDatabind.ivAvatar2)
        ImageLoader.get(this).load(list[2]).apply(RequestOptions.bitmapTransform(border)).into(mDatabind.ivAvatar3)
        ImageLoader.get(this).load(list[3]).apply(RequestOptions.bitmapTransform(border)).into(mDatabind.ivAvatar4)
        // contentType 1 labels the count as users of this archive and 2 as users of this MOD; any
        // other value leaves the text as laid out.
        if (recommendData.contentType == 1) {
            mDatabind.tvModUserCount.text =
                "${recommendData.sell_num}人正在使用此存档, 一起来玩吧"
        } else if (recommendData.contentType == 2) {
            mDatabind.tvModUserCount.text = "${recommendData.sell_num}人正在使用此MOD, 一起来玩吧"
        }
    }

    private fun loadPlayData() {
        val data = recommendData
        val contentType = data.contentType
        // The adapter is configured before the load request so the observer can assign models to a
        // ready list.
        initAdapter()
        viewModel.loadArchiveModList(data.game_id, data.contentId, contentType)
    }

    private fun onPlayButtonClick(view: View) {
        onActionClick(0)
    }

    /**
     * Once bought, tapping opens the game detail page for this content; otherwise it opens the
     * payment dialog in type 1, which uses the fixed 450 width.
     */
    private fun onBuyButtonClick(view: View) {
        val data = recommendData
        val contentType = data.contentType
        if (bought) {
            GameDetailActivity.start(this, data.game_id, data.contentId, contentType)
        } else {
            onActionClick(1)
        }
    }

    private fun onSecondaryClick(view: View) {
        val contentType = recommendData.contentType
        val contentId = recommendData.contentId
        viewModel.toggleWantToPlay(contentId, contentType)
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.getArchiveMods().observe(this) { gameModList ->
            val contentId = recommendData.contentId
            val contentType = recommendData.contentType
            // The id-only match below runs afterwards, so when both searches find an item, the one
            // found by id alone sets the final bought flag and label.
            val findCurrentArchive = gameModList.firstOrNull { it.id == contentId && it.type == contentType }
            findCurrentArchive?.let { applyBuyStatus(it) }
            val buyData = gameModList.firstOrNull { it.id == contentId }
            buyData?.let { setBuyStatus(it) }
            // Other items exclude the current content and anything already bought, ordered by
            // ArchiveModComparator; e.g. seven items with two bought and one current leave four.
            val notBuyData = gameModList.filter { it.id != contentId && it.isBuy == 0 }.sortedWith(ArchiveModComparator())
            applyModList(notBuyData)

        }
        // Shows the first of the item's comma-separated image URLs with 7dp rounded corners.
        viewModel.getSelectedArchiveMod().observe(this) {
            val roundedCorners = RoundedCorners(AutoSizeUtils.dp2px(this, 7f))
            ImageLoader.get(this).load(it?.imgUrl?.split(",")?.first())
                .apply(RequestOptions.bitmapTransform(roundedCorners)).into(mDatabind.ivModImg)
        }
    }

    private fun setBuyStatus(data: ArchiveModBean) {
        // Only isBuy equal to 1 counts as bought; any other value shows the buy label.
        bought = data.isBuy == 1
        if (data.isBuy == 1) {
            mDatabind.btnBuy.text = "使用"
        } else {
            mDatabind.btnBuy.text = "购买"
        }
    }

    private fun applyModList(data: List<ArchiveModBean>) {
        if (data.isEmpty()) {
            // INVISIBLE rather than GONE keeps the heading's space in the layout when no other
            // items remain.
            mDatabind.tvModDetail2.visibility = View.INVISIBLE
        } else {
            mDatabind.tvModDetail2.visibility = View.VISIBLE
        }
        // 获取全部存档或mod 除去当前这一款的 如果大于4个则只显示4个
        if (data.size > 4) {
            // E.g. six candidates show only indexes 0 to 3.
            val sub = data.subList(0, 4)
            mDatabind.recyclerView.models = sub
        } else {
            mDatabind.recyclerView.models = data
        }
    }

    /**
     * 设置购买状态
     */
    private fun applyBuyStatus(it: ArchiveModBean) {
        // Same rule as setBuyStatus: isBuy 1 means bought and labels the button use.
        bought = it.isBuy == 1
        if (it.isBuy == 1) {
            mDatabind.btnBuy.text = "使用"
        } else {
            mDatabind.btnBuy.text = "购买"
        }

    }

    private fun initAdapter() {
        mDatabind.recyclerView.apply {
            setHasFixedSize(true)
            // Scrolling is disabled; applyModList never puts more than four rows here.
            linear(scrollEnabled = false).setup {
                addType<ArchiveModBean>(R.layout.item_discovery_archive)
                onBind { }
                // Tapping the buy area opens the payment dialog in type 1, elsewhere on the row in
                // type 0; modelPosition lets a successful payment update this row.
                onClick(R.id.item_root_layout, R.id.layout_buy) {
                    val model = getModel<ArchiveModBean>()
                    showPayDialog(model.id, model.type, modelPosition, if (it == R.id.layout_buy) 1 else 0)
                }
            }
        }
    }

    private fun onActionClick(type: Int) {
        val data = recommendData
        val contentType = data.contentType
        // Position -1 marks a payment for the page's own content rather than a list row.
        showPayDialog(data.contentId, contentType, -1, type)
    }

    private fun showPayDialog(id: Int, contentType: Int, position: Int, type: Int) {
        // The order URL carries the item id, content type and dialog type.
        val webUrl = ApiConfig.orderUrl(id, contentType, type)
        // type为0时 使用屏幕77%的宽度 否则设置为固定值
        val width = if (type == 0) {
            ScreenUtils.getAppScreenWidth() * 0.77f
        } else {
            450f
        }
        PayWebBottomDialog.show(
            this@DiscoverChildActivity,
            webUrl,
            width,
            object : PayWebDialogListener() {
                override fun onPaySuccess(productType: ProductType) {
                    // For the page content the whole list is reloaded, which reruns the observer
                    // and refreshes the bought flag and button label.
                    if (position == -1) {
                        viewModel.loadArchiveModList(
                            recommendData.game_id,
                            recommendData.contentId,
                            recommendData.contentType
                        )
                    } else {
                        // For a list row, only that model's isBuy is set to 1 and the row is
                        // redrawn; the as? cast skips a model of another type.
                        val item = mDatabind.recyclerView.bindingAdapter.models?.get(position) as? ArchiveModBean
                        if (item != null) {
                            item.isBuy = 1
                            mDatabind.recyclerView.bindingAdapter.notifyItemChanged(position)
                        }
                    }
                }

                override fun onWebMessage(info: String) {
                    // runCatching turns non-JSON text or a missing cmd field into a failure, so
                    // getOrNull yields null and nothing happens.
                    val cmd = kotlin.runCatching {
                        JSONObject(info).getString("cmd")
                    }
                    if (cmd.getOrNull() == "login") {
                        startLogin()
                    }
                }
            }
        )
    }

    private fun initBanner() {
        // Each comma-separated URL in img_url becomes one banner page.
        val imageList = recommendData.img_url.split(",").toList()
        val adapter = DiscoverBannerAdapter(this, imageList.toMutableList())
        mDatabind.banner.setAdapter(adapter)
            .addBannerLifecycleObserver(this)
            .setIndicator(mDatabind.indicator, false)
            .setIntercept(true)

        // The banner moves only by hand, with 5dp indicator dots spaced 10dp apart, black for the
        // current page and grey for the others.
        mDatabind.banner.let {
            it.isAutoLoop(false)
            it.setIntercept(false)
            it.setIndicatorSelectedColor(ContextCompat.getColor(it.context, R.color.black))
            it.setIndicatorNormalColor(ContextCompat.getColor(it.context, R.color.color_dadcdf))
            it.setIndicatorSpace(AutoSizeUtils.dp2px(it.context, 10f))
            it.setIndicatorWidth(
                AutoSizeUtils.dp2px(it.context, 5f),
                AutoSizeUtils.dp2px(it.context, 5f)
            )
        }
    }

    companion object {
        const val EXTRA_DATA = "data"

        /**
         * Lets code holding an activity reference open the payment dialog for a given item through
         * the private showPayDialog.
         */
        fun showPayDialogOf(activity: DiscoverChildActivity, id: Int, contentType: Int, position: Int, type: Int) =
            activity.showPayDialog(id, contentType, position, type)
        /**
         * Serializes the data to JSON under EXTRA_DATA, the form that initView parses back.
         */
        fun start(context: Context, playContentRecommendData: PlayContentRecommendData) {
            val starter = Intent(context, DiscoverChildActivity::class.java)
                .putExtra(EXTRA_DATA, GsonUtils.toJson(playContentRecommendData))
            context.startActivity(starter)
        }
    }
}
