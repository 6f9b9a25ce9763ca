/*
 * Binds one home-feed item: a ViewPager of game cards, plus header views that show the selected
 * game's online-time or booking state. convert clears the pager's page listeners and, when the
 * item has entries, builds a card adapter over its banner list that sends card taps to the
 * injected click listener. It styles the header for entry 0, then styles it again on every page
 * change. Each booking callback gets a NotifyNewGameListener; calling it sets orderStatus to 1 on
 * the matching entry and either restyles the tapped card in place or refreshes the whole pager.
 */
package com.dravovel.mobileirdc.ui.adapter.item_binder.home

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.NewGameBooking
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple5Data
import com.dravovel.mobileirdc.databinding.ItemCloudGame5Binding
import com.dravovel.mobileirdc.ui.view.overlay.card.BaseOverlayPageAdapter
import com.dravovel.mobileirdc.ui.view.overlay.card.OverlayCardAdapter
import com.youth.banner.util.LogUtils

class CloudGameMultiple5ItemBinder(private val mCloudGameMultiple5ItemBinderClickListener: CloudGameMultiple5ItemBinderClickListener) :
    QuickDataBindingItemBinder<CloudGameMultiple5Data, ItemCloudGame5Binding>() {

    /**
     * Replaced on every convert call whose banner list is non-empty, so it holds the adapter of
     * the most recently bound item, not one per holder; an empty list leaves it unchanged.
     */
    private var overlayAdapter: OverlayCardAdapter? = null


    @SuppressLint("SetTextI18n")
    fun bindBookingState(
        data: CloudGameMultiple5Data,
        position: Int,
        tvTypeName: TextView,
        newGameOnlineTimeTv: TextView,
        newGameOnlineTimeImg: ImageView
    ) {
        // Covers an empty list on the call from convert (position 0) and any page index past the
        // list's end, e.g. position 3 with three entries; the views are left as they were.
        if (data.bannerDataList.size <= position) {
            return
        }
        val newGameBooking = data.bannerDataList[position]
        val gameId = newGameBooking.gameId
        // Each branch sets text, color, tint and typeface, so a reused holder never keeps styling
        // from an entry in the other branch.
        if (gameId != -111) {
            tvTypeName.typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
            val onLineTime = newGameBooking.onLineTime
            // An empty onLineTime gets fixed text instead of the string-resource prefix with
            // nothing after it.
            if (onLineTime.isNotEmpty()) {
                newGameOnlineTimeTv.text = context.getString(R.string.new_game_online_time) + onLineTime
            } else {
                newGameOnlineTimeTv.text = "敬请期待"
            }
            newGameOnlineTimeTv.setTextColor(ContextCompat.getColor(context, R.color.color_F89900))
            newGameOnlineTimeImg.drawable.setTint(
                ResourcesCompat.getColor(
                    context.resources,
                    R.color.color_F89900,
                    context.theme
                )
            )
            newGameOnlineTimeTv.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
        } else {
            newGameOnlineTimeTv.text = context.getString(R.string.new_game_last)
            newGameOnlineTimeTv.setTextColor(ContextCompat.getColor(context, R.color.color_555555))
            newGameOnlineTimeImg.drawable.setTint(
                ResourcesCompat.getColor(
                    context.resources,
                    R.color.color_555555,
                    context.theme
                )
            )
            newGameOnlineTimeTv.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
        }
    }

    override fun convert(
        holder: BinderDataBindingHolder<ItemCloudGame5Binding>,
        data: CloudGameMultiple5Data
    ) {
        val binding = holder.dataBinding
        // Holders are reused, so without this each bind would add another listener and older ones
        // would keep styling the header from a previous item's data.
        binding.banner.clearOnPageChangeListeners()
        binding.data = data
        val typeName = binding.typeName
        val onlineTimeText = binding.onlineTimeText
        val onlineTimeIcon = binding.onlineTimeIcon
        // Shows the first entry in the header before any page change is reported.
        bindBookingState(data, 0, typeName, onlineTimeText, onlineTimeIcon)
        val bannerList = data.bannerDataList
        if (bannerList.size > 0) {
            // URLs are added in list order, so index i here matches bannerList[i], which the
            // callbacks look up by position.
            val urlList: MutableList<String> = ArrayList()
            for (i in 0 until bannerList.size) {
                urlList.add(bannerList[i].logo)
            }
            val options: RequestOptions = RequestOptions()
                .error(R.drawable.bg_new_game_banner_big)
                .transform(RoundedCorners(10))
            overlayAdapter = OverlayCardAdapter(context, options, object :
                BaseOverlayPageAdapter.OverlayPageCallback {
                override fun onGameDetailsClick(position: Int) {
                    // The card position is used directly as an index into bannerList.
                    mCloudGameMultiple5ItemBinderClickListener.gameDetails(bannerList[position])
                }

                override fun onBookingClick(
                    position: Int,
                    cardView: CardView,
                    textView: TextView
                ) {
                    mCloudGameMultiple5ItemBinderClickListener.clickBooking(
                        bannerList[position],
                        object : NotifyNewGameListener {
                            // This position parameter shadows the card position; it is the index
                            // the click listener passes back.
                            override fun notifyAdapterItem(position: Int) {
                                // Marks the entry as booked and restyles only the tapped card's
                                // views (white text, black card) without refreshing the pager.
                                bannerList[position].orderStatus = 1
                                textView.text = context.getString(R.string.new_game_bookings)
                                textView.setTextColor(
                                    ResourcesCompat.getColor(
                                        context.resources,
                                        R.color.white,
                                        context.theme
                                    )
                                )
                                cardView.setCardBackgroundColor(
                                    ResourcesCompat.getColor(
                                        context.resources,
                                        R.color.black,
                                        context.theme
                                    )
                                )

                            }

                        },
                        position
                    )
                }


                override fun onSubmitClick(position: Int) {
                    mCloudGameMultiple5ItemBinderClickListener.clickBooking(
                        bannerList[position],
                        object : NotifyNewGameListener {
                            override fun notifyAdapterItem(position: Int) {
                                bannerList[position].orderStatus = 1
                                // Unlike the booking path, this rebinds every card through the
                                // pager adapter after the entry's orderStatus changes.
                                binding.banner.adapter!!.notifyDataSetChanged()
                            }

                        },
                        position
                    )

                }

            })
            overlayAdapter!!.bind(binding.banner, urlList, 3)
            overlayAdapter!!.pages = bannerList
            // Attached only after bind and pages are set on the new adapter.
            binding.banner.adapter = overlayAdapter
        } else {
            // Clears a reused holder's pager so it does not show the previous item's cards.
            binding.banner.adapter = null
        }
        binding.banner.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Restyles the header for the newly selected page; the guard in bindBookingState skips
            // indexes past the list.
            override fun onPageSelected(position: Int) {
                LogUtils.d("position," + position)
                bindBookingState(
                    data,
                    position,
                    binding.typeName,
                    binding.onlineTimeText,
                    binding.onlineTimeIcon
                )

            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    override fun onCreateDataBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemCloudGame5Binding {
        // attachToParent is false because the RecyclerView adds the item view itself.
        return ItemCloudGame5Binding.inflate(layoutInflater, parent, false)
    }

    /**
     * Passed to clickBooking; calling notifyAdapterItem marks the entry at that index as booked
     * and updates the cards.
     */
    interface NotifyNewGameListener {
        fun notifyAdapterItem(
            position: Int
        )
    }

    /**
     * Implemented by the host. clickBooking gets the entry, a callback for reporting the booking,
     * and the card position; gameDetails gets the tapped entry.
     */
    interface CloudGameMultiple5ItemBinderClickListener {
        fun clickBooking(
            newGameBooking: NewGameBooking,
            notifyNewGameListener: NotifyNewGameListener,
            position: Int
        )

        fun gameDetails(newGameBooking: NewGameBooking)
    }
}
