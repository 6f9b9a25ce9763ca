// Stands in for EasyFloat's PermissionUtils (com.lzf.easyfloat, not served): checks the permission to
// draw over other apps, and asks for it through the system settings screen, reporting the result
// when the user comes back.
package com.lzf.easyfloat.permission

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.lzf.easyfloat.interfaces.OnPermissionResult

object PermissionUtils {

    @JvmStatic
    fun checkPermission(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)

    @JvmStatic
    fun requestPermission(activity: Activity, result: OnPermissionResult) {
        if (checkPermission(activity)) {
            result.permissionResult(true)
            return
        }
        val fragment = RequestFragment()
        fragment.result = result
        activity.fragmentManager.beginTransaction().add(fragment, RequestFragment.TAG).commitAllowingStateLoss()
    }

    /** A view-less fragment that opens the settings screen and reads the permission on return. */
    @Suppress("DEPRECATION")
    class RequestFragment : Fragment() {
        var result: OnPermissionResult? = null

        override fun onActivityCreated(savedInstanceState: android.os.Bundle?) {
            super.onActivityCreated(savedInstanceState)
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
            startActivityForResult(intent, REQUEST_CODE)
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            if (requestCode != REQUEST_CODE) return
            result?.permissionResult(checkPermission(activity))
            fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        companion object {
            const val TAG = "easyfloat_permission"
            const val REQUEST_CODE = 7001
        }
    }
}
