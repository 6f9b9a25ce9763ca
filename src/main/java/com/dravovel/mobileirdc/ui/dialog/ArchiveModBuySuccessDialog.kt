/*
 * Shows a full-screen popup that confirms a bought archive mod by displaying its first image and
 * its name, with a cancel button and a buy button. Launcher.show builds the popup through XPopup
 * with no animation and no status or navigation bar, so callers never construct it directly.
 * onCreate styles the panels and wires the buttons. Cancel only dismisses. Buy dismisses first and
 * then hands the same ArchiveModBean given to the constructor to OnBuyListener.onBought.
 */
package com.dravovel.mobileirdc.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.ImageLoader
import com.dravovel.mobileirdc.data.model.bean.ArchiveModBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.FullScreenPopupView
import com.timmy.customlayout.*

@SuppressLint("ViewConstructor")
class ArchiveModBuySuccessDialog(
    context: Context, private val archiveModBean: ArchiveModBean,
    private val listener: OnBuyListener
) : FullScreenPopupView(context) {
    companion object Launcher {
        /**
         * Each call builds a fresh dialog, and the builder is told to destroy it on dismiss, so
         * one instance is never shown twice.
         */
        fun show(context: Context, archiveModBean: ArchiveModBean, listener: OnBuyListener) {
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.NoAnimation)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .hasStatusBar(false)
                .hasNavigationBar(false)
                .asCustom(ArchiveModBuySuccessDialog(context, archiveModBean, listener))
                .show()
        }
    }

    // This closes the dialog without calling the listener, so cancelling reports nothing to the
    // caller.
    private fun onCancelClick(v: View) {
        dismiss()
    }

    private fun onBuyClick(v: View) {
        // The listener is notified only once the dialog has been dismissed
        dismissWith { notifyBuy() }
    }

    // This passes back the exact bean the dialog was created with, not a copy built from the
    // views.
    private fun notifyBuy() {
        listener.onBought(archiveModBean)
    }

    // Styles the panels and buttons and shows the bought mod's image and name
    override fun onCreate() {
        findViewById<View>(R.id.layout_archive_mod_info).drawable {
            shape {
                rectangle()
                radius {
                    size(10f.dp)
                }
                solid(R.color.color_2f3641)
            }
        }
        findViewById<View>(R.id.layout_archive_mod_use).drawable {
            shape {
                rectangle()
                radius {
                    size(10f.dp)
                }
                solid(R.color.color_2f3641)
            }
        }
        // button1 is drawn as an outlined pill with a 16.5dp radius and a 1dp grey stroke, and it
        // leads to the cancel path.
        findViewById<View>(R.id.button1).apply {
            drawable {
                shape {
                    rectangle()
                    radius {
                        size(16.5f.dp)
                    }
                    stroke(1f.dp) {
                        solid(R.color.color_767b83)
                    }
                }
            }
            onClick { onCancelClick(it) }
        }
        // button2 has the same pill shape but is filled with a left-to-right orange gradient, and
        // it leads to the buy path.
        findViewById<View>(R.id.button2).apply {
            drawable {
                shape {
                    rectangle()
                    radius {
                        size(16.5f.dp)
                    }
                    gradient {
                        type = LINEAR_GRADIENT
                        orientation = LEFT_RIGHT
                        colors("#FB7E2D", "#FBB02D")
                    }
                }
            }
            onClick { onBuyClick(it) }
        }
        // imgUrl can hold several comma-separated URLs, and only the first is loaded; for example,
        // "a.png,b.png" loads "a.png", and a value with no comma is loaded whole.
        ImageLoader.with(context).load(archiveModBean.imgUrl.split(",")[0]).centerCrop()
            .into(findViewById<ImageView>(R.id.image_view))
        findViewById<TextView>(R.id.tv_archive_mod_name).text = archiveModBean.name
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_archive_mod_buy_success
    }

    interface OnBuyListener {
        fun onBought(archiveMod: ArchiveModBean)
    }
}
