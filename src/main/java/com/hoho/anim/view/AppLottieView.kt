/*
 * Extends the Lottie animation view and declares it Checkable, so callers that work with checkable
 * widgets can read its state through isChecked; the playAnimation and setAlpha overrides pass
 * straight to the base view.
 */
package com.hoho.anim.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import com.airbnb.lottie.LottieAnimationView

class AppLottieView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LottieAnimationView(context, attrs, defStyleAttr), Checkable {

    private var checked: Boolean = false

    override fun playAnimation() {
        super.playAnimation()
    }

    override fun setAlpha(alpha: Float) {
        super.setAlpha(alpha)
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun toggle() {
        setChecked(!checked)
    }

    override fun setChecked(checked: Boolean) {

    }

}
