/*
 * Helpers for an EditText that holds rich spans such as mentions and emoji. They build a Spannable
 * from a span object through SpanFactory, then append it to the current text or splice it over a
 * range. setEditableDeleteHandler installs an Editable factory with selection-snapping and
 * dirty-span watchers, plus a delete-key listener that hands deletion to KeyCodeDeleteHelper. The
 * append and replace helpers cast text to SpannableStringBuilder, so they depend on the field's
 * Editable being that type.
 */
package com.hoho.base.ext

import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.KeyEvent
import android.widget.EditText
import richtext.DirtySpanWatcher
import richtext.KeyCodeDeleteHelper
import richtext.MentionSpan
import richtext.EmojiSpan
import richtext.NoCopySpanEditableFactory
import richtext.SelectionSnapWatcher
import richtext.SpanFactory
import richtext.SpannableSupplier

fun EditText.addAfterTextChangedListener(afterTextChanged: (String?) -> Unit) {
    addTextChangedListener(object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun afterTextChanged(editable: Editable?) {
            // Kotlin's toString on a null Editable gives the text "null", so the callback always
            // receives a non-null String.
            afterTextChanged.invoke(editable.toString())
        }

    })
}

fun EditText.appendUserSpan(userSpan: MentionSpan) {
    // Edits the field's live text in place; the cast throws ClassCastException if the Editable is
    // another type.
    val ssb = text as SpannableStringBuilder
    val userSpanText = createUserSpanText(userSpan)
    // The trailing space keeps the mention span separate from whatever is typed next.
    ssb.append(userSpanText).append(" ")
}

fun EditText.appendEmojiSpan(emojiSpan: EmojiSpan) {
    val ssb = text as SpannableStringBuilder
    val spanify = emojiSpan.build()
    // Unlike mentions, an emoji is appended with no trailing space.
    ssb.append(SpanFactory.create(spanify, emojiSpan))
}

fun EditText.setEditableDeleteHandler(removePredicate: (Any) -> Boolean, onDelete: (SpannableSupplier<*>) -> Unit) {
    //设置Editable工厂
    setEditableFactory(
        NoCopySpanEditableFactory(
            //设置选择调整watcher
            SelectionSnapWatcher(SpannableSupplier::class),
            //设置 脏区监听
            DirtySpanWatcher(removePredicate)
        )
    )

    //设置键盘监听
    setOnKeyListener { view, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_DEL && event != null && event.action == KeyEvent.ACTION_DOWN) {
            // The helper's Boolean result is returned to the key listener: true consumes the key,
            // false lets the EditText delete normally.
            KeyCodeDeleteHelper.onKeyDelete((view as EditText).text, onDelete)
        } else {
            // Other keys, and key-up events for delete, are left to the EditText's default
            // handling.
            false
        }
    }
}

fun EditText.replaceWithUserSpan(userSpan: MentionSpan, start: Int, end: Int, appendSpace: Boolean = false) {
    val ssb = text as SpannableStringBuilder
    if (appendSpace) {
        // This changes the caller's span object, so calling again with the same span adds a second
        // space.
        userSpan.setDisplayName(userSpan.getDisplayName() + " ")
    }
    val userSpanText = createUserSpanText(userSpan)
    // Replaces the characters start until end with the whole span text; start and end must lie
    // within the current text.
    ssb.replace(start, end, userSpanText, 0, userSpanText.length)
}

fun EditText.replaceWithEmojiSpan(emojiSpan: EmojiSpan, start: Int, end: Int) {
    val ssb = text as SpannableStringBuilder
    val spanify = emojiSpan.build()
    val emojiSpanText = SpanFactory.create(spanify, emojiSpan)
    ssb.replace(start, end, emojiSpanText, 0, emojiSpanText.length)
}

/**
 * Shared by the append and replace mention helpers, so both produce identical span text.
 */
fun EditText.createUserSpanText(userSpan: MentionSpan): Spannable {
    val spanify = userSpan.build()
    return SpanFactory.create(spanify, userSpan)
}
