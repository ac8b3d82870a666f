// Stands in for BasePopup's (razerdp.basepopup) QuickPopupBuilder. Short names used by the app's callers:
// n/o/m = with(context / fragment / dialog), c = contentView(layoutId), b = config, f = show, k = show at an anchor view.
package razerdp.basepopup

import android.app.Dialog
import android.content.Context
import androidx.fragment.app.Fragment
import razerdp.widget.QuickPopup

class QuickPopupBuilder private constructor(private val context: Context) {
    private var layoutId = 0
    private var config = QuickPopupConfig()

    fun c(layoutId: Int) = apply { this.layoutId = layoutId }

    fun b(config: QuickPopupConfig) = apply { this.config = config }

    /** Builds the popup and shows it centred in the host window. */
    fun f(): QuickPopup = QuickPopup(context, config, layoutId).also { it.showPopupWindow() }

    /** Builds the popup and shows it at [anchor]. */
    fun k(anchor: android.view.View): QuickPopup = QuickPopup(context, config, layoutId).also { it.showPopupWindow(anchor) }

    companion object {
        @JvmStatic
        fun n(context: Context) = QuickPopupBuilder(context)

        @JvmStatic
        fun o(fragment: Fragment) = QuickPopupBuilder(fragment.requireActivity())

        @JvmStatic
        fun m(dialog: Dialog) = QuickPopupBuilder(dialog.ownerActivity ?: dialog.context)
    }
}
