/*
 * A centered popup shown after a booking succeeds: it states the play time granted for the booked
 * game, asks the view model for an avatar strip and for recommended games, and fills them in as
 * the observed data arrives. The full constructor stores the view model, lifecycle owner and share
 * callback. initPopupContent wires the buttons and fires both requests. Observers are attached on
 * init and on each show, and detached on dismiss. Tapping a recommendation records the click and
 * opens the game detail screen.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.IndexPlayersTip
import com.dravovel.mobileirdc.data.model.bean.NewBookingRecommend
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.ui.activity.game.GameDetailActivity
import com.lxj.xpopup.core.CenterPopupView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dravovel.mobileirdc.ui.view.FlowImageView

class BookingSuccessDialog : CenterPopupView {

    /**
     * Each view field is a getter that calls findViewById on every access, so it only works once
     * the layout from getImplLayoutId has been inflated.
     */
    private val dialog_booking_close_iv: View get() = findViewById(R.id.dialog_booking_close_iv)
    private val dialog_success_booking_cd: View get() = findViewById(R.id.dialog_success_booking_cd)
    private val dialog_success_des_tv: TextView get() = findViewById(R.id.dialog_success_des_tv)
    private val dialog_new_booking_recommend_layout: View get() = findViewById(R.id.dialog_new_booking_recommend_layout)
    private val dialog_new_booking_recommend_cv_one: View get() = findViewById(R.id.dialog_new_booking_recommend_cv_one)
    private val dialog_new_booking_recommend_iv_one: ImageView get() = findViewById(R.id.dialog_new_booking_recommend_iv_one)
    private val dialog_new_booking_recommend_tv_one: TextView get() = findViewById(R.id.dialog_new_booking_recommend_tv_one)
    private val dialog_new_booking_recommend_cv_two: View get() = findViewById(R.id.dialog_new_booking_recommend_cv_two)
    private val dialog_new_booking_recommend_iv_two: ImageView get() = findViewById(R.id.dialog_new_booking_recommend_iv_two)
    private val dialog_new_booking_recommend_tv_two: TextView get() = findViewById(R.id.dialog_new_booking_recommend_tv_two)
    private val dialog_success_flow_iv: FlowImageView get() = findViewById(R.id.dialog_success_flow_iv)

    /**
     * With only this constructor, gameId stays -1, gameName stays empty and every collaborator
     * stays null, so no request or observer is ever made.
     */
    constructor(context: Context) : super(context)

    constructor(
        context: Context,
        gameId: Int,
        gameName: String,
        viewModel: AppViewModel,
        viewLifecycleOwner: androidx.lifecycle.LifecycleOwner,
        bookingShareCallback: BookingShareCallback
    ) : this(context) {
        this.viewModel = viewModel
        this.viewLifecycleOwner = viewLifecycleOwner
        this.bookingShareCallback = bookingShareCallback
        this.gameId = gameId
        this.gameName = gameName
    }

    private var recommendData: NewBookingRecommend? = null
    private var gameId: Int = -1
    private var gameName: String = ""
    private var viewModel: AppViewModel? = null
    private var viewLifecycleOwner: androidx.lifecycle.LifecycleOwner? = null
    private var bookingShareCallback: BookingShareCallback? = null
    /**
     * The observers are kept as fields so the same instances passed to observe can be handed to
     * removeObserver in onDismiss.
     */
    private val recommendObserver = Observer<NewBookingRecommend?> { bindRecommend(it) }//热门推荐
    private val flowImagesObserver = Observer<List<IndexPlayersTip?>?> { bindFlowImages(it) }

    override fun onShow() {
        super.onShow()
        // The observers are attached again here because onDismiss removes them, so a popup shown a
        // second time still receives updates.
        observeViewModel()
    }

    override fun onDismiss() {
        super.onDismiss()
        // The owner can outlive the popup, so without removal a dismissed dialog would keep
        // binding data into its views.
        viewModel?.getNewBookingRecommend()?.removeObserver(recommendObserver)
        viewModel?.getBookingFlowImages()?.removeObserver(flowImagesObserver)
    }

    @SuppressLint("SetTextI18n")
    override fun initPopupContent() {
        super.initPopupContent()


        dialog_booking_close_iv.setOnClickListener { dialog.dismiss() }
        dialog_success_booking_cd.setOnClickListener {
            bookingShareCallback?.bookingShare()
        }
        dialog_success_des_tv.text = "你已获取1小时《${gameName}》专属游戏时长"
        // The same 20 is passed to setUrls when the results are bound.
        viewModel?.requestBookingFlowImages(gameId, 20)
        viewModel?.requestBookingRecommend(gameId)
        observeViewModel()
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_booking_success
    }

    private fun observeViewModel() {
        // Observers are bound to the given owner's lifecycle, skipped when no owner was passed in,
        // and removed when the dialog is dismissed.
        val owner = viewLifecycleOwner ?: return
        viewModel?.getNewBookingRecommend()?.observe(owner, recommendObserver)


        viewModel?.getBookingFlowImages()?.observe(owner, flowImagesObserver)
    }

    private fun bindRecommend(recommend: NewBookingRecommend?) {


        // The panel shows only for a non-null recommendation with a non-empty games list; null or
        // empty hides it. With one game, card one is filled and card two keeps its layout
        // visibility, since getOrNull(1) returns null.
        if (!recommend?.games.isNullOrEmpty()) {
            dialog_new_booking_recommend_layout.visibility = VISIBLE
            recommendData = recommend
            recommend?.games?.firstOrNull()?.let { firstGame ->
                dialog_new_booking_recommend_cv_one.setOnClickListener {
                    viewModel?.trackRecommendGameClick(firstGame.id, firstGame.name)
                    inToGameDetailNewActivity(firstGame)
                }
                dialog_new_booking_recommend_cv_one.visibility = VISIBLE
                Glide.with(context).load(firstGame.logo)
                    .into(dialog_new_booking_recommend_iv_one)
                dialog_new_booking_recommend_tv_one.text = firstGame.name
            }

            recommend?.games?.getOrNull(1)?.let { secondGame ->
                dialog_new_booking_recommend_cv_two.visibility = VISIBLE
                dialog_new_booking_recommend_cv_two.setOnClickListener {
                    viewModel?.trackRecommendGameClick(secondGame.id, secondGame.name)
                    inToGameDetailNewActivity(secondGame)
                }
                Glide.with(context).load(secondGame.logo)
                    .into(dialog_new_booking_recommend_iv_two)
                dialog_new_booking_recommend_tv_two.text = secondGame.name
            }

        } else {
            dialog_new_booking_recommend_layout.visibility = GONE
        }
    }

    private fun bindFlowImages(list: List<IndexPlayersTip?>?) {
        list?.let {
            // A null list leaves the strip untouched. mapNotNull drops both null entries and tips
            // without an avatar, so [tipA, null, tipWithoutAvatar] yields one URL.
            dialog_success_flow_iv.setFlag(true)
            dialog_success_flow_iv.setUrls(list.mapNotNull { it?.avatar }, 20, true)
        }
    }

    private fun inToGameDetailNewActivity(games: NewBookingRecommend.Games) {
        // Opens the detail screen from the dialog's context, using only the id and name of the
        // tapped game.
        GameDetailActivity.start(context, games.id, games.name)
    }


    /**
     * Implemented by the host screen and called when the success-booking card is tapped, so the
     * host decides how sharing works.
     */
    interface BookingShareCallback {

        fun bookingShare()

    }

}
