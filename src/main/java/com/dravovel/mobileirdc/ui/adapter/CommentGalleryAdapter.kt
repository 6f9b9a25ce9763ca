/*
 * Shows the chosen photos and videos for a comment in a RecyclerView, optionally followed by one
 * add tile. The caller owns the list and a GalleryOperateListener. Taps on a picture, its remove
 * icon or the add tile go to that listener, and the caller then calls setPhotos or setShowFooter
 * to refresh. getItemViewType decides each row's kind, which picks the layout in
 * onCreateViewHolder and the views looked up in ViewHolder, so the three must stay in step.
 */
package com.dravovel.mobileirdc.ui.adapter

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

class CommentGalleryAdapter(private val context: Context, mList: ObservableArrayList<Photo>) :
    RecyclerView.Adapter<CommentGalleryAdapter.ViewHolder>() {

    private var operateListener: GalleryOperateListener? = null
    /**
     * When true, one extra add row follows the photos; setShowFooter toggles it and rebinds every
     * row.
     */
    private var showFooter = false
    /**
     * View type 1 marks the add row, while 0 (itemViewType below) marks every photo row.
     */
    private val footViewType = 1
    private var photos: List<Photo> = ObservableArrayList<Photo>()
    private var itemViewType = 0

    init {
        photos = mList
    }

    /**
     * Holds the views of either row kind. Only the views found in that layout are set and the rest
     * stay null, so binding reaches them through safe calls.
     */
    inner class ViewHolder(convertView: View, viewType: Int) :
        RecyclerView.ViewHolder(convertView) {
        var addView: ImageView? = null
        var removeView: ImageView? = null
        var picturesView: ImageView? = null
        var videoTagView: ImageView? = null

        init {
            // 取外部类的 itemViewType，而非 ViewHolder 自身的
            if (viewType == this@CommentGalleryAdapter.itemViewType) {
                picturesView = convertView.findViewById<ImageView>(R.id.pictures_to_be_submitted)
                removeView = convertView.findViewById<ImageView>(R.id.img_feedback_remove_select)
                videoTagView = convertView.findViewById<ImageView>(R.id.video_tag)
            } else {
                addView = convertView.findViewById<ImageView>(R.id.add_img)
            }
        }
    }

    /**
     * Inflates the photo layout for type 0 and the add layout otherwise, passing viewType on so
     * ViewHolder looks up the matching views.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == itemViewType) {
            val view =
                LayoutInflater.from(context)
                    .inflate(R.layout.item_comment_image_list, viewGroup, false)
            ViewHolder(view, viewType)
        } else {
            val view =
                LayoutInflater.from(context)
                    .inflate(R.layout.item_comment_image_foot, viewGroup, false)
            ViewHolder(view, viewType)
        }
    }

    /**
     * The add row sits at index photos.size, so that index skips the photo branch. A photo holder
     * has a null addView, so the last step does nothing for it.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (photos.isNotEmpty() && position != photos.size) {
            val photo = photos[position]
            GuideIconBinder.loadIcon(holder.picturesView, photo.path, 10)
            // A substring match, so any type text containing video shows the tag; the else branch
            // hides it again when a holder is reused for a picture.
            if (photo.type.contains("video")) {
                holder.videoTagView?.let { it.visibility = View.VISIBLE }
            } else {
                holder.videoTagView?.let { it.visibility = View.GONE }
            }
            holder.picturesView?.let { it ->
                it.setOnClickListener {
                    // The position handed to the listener is the one captured when this row was
                    // bound.
                    operateListener?.onPhotoClick(photo, position)
                }
            }
            holder.removeView?.let { it ->
                it.setOnClickListener {
                    operateListener?.onPhotoRemove(photo, position)
                }
            }
        }
        holder.addView?.let { it ->
            it.setOnClickListener {
                operateListener?.onAddClick()
            }
        }
    }

    fun setShowFooter(showFooter: Boolean) {
        this.showFooter = showFooter
        notifyDataSetChanged()
    }

    /**
     * Keeps the given list object itself and rebinds all rows.
     */
    fun setPhotos(mList: ObservableArrayList<Photo>) {
        this.photos = mList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (showFooter) {
            photos.size + 1
        } else {
            photos.size
        }
    }

    /**
     * Only the index just past the last photo, and only while the footer is on, is the add row.
     * For example, three photos with the footer on give four rows, and index 3 returns 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == photos.size && showFooter) {
            footViewType
        } else {
            itemViewType
        }
    }

    fun isShowFooter(): Boolean {
        return showFooter
    }

    fun setOperateListener(onGalleryOperateListener: GalleryOperateListener) {
        operateListener = onGalleryOperateListener
    }

    /**
     * Implemented by the screen that owns the list, since this adapter never adds or removes
     * photos itself.
     */
    interface GalleryOperateListener {
        //点击单个照片事件
        fun onPhotoClick(photo: Photo, position: Int)

        //点击加号事件
        fun onAddClick()

        //点击删除
        fun onPhotoRemove(photo: Photo, position: Int)
    }
}
