// Stands in for PanelSwitchHelper (com.effective.android.panel): switches the input area of a chat screen
// between nothing, the soft keyboard and one of the PanelViews under the root view. A click on a panel's trigger
// view toggles that panel; focus or a click on an EditText brings the keyboard. Listeners hear each switch.
// Keyboard height is not measured: the stand-in reports the state it asked the input method for, with height 0.
// f / g are the short names some callers use for resetState / contentScrollOutsideEnable.
package com.effective.android.panel

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.effective.android.panel.interfaces.listener.OnEditFocusChangeListener
import com.effective.android.panel.interfaces.listener.OnKeyboardStateListener
import com.effective.android.panel.interfaces.listener.OnPanelChangeListener
import com.effective.android.panel.interfaces.listener.OnViewClickListener
import com.effective.android.panel.view.panel.IPanelView
import com.effective.android.panel.view.panel.PanelView

class PanelSwitchHelper private constructor(builder: Builder) {
    private val root: View = builder.root
    private val keyboardListeners = builder.keyboardListeners.toList()
    private val focusListeners = builder.focusListeners.toList()
    private val clickListeners = builder.clickListeners.toList()
    private val panelListeners = builder.panelListeners.toList()
    private var contentScrollOutsideEnable = builder.contentScrollOutsideEnable
    private val panels = ArrayList<PanelView>().also { collect(root, it, PanelView::class.java) }
    private val edits = ArrayList<EditText>().also { collect(root, it, EditText::class.java) }
    private var state = STATE_NONE
    private var shownPanel: PanelView? = null

    init {
        for (panel in panels) {
            panel.visibility = View.GONE
            val trigger = root.findViewById<View>(panel.getBindingTriggerViewId()) ?: continue
            trigger.setOnClickListener { v ->
                clickListeners.forEach { it.onClickBefore(v) }
                if (shownPanel === panel) toKeyboardState() else toPanelState(panel)
            }
        }
        for (edit in edits) {
            edit.setOnFocusChangeListener { v, hasFocus ->
                focusListeners.forEach { it.onFocusChange(v, hasFocus) }
                if (hasFocus && state != STATE_PANEL) toKeyboardState()
            }
            edit.setOnClickListener { v ->
                clickListeners.forEach { it.onClickBefore(v) }
                toKeyboardState()
            }
        }
    }

