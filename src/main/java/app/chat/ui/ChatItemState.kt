/*
 * Mutable holder for a chat item's display state: texts, an index range, a selection and a size,
 * each starting at zero or null.
 */
package app.chat.ui

class ChatItemState {

    var sortOrder = 0

    var label: String? = null

    var startIndex = 0

    var endIndex = 0

    var subtitle: String? = null

    var selectedPosition = 0

    var tag: String? = null

    var width = 0

    var height = 0

    var description: String? = null

    var hint: String? = null

    var title: String? = null
}
