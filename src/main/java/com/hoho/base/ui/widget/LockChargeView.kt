/*
 * A locked-media card that shows a title, a price and a cover image, with a pay area and a vip
 * area. The binding is built first and sends taps on both areas to this view's onClick. Every
 * public setter ends in setData, which stores the two callbacks that onClick runs later. A pay tap
 * also plays the lock animation. The animation listener is removed when the view detaches.
 */
package com.hoho.base.ui.widget

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.android.lib.utils.ResourceUtils
import com.jalvedex.R
import com.hoho.base.BaseApp
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.ext.loadImageWithCallback
import com.hoho.base.model.UserManager
import app.ui.binding2.LockedItemBinding
import app.image.ImageSource

class LockChargeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,defStyle:Int = 0)
    : ConstraintLayout(context, attrs, defStyle), View.OnClickListener, Animator.AnimatorListener {


    /**
     * The binding is inflated without a parent and then attached with addView. The apply block
     * registers this view for clicks and as the animation listener before any setter has run.
     */
    private val binding: LockedItemBinding = LockedItemBinding.inflate(LayoutInflater.from(context)).also { addView(it.root) }
        .apply {
            viewPay.setOnClickListener(this@LockChargeView)
            viewVip.setOnClickListener(this@LockChargeView)
            this.ivLock.setAnimation("unlock.json")
            this.ivLock.setRepeatCount(1)
            this.ivLock.addAnimatorListener(this@LockChargeView)
        }
    /**
     * Both callbacks start as no-op lambdas, so a tap before any setter call does nothing.
     */
    private var mPayClick:()->Unit = {}
    private var mVipClick:()->Unit = {}
    private var fragment:FragmentActivity?=null
    /**
     * A null type becomes 0, which picks the pv title. A null price is shown as "0". isGif keeps
     * its default of false.
     */
    fun setLockData(type: Int?, coverUrl: String?, price: Int?, onPayClick: () -> Unit = {}, onVipClick: () -> Unit = {}) =
        setData(type ?: 0, coverUrl, price?.toString() ?: "0", payClick = onPayClick, vipClick = onVipClick)
    /**
     * Here a null price stays null, which leaves tvPrice empty. onChargedSuccess is stored as the
     * vip-area callback, so it runs on a vip tap.
     */
    fun setupCharge(coinType: Int?, coverUrl: String?, price: Int?, onLockClick: () -> Unit, onChargedSuccess: () -> Unit) =
        setData(coinType ?: 0, coverUrl, price?.toString(), false, onLockClick, onChargedSuccess)
    /**
     * Forwards unchanged to setupCharge, so onOpenVip becomes the vip-area callback.
     */
    fun setup(type: Int?, cover: String?, price: Int?, onUnlock: () -> Unit, onOpenVip: () -> Unit) = setupCharge(type, cover, price, onUnlock, onOpenVip)
    fun bindLock(type: Int?, cover: String?, price: Int?, onUnlockClick: () -> Unit, onLockedViewClick: () -> Unit) = setupCharge(type, cover, price, onUnlockClick, onLockedViewClick)
    fun setData(type:Int, coverUrl:String?,price:String? = "0", isGif:Boolean = false, payClick:() -> Unit = {},vipClick:() -> Unit = {}){
        // Type 1 reads nv through the top activity's resources. If no activity is on top, the
        // result is null and the title shows blank. Any other type uses ResourceUtils' pv string.
        val unLockMsg =  if (type == 1){
          BaseApp.getInstance().getTopActivity()?.resources?.getString(
                R.string.nv)

        }else{
          ResourceUtils.instance.getFormattedString(R.string.pv)
        }
        binding.tvTitle.text= unLockMsg
        mPayClick = payClick
        mVipClick = vipClick
        binding.tvPrice.text = price
        // isGif decides which loader extension receives the cover. Both loaders get width and
        // height -1.
        if (isGif) {
            binding.ivCover?.let {
                it.loadAdjustedImage(
                    ImageSource.create(
                        coverUrl),
                    context,
                    width = -1,
                    height = -1
                )
            }
        } else {
            binding.ivCover?.let { it.loadImageWithCallback(
                ImageSource.create(
                    coverUrl),
                context,
                width = -1,
                height = -1)
            }
        }
    }

    /**
     * All four listener callbacks are empty, so the listener has no effect on animation start,
     * end, cancel or repeat.
     */
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.view_pay->{
                // A pay tap calls mPayClick once and starts the animation.
                mPayClick.invoke()
                binding.ivLock.playAnimation()
            }
            R.id.view_vip->{
                // For a skip-login user, a vip tap returns before mVipClick runs.
                if (UserManager.getDefault().isSkipLogin()){
                    return
                }
                mVipClick.invoke()
            }

        }
    }
    override fun onDetachedFromWindow() {
        // With the listener removed, an animation ending after detach no longer reaches this view.
        binding.ivLock.removeAnimatorListener(this)
        super.onDetachedFromWindow()
    }
    companion object {
        val animDuration = 180
        /** Blur applied to covers of locked (paid) media; the image loader's usual blur radius. */
        const val BLUR_RADIUS = 25
    }
}
