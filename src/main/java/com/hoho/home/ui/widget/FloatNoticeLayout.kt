/*
 * Shows a banner that slides in from the right with one user's recharge notice, made of an avatar,
 * a colored nickname and a colored diamond count, and later slides out to the left. The view is
 * parked one screen width off to the right from construction. showNotice fills the views and then
 * starts both animators at the same moment. The exit animator's start delay leaves the banner at
 * rest between the end of entry and the start of exit.
 */
package com.hoho.home.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.lib.utils.ResourceUtils
import com.android.lib.utils.ScreenUtils
import com.hoho.base.ext.loadCircleImageSafe
import com.hoho.base.other.AppRouter
import com.hoho.base.utils.SpannableBuilder
import com.hoho.yy.im.chat.model.Body
import com.hoho.yy.im.chat.model.ImCustomerVo
import app.ui.binding.ShapeItemBinding2
import app.image.ImageSource
import res.R

/**
 * The non-null assertion throws if a null context is passed.
 */
class FloatNoticeLayout @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context!!, attrs, defStyleAttr) {

    private lateinit var binding: ShapeItemBinding2
    var inAnim: ObjectAnimator? = null
    var outAnim: ObjectAnimator? = null

    init {
        initLayout()
    }

    private fun initLayout() {
        binding = ShapeItemBinding2.inflate(LayoutInflater.from(context), this, true)
        // Off screen to the right until the entry animation moves it to 0.
        translationX = ScreenUtils.instance.getScreenWidth()
    }

    fun showNotice(item: ImCustomerVo<Body>) {
        // Any exception while filling the views is swallowed, and then no animation starts.
        try {
            binding.tvContent?.text = SpannableBuilder.create(item.body?.nickName.toString().plus(" "))
                .color(ResourceUtils.getColor(R.color.notice_nickname))
                .append(binding.tvContent.context.resources.getString(R.string.successfully_recharged))
                .append(" ${item.body?.diamond} ").color(ResourceUtils.getColor(R.color.notice_diamond))
                .append(ResourceUtils.getString(R.string.notice_diamond_suffix))
                .build()
            binding.ivAvatar.loadCircleImageSafe(ImageSource.fromCachedUrl(item.body?.portrait))
            // Tapping the text passes the sender's userId as a string, or null when absent, to the
            // router.
            binding.tvContent?.setOnClickListener {
                AppRouter.UserCenterRouter.openPersonalCenterIfNotNull(item.body?.userId?.toString())
            }
            startAnimations()
        } catch (_: Exception) {
        }
    }

    private fun startAnimations() {
        // Cleared first so the selected state is set again only once the entry animation ends.
        binding.tvContent.isSelected = false
        // Each call builds new animators and replaces the ones held in inAnim and outAnim.
        inAnim = ObjectAnimator.ofFloat(this, "translationX", ScreenUtils.instance.getScreenWidth(), 0f).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.tvContent.isSelected = true
                }
            })
            duration = 300L
            start()
        }
        outAnim = ObjectAnimator.ofFloat(this, "translationX", 0f, -ScreenUtils.instance.getScreenWidth()).apply {
            duration = 300L
            // The delay counts from start, and entry takes 300ms, so the banner rests for 7700ms
            // and is gone by 8300ms.
            startDelay = 8000
            start()
        }
    }
}
