/*
 * Shows a points mall list and lets the user exchange points for an item. lazyLoadData does the
 * setup: it binds the click listener, builds the adapter over the view model's integralShopItems
 * and requests the item list. It also hooks item taps to a confirmation dialog that records the
 * item name and calls integralExchange with the item id. createObserver reacts to two view model
 * results: a loaded shop refreshes the list, and an exchange result shows a toast or a failure
 * dialog.
 */
package com.dravovel.mobileirdc.ui.fragment.sign

import android.os.Bundle
import android.view.View
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.BaseFragment
import com.dravovel.mobileirdc.app.utils.GridSpacingItemDecoration
import com.dravovel.mobileirdc.data.model.bean.IntegralShopItem
import com.dravovel.mobileirdc.databinding.FragmentWelfareIntegralMallBinding
import com.dravovel.mobileirdc.ui.activity.WelfareViewModel
import com.dravovel.mobileirdc.ui.activity.card_package.CardPackageActivity
import com.dravovel.mobileirdc.ui.adapter.WelfareIntegralMallRewardAdapter
import com.dravovel.mobileirdc.ui.dialog.IntegralExchangeFailureNoticeDialog
import com.dravovel.mobileirdc.ui.dialog.IntegralExchangeNoticeDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import android.widget.Toast

class WelfareIntegralMallFragment :
    BaseFragment<WelfareViewModel, FragmentWelfareIntegralMallBinding>() {
    companion object {
        fun newInstance(): WelfareIntegralMallFragment = WelfareIntegralMallFragment()
    }

    /**
     * Assigned only in lazyLoadData. The integralShopLoaded observer calls notifyDataSetChanged on
     * it, so that observer must not fire before lazyLoadData has run.
     */
    private lateinit var welfareIntegralMallRewardAdapter: WelfareIntegralMallRewardAdapter

    /**
     * Left empty because all view setup happens in lazyLoadData.
     */
    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun layoutId(): Int {
        return R.layout.fragment_welfare_integral_mall
    }

    override fun createObserver() {
        mViewModel.integralShopLoaded.observe(this) {
            // Each emission adds a new decoration built from the current item count. For example,
            // four loaded items pass 4, along with the dp_3 dimension truncated to whole pixels by
            // toInt.
            mDatabind.welfareIntegralRewardList.addItemDecoration(
                GridSpacingItemDecoration(
                    mViewModel.integralShopItems.size,
                    resources.getDimension(R.dimen.dp_3).toInt(),
                    false
                )
            )
            welfareIntegralMallRewardAdapter.notifyDataSetChanged()
        }

        // Code 0 shows the returned info text as a short toast; any other code shows the
        // failure dialog with the returned info text.
        mViewModel.integralExchangeResult.observe(this) {
            if (it.code == 0) {
                Toast.makeText(requireContext(), it.info, Toast.LENGTH_SHORT).show()
            } else {
                val native =
                    IntegralExchangeFailureNoticeDialog(it.info)
                native.show(
                    requireActivity().supportFragmentManager,
                    "IntegralExchangeFailureNoticeDialog"
                )
            }
        }
    }

    override fun lazyLoadData() {
        // Guards the requireContext and requireActivity calls below, which throw when the fragment
        // is not attached.
        if (isAdded) {
            mDatabind.setOnClickViewEventListener(OnClickViewEventListener())
            welfareIntegralMallRewardAdapter =
                WelfareIntegralMallRewardAdapter(
                    requireContext(),
                    mViewModel.integralShopItems
                )
            mDatabind.welfareIntegralRewardList.adapter = welfareIntegralMallRewardAdapter

            welfareIntegralMallRewardAdapter.setOnItemClickListener { vo, _ ->
                val integralMallRewardDetailBean = vo as IntegralShopItem
                val integralExchangeNoticeDialog =
                    IntegralExchangeNoticeDialog(object : IntegralExchangeNoticeDialog.IntegralExchangeListener {
                        override fun integralExchange() {
                            // A null or empty name is recorded as an empty string. This means the
                            // !! below is reached only for a non-empty name.
                            if (integralMallRewardDetailBean.name.isNullOrEmpty()) {
                                logViewModel.recordAction("")
                            } else {
                                logViewModel.recordAction(integralMallRewardDetailBean.name!!)
                            }
                            // The outcome comes back through integralExchangeResult, observed in
                            // createObserver.
                            mViewModel.integralExchange(integralMallRewardDetailBean.id)
                        }
                    })

                integralExchangeNoticeDialog.show(
                    requireActivity().supportFragmentManager,
                    "integralExchangeNoticeDialog"
                )
            }

            // When this request completes, integralShopLoaded fires and the adapter is refreshed.
            mViewModel.integralShopList(
                index = 1,
                num = 10
            )
        }
    }

    /**
     * Given to the binding, so the layout calls onClick. Only welfare_integral_mall_notice opens
     * CardPackageActivity, but every click that reaches onClick is tracked.
     */
    inner class OnClickViewEventListener {
        fun onClick(v: View) {
            when (v.id) {
                R.id.welfare_integral_mall_notice -> {
                    CardPackageActivity.start(requireContext())
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
