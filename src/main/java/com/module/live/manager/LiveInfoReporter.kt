/*
 * Exposes reportLiveInfo as a companion function that needs no instance; its body is empty, so
 * calls have no effect.
 */
package com.module.live.manager

import com.hoho.base.model.LiveInfoVo

class LiveInfoReporter {
    companion object {
        // 空实现，不做任何处理
        fun reportLiveInfo(
            info: LiveInfoVo?,
            deviceResolutionHeightCode: Long,
            deviceResolutionWidthCode: Long,
            liveId: Long,
            from: String?,
        ) {
        }
    }
}
