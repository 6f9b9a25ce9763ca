package com.dravovel.mobileirdc.ui.activity.mobileirdc.guide.viewmodel

import com.dravovel.mobileirdc.mvvm.base.viewmodel.BaseViewModel

/** The view model of the in-stream guide dialogs; they keep their state in their arguments. */
class GuideViewModel : BaseViewModel()
