/*
 * Combines two lists: payment types that RechargeTypeViewModel loads into mRechargeTypes, and
 * packages observed from the app-wide AppViewModel. initData requests both, and the observers in
 * createObserver refresh each list when its answer arrives. The type observer also resets the
 * chosen type to the first one. The chosen package is an index, selected, into meals, and tapping
 * a row moves it. Confirm turns that package and the chosen type into a single onPayClick call and
 * then dismisses.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.PaySetMealBean
import com.dravovel.mobileirdc.databinding.DialogRechargeBinding
import com.dravovel.mobileirdc.event.AppViewModel
import com.dravovel.mobileirdc.mvvm.base.BaseApp
import com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.conponent.BaseVmDialog
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.adapter.RechargeTypesAdapter
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.RechargeTypesBean
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.viewmodel.RechargeTypeViewModel

/**
 * The recharge dialog of the cloud-game screen: the packages on sale (AppViewModel.appSetMeal) and
 * the payment types. Confirm hands the chosen package and type to [rechargeListener].
 */
class RechargeDialog(private val rechargeListener: OnRechargeListener) :
    BaseVmDialog<RechargeTypeViewModel, DialogRechargeBinding>() {

    interface OnRechargeListener {
        fun onItemSelected(position: Int)
        fun onPayClick(amount: Int, payType: Int, count: Int)
        fun onRechargeSuccess()
    }

    /** The binding's click target: cancel (rl_center_cancel) and confirm (dialog_pay_confirm_center_cv). */
    interface RechargeClickListener {
        fun onClick(view: View)
    }

    /**
     * Taken from the application's shared provider, so this is the same AppViewModel instance
     * other screens use. It is lazy because requireActivity works only once the dialog is
     * attached.
     */
    private val appViewModel: AppViewModel by lazy {
        (requireActivity().application as BaseApp).getAppViewModelProvider().get(AppViewModel::class.java)
    }
    /**
     * Replaced whole by each appSetMeal emission, and empty until the first one arrives.
     */
    private var meals: List<PaySetMealBean> = emptyList()
    /**
     * Index into meals, starting at 0, the first package. A new list does not reset it; confirm
     * copes with an out-of-range value through getOrNull.
     */
    private var selected = 0

    override fun onBindLayout(): Int = R.layout.dialog_recharge

    override fun getDialogBackground(): Int = R.color.transparent

    override fun initView() {
        val typesAdapter = RechargeTypesAdapter(requireContext(), mViewModel.mRechargeTypes)
        mBinding.rechargeTypeList.adapter = typesAdapter
        // Stores the tapped bean's type, not its position, in the view model's rechargeType.
        typesAdapter.setOnItemClickListener { data: Any?, _: Int ->
            mViewModel.rechargeType.set((data as RechargeTypesBean).type)
        }
        mBinding.rechargeMealList.adapter = MealAdapter()
    }

    override fun initListener() {
        mBinding.setClickListener(object : RechargeClickListener {
            override fun onClick(view: View) {
                when (view) {
                    mBinding.rlCenterCancel -> dismiss()
                    mBinding.dialogPayConfirmCenterCv -> {
                        // If there is no package at selected, for example while meals is still
                        // empty, the click does nothing and the dialog stays open.
                        val meal = meals.getOrNull(selected) ?: return
                        // Passes the package id as amount, the chosen type (or 0 when none is set)
                        // and a fixed count of 1.
                        rechargeListener.onPayClick(meal.id, mViewModel.rechargeType.get() ?: 0, 1)
                        dismiss()
                    }
                }
            }
        })
    }

    override fun createObserver() {
        mViewModel.rechargeTypesLiveEvent.observe(this) {
            // The first type is chosen until the user picks another.
            mViewModel.rechargeType.set(mViewModel.mRechargeTypes.firstOrNull()?.type)
            mBinding.rechargeTypeList.adapter?.notifyDataSetChanged()
        }
        appViewModel.appSetMeal.observe(this) {
            meals = it
            mBinding.rechargeMealList.adapter?.notifyDataSetChanged()
        }
    }

    override fun initData() {
        mViewModel.getRechargeTypes()
        // The answer arrives through the appSetMeal observer registered in createObserver.
        appViewModel.requestPayProductList(0, 0)
    }

    /** One row a package: its name and price; the chosen one is selected. */
    private inner class MealAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun getItemCount() = meals.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val meal = meals[position]
            (holder.itemView as TextView).text = "${meal.productName} ¥${meal.productPrice}"
            holder.itemView.isSelected = position == selected
            holder.itemView.setOnClickListener {
                val old = selected
                // layoutPosition is read at click time rather than captured at bind time, so it
                // reflects the row's current place.
                selected = holder.layoutPosition
                // Both the old and the new row are rebound, so only the new one shows as selected.
                // For example, moving from 0 to 2 refreshes rows 0 and 2.
                notifyItemChanged(old)
                notifyItemChanged(selected)
                rechargeListener.onItemSelected(selected)
            }
        }
    }
}
