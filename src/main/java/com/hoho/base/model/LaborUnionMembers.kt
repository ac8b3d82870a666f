/*
 * Holds one labor union membership entry; every field has a default, and Serializable allows Java
 * serialization of instances.
 */
package com.hoho.base.model

import java.io.Serializable

data class LaborUnionMembers (
    val createTime: Long = 0,
    val laborUnionUserId: Long = 0,
    val laborUnionApplyId: Long = 0,
    val nickName: String = "",
    val portrait: String = "",
    val sex: Int = 0,
    val isReject: Boolean = false,
    val type: Int = 0,
    val userId: Long = 0,
    val status: Int = 0,
    val userNo: Int = 0,
) : Serializable
