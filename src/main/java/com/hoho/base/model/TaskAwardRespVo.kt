/*
 * Wraps a nullable list of award entries, where null differs from an empty list.
 */
package com.hoho.base.model

import com.hoho.yy.im.chat.model.AwardVo

class TaskAwardRespVo(val awards: List<AwardVo>?)
