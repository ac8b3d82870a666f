/*
 * Holds a single, non-null notification text for the live module.
 */
package com.module.live.model

data class LiveNotificationVo(val notification: String)
