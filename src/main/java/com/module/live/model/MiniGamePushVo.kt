/*
 * Describes a mini-game push about a user's diamond win, with the game's id, maker, link, name and
 * icon, as a Data subtype.
 */
package com.module.live.model

/**
 * Only nickName, portrait and gameWinMsg are nullable and may be omitted; all other fields must be
 * supplied.
 */
class MiniGamePushVo(val userId: Long,
                     val nickName: String? = null,
                     val portrait: String? = null,
                     val winDiamond: Long,
                     val gameId: String,
                     val gameMaker: Int,
                     val url: String,
                     val gameWinMsg: String? = null,//赢的文本
                     val gameName: String,
                     val iconImg: String,
                     val screen: Int) : Data()
