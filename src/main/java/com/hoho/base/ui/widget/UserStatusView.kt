/*
 * Displays a status pill with a label and a looping live animation, with a background shape made
 * by ShapeDrawableFactory from the XML attributes. setStatus, also reachable through
 * showOnlineStatus, restyles the background through a fresh ShapeBuilder and sets the label for
 * each status code. Codes it does not know hide the whole view.
 */
package com.hoho.base.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.shape.ShapeBuilder
import app.shape.ShapeDrawableFactory
import app.ui.binding2.LottieStatusBinding
import com.hoho.base.R

class UserStatusView @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, set, defStyleAttr) {
    /**
     * Runs before binding is inflated, because init blocks and initializers run in textual order.
     */
    init {
        background= ShapeDrawableFactory.createDrawable(context, set,this)
    }
    val binding =
        LottieStatusBinding.inflateInto(LayoutInflater.from(context), this)
    init {
        try {
            binding.lottieIcon.setAnimation("min_live.json")
            binding.lottieIcon.loop(true)

        }catch (e:Exception){}
    }
    fun showOnlineStatus(status: Int?, borderWidth: Int) = setStatus(status, borderWidth)
    /**
     * Starts by hiding and stopping the live icon and making the view visible, so each call undoes
     * the previous state. The borderWidth argument is used as the corner radius.
     */
    fun setStatus(status: Int?,borderWidth:Int) {
        binding.lottieIcon.visibility= View.GONE
        binding.lottieIcon.cancelAnimation()
        visibility=View.VISIBLE
        when (status) {
            STATUS_ONLINE -> {
                createStyleBuilder()?.cornerRadius(borderWidth)
                    ?.solidColor(Color.parseColor("#27CE70"))
                    ?.build()
                binding.statusText.setText(R.string.online)
            }

            STATUS_OFFLINE -> {
                createStyleBuilder()?.cornerRadius(borderWidth)
                    ?.solidColor(Color.parseColor("#999999"))
                    ?.build()
                binding.statusText.setText(R.string.offline)
            }

            STATUS_BUSY -> {
                createStyleBuilder()?.cornerRadius(borderWidth)
                    ?.solidColor(Color.parseColor("#FA7E5F"))
                    ?.build()
                binding.statusText.setText(R.string.busy)

            }
            STATUS_LIVE -> {
                createStyleBuilder()?.cornerRadius(borderWidth)
                    ?.startColor(Color.parseColor("#A25CF8"))?.endColor(Color.parseColor("#7F50FA"))
                    ?.build()
                binding.statusText.setText(R.string.live)
                binding.lottieIcon.visibility= View.VISIBLE
                binding.lottieIcon.playAnimation()

            }
            else -> {
                // Null and unknown codes hide the view, but they still get the offline style and
                // label.
                visibility= View.GONE
                createStyleBuilder()?.cornerRadius(borderWidth)
                    ?.solidColor(Color.parseColor("#999999"))
                    ?.build()
                binding.statusText.setText(R.string.offline)
            }

        }

    }
    /**
     * Returns a new builder tied to this view on each call.
     */
    fun createStyleBuilder(): ShapeBuilder {
        return ShapeBuilder(this)
    }

    companion object {
        const val STATUS_ONLINE = 1
        const val STATUS_OFFLINE = 2
        const val STATUS_BUSY = 3
        const val STATUS_LIVE = 4
    }
}
