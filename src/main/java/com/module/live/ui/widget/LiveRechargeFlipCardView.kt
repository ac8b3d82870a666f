/*
 * Animates a card that keeps turning between its face-down and face-up sides until it is marked as
 * drawn. Each flip builds a 1200 ms set of a 180-degree rotationY turn plus a scale dip. It swaps
 * the shown face once the turn passes 90 degrees, and when the turn finishes it posts a task that
 * starts the opposite flip 3 s later. The faceUp, drawn and halfwayReached flags are shared
 * between the flips, their listeners and the public setters.
 */
package com.module.live.ui.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalvedex.R
import app.image.ImageSource
import app.ui.binding5.InfoRowBinding2
import com.hoho.base.ext.loadImageWithCallback
import com.module.live.model.DailyAwards

class LiveRechargeFlipCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: InfoRowBinding2 = InfoRowBinding2.bind(
        LayoutInflater.from(context).inflate(R.layout.live_recharge_flip_card, this)
    )

    /**
     * Which side the card shows; updateFace reads it to pick the background and whether the info
     * group is visible.
     */
    internal var faceUp: Boolean = false
    /**
     * Once true, the posted flip tasks stop starting new flips, which ends the flip loop; a front
     * flip started while it is true runs with no start delay.
     */
    internal var drawn: Boolean = false

    private var frontFlipSet: AnimatorSet? = null
    private var backFlipSet: AnimatorSet? = null
    /**
     * Set when a turn passes 90 degrees so the front flip swaps the face only once per turn;
     * cleared when either turn ends.
     */
    private var halfwayReached: Boolean = false

    /**
     * Face up shows the info group over the front background; face down hides it over the back
     * background.
     */
    private fun updateFace() {
        if (faceUp) {
            binding.infoGroup.visibility = VISIBLE
            binding.iconLeft.setBackgroundResource(R.drawable.flip_card_front)
        } else {
            binding.infoGroup.visibility = GONE
            binding.iconLeft.setBackgroundResource(R.drawable.flip_card_back)
        }
    }

    /**
     * isBack false turns the card face up and true turns it face down; both turns rotate 0 to 180
     * degrees, and the set's 1200 ms duration applies to each child animator.
     */
    internal fun flip(isBack: Boolean = false) {
        // Scale goes from 1 to 0.8 and back to 1 over the turn, so the card dips in size at the
        // midpoint.
        val scaleXUp = ObjectAnimator.ofFloat(binding.iconLeft, "scaleX", 1f, 0.8f, 1f)
        val scaleYUp = ObjectAnimator.ofFloat(binding.iconLeft, "scaleY", 1f, 0.8f, 1f)

        val flipOut = ObjectAnimator.ofFloat(binding.iconLeft, "rotationY", 0f, 180f)
        flipOut?.addUpdateListener(this::onFrontFlipUpdate)
        flipOut?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
                halfwayReached = false
                // Queues the back flip 3 s after the front turn ends; the task itself checks drawn
                // before flipping.
                binding.iconLeft.postDelayed(FlipToBackTask(this@LiveRechargeFlipCardView), 3000L)
            }

            override fun onAnimationStart(animator: Animator) {
                // Hides the info while the card turns; the front flip shows it again at 90 degrees
                // through updateFace.
                binding.infoGroup.visibility = GONE
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })

        val flipBack = ObjectAnimator.ofFloat(binding.iconLeft, "rotationY", 0f, 180f)
        flipBack?.addUpdateListener(this::onBackFlipUpdate)
        flipBack?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
                halfwayReached = false
                faceUp = false
                // Queues the front flip 3 s after the back turn ends, closing the loop.
                binding.iconLeft.postDelayed(FlipToFrontTask(this@LiveRechargeFlipCardView), 3000L)
            }

            override fun onAnimationStart(animator: Animator) {
                binding.infoGroup.visibility = GONE
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })

        // Timing while drawn stays false: the front set waits 4000 ms and turns for 1200 ms,
        // ending at 5.2 s. The back task fires at 8.2 s, and its set waits 4000 ms and turns until
        // 13.4 s. The front task then fires at 16.4 s.
        if (!isBack) {
            val set = AnimatorSet().also { frontFlipSet = it }
            set.duration = 1200L
            if (!drawn) {
                frontFlipSet?.startDelay = 4000L
            }
            frontFlipSet?.play(flipOut)?.with(scaleXUp)?.with(scaleYUp)
            frontFlipSet?.start()
        } else {
            val set = AnimatorSet().also { backFlipSet = it }
            set.duration = 1200L
            backFlipSet?.startDelay = 4000L
            backFlipSet?.play(flipBack)?.with(scaleXUp)?.with(scaleYUp)
            backFlipSet?.start()
        }
    }

    // Swaps the card face once the card has turned edge-on.
    private fun onFrontFlipUpdate(animation: ValueAnimator) {
        // animatedValue is the current rotationY in degrees; 90 is the edge-on point where neither
        // side is visible.
        val rotation = animation.animatedValue as Float
        if (rotation >= 90f && !halfwayReached) {
            faceUp = true
            updateFace()
            halfwayReached = true
        }
    }

    private fun onBackFlipUpdate(animation: ValueAnimator) {
        val rotation = animation.animatedValue as Float
        // This applies the face-down side on every frame past 90 degrees, not only on the first
        // one.
        if (rotation > 90f) {
            faceUp = false
            updateFace()
            halfwayReached = true
        }
    }

    fun flipFront() {
        flip(false)
    }

    /**
     * Ends any running set so the card rests face down; ending a set jumps its animators to their
     * end values.
     */
    fun reset() {
        halfwayReached = false
        frontFlipSet?.end()
        backFlipSet?.end()
        faceUp = false
        updateFace()
    }

    /**
     * A null argument counts as false; only true ends running flips, and any task already posted
     * then does nothing when it runs.
     */
    fun setDraw(isDraw: Boolean?) {
        drawn = isDraw ?: false
        if (isDraw == true) {
            frontFlipSet?.end()
            backFlipSet?.end()
        }
    }

    /**
     * Fills the front side with the award image, its type name and the count as "x" plus num, so
     * num 3 shows "x3". An award whose isResult is true is shown face up at once.
     */
    fun setFlipCard(awards: DailyAwards) {
        binding.ivGift.loadImageWithCallback(ImageSource.fromUrl(awards.awardImg))
        binding.titleText.text = awards.awardTypeName.toString()
        binding.subtitleText.text = "x${awards.num}"
        if (awards.isResult == true) {
            faceUp = true
            updateFace()
        }
    }
}
