/*
 * Carries a stream URL and room id, which are required; only the nonce may be null.
 */
package com.hoho.base.model

data class TicketBuyVo(
    val pullStreamUrl: String,
    val roomId: Long,
    val nonce: String?
)
