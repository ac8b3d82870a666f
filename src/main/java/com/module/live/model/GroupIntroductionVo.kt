/*
 * Pairs a nullable type with a nullable, mutable list of IMAnchorInfo.
 */
package com.module.live.model

import com.module.live.trtcroom.IMAnchorInfo

data class GroupIntroductionVo(
    val type: Int?,
    val list: MutableList<IMAnchorInfo>?
)
