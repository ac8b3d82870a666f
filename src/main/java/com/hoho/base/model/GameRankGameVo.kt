/*
 * Game rank entry: optional url; screen defaults to 1 and gameMaker to 0.
 */
package com.hoho.base.model

data class GameRankGameVo(

        val url: String? = null,
        val screen: Int? = 1,
        /**
         * 游戏制作人
         */
        val gameMaker: Int? = 0
)
