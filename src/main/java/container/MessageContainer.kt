package container

import android.view.View

/** A message row that can show a view drawn for it from outside (custom messages). */
interface MessageContainer {
    /** Shows [view] as the row's content in place of its own. */
    fun attachExtraView(view: View?)

    /** Moves [view] onto the row's root, over its content. */
    fun moveView(view: View?)
}
