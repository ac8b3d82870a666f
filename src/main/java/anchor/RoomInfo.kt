/*
 * Holds a room's id and name, both nullable and initially null.
 */
package anchor

class RoomInfo {
    var roomId: String? = null
    var roomName: String? = null
}
