/*
 * A full-screen popup that collects a 1–5 star rating, one feedback tag and free text, sends them
 * through AppViewModel.submitFeedback, and shows a banner ad to users who are not VIP.
 * initPopupContent wires the views and builds the tag grid; each rating change runs
 * showRatingScreen, which stores score and currentFlag and reloads the tags for that score.
 * onSubmitClick validates the input according to currentFlag, submits and dismisses; the server
 * result comes back through initSubmitResultEvent to onSubmitResult. While building, it also works
 * out a time-limited product offer from cached data into productData and isShowNewProductDialog,
 * and onDismiss removes the result observers and destroys the ad.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.app.utils.AdManagerHolder
import com.dravovel.mobileirdc.app.utils.InputLimitWatcher
import com.dravovel.mobileirdc.app.utils.SystemUtils
import com.dravovel.mobileirdc.app.utils.viewModels
import com.dravovel.mobileirdc.data.common.ConditionCommon
import com.dravovel.mobileirdc.data.common.CacheKeys
import com.dravovel.mobileirdc.data.model.bean.GameFeedBackBean
import com.dravovel.mobileirdc.data.model.bean.ProductData
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.event.LogViewModel
import com.dravovel.mobileirdc.ui.adapter.UserEvaluationTagAdapter
import com.dravovel.mobileirdc.ui.view.CustomRatingBar
import com.lxj.xpopup.impl.FullScreenPopupView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONArray

class UseEvaluationDialog(context: Context) : FullScreenPopupView(context) {

    /**
     * Callback to the host, used only after a submitted rating of 4 or more when
     * ConditionCommon.checkAppDatabaseFirstPayTime() returns false.
     */
    interface UseEvaluationDialogListener {
        fun showFirstRechargeDialog()
    }
    private var useEvaluationDialogListener: UseEvaluationDialogListener? = null

    /**
     * Created in loadBannerTTAd, so it is only initialised for non-VIP users.
     */
    private lateinit var bannerCreateAdNative: TTAdNative
    /**
     * The loaded banner ad is kept here so that onDismiss can destroy it.
     */
    private var ttNativeExpressAd: TTNativeExpressAd? = null
    private lateinit var layoutAdBanner: FrameLayout

    private val logViewModel: LogViewModel by viewModels()
    private var appViewModel: AppViewModel? = null
    /**
     * A snapshot of feedBackListLiveData taken once in initRecyclerView; later changes to the
     * LiveData do not reach this dialog.
     */
    private var feedBackList: List<GameFeedBackBean>? = null

    private var userEvaluationTagAdapter: UserEvaluationTagAdapter? = null
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Set by checkProductListData while the popup is built; true when the chosen offer's id is not
     * among the cached paid product ids.
     */
    var isShowNewProductDialog: Boolean = false
    var productData: ProductData? = null

    /**
     * The usual constructor. With the one-argument constructor, appViewModel and lifecycleOwner
     * stay null, so no tags are shown, submissions do nothing and results are never observed.
     */
    constructor(
        context: Context,
        appViewModel: AppViewModel,
        life: LifecycleOwner,
        useEvaluationDialogListener: UseEvaluationDialogListener? = null
    ) : this(context) {
        this.appViewModel = appViewModel
        this.lifecycleOwner = life
        this.useEvaluationDialogListener = useEvaluationDialogListener
    }

    /**
     * Spaces the three-column tag grid by column: layout position % 3 picks the column, so
     * position 4 gives 1 and gets 10dp on both sides. Column 0 gets 20dp on the left, column 2
     * gets 20dp on the right, and every item gets 10dp on top.
     */
    inner class UseEvaluationDialogRecyclerAdapterItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            val itemCount = parent.getChildLayoutPosition(view) % 3
            if (itemCount == 0) { //左边的item项
                outRect.left = ConvertUtils.dp2px(20f)
            } else if (itemCount == 1) { //中间的item项
                outRect.left = ConvertUtils.dp2px(10f)
                outRect.right = ConvertUtils.dp2px(10f)
            } else if (itemCount == 2) { //右边的item项
                outRect.right = ConvertUtils.dp2px(20f)
            }
            outRect.top = ConvertUtils.dp2px(10f)
        }
    }

    /**
     * Order matters here: initRecyclerView must create userEvaluationTagAdapter before
     * showRatingScreen(0), because updateRecyCLerView dereferences it with !!.
     */
    override fun initPopupContent() {
        super.initPopupContent()

        initRecyclerView()

        // 关闭按钮
        findViewById<View>(R.id.iv_close).setOnClickListener {
            onCloseClick(it)
        }

        // 监听返回结果
        lifecycleOwner?.let {
            // Observed with the host's lifecycleOwner instead of the popup's, which is why
            // onDismiss removes these observers by hand.
            appViewModel?.initSubmitResultEvent?.observe(it) { code: Int? ->
                onSubmitResult(code)
            }
        }

        findViewById<CardView>(R.id.btn_submit).setOnClickListener {
            onSubmitClick(it)
        }

        //监听评分
        findViewById<CustomRatingBar>(R.id.dialog_use_ratingbar).setOnRatingChangeListener { score: Int ->
            onRatingChanged(score)
        }
        //设置默认评分
        findViewById<CustomRatingBar>(R.id.dialog_use_ratingbar).setStar(0)
        //显示
        findViewById<CustomRatingBar>(R.id.dialog_use_ratingbar).show()
        // With 0 stars, currentFlag becomes false and the tags for "0" are loaded; no when branch
        // matches, so the description text set in initRecyclerView stays.
        showRatingScreen(0)

        //输入限制
        findViewById<EditText>(R.id.edit_feedback).addTextChangedListener(
            InputLimitWatcher(
                0,
                200,
                context,
                findViewById(R.id.edit_feedback),
                findViewById(R.id.edit_count_tv)
            )
        )

        //检查限时优惠套餐数据, 判断是否显示限时优惠的弹窗
        checkProductListData()

        // 上报日志
        val params = HashMap<String, String>()
        // The same platform parameter goes with the close-click event in onCloseClick.
        params["platform"] = "android"
        logViewModel.reportEvent("Feedback_show", params)

        // The banner container is pushed below the status bar because this popup is full screen.
        layoutAdBanner = findViewById(R.id.layout_ad_banner)
        BarUtils.addMarginTopEqualStatusBarHeight(layoutAdBanner)
        val userInfoData = AppDatabase.instance.userInfoDao.getUserInfo()

        // VIP users get no ad, so bannerCreateAdNative and ttNativeExpressAd stay unset for them.
        if(!ConditionCommon.checkUserIsVip(userInfoData)) {
            loadBannerTTAd()
        }
    }

    /**
     * 加载banner广告
     */
    private fun loadBannerTTAd() {
        // The requested width is the screen width converted to dp. The height is passed as 0.
        bannerCreateAdNative = AdManagerHolder.get().createAdNative(context)
        val screenWidth = ScreenUtils.getScreenWidth()
        val adWidthPx = ConvertUtils.px2dp(screenWidth.toFloat())
        val adSlot = AdSlot.Builder()
            .setCodeId(AdManagerHolder.INTERACTION_AD_SLOT_ID_ALT)
            .setDownloadType(1)
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setAdLoadType(TTAdLoadType.LOAD)
            .setExpressViewAcceptedSize(adWidthPx.toFloat(), 0f)
            .build()
        // Loading is asynchronous; the ad view only enters layoutAdBanner later, in
        // onRenderSuccess.
        bannerCreateAdNative.loadBannerExpressAd(
            adSlot,
            object : TTAdNative.NativeExpressAdListener {
                override fun onError(errorCode: Int, errorMessage: String?) {
                    LogUtils.i("loadBannerTTAd errorCode: $errorCode errorMessage: $errorMessage")
                }

                override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                    // Only the first ad returned is used, and it is stored before rendering so
                    // that onDismiss can destroy it even if rendering never finishes.
                    ads?.firstOrNull()?.let { ad ->
                        ttNativeExpressAd = ad
                        // 30 * 1000 = 30000 milliseconds between carousel slides.
                        ad.setSlideIntervalTime(30 * 1000)
                        bindAdListener(ad)
                        ad.render()
                    }
                }
            })
    }


    /**
     * 绑定广告的监听事件
     */
    private fun bindAdListener(ad: TTNativeExpressAd) {
        //绑定广告监听
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {
            }

            override fun onAdShow(view: View?, type: Int) {
            }

            override fun onRenderFail(view: View?, msg: String?, code: Int) {
            }

            // Clears the container first, so a second successful render replaces the old view
            // instead of stacking a new one.
            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                layoutAdBanner.removeAllViews()
                layoutAdBanner.addView(view)
            }
        })


        //绑定不感兴趣回调
        ad.setDislikeCallback(context as Activity,
            object : TTAdDislike.DislikeInteractionCallback {
                // When the user picks a dislike reason, the banner is removed and its container
                // collapsed for the rest of the popup's life.
                override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                    layoutAdBanner.removeAllViews()
                    layoutAdBanner.visibility = View.GONE

                }

                override fun onCancel() {
                }

                override fun onShow() {
                }
            })
    }

    /**
     * True when the current rating is 4 or more. onSubmitClick uses it to choose the relaxed path
     * with no tag or text checks.
     */
    private var currentFlag = true

    /**
     * Ids of the selected tags. The click handler clears it before adding, so it holds at most one
     * id.
     */
    private var feedBackIDList: MutableList<Int>? = arrayListOf()

    // tagAdapter
    private fun initRecyclerView() {
        // A safe cast: anything other than a List leaves feedBackList null, and getStartList then
        // returns an empty list.
        feedBackList = appViewModel?.feedBackListLiveData?.value as? List<GameFeedBackBean>
        findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(UseEvaluationDialogRecyclerAdapterItemDecoration())
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager =
            GridLayoutManager(context, 3)
        // The grid is built with the star-0 tags; showRatingScreen(0) in initPopupContent then
        // reloads it the same way.
        val beans = getStartList(0)
        findViewById<TextView>(R.id.dialog_use_des_tv).text = "非常不满意，各方面都差"
        val list = ObservableArrayList<GameFeedBackBean>()
        beans?.let { list.addAll(it) }
        userEvaluationTagAdapter = UserEvaluationTagAdapter(context, list)
        findViewById<RecyclerView>(R.id.recycler_view).adapter =
            userEvaluationTagAdapter
        (findViewById<RecyclerView>(R.id.recycler_view).itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
            false
        // Each tap first calls clean(), so there is only ever one selection: the last tapped tag's
        // label and id replace any earlier ones.
        userEvaluationTagAdapter!!.setOnItemClickListener { item: Any, position: Int ->
            this.clean()
            item as GameFeedBackBean
            item.let {
                it.label?.let { label ->
                    errorTitleAdapterItemMap[label] = position
                    valMap[label] = position
                }
                feedBackIDList?.add(it.id)
            }
        }
    }

    /**
     * Reads the field score, not a parameter, so showRatingScreen must set score before calling
     * this. Clearing the selections and setting setSelPosition(-1) keeps a tag chosen under an old
     * rating from being submitted with the new one.
     */
    private fun updateRecyCLerView(flag: Boolean) {
        currentFlag = flag
        this.clean()
        val beans = ObservableArrayList<GameFeedBackBean>()
        val list = getStartList(score)
        if (list != null) {
            beans.addAll(list)
        }
        userEvaluationTagAdapter!!.setItems(beans)
        userEvaluationTagAdapter!!.setSelPosition(-1)
    }

    /**
     * star_num holds semicolon-separated star values. For example, "3;4" matches num 4 but not num
     * 5, so one tag can appear under several ratings.
     */
    fun getStartList(num: Int = 5): List<GameFeedBackBean>? {
        val beans = arrayListOf<GameFeedBackBean>()
        if (feedBackList != null) {
            for (item in feedBackList!!) {
                item.star_num?.let {
                    val star = it.split(";")
                    if(star.any { num.toString() == it }) {
                        beans.add(item)
                    }
                } ?: let {
                    if(item.star_num == num.toString()) {
                        beans.add(item)
                        return beans
                    }
                }
            }
        }
        return beans
    }

    /**
     * Every rating change resets the tag selection. Ratings of 4 and 5 switch to the relaxed
     * submit path (currentFlag true) with the praise hint; lower ratings need a tag.
     */
    private fun showRatingScreen(num: Int) {
        score = num
        feedBackIDList?.clear()
        if (num >= 4) {
            updateRecyCLerView(true)
            findViewById<EditText>(R.id.edit_feedback).hint = "尽情的赞美吧…"
        } else {
            findViewById<EditText>(R.id.edit_feedback).hint = "描述您所遇到的问题…"
            updateRecyCLerView(false)
        }

        when (num) {
            1 -> findViewById<TextView>(R.id.dialog_use_des_tv).text = "非常不满意，各方面都差"
            2 -> findViewById<TextView>(R.id.dialog_use_des_tv).text = "不满意，比较差"
            3 -> findViewById<TextView>(R.id.dialog_use_des_tv).text = "一般，还需改善"
            4 -> findViewById<TextView>(R.id.dialog_use_des_tv).text = "比较满意，还可改善"
            5 -> findViewById<TextView>(R.id.dialog_use_des_tv).text = "非常满意，无可挑剔"
        }
    }

    private fun onRatingChanged(score: Int) {
        showRatingScreen(score)
    }

    /**
     * The star count currently selected, from 0 (nothing chosen) to 5. onSubmitClick refuses to
     * submit while it is below 1.
     */
    private var score = 0
    /**
     * Label to grid position for the selected tag. Its keys become the submitted title, and its
     * size decides whether a low rating has a tag.
     */
    private val errorTitleAdapterItemMap = LinkedHashMap<String, Int>()
    private val valMap = LinkedHashMap<String, Int>()

    /**
     * Clears every selection store together, so the label maps and the id list cannot drift apart.
     */
    private fun clean() {
        errorTitleAdapterItemMap.clear()
        valMap.clear()
        feedBackIDList?.clear()
    }

    @SensorsDataInstrumented
    private fun onSubmitClick(view: View) {
        // Each early return calls trackViewOnClick itself, because the call at the end of the
        // method is never reached on those paths.
        if (score < 1) {
            ToastUtils().setGravity(Gravity.CENTER, 0, 0)
                .setDurationIsLong(false)
                .show("客官请先打星评分喔~")
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }
        if (!currentFlag) {
            // For ratings 1–3, a tag is required before anything is sent.
            if (errorTitleAdapterItemMap.size == 0) {
                ToastUtils().setGravity(Gravity.CENTER, 0, 0)
                    .setDurationIsLong(false)
                    .show("请至少选择一个标签！")
            } else {
                var title = ""
                val content = findViewById<EditText>(R.id.edit_feedback).text.toString()
                for (item in errorTitleAdapterItemMap.keys) {
                    // “缺少游戏”需验证是否已经填写相关问题
                    if (item == "缺少游戏") {
                        if (findViewById<EditText>(R.id.edit_feedback).text.isEmpty()) {
                            ToastUtils().setGravity(Gravity.CENTER, 0, 0)
                                .setDurationIsLong(false)
                                .show("请填写\"缺少游戏\"的相关问题！")
                            SensorsDataAutoTrackHelper.trackViewOnClick(view)
                            return
                        }
                    }
                    // Each label is followed by ';', so the title keeps its trailing separator; a
                    // single tag "X" is sent as "X;".
                    title += "$item;"
                }
                // For 1 or 2 stars, the text must be at least 6 characters long.
                if (score <= 2) {
                    if (findViewById<EditText>(R.id.edit_feedback).text.toString().length < 6) {
                        ToastUtils().setGravity(Gravity.CENTER, 0, 0)
                            .setDurationIsLong(false)
                            .show("请简单描述一下您遇到的问题吧!")
                        SensorsDataAutoTrackHelper.trackViewOnClick(view)
                        return
                    }
                }
                // The ids are joined with ';' and the last separator is cut off: ids [3, 7] give
                // "3;7", and an empty list gives "".
                var str = ""
                for (item in feedBackIDList!!) {
                    str += "$item;"
                }
                if (str.endsWith(";")) {
                    str = str.substring(0, str.length - 1)
                }
                // If no connect_id is cached, the empty string is submitted.
                val connectId = CacheDoubleStaticUtils.getString(
                    "connect_id",
                    ""
                )
                appViewModel?.submitFeedback(
                    connectId,
                    content,
                    title,
                    score,
                    str
                )
                // The popup closes right away, before the submit result arrives; onSubmitResult
                // still runs later through the host-scoped observer.
                dialog.dismiss()
                //获取首充信息
                if(score >= 4 && !ConditionCommon.checkAppDatabaseFirstPayTime()) {
                    useEvaluationDialogListener?.showFirstRechargeDialog()
                }
            }
        } else {
            // For ratings of 4 and 5, there are no checks: the tag and the text may both be empty.
            var title = ""
            for (item in errorTitleAdapterItemMap.keys) {
                title += "$item;"
            }
            val content = findViewById<EditText>(R.id.edit_feedback).text.toString()
            val connectId = CacheDoubleStaticUtils.getString(
                "connect_id",
                ""
            )
            var str = ""
            for (item in feedBackIDList!!) {
                str += "$item;"
            }
            if (str.endsWith(";")) {
                str = str.substring(0, str.length - 1)
            }
            appViewModel?.submitFeedback(
                connectId,
                content,
                title,
                score,
                str
            )
            dialog.dismiss()
            //获取首充信息
            if(score >= 4 && !ConditionCommon.checkAppDatabaseFirstPayTime()) {
                useEvaluationDialogListener?.showFirstRechargeDialog()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * A code of 0 means success. Whatever the code, the notification-permission check always runs
     * afterwards.
     */
    private fun onSubmitResult(it: Int?) {
        if (it == 0) {
            ToastUtils.showShort("反馈成功！")
            if (score <= 3) {
                val connectConfig = AppDatabase.instance.currentConnectConfigDao.getCurrentConnectConfig()
                val cloudGameId = connectConfig?.cloudGameId
                // The question-collection dialog only appears after successful feedback of 3 stars
                // or fewer, and only for these specific cloudGameId values.
                if(cloudGameId == 189 ||
                    cloudGameId == 303 ||
                    cloudGameId == 282) {
                    QuestionCollectionBottomDialog.show(context)
                }
            }
        }

        checkNotificationDialog()
    }

    // 调取通知栏权限和放手引导
    fun checkNotificationDialog() {
        // Runs once per install. The flag is written right after checkPushStatus is started,
        // without waiting for its result, so both close and submit can call this safely without
        // repeating the guide.
        if (!SPStaticUtils.getBoolean(
                "is_first_experience",
                false
            )
        ) {
            SystemUtils.checkPushStatus(
                context,
                object : SystemUtils.PushOpenListener {
                    override fun pushOpen() {
                        // Posts touch guide type 4 and asks for the guide to be shown when push is
                        // already enabled.
                        appViewModel?.initReceiveTouchGuideTypeEvent?.value = 4
                        appViewModel?.initTouchGuideShowEvent?.value = true
                    }
                })
            SPStaticUtils.put(
                "is_first_experience",
                true
            )
        }
    }

    /**
     * Picks the offer whose id equals 96 plus the number of days since registration. For example,
     * a user registered 3 days ago gets the product with id 99. Any failure, such as a missing
     * user_info_data or no matching product, is caught, and productData and isShowNewProductDialog
     * keep their previous values.
     */
    private fun checkProductListData() {
        try {
            val mString = CacheDoubleStaticUtils.getString("product_list_data")
            mString?.let {
                val userinfo = CacheDoubleStaticUtils.getParcelable(
                    "user_info_data",
                    CacheKeys.userInfoCreator
                )
                val registDay = userinfo.createTime

                val mList = GsonUtils.fromJson(
                    it,
                    GsonUtils.getListType(ProductData::class.java)
                ) as List<ProductData>

                if (mList.isNotEmpty()) {
                    //计算, 今天距离注册时间差多少天
                    val timespan = TimeUtils.string2Millis(
                        registDay,
                        SimpleDateFormat(
                            "yyyy-MM-dd",
                            Locale.getDefault()
                        )
                    )
                    // A result of -1 means createTime could not be parsed as yyyy-MM-dd, so no
                    // offer is chosen.
                    if(timespan == -1L) {
                        return
                    }
                    // 86400000 ms is one day, so this is a whole number of days. abs makes the
                    // count positive in either direction.
                    val day = Math.abs(TimeUtils.getTimeSpanByNow(timespan, 86400000))

                    // first() throws when nothing matches, and the catch block below handles that.
                    productData = mList.first { it.id.toLong() == (96 + day) }

                    // 本地缓存已付款成功的订单
                    val productAlreadyPaySuccess = CacheDoubleStaticUtils.getJSONArray(
                        "product_already_pay_success",
                        JSONArray()
                    )
                    val productArray = arrayListOf<Int>()
                    // The paid ids are cached as a JSON array and each element is parsed as an
                    // Int.
                    if (productAlreadyPaySuccess.length() != 0) {
                        for (i in 0 until productAlreadyPaySuccess.length()) {
                            productArray.add(productAlreadyPaySuccess[i].toString().toInt())
                        }
                    }
                    //判断是否已经支付过
                    isShowNewProductDialog =
                        !productArray.contains(productData?.id ?: -1)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SensorsDataInstrumented
    private fun onCloseClick(view: View) {
        // Dismisses before the shared notification check, matching the order used on submit.
        dismiss()
        checkNotificationDialog()

        // 上报日志
        val params = HashMap<String, String>()
        params["platform"] = "android"
        logViewModel.reportEvent("Feedback_closeclick", params)

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_use_evaluation
    }

    /**
     * removeObservers drops every observer that lifecycleOwner has on initSubmitResultEvent, not
     * just this dialog's. Destroying the ad and clearing the reference frees it once the popup is
     * gone.
     */
    override fun onDismiss() {
        super.onDismiss()
        lifecycleOwner?.let {
            appViewModel?.initSubmitResultEvent?.removeObservers(it)
        }
        ttNativeExpressAd?.destroy()
        ttNativeExpressAd = null
    }

}
