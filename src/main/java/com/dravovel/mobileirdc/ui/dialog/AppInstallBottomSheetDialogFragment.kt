/*
 * Shows a bottom sheet that offers to install an app package from a file path, and styles its
 * root, buttons and message in code rather than in the layout. newInstance stores the path in the
 * arguments and adds the fragment at once through showAllowingStateLoss, which sets
 * DialogFragment's internal shown flags by reflection before committing. A caller must register a
 * callback with setButtonClickListener before either button is tapped, because both click handlers
 * read that callback; install reports 1 and cancel reports 2.
 */
package com.dravovel.mobileirdc.ui.dialog

import com.blankj.utilcode.util.AppUtils
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.dialog.BaseBottomSheetViewDialogFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.timmy.customlayout.shape_rectangle
import me.jessyan.autosize.utils.AutoSizeUtils

class AppInstallBottomSheetDialogFragment : BaseBottomSheetViewDialogFragment() {

    /**
     * Holds the caller's action callback; it stays unset until setButtonClickListener runs, and
     * reading a lateinit property before that throws.
     */
    private lateinit var buttonClick: (action: Int) -> Unit

    companion object {
        private val TAG = AppInstallBottomSheetDialogFragment::class.java.simpleName
        /**
         * This key is shared by newInstance, which writes the file path, and the install click
         * handler, which reads it back.
         */
        const val FILE_PATH_KEY = "file_path"

        fun getTag() = TAG

        /**
         * The commit inside showAllowingStateLoss runs synchronously, so the returned fragment is
         * already added when this returns, and the caller sets its listener on that instance
         * afterwards.
         */
        fun newInstance(fragmentManager: FragmentManager, appFilePath: String): AppInstallBottomSheetDialogFragment {
            val fragment = AppInstallBottomSheetDialogFragment()

            val bundle = Bundle()
            bundle.putString(FILE_PATH_KEY, appFilePath)
            fragment.arguments = bundle

            fragment.showAllowingStateLoss(fragmentManager, PayWebBottomSheetDialogFragment.TAG)

            return fragment
        }
    }

    override fun getLayoutResId(): Int = R.layout.dialog_app_install

    override fun init(view: View) {
        // Turns off closing by back press and by outside touch, so the dialog closes only through
        // the dismiss calls in the two button handlers.
        isCancelable = false

        val dialogRoot = view.findViewById<ViewGroup>(R.id.dialog_root_layout)
        val drawable = GradientDrawable()
        context?.let {
            drawable.shape = shape_rectangle
            drawable.setColor(ContextCompat.getColor(it, R.color.white))

            val dpValue18 = dp2px(18F).toFloat()
            // cornerRadii takes four x/y pairs in the order top-left, top-right, bottom-right,
            // bottom-left, so the first four values of 18dp round only the top two corners and
            // leave the bottom corners square.
            drawable.cornerRadii = floatArrayOf(dpValue18, dpValue18, dpValue18, dpValue18, 0F, 0F, 0F, 0F)
        }
        dialogRoot.background = drawable

        // button
        val cancelButton = view.findViewById<Button>(R.id.button_cancel)
        val installButton = view.findViewById<Button>(R.id.button_install)
        val cancelButtonDrawable = GradientDrawable()
        cancelButton.context?.let {
            cancelButtonDrawable.shape = shape_rectangle
            cancelButtonDrawable.setColor(ContextCompat.getColor(it, R.color.color_f6))
            // The cancel button gets the same 22dp radius on all four corners, unlike the root,
            // which rounds only its top.
            cancelButtonDrawable.cornerRadius = dp2px(22F).toFloat()
        }
        cancelButton.background = cancelButtonDrawable
        cancelButton.text = getString(R.string.cancel)
        cancelButton.setTextColor(cancelButton.context.getColor(R.color.color_35))
        cancelButton.setOnClickListener {
            // Cancel reports action 2 before it dismisses, while the install handler dismisses
            // first and then reports 1.
            buttonClick.invoke(2)
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        val installButtonDrawable = GradientDrawable()
        installButton.context?.let {
            installButtonDrawable.shape = shape_rectangle
            installButtonDrawable.setColor(ContextCompat.getColor(it, R.color.color_ffd321))
            installButtonDrawable.cornerRadius = dp2px(22F).toFloat()
        }
        installButton.background = installButtonDrawable
        installButton.text = getString(R.string.install_app)
        installButton.setTextColor(installButton.context.getColor(R.color.color_0d))
        installButton.setOnClickListener {
            // Reads the path that newInstance stored under FILE_PATH_KEY and passes it to
            // AppUtils.installApp before the dialog closes.
            AppUtils.installApp(arguments?.getString(FILE_PATH_KEY, "") ?: "")
            dismiss()
            buttonClick.invoke(1)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        val messageTextView = view.findViewById<TextView>(R.id.dialog_message)
        messageTextView.context?.let {
            messageTextView.text = getString(R.string.app_install_dialog_message)
            messageTextView.setTextColor(ContextCompat.getColor(it, R.color.color_0d))
            messageTextView.typeface = Typeface.create("PingFangSC-Semibold, sans-serif;", Typeface.BOLD)
        }
    }

    private fun dp2px(dp: Float): Int {
        // This is called only from init, when the fragment is attached and context is available
        // for the conversion.
        return AutoSizeUtils.dp2px(context, dp)
    }

    fun setButtonClickListener(listener: (action: Int) -> Unit) {
        buttonClick = listener
    }

    // Marks the dialog as shown through reflection, then commits without a state check
    fun showAllowingStateLoss(fragmentManager: FragmentManager, tag: String) {
        try {
            // Each reflective write has its own try block, so a missing or inaccessible field only
            // prints a stack trace and the transaction below still runs.
            val dismissedField = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissedField.isAccessible = true
            dismissedField.set(this, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val shownByMeField = DialogFragment::class.java.getDeclaredField("mShownByMe")
            shownByMeField.isAccessible = true
            shownByMeField.set(this, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val transaction = fragmentManager.beginTransaction()
        transaction.add(this, tag)
        // commitNowAllowingStateLoss adds the fragment synchronously and skips the saved-state
        // check, so this call does not throw if it comes after onSaveInstanceState.
        transaction.commitNowAllowingStateLoss()
    }

}
