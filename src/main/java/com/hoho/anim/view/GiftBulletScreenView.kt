/*
 * Shows one gift banner row and animates it: the row slides in from the left, holds, then drifts
 * upward while fading out. setData fills the bound views and stores the GiftAnimVo in the tag.
 * startAnim reads that tag when the animation starts and ends, and passes it to the caller's
 * callbacks. setData therefore has to run before startAnim if the callbacks are to receive a
 * non-null item.
 */
package com.hoho.anim.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.image.ImageRequest
import app.image.ImageSource
import app.image2.ImageUrlHelper
import app.ui.panel.PanelItemBinding
import com.android.lib.utils.ScreenUtils
import com.hoho.anim.R
import com.hoho.anim.utils.AnimatorAdapter
import gift.GiftAnimVo
import image.loader.ImageLoader

class GiftBulletScreenView : ConstraintLayout {
    /**
     * Fixed size of 206 by 53 dp, used for the layout params and as the slide-in and slide-up
     * distances.
     */
    private val itemWidth by lazy {
        ScreenUtils.dpToPxInt(dp = 206f)
    }

    private val itemHeight by lazy {
        ScreenUtils.dpToPxInt(dp = 53f)
    }

    var binding: PanelItemBinding

    constructor(context: Context):this(context,null)

    constructor(context: Context, attrs: AttributeSet?):this(context,attrs,0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):super(context, attrs, defStyleAttr) {
        binding = PanelItemBinding.inflate(LayoutInflater.from(context),this)
        initView()
    }

    private fun initView() {
        val lp = ConstraintLayout.LayoutParams(itemWidth,itemHeight)
        layoutParams = lp
        binding.subtitleText.setTypeface(binding.subtitleText.typeface, Typeface.BOLD_ITALIC)
        // Starts exactly one item width to the left of its resting place, so it stays out of view
        // until startAnim slides it in.
        translationX = -itemWidth.toFloat()
        translationY = 0f
    }

    val giftItemHeight: Int get() {
        return itemHeight
    }

    val giftItemWidth: Int get() {
        return itemWidth
    }

    fun startAnim(
        mStartDelay: Long = 0,
        mHoldDelay:Long = 2000,
        startAction:(GiftAnimVo?)->Unit = {},
        endAction:(GiftAnimVo?)->Unit = {}
    ) {
        val animatorSet = AnimatorSet()
        // Moves from minus width to 0 in 400 ms, so the row arrives flush with its resting
        // position.
        val pulseTranslateIn = ObjectAnimator.ofFloat(this, View.TRANSLATION_X, -itemWidth.toFloat(), 0f).apply {
            duration = 400
        }

        val pulseStayAndOut = AnimatorSet().apply {
            val translateY = ObjectAnimator.ofFloat(
                this@GiftBulletScreenView,
                View.TRANSLATION_Y,
                0f,
                -itemHeight.toFloat()
            )

            val fadeOut = ObjectAnimator.ofFloat(this@GiftBulletScreenView, View.ALPHA, 1f, 0f)
            // The start delay on the inner set is the hold time. The set's duration of 400 ms also
            // overrides its children's, so the rise and the fade finish together.
            startDelay = mHoldDelay
            play(translateY).with(fadeOut)
            duration = 400
        }
        // The exit starts only after the slide-in ends. With the defaults, the row is in place at
        // 400 ms, starts leaving at 2400 ms and is gone at 2800 ms, plus mStartDelay.
        animatorSet.play(pulseTranslateIn).before(pulseStayAndOut)

        animatorSet.addListener(object : AnimatorAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                // The tag is read when the callback fires, not when startAnim is called, so a
                // setData call in between changes which item is reported; any tag that is not a
                // GiftAnimVo is passed on as null.
                val item = tag

                if (item is GiftAnimVo) {
                    startAction.invoke(item)
                } else {
                    startAction.invoke(null)
                }

            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                val item = tag

                if (item is GiftAnimVo) {
                    endAction.invoke(item)
                } else {
                    endAction.invoke(null)
                }
            }
        })

        animatorSet.startDelay = mStartDelay
        animatorSet.start()
    }

    @SuppressLint("SetTextI18n")
    fun setData(giftAnimVo: GiftAnimVo) {
        // The item is stored in the tag so the animation callbacks can hand it back without a
        // separate field.
        tag = giftAnimVo
        binding.countText.text = giftAnimVo.coverUrl
        // Hidden gifts show the fixed gift_hidden string in place of the item's text.
        if (giftAnimVo.isHidden) {
            binding.dateText.setText(R.string.gift_hidden)
        } else {
            binding.dateText.text = giftAnimVo.frontUrl
        }
        binding.subtitleText.text = "x${giftAnimVo.layer}"
        // The icon URL is built from the item's name and passed through resizeToHalfScreen before
        // loading; FIT_XY stretches the image to the icon view's bounds.
        val imageUrl = ImageUrlHelper.resizeToHalfScreen(giftAnimVo.name)
        val img = ImageRequest.ImageRequestBuilder()
            .withImageView(binding.ivGiftBulletIcon).withScaleType(ImageView.ScaleType.FIT_XY)
            .withSource(ImageSource.FACTORY.fromUrl(imageUrl))
            .withPlaceholderRes(-1)
            .build()

        ImageLoader.loadForView(this, img)
    }
}
