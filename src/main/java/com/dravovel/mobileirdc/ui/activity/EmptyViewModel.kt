package com.dravovel.mobileirdc.ui.activity

import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

/**
 * The view model of a screen that keeps no state of its own.
 */
class EmptyViewModel : BaseViewModel()
