/*
 * Merges two LiveData sources into one value computed by combine, and updates it only when the
 * result changes. Each source's latest value is cached in a field. A change from either source
 * recomputes the result with the other source's cached value, which stays null until that source
 * first emits. Direct addSource and removeSource calls throw, so the two constructor sources stay
 * fixed.
 */
package com.dravovel.mobileirdc.app.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class UserCenterRedPointCombinedLiveData<K, M, S>(
    isShowCloudAdvertLiveData: LiveData<K>,
    userInfoDataLiveData: LiveData<M>,
    private val combine: (data1: K?, data2: M?) -> S
) : MediatorLiveData<S>() {

    private var cloudAdvertValue: K? = null
    private var userInfoValue: M? = null

    init {
        // super.addSource is required here because this class's own addSource override always
        // throws.
        super.addSource(isShowCloudAdvertLiveData) {
            cloudAdvertValue = it
            val newValue = this.combine.invoke(cloudAdvertValue, userInfoValue)
            // The comparison uses equals, so a result equal to the current value dispatches
            // nothing. This includes a null result before any value has been set.
            if (value != newValue) {
                value = newValue
            }
        }

        super.addSource(userInfoDataLiveData) {
            userInfoValue = it
            val newValue = this.combine.invoke(cloudAdvertValue, userInfoValue)
            if (value != newValue) {
                value = newValue
            }
        }
    }

    // Only the two sources given to the constructor are supported
    override fun <T : Any?> addSource(source: LiveData<T>, onChanged: Observer<in T>) {
        throw UnsupportedOperationException()
    }

    override fun <T : Any?> removeSource(toRemove: LiveData<T>) {
        throw UnsupportedOperationException()
    }

}
