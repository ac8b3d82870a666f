/*
 * Wraps one list item on a game detail page, where itemType selects the layout from the companion
 * codes; the no-argument constructor gives itemType 2, a normal room, with a null room.
 */
package com.hoho.base.model

data class GameDetailRoomVo(
    val itemType: Int = 2,
    val room: RoomDataVo? = null
) {
    companion object {
        const val ITEM_TYPE_HOT_TITLE = 1 //标题
        const val ITEM_TYPE_ROOM_NORMAL = 2 //普通房间item
        const val ITEM_TYPE_ROOM_OFFICE = 3 //官房item
        const val ITEM_TYPE_NO_NORMAL_ROOM = 4 //无普通房间提示
        const val ITEM_TYPE_TOP_SPACE = 5 //最上方间距
    }
}
