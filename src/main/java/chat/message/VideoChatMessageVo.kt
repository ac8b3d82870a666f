/*
 * Immutable data class pairing message text with the isMySelf flag.
 */
package chat.message

data class VideoChatMessageVo(val message: String, val isMySelf: Boolean)
