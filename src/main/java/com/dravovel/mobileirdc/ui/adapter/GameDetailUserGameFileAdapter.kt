/*
 * Binds three kinds of archive rows (personal cloud archives, official packages and mode files)
 * into one list that reuses a single item layout, and convert picks the binder by the row's view
 * type. One selectedPosition, set from outside through the setters, decides which row shows the
 * select icon. The setters redraw every row, while the payload overload of convert swaps only one
 * row's icon. An official package that is not bought hides its state area and shows a buy button
 * instead. Taps on both areas reach the host through the base adapter's child clicks.
 */
package com.dravovel.mobileirdc.ui.adapter

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.ArchiveOfficialPackage
import com.dravovel.mobileirdc.data.model.bean.ArchiveUserOperate
import com.dravovel.mobileirdc.ui.activity.assistant.bean.GameFileModeBean
import com.dravovel.mobileirdc.ui.activity.game.details.ArchiveListItem
import com.timmy.customlayout.shape_rectangle
import me.jessyan.autosize.utils.AutoSizeUtils

class GameDetailUserGameFileAdapter(
        gameFileList: MutableList<ArchiveListItem<*>>
) : BaseMultiItemQuickAdapter<ArchiveListItem<*>, BaseViewHolder>(gameFileList) {

    /**
     * Status strings read from GameFileModeBean.status in bindStatusIcon and matched against
     * payloads in the payload overload of convert. Matching is by equality, so callers must pass
     * these exact strings.
     */
    companion object {
        val statusLock = "lock"
        val statusNormal = "normal"
        val statusSelect = "select"

        // states of a local archive file (GameFileModeBean.status): importing, imported, its authorization run out
        const val FILE_ENNUM_IMPORT_ING = "importing"
        const val FILE_ENNUM_IMPORTED = "imported"
        const val FILE_ENNUM_AUTHOR_EXPRITE = "author_expire"
    }

    /**
     * Adapter position of the selected row. -1 means no row is selected, so no
     * holder.adapterPosition matches and every row shows its unselected icon.
     */
    private var selectedPosition: Int = -1

    init {

        // All three view types inflate the same layout. They stay separate types so that the
        // holder's itemViewType tells convert which binder and which cast to use.
        with(ArchiveListItem)
        {
            addItemType(typeUserArchive, R.layout.item_user_game_file)
            addItemType(typeOfficialPackage, R.layout.item_user_game_file)
            addItemType(typeModeFile, R.layout.item_user_game_file)
        }
        // Taps on the state frame and the buy frame are handled by the base adapter's child-click
        // listener, not here.
        addChildClickViewIds(R.id.layout_state)
        addChildClickViewIds(R.id.layout_buy)
    }

    /**
     * Puts a row into its not-bought look. The buy frame becomes visible with a rounded,
     * black-outlined background, and the state frame that holds the status icon is removed from
     * layout.
     */
    private fun showBuyButton(holder: BaseViewHolder) {
        val layoutBuy = holder.getView<FrameLayout>(R.id.layout_buy)
        val layoutState = holder.getView<FrameLayout>(R.id.layout_state)
        val tbBuy = holder.getView<TextView>(R.id.tv_buy)

        //购买按钮配置
        tbBuy.text = "购买"
        tbBuy.textSize = 12f
        tbBuy.typeface = Typeface.create("PingFangSC-Regular, sans-serif;", Typeface.NORMAL)
        tbBuy.setTextColor(ContextCompat.getColor(context, R.color.black))
        //背景图板配置
        val backgroundDrawable = GradientDrawable().apply {
            shape = shape_rectangle
            // Radius and stroke width go through AutoSizeUtils.dp2px, so 14dp and 1dp scale with
            // the screen adaptation.
            cornerRadius = AutoSizeUtils.dp2px(context, 14f).toFloat()
            setStroke(
                    AutoSizeUtils.dp2px(context, 1f),
                    ContextCompat.getColor(context, R.color.black)
            )
        }
        layoutBuy.background = backgroundDrawable
        layoutBuy.visibility = View.VISIBLE
        layoutState.visibility = View.GONE


    }

    fun getSelectedPosition(): Int = selectedPosition

    /**
     * 绑定模式存档数据
     */
    private fun bindModeFile(holder: BaseViewHolder, bean: GameFileModeBean) {
        holder.getView<TextView>(R.id.game_file_name).text = bean.title
        val ivStatus = holder.getView<ImageView>(R.id.iv_status)
        ivStatus.setImageResource(R.mipmap.img_user_game_file_lock)
        holder.getView<TextView>(R.id.game_file_time).text = bean.des
        // The adapter's selection overrides the bean's own status, and only unselected rows fall
        // back to bean.status. For example, with selectedPosition 2 the row at position 2 shows
        // the select image even if its status is lock.
        if (selectedPosition == holder.adapterPosition) {
            ivStatus.setImageResource(R.mipmap.img_user_game_file_select)
        } else {
            bindStatusIcon(holder, bean)
        }
    }

    /**
     * 绑定状态图标
     */
    private fun bindStatusIcon(holder: BaseViewHolder, bean: GameFileModeBean) {
        val ivStatus = holder.getView<ImageView>(R.id.iv_status)
        // A status that matches none of the three constants leaves the image the icon already
        // holds. When called from bindModeFile, that image is the lock image.
        when (bean.status) {
            statusLock -> ivStatus.setImageResource(R.mipmap.img_user_game_file_lock) // "锁定"
            statusNormal -> ivStatus.setImageResource(R.mipmap.img_user_game_file_normal)
            statusSelect -> ivStatus.setImageResource(R.mipmap.img_user_game_file_select)
        }
    }

    /**
     * 绑定个人云存档
     */
    private fun bindUserArchive(
            holder: BaseViewHolder,
            operate: ArchiveUserOperate
    ) {
        // A null or empty archiveName falls back to a fixed label.
        val nameView: TextView = holder.getView(R.id.game_file_name)
        nameView.text = if (operate.archiveName.isNullOrEmpty()) "私人云存档"
        else operate.archiveName
        val ivStatus = holder.getView<ImageView>(R.id.iv_status)

        // Cloud archives have only two looks, selected or normal, and have no lock state.
        if (selectedPosition == holder.adapterPosition) {
            ivStatus.setImageResource(R.mipmap.img_user_game_file_select)
        } else {
            ivStatus.setImageResource(R.mipmap.img_user_game_file_normal)
        }
        // Parses updateTime with the pattern yyyy-MM-dd HH:mm:ss into milliseconds, then formats
        // it again as yyyy/MM/dd HH:mm:ss. The input text must match the first pattern.
        val timestamp = TimeUtils.string2Millis(operate.updateTime, "yyyy-MM-dd HH:mm:ss")
        val formattedTime = TimeUtils.millis2String(timestamp, "yyyy/MM/dd HH:mm:ss")
        holder.getView<TextView>(R.id.game_file_time).text = formattedTime
    }

    /**
     * 绑定官方套装
     */
    private fun bindOfficialPackage(
            holder: BaseViewHolder,
            aop: ArchiveOfficialPackage
    ) {
        holder.getView<TextView>(R.id.game_file_name).text = aop.name

        //判定是否已经购买
        val ivStatus = holder.getView<ImageView>(R.id.iv_status)
        // An isBuy of 0 counts as not bought. Any other value counts as bought and restores the
        // state frame, which a recycled view may have hidden while showing the buy button.
        if (aop.isBuy == 0) {
            showBuyButton(holder)
        } else {
            val layoutBuy = holder.getView<FrameLayout>(R.id.layout_buy)
            val layoutState = holder.getView<FrameLayout>(R.id.layout_state)
            layoutBuy.visibility = View.GONE
            layoutState.visibility = View.VISIBLE
            if (selectedPosition == holder.adapterPosition) {
                ivStatus.setImageResource(R.mipmap.img_user_game_file_select)
            } else {
                ivStatus.setImageResource(R.mipmap.img_user_game_file_normal)
            }
        }

        // Uses the same parse-and-format round trip as bindUserArchive, but the output joins the
        // date parts with dots (yyyy.MM.dd).
        val timestamp = TimeUtils.string2Millis(aop.createTime, "yyyy-MM-dd HH:mm:ss")
        val formattedTime = TimeUtils.millis2String(timestamp, "yyyy.MM.dd HH:mm:ss")
        holder.getView<TextView>(R.id.game_file_time).text = formattedTime
    }

    /**
     * Dispatches on the holder's view type and casts item.data to the bean that type carries. If
     * the data class does not match the type, the cast throws a ClassCastException.
     */
    override fun convert(holder: BaseViewHolder, item: ArchiveListItem<*>) {
        when(holder.itemViewType)
        {
            ArchiveListItem.typeUserArchive -> {
                bindUserArchive(holder, item.data as ArchiveUserOperate)
            }

            ArchiveListItem.typeOfficialPackage -> {
                bindOfficialPackage(holder, item.data as ArchiveOfficialPackage)
            }

            ArchiveListItem.typeModeFile -> {
                bindModeFile(holder, item.data as GameFileModeBean)
            }
        }

    }

    /**
     * Handles partial rebinds: only the status icon changes, and the text and buy state stay as
     * last bound. Payloads other than statusNormal and statusSelect are ignored, and if several
     * arrive, the last recognized one wins.
     */
    override fun convert(
            holder: BaseViewHolder,
            item: ArchiveListItem<*>,
            payloads: List<Any>,
    ) {
        for (payload in payloads) {
            val status = holder.getView<ImageView>(R.id.iv_status)
            when {
                payload == statusNormal -> {
                    status.setImageResource(R.mipmap.img_user_game_file_normal)
                }

                payload == statusSelect -> {
                    status.setImageResource(R.mipmap.img_user_game_file_select)
                }
            }
        }
    }

    /**
     * Redraws every row, so both the old and the new selected rows refresh. Passing -1 clears the
     * selection.
     */
    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }

    /**
     * Works like setSelectedPosition but skips the full redraw when the position has not changed.
     */
    fun setSelectedPositionIfChanged(position: Int) {
        if (selectedPosition != position) {
            selectedPosition = position
            notifyDataSetChanged()
        }
    }
}
