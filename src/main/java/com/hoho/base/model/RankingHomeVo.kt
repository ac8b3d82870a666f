/*
 * Groups two ranking lists, charm and wealth, each holding RankListDataVo entries.
 */
package com.hoho.base.model

class RankingHomeVo(
    val charmList: List<RankListDataVo>,
    val wealthList: List<RankListDataVo>,
)
