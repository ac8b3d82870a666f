package listener

/** Click on an entry of a message's pop-up action bar; anchor is the message it belongs to. */
interface PopActionListener {
    fun onActionClick(position: Int, anchor: Any?)
}
