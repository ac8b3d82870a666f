/*
 * Serializable, mutable signalling holder; version, businessID and platform must be passed, data
 * defaults to null.
 */
package com.module.live.model

import java.io.Serializable

data class SignallingVo(
    var version: Int?,
    var businessID: String?,
    var platform: String?,
    var data:DataInfo?=null
): Serializable
