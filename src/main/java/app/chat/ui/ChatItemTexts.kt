/*
 * Mutable holder for five optional texts, each starting as null.
 */
package app.chat.ui

class ChatItemTexts {

    var title: String? = null

    var subtitle: String? = null

    var footer: String? = null

    var hint: String? = null

    var caption: String? = null
}
