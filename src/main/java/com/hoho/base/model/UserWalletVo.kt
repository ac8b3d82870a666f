/*
 * Plain holder for a user's level, experience progress, gold coin balance and profile display
 * fields.
 */
package com.hoho.base.model

data class UserWalletVo(
    val curLevel: Int,
    val curLevelExp: Int,
    val diffExp: Int,
    val exp: Int,
    val expRate: Int,
    val goldCoin: Int,
    val nextLevel: Int,
    val nextLevelExp: Int,
    val nickName: String,
    val portrait: String,
    val rankImage: String,
    val sex: Int,
    val userId: String
)
