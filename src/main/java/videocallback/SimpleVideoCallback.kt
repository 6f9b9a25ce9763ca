package videocallback

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

/**
 * The player callbacks under their plain names: prepared and playing, and the start button
 * clicked. Each does nothing unless overridden.
 */
open class SimpleVideoCallback : GSYSampleCallBack() {
    open fun onPrepared(url: String?, vararg objects: Any?) {}

    open fun onClickStartIcon(url: String?, vararg objects: Any?) {}

    override fun n(url: String?, vararg objects: Any?) = onPrepared(url, *objects)

    override fun r(url: String?, vararg objects: Any?) = onClickStartIcon(url, *objects)
}
