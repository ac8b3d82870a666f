/*
 * Wraps a list of floating notices so they can be handled as one value.
 */
package com.hoho.yy.im.chat.model

data class FloatNoticeListVo(val list: List<FloatNoticeVo>)
