/*
 * Mutable holder for a title, a subtitle and a nullable note.
 */
package chat.message

class ChatInfo {
  var title: String = ""
  var note: String? = ""
  var subtitle: String = ""
}
