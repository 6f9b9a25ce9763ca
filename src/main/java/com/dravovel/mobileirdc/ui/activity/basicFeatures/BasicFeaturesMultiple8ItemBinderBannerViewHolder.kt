/*
 * Holds the image, game name and description views of one row. Each view is looked up by id once,
 * when the holder is created, so binding can reuse them.
 */
package com.dravovel.mobileirdc.ui.activity.basicFeatures

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R

class BasicFeaturesMultiple8ItemBinderBannerViewHolder(view: View) :
    RecyclerView.ViewHolder(view) {
        var imageView: ImageView = view.findViewById(R.id.image_view)
        var gameName: TextView = view.findViewById(R.id.tv_game_name)
        var description: TextView = view.findViewById(R.id.tv_game_description)
}
