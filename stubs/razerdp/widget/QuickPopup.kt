// Stands in for BasePopup's (razerdp.widget) QuickPopup: a BasePopupWindow built from a layout and a
// QuickPopupConfig (animations, background, outside-touch behaviour, click bindings).
package razerdp.widget

import android.content.Context
import android.view.View
import android.view.animation.Animation
import razerdp.basepopup.BasePopupWindow
import razerdp.basepopup.QuickPopupConfig

class QuickPopup(context: Context, private val config: QuickPopupConfig, private val layoutId: Int) : BasePopupWindow(context) {

    override fun onCreateContentView(): View = createPopupById(layoutId)

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setOutSideDismiss(config.outSideDismiss)
        setOutSideTouchable(config.outSideTouchable)
        (contentView.parent as? View)?.background = config.background
        for ((id, click) in config.clicks) {
            contentView.findViewById<View>(id)?.setOnClickListener { v ->
                click.first?.onClick(v)
                if (click.second) dismiss()
            }
        }
    }

    override fun onCreateShowAnimation(): Animation? = config.showAnimation

    override fun onCreateDismissAnimation(): Animation? = config.dismissAnimation
}
