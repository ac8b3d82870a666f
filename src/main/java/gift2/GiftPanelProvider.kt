package gift2

import live.room.events.LiveRoomListener

/**
 * Exposes an optional live-room listener.
 */
interface GiftPanelProvider {
    /**
     * @return listener implementation, or `null` if none is provided
     */
    fun getPanel(): LiveRoomListener?
}
