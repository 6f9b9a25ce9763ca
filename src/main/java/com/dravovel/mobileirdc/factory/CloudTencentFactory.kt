/*
 * ViewModelProvider calls create with the class it wants; only CloudTencentViewModel is built,
 * from the two constructor values, and any other class throws.
 */
package com.dravovel.mobileirdc.factory

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravovel.mobileirdc.event.CloudTencentViewModel
import com.dravovel.mobileirdc.repository.CloudTencentRepository

/**
 * Builds CloudTencentViewModel with the application and the repository it needs.
 */
class CloudTencentFactory(
    private val application: Application,
    private val cloudTencentRepository: CloudTencentRepository
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also passes for a supertype, so a request for ViewModel itself gets a
        // CloudTencentViewModel.
        if (modelClass.isAssignableFrom(CloudTencentViewModel::class.java)) {
            return CloudTencentViewModel(application, cloudTencentRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
