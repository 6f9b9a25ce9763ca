// Stand-in for the mobile operators' one-click sign-in service (the phone number is vouched for by
// the SIM's operator and handed to the app as a login token). A sign-in service is not rebuilt: on
// this host there is no operator to ask, so every request reports that one-click login is not
// available and the user logs in by phone and SMS code instead.
package onekeylogin

import android.content.Context

object OneKeyLogin {

    const val CODE_NOT_AVAILABLE = -1

    /** Asks the operator for a login token; [callback] gets the token, or null with a code and why. */
    fun getLoginToken(context: Context, callback: (token: String?, code: Int, message: String) -> Unit) {
        callback(null, CODE_NOT_AVAILABLE, "one-click login is not available")
    }
}
