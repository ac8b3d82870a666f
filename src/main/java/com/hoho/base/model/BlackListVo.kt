/*
 * Holds one blacklist entry's user profile; relationType is the only field that can change.
 */
package com.hoho.base.model

data class BlackListVo(
    val nickName: String,
    val portrait: String,
    var relationType: Int,
    val sex: Int,
    val userId: String,
    val userNo: String,
    val userType: Int
){
    fun isAnchor(): Boolean {
        // A userType of 5 counts as an anchor.
        return userType == 5
    }
}
