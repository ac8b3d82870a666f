/*
 * Pairs a user id with that user's gift present value; both are nullable and default to 0.
 */
package com.hoho.base.model

data class MicUserGiftValueVo(val userId: Long? = 0, val presentValue: Long? = 0)
