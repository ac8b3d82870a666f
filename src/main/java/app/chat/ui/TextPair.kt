/*
 * Mutable pair of nullable strings that both start as empty strings, not null.
 */
package app.chat.ui

class TextPair(var first: String? = "", var second: String? = "")
