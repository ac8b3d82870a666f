/*
 * Summary figures for a finished live session, with total, gift and ticket earnings.
 */
package com.hoho.base.model

import java.io.Serializable

/**
 * Serializable, so it can travel in an Intent; every field defaults to zero or false.
 */
class LiveCloseVo(
        ///礼物数量
        val giftCount: Long = 0,
        /// 开播时长
        val liveTime: Long = 0,
        /// 历史最高热力值
        val maxHotCount: Long = 0,
        /// 观看人数
        val watchCount: Long = 0,

        val ticketCount: Long = 0,
        val ticketUserCount: Long = 0,
        val privateLive: Boolean = false,
        val earning: Long = 0,
        val giftEarning: Long = 0,
        val ticketEarning: Long = 0
) : Serializable
