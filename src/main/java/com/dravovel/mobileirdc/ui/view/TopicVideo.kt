package com.dravovel.mobileirdc.ui.view

import android.content.Context
import android.util.AttributeSet

/**
 * The video of a topic post: the cover video player ([SampleCoverVideo]) under the name the
 * invitation page's binding uses.
 */
class TopicVideo @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SampleCoverVideo(context, attrs)
