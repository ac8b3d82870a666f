package ui.widget

import android.os.SystemClock
import android.view.View

/** A click listener that passes on one click per interval (ms) to onSingleClick and drops the rest. */
abstract class DebounceClickListener(private val interval: Long) : View.OnClickListener {
    private var lastClick = 0L

    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick < interval) return
        lastClick = now
        onSingleClick(v)
    }

    abstract fun onSingleClick(view: View?)
}
