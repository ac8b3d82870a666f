package richtext

import android.text.Spannable

/**
 * 判断span是否需要被移除
 *
 */
interface SpanRemovalCondition {

    /**
     * @param[spannable] 存放这个span的Spannable
     */
    fun shouldRemove(spannable: Spannable): Boolean
}
