/*
 * Extension functions that obtain a CloudTencentViewModel from ViewModelProvider, using a
 * CloudTencentFactory built from the application and CloudTencentRepository.getInstance(). The
 * Application version stores the ViewModel in the owner it is given. The Fragment and Activity
 * versions use the App instance as the store, so both get the same ViewModel instance.
 */
package com.dravovel.mobileirdc.factory

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.event.CloudTencentViewModel
import com.dravovel.mobileirdc.repository.CloudTencentRepository

fun Application.getCloudTencentViewModel(owner: ViewModelStoreOwner): CloudTencentViewModel {
    return ViewModelProvider(
        owner,
        CloudTencentFactory(this, CloudTencentRepository.getInstance())
    )[CloudTencentViewModel::class.java]
}

/**
 * requireActivity() throws if the fragment is not attached, and the cast throws ClassCastException
 * if the application is not App.
 */
fun Fragment.getCloudTencentViewModel(): CloudTencentViewModel {
    return ViewModelProvider(
        requireActivity().application as App,
        CloudTencentFactory((requireActivity().application as App), CloudTencentRepository.getInstance())
    )[CloudTencentViewModel::class.java]
}

fun AppCompatActivity.getCloudTencentViewModel(): CloudTencentViewModel {
    return ViewModelProvider(
        application as App,
        CloudTencentFactory((this.application as App), CloudTencentRepository.getInstance())
    )[CloudTencentViewModel::class.java]
}
