/*
 * Holds one decoration record; only isUse and isSelect can change after construction, and isSelect
 * defaults to false when omitted.
 */
package com.hoho.base.model

data class WearVo(
    val decorateId: Long,
    val decorateName: String,
    val decorateType: Int,
    val decorateUserId: Long,
    val effectsImage: String,
    val effectsImageName: String,
    val effectsTime: Long,
    val expireTime: Long,
    val icon: String,
    val isExpire: Boolean,
    var isUse: Boolean,
    val specialEffects: Int,
    val userId: String,
    val frame: String,
    var isSelect:Boolean=false
)
