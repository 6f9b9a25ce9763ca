/*
 * Routes clicks on an archive row by purchase state. When isBuy is 0, the pay dialog opens with
 * the model position and a flag: 0 for a tap on the row, 1 for a tap on the buy area. When isBuy
 * is 1, only the buy area opens the game detail screen. Other view ids and other isBuy values do
 * nothing.
 */
package com.dravovel.mobileirdc.ui.fragment.main.discover

import com.drake.brv.BindingAdapter
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.ArchiveModBean
import com.dravovel.mobileirdc.ui.activity.game.GameDetailActivity

class ArchiveItemClickListener(private val activity: DiscoverChildActivity) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {

    /**
     * viewType here holds the id of the clicked view, which is matched against the layout ids.
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewType: Int) {
        val archiveBean = holder.getModel<ArchiveModBean>()

        if (archiveBean.isBuy == 0) { // 未购买

            when (viewType) {
                R.id.item_root_layout -> {
                    DiscoverChildActivity.showPayDialogOf(
                        activity,
                        archiveBean.id,
                        archiveBean.type,
                        holder.modelPosition, 0
                    )
                }
                R.id.layout_buy -> {
                    DiscoverChildActivity.showPayDialogOf(
                        activity,
                        archiveBean.id,
                        archiveBean.type,
                        holder.modelPosition, 1
                    )
                }
            }

        } else { // 已购买

            when (viewType) {
                R.id.layout_buy -> {
                    // Any nonzero isBuy other than 1 reaches this branch and does nothing.
                    if (archiveBean.isBuy == 1) {
                        GameDetailActivity.startChild(
                            holder.context, archiveBean.gameId,
                            archiveBean.id, archiveBean.type
                        )
                    }
                }
            }
        }
    }
}
