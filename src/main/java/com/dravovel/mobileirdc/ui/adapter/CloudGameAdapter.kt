package com.dravovel.mobileirdc.ui.adapter

import com.chad.library.adapter.base.BaseBinderAdapter

/**
 * The home feed's list: one item binder per kind of module (CloudGameFragment adds them).
 */
class CloudGameAdapter : BaseBinderAdapter()
