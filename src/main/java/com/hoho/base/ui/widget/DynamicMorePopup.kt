/*
 * A popup inflated from popup_dynamic_more with horizontal slide animations. The three public
 * flags are read each time A1 runs, so they must be set before it is called. A1 passes them to
 * base-class members before calling the base A1.
 */
package com.hoho.base.ui.widget

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import com.android.lib.utils.ScreenUtils
import com.hoho.base.R
import razerdp.basepopup.BasePopupWindow

class DynamicMorePopup constructor(context: Context) : BasePopupWindow(context) {

    var dismissOnOutsideTouch: Boolean = false
    var anchorToView: Boolean = false
    var showAbove: Boolean = false

    init {
        P0(0)
    }

    /**
     * showAbove decides which of k1 and j1 gets true, and the other gets false. anchorToView
     * decides whether Y gets anchorView or null, and -8dp converted to pixels goes to e1.
     */
    override fun A1(anchorView: View) {
        R0(dismissOnOutsideTouch)
        if (showAbove) {
            k1(true)
            j1(false)
        } else {
            j1(true)
            k1(false)
        }
        e1(ScreenUtils.instance.dpToPx(o(), -8f))
        Y(if (anchorToView) anchorView else null)
        super.A1(anchorView)
    }

    /**
     * Moves from the popup's place to one parent width to the right over 350ms, slowing toward the
     * end.
     */
    override fun h0(): Animation {
        return TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 1f,
            Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 0f
        ).apply {
            interpolator = DecelerateInterpolator()
            duration = 350
        }
    }

    /**
     * Mirror of h0: starts one parent width to the right and decelerates into place over 350ms.
     */
    override fun l0(): Animation {
        return TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 1f,
            Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 0f
        ).apply {
            interpolator = DecelerateInterpolator()
            duration = 350
        }
    }

    override fun a(): View {
        return createPopupById(R.layout.popup_dynamic_more)
    }
}
