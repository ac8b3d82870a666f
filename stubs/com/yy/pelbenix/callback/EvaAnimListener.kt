// Stands in for the Eva player's (com.yy.pelbenix) animation listener. Some callers override the long names,
// others the short ones (u, b, a, c, k, B): each long name calls its short one, so either kind works.
package com.yy.pelbenix.callback

import com.yy.pelbenix.config.RenderConfig

interface EvaAnimListener {
    fun onVideoConfigReady(config: RenderConfig): Boolean = true
    fun onVideoStart() = u()
    fun onVideoRender(startFrame: Int, config: RenderConfig?) = k(startFrame, config)
    fun onVideoComplete() = b()
    fun onVideoRestart() = B()
    fun onVideoDestroy() = c()
    fun onVideoFailed(errorCode: Int, errorMsg: String?) = a(errorCode, errorMsg)

    fun u() {}
    fun k(frameIndex: Int, config: RenderConfig?) {}
    fun b() {}
    fun B() {}
    fun c() {}
    fun a(errorType: Int, errorMsg: String?) {}
}
