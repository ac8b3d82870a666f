/*
 * A list entry for a game with its promotion fields, optionally wrapping the full GameDetailVo.
 */
package com.hoho.base.model

data class GameListVo(
        val gameId: Long,
        val gameName: String,
        val gameNo: String,
        val promoteImage: String,
        val promoteTitle: String,
        val zoneId: Long,
        val zoneTag: String? = null,
        val game: GameDetailVo? = null
) {
    /**
     * Null when no detail object is attached.
     */
    fun getCover(): String? = game?.cover

    companion object {
        const val ITEM_TYPE_GAME_ONE = 1
        const val ITEM_TYPE_GAME_NORMAL = 2
    }
}
