package room

/** Results of a room action on a seat user (kick, leave): code 0 is success. */
object RoomActions {
    fun interface Callback {
        fun onResult(code: Int, msg: String)
    }
}
