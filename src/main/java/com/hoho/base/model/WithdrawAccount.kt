/*
 * Pairs a withdrawable amount, kept as text, with a list of account records.
 */
package com.hoho.base.model

data class WithdrawAccount(
    val withdrawAbleMcoinAmount: String,
    val withdrawAccountVos: List<WithdrawAccountVo>
)
