/*
 * Supplies four login pages to a ViewPager2, each created on demand and given the owning
 * LoginDialog as its dismiss listener. Pages 1 to 3 are fixed, while page 0 depends on
 * showPageCode.
 */
package com.dravovel.mobileirdc.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dravovel.mobileirdc.ui.dialog.LoginDialog
import com.dravovel.mobileirdc.ui.fragment.login.AutoLoginFragment
import com.dravovel.mobileirdc.ui.fragment.login.BindPhoneFragment
import com.dravovel.mobileirdc.ui.fragment.login.PhoneLoginFragment
import com.dravovel.mobileirdc.ui.fragment.login.VerifyPhoneFragment

class LoginViewPage2Adapter(
    private val loginDialog: LoginDialog,
    private val showPageCode: Int,
    fa: FragmentActivity
) : FragmentStateAdapter(fa) {

    /**
     * A fixed count; any position beyond 3 would fall to the else branch and repeat page 0.
     */
    override fun getItemCount(): Int {
        return 4
    }

    override fun createFragment(position: Int): Fragment {
        val fragment: Fragment
        // Position 0 falls to else. With showPageCode 2, the phone verification page goes there,
        // so it appears at both 0 and 1; any other code puts the auto login page there.
        when (position) {
            1 -> {
                fragment = VerifyPhoneFragment.newInstance()
                    .apply { setDialogDismissListener(loginDialog) }
            }

            2 -> {
                fragment = PhoneLoginFragment.newInstance()
                    .apply { setDialogDismissListener(loginDialog) }
            }

            3 -> {
                fragment = BindPhoneFragment.newInstance("")
                    .apply { setDialogDismissListener(loginDialog) }
            }

            else -> {
                if (showPageCode == 2) {
                    fragment = VerifyPhoneFragment.newInstance()
                        .apply { setDialogDismissListener(loginDialog) }
                } else {
                    fragment = AutoLoginFragment.newInstance()
                        .apply { setDialogDismissListener(loginDialog) }
                }

            }
        }

        return fragment
    }
}
