/*
 * Holds one game entry from the game list; iconImg is mutable and screen defaults to 1.
 */
package com.hoho.home.module

data class HomeGameVo(
    val gameId: Long?,
    val gameMaker: Int?,
    val gameName: String?,
    var iconImg: String?,
    val url: String?,
    val userCount: Long?,
    val screen: Int? = 1,
)
