/*
 * Factory function that returns a new SurfaceViewRendererManage on every invocation.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc

/**
 * surfaceView渲染管理者
 */
internal object SurfaceViewRendererManageProvider :
    () -> SurfaceViewRendererManage {
    override operator fun invoke(): SurfaceViewRendererManage {
        return SurfaceViewRendererManage()
    }
}