    private fun <T : View> collect(view: View, out: MutableList<T>, type: Class<T>) {
        if (type.isInstance(view)) out.add(type.cast(view)!!)
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out, type)
    }

    private val imm get() = root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    fun isPanelState() = state == STATE_PANEL

    fun toKeyboardState() {
        hidePanel()
        val edit = edits.firstOrNull()
        edit?.requestFocus()
        imm.showSoftInput(edit ?: root, 0)
        if (state == STATE_KEYBOARD) return
        state = STATE_KEYBOARD
        keyboardListeners.forEach { it.onKeyboardChange(true, 0) }
        panelListeners.forEach { it.onKeyboard() }
    }

    /** Shows the panel whose trigger view (or own id) is triggerViewId. */
    fun toPanelState(triggerViewId: Int) {
        val panel = panels.firstOrNull { it.getBindingTriggerViewId() == triggerViewId || it.id == triggerViewId }
        if (panel != null) toPanelState(panel) else if (edits.any { it.id == triggerViewId }) toKeyboardState()
    }

    private fun toPanelState(panel: PanelView) {
        hideKeyboard()
        if (shownPanel === panel) return
        hidePanel()
        (panel.parent as? View)?.visibility = View.VISIBLE
        panel.visibility = View.VISIBLE
        shownPanel = panel
        state = STATE_PANEL
        panelListeners.forEach { it.onPanel(panel as IPanelView) }
        // Its size is known once it has been laid out.
        panel.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
                v.removeOnLayoutChangeListener(this)
                // In this stub, portrait is always true and the old size is always 0 x 0. The size
                // is also reported only once per show, because the listener removes itself after
                // the first layout. The library passes the real orientation and the panel's
                // previous size.
                panelListeners.forEach { it.onPanelSizeChange(panel, true, 0, 0, panel.width, panel.height) }
            }
        })
    }

    fun resetState() {
        hideKeyboard()
        hidePanel()
        if (state == STATE_NONE) return
        state = STATE_NONE
        panelListeners.forEach { it.onNone() }
    }

    fun f() = resetState()

    /** Whether content may scroll beyond the panel area; the stand-in does not move content, so it is kept only. */
    fun g(enable: Boolean) {
        contentScrollOutsideEnable = enable
    }

    private fun hideKeyboard() {
        imm.hideSoftInputFromWindow(root.windowToken, 0)
        if (state == STATE_KEYBOARD) keyboardListeners.forEach { it.onKeyboardChange(false, 0) }
    }

    private fun hidePanel() {
        shownPanel?.visibility = View.GONE
        shownPanel = null
    }

    class Builder(window: Window?, internal val root: View) {
        internal val keyboardListeners = ArrayList<OnKeyboardStateListener>()
        internal val focusListeners = ArrayList<OnEditFocusChangeListener>()
        internal val clickListeners = ArrayList<OnViewClickListener>()
        internal val panelListeners = ArrayList<OnPanelChangeListener>()
        internal var contentScrollOutsideEnable = true

        fun addKeyboardStateListener(listener: OnKeyboardStateListener) = apply { keyboardListeners.add(listener) }
        fun addEditTextFocusChangeListener(listener: OnEditFocusChangeListener) = apply { focusListeners.add(listener) }
        fun addViewClickListener(listener: OnViewClickListener) = apply { clickListeners.add(listener) }
        fun addPanelChangeListener(listener: OnPanelChangeListener) = apply { panelListeners.add(listener) }

        fun addKeyboardStateListener(block: KeyboardDsl.() -> Unit) = addKeyboardStateListener(KeyboardDsl().apply(block))
        fun addEditTextFocusChangeListener(block: FocusDsl.() -> Unit) = addEditTextFocusChangeListener(FocusDsl().apply(block))
        fun addViewClickListener(block: ClickDsl.() -> Unit) = addViewClickListener(ClickDsl().apply(block))
        fun addPanelChangeListener(block: PanelDsl.() -> Unit) = addPanelChangeListener(PanelDsl().apply(block))

        /** Logging of the switching is a debugging aid the stand-in doesn't have: accepted. */
        fun logTrack(enable: Boolean) = this
        fun enableLog(enable: Boolean) = logTrack(enable)

        fun contentScrollOutsideEnable(enable: Boolean) = apply { contentScrollOutsideEnable = enable }

        fun build() = PanelSwitchHelper(this)
    }

    class KeyboardDsl : OnKeyboardStateListener {
        private var onChange: ((Boolean, Int) -> Unit)? = null
        fun onKeyboardChange(block: (Boolean, Int) -> Unit) { onChange = block }
        override fun onKeyboardChange(visible: Boolean, height: Int) { onChange?.invoke(visible, height) }
    }

    class FocusDsl : OnEditFocusChangeListener {
        private var onChange: ((View?, Boolean) -> Unit)? = null
        fun onFocusChange(block: (View?, Boolean) -> Unit) { onChange = block }
        override fun onFocusChange(view: View?, hasFocus: Boolean) { onChange?.invoke(view, hasFocus) }
    }

    class ClickDsl : OnViewClickListener {
        private var onClick: ((View?) -> Unit)? = null
        fun onClickBefore(block: (View?) -> Unit) { onClick = block }
        fun onViewClick(block: (View?) -> Unit) = onClickBefore(block)
        override fun onClickBefore(view: View?) { onClick?.invoke(view) }
    }

    class PanelDsl : OnPanelChangeListener {
        private var keyboard: (() -> Unit)? = null
        private var none: (() -> Unit)? = null
        private var panel: ((IPanelView?) -> Unit)? = null
        private var size: ((IPanelView?, Boolean, Int, Int, Int, Int) -> Unit)? = null
        fun onKeyboardShown(block: () -> Unit) { keyboard = block }
        fun onAllPanelsHidden(block: () -> Unit) { none = block }
        fun onPanelShown(block: (IPanelView?) -> Unit) { panel = block }
        fun onPanelSizeChanged(block: (IPanelView?, Boolean, Int, Int, Int, Int) -> Unit) { size = block }
        override fun onKeyboard() { keyboard?.invoke() }
        override fun onNone() { none?.invoke() }
        override fun onPanel(panel: IPanelView?) { this.panel?.invoke(panel) }
        override fun onPanelSizeChange(panel: IPanelView?, portrait: Boolean, oldWidth: Int, oldHeight: Int, width: Int, height: Int) {
            size?.invoke(panel, portrait, oldWidth, oldHeight, width, height)
        }
    }

    companion object {
        private const val STATE_NONE = 0
        private const val STATE_KEYBOARD = 1
        private const val STATE_PANEL = 2
    }
}
