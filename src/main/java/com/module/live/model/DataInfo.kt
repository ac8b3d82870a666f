/*
 * A serializable room command record; roomId, cmd and userId have no defaults, so they must be
 * passed, even if null.
 */
package com.module.live.model

import java.io.Serializable

data class DataInfo(
    var roomId: String?,
    var cmd: String?,
    var userId: String?,
    var avatar: String? = null,
    var streamId: String? = null,
    var name: String? = null,
) : Serializable
