package com.dravovel.mobileirdc.app.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 底部弹窗基类: the sheet shows the subclass's layout (getLayoutResId) and the subclass sets its views up
 * in init. A "dialog_height" (dp) in the arguments opens it at that height.
 */
abstract class BaseBottomSheetViewDialogFragment : BottomSheetDialogFragment() {

    abstract fun getLayoutResId(): Int

    abstract fun init(view: View)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutResId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(view)
    }

    override fun onStart() {
        super.onStart()
        val height = arguments?.getFloat("dialog_height") ?: 0f
        if (height > 0f) {
            (dialog as? BottomSheetDialog)?.behavior?.peekHeight = AutoSizeUtils.dp2px(requireContext(), height)
        }
    }
}
