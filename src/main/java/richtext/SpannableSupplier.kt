/*
 * Objects that build their own Spannable and are also set as spans, as KeyCodeDeleteHelper looks
 * them up.
 */
package richtext

import android.text.Spannable

interface SpannableSupplier<T> {
    fun build(): Spannable
}
