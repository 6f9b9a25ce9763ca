/*
 * Turns each sparead record into one banner page. The banner library calls onCreateHolder to
 * inflate the page layout, then calls onBindView for each record. onBindView loads the game
 * picture with Glide and fills the name and description views from the record's game. Size, color
 * and typeface are set again on every bind, so a reused holder always looks the same whatever it
 * showed before.
 */
package com.dravovel.mobileirdc.ui.activity.basicFeatures

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData
import com.youth.banner.adapter.BannerAdapter

class BasicFeaturesMultiple8ItemBinderBannerAdapter(
    spareadModuleGame: List<SpareadRecordListData.SpareadRecord>
) : BannerAdapter<SpareadRecordListData.SpareadRecord, BasicFeaturesMultiple8ItemBinderBannerViewHolder>(
    spareadModuleGame
) {
    override fun onCreateHolder(
        parent: ViewGroup,
        viewType: Int
    ): BasicFeaturesMultiple8ItemBinderBannerViewHolder {
        return BasicFeaturesMultiple8ItemBinderBannerViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_basic_features_cloud_game_8_banner_item, parent, false)
        )
    }

    public override fun onBindView(
        holder: BasicFeaturesMultiple8ItemBinderBannerViewHolder,
        data: SpareadRecordListData.SpareadRecord,
        position: Int,
        size: Int
    ) {
        with(holder.imageView) {
            // Loading into the same view replaces any request already running on it, so a reused
            // page does not show the previous record's picture once the new load finishes.
            Glide.with(this).load(data.gamePic).into(this)
        }
        with(holder.gameName) {
            text = data.game.name
            textSize = 19f
            setTextColor(ContextCompat.getColor(context, R.color.white))
            // The family is given as a name string; if Android does not know that family, it falls
            // back to the default family with the requested style.
            typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
        }
        with(holder.description) {
            text = data.game.gameIntroduction1
            textSize = 11f
            setTextColor(ContextCompat.getColor(context, R.color.color_80_white))
            typeface = Typeface.create("PingFangSC-Regular, sans-serif;", Typeface.NORMAL)
        }

    }
}
