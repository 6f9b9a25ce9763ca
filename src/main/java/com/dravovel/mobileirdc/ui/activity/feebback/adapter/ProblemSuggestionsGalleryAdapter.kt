/*
 * Shows a grid of picked photos and videos, optionally followed by one trailing footer cell that
 * acts as an add button. Positions below photos.size map to photos; when showFooter is on,
 * position photos.size is the footer. Each holder looks up only the views of its own layout, so
 * binding uses null-safe access. Taps are forwarded to a GalleryOperateListener, and nothing
 * happens while none is set.
 */
package com.dravovel.mobileirdc.ui.activity.feebback.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.qualaria.gallery.models.album.entity.Photo
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.GuideIconBinder

class ProblemSuggestionsGalleryAdapter(
    private val context: Context,
    mList: ObservableArrayList<Photo>
) : RecyclerView.Adapter<ProblemSuggestionsGalleryAdapter.ViewHolder>() {
    /**
     * When true, one extra cell is appended after the last photo.
     */
    private var showFooter = false
    private var photos: List<Photo> = mList
    private val imageViewType = 0
    private val footerViewType = 1
    private var listener: GalleryOperateListener? = null

    fun getShowFooter(): Boolean {
        return showFooter
    }

    /**
     * The item count changes by one, so the whole list is redrawn.
     */
    fun setShowFooter(showFooter: Boolean) {
        this.showFooter = showFooter
        notifyDataSetChanged()
    }

    fun setGalleryOperateListener(listener: GalleryOperateListener) {
        this.listener = listener
    }

    /**
     * Keeps the given list as the new source and rebinds every row.
     */
    fun updatePhotos(mList: ObservableArrayList<Photo>) {
        photos = mList
        notifyDataSetChanged()
    }

    /**
     * With 3 photos and the footer on, positions 0 to 2 are images and position 3 is the footer.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == photos.size && showFooter) footerViewType else imageViewType
    }

    override fun getItemCount(): Int {
        return if (showFooter) photos.size + 1 else photos.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == imageViewType) {
            val convertView = LayoutInflater.from(context)
                .inflate(R.layout.item_question_image_list, parent, false)
            ViewHolder(convertView, viewType)
        } else {
            val convertView = LayoutInflater.from(context)
                .inflate(R.layout.item_question_image_foot, parent, false)
            ViewHolder(convertView, viewType)
        }
    }

    /**
     * The position check skips the footer slot, so with an empty list only the footer's add
     * listener is set.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (photos.isNotEmpty() && position != photos.size) {
            val picture = photos[position]
            // An image-type holder always looks up the picture view.
            GuideIconBinder.loadImage(holder.picture!!, picture.path, 10)
            // Any media type string containing "video" shows the video badge.
            if (picture.type.contains("video")) {
                holder.videoTag?.visibility = ImageView.VISIBLE
            } else {
                holder.videoTag?.visibility = ImageView.GONE
            }
            // The position reported is the one this row was bound at.
            holder.picture?.setOnClickListener {
                listener?.onPhotoClick(picture, position)
            }
            holder.removeButton?.setOnClickListener {
                listener?.onRemoveClick(picture, position)
            }
        }
        // addImage is non-null only in footer holders, so only the footer gets this listener.
        holder.addImage?.setOnClickListener {
            listener?.onAddClick()
        }
    }


    inner class ViewHolder(convertView: View, viewType: Int) : RecyclerView.ViewHolder(convertView) {
        var picture: ImageView? = null
        var removeButton: ImageView? = null
        var videoTag: ImageView? = null
        var addImage: ImageView? = null

        /**
         * Views from the other layout stay null.
         */
        init {
            //通过判断ViewHolder的type类型，再去findviewbyid
            if (viewType == imageViewType) {
                //找到对应的id并assign
                picture = convertView.findViewById(R.id.pictures_to_be_submitted)
                removeButton = convertView.findViewById(R.id.img_feedback_remove_select)
                videoTag = convertView.findViewById(R.id.video_tag)
            } else {
                addImage = convertView.findViewById(R.id.add_img)
            }
        }
    }

    interface GalleryOperateListener {

        fun onAddClick()

        fun onRemoveClick(photo: Photo, position: Int)

        fun onPhotoClick(photo: Photo, position: Int)
    }
}
