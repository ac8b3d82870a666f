/*
 * Profile header view that inflates its binding on construction and is then filled by setUserInfo
 * with cover, avatar, country flag, name, age, ID, VIP icon and stat texts. bindBanner can add a
 * photo banner. setUserInfo keeps the user it is given, so a click on the live badge can open that
 * user's live room. Before the first call that click does nothing. Statuses 4 and 5 show the badge
 * with a looping animation, which is cancelled for other statuses and when the view leaves the
 * window. bindBanner connects the pager to the shared adapter and keeps the page indicator in step
 * with swiping.
 */
package com.hoho.yy.me.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import androidx.annotation.StringRes
import com.jalvedex.R
import com.android.lib.utils.ResourceUtils
import com.hoho.base.ext.applyDefaultTextColor
import com.hoho.base.ext.applyTagStyle
import com.hoho.base.ext.loadAdaptiveImage
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.ext.setDrawableStart
import com.hoho.base.model.UserInfoVo
import com.hoho.base.model.VideoDetailVo
import com.hoho.base.other.AppRouter
import com.hoho.base.utils.NumberFormatUtils
import com.hoho.base.utils.SpannableBuilder
import com.hoho.base.utils.AppUtils as UserUtils
import com.hoho.base.utils.ZodiacUtils
import com.hoho.yy.me.ui.adapter.VideoDetailBannerAdapter
import com.zhpan.bannerview.BannerViewPager
import app.binding3.ProfileHeaderBinding
import app.image.ImageSource
import app.core.AppUtils

class PersonalCenterUserView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    /**
     * Inflated and attached to this layout in init, so it is ready before any public method runs.
     */
    lateinit var binding: ProfileHeaderBinding


    /**
     * Set only by setUserInfo and read by openLiveRoom when the badge is clicked.
     */
    private var userInfo: UserInfoVo? = null

    private var activity: FragmentActivity? = null
    var roomType: Int? = 0

    init {
        binding = ProfileHeaderBinding.inflateAndAttach(LayoutInflater.from(context), this, true)
        // The listener is registered before any user is known, so it reads userInfo at click time
        // rather than capturing it.
        binding.shapeLayout.setOnClickListener {
            openLiveRoom(this@PersonalCenterUserView, it)
        }
        binding.indicator.i(
            ResourceUtils.getColor(R.color.indicator_normal),
            ResourceUtils.getColor(R.color.indicator_selected)
        )
        binding.indicator.l(20f)

        binding.indicator.k(20f)

        binding.indicator.h(3)

        binding.indicator.f(0)
    }

    /**
     * Stays null until bindBanner runs, so getBannerViewPager returns null before then.
     */
    private var bannerViewPager: BannerViewPager<VideoDetailVo>? = null
    /**
     * Created once on first use, so every bindBanner call reuses the same adapter instance.
     */
    private val mPhotoAdapter by lazy { VideoDetailBannerAdapter() }

    fun getBannerViewPager(): BannerViewPager<VideoDetailVo>? {
        return bannerViewPager
    }

    /**
     * Builds a two-line text: the count with a suffix from NumberFormatUtils, a newline, then the
     * label at 70% size in the stat label colour. A null view is skipped silently.
     */
    private fun setStatText(textView: TextView?, count: Int, @StringRes unit: Int) {
        textView ?: return
        textView.text = SpannableBuilder.create("${NumberFormatUtils.formatCountWithSuffix(count.toLong())}\n")
            .startSpan()
            .append(ResourceUtils.getFormattedString(unit)).setRelativeSize(0.7f)
            .setForegroundColor(ResourceUtils.getColor(R.color.stat_label_text))
            .build()
    }

    private fun openLiveRoom(view: PersonalCenterUserView, v: View) {
        // Without a user or a live room ID nothing happens.
        view.userInfo?.liveRoomId?.let {
            AppRouter.LiveRouter.openLiveRoom(roomId = it.toLong())
        }

    }

    /**
     * The animation repeats without end, so it keeps running until setUserInfo's non-live branch
     * or onDetachedFromWindow cancels it.
     */
    private fun playLiveAnimation() {
        binding.shapeLayout.visibility = View.VISIBLE
        binding.animation.setAnimation("min_live.json")
        binding.animation.repeatCount = ValueAnimator.INFINITE
        binding.animation.playAnimation()
    }

    /**
     * setUserInfo makes the cover visible again, so call this after it to keep the cover hidden.
     */
    fun hideCover() {
        binding.coverImage.visibility = View.GONE
    }

    @Suppress("UNCHECKED_CAST")
    fun bindBanner(data: List<VideoDetailVo>,lifecycleRegistry: Lifecycle){
        // Each call adds another page change callback to the same pager.
        binding.banner.also {
            bannerViewPager = it as BannerViewPager<VideoDetailVo>
            bannerViewPager?.setAdapter(mPhotoAdapter)
            bannerViewPager?.W(false)
            bannerViewPager?.l0(8)
            bannerViewPager?.setLifecycleRegistry(lifecycleRegistry)
            bannerViewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // Passes scroll progress to the indicator so it moves while the user swipes.
                    binding.indicator.b(
                        position,
                        positionOffset,
                        positionOffsetPixels
                    )
                }

                override fun onPageSelected(position: Int) {
                    binding.indicator.d(position)
                }
            })
            bannerViewPager?.l()
        }
        // Data is supplied only after the adapter, lifecycle and callback are in place. The
        // indicator is sized from the same list, so an empty list gives it zero pages.
        bannerViewPager?.M(data)
        binding.indicator.g(data.size)
        binding.indicator.G2()
    }

    fun setUserInfo(personalCenterActivity: FragmentActivity,userInfo: UserInfoVo?) {
        // A null user returns early and leaves whatever was shown before.
        userInfo ?: return
        this.userInfo = userInfo
        this.activity = personalCenterActivity
        var coverUrl = userInfo.cover
        // Example: a null or empty cover with portrait "p.jpg" loads "p.jpg" as the cover image.
        if (coverUrl.isNullOrEmpty()) {
            coverUrl = userInfo.portrait
        }
        binding.coverImage.visibility = View.VISIBLE
        binding.coverImage.loadAdjustedImage(
            imageSource = ImageSource.fromCachedUrl(coverUrl),
            sourceView = binding.coverImage,
            sizeMultiplier = 1f,
        )
        // Only status 5 and 4 set a label and start the animation. Other values hide the badge and
        // stop its animation.
        when (userInfo.onlineStatus) {
            5 -> {
                binding.editButton.text = ResourceUtils.getFormattedString(R.string.status_live)
                playLiveAnimation()
            }

            4 -> {
                binding.editButton.text = ResourceUtils.getFormattedString(R.string.status_party_live)
                playLiveAnimation()
            }

            else -> {
                binding.animation.cancelAnimation()
                binding.shapeLayout.visibility = View.GONE
            }
        }

        binding.avatar.setAvatar(userInfo.portrait)
        binding.avatar.setHeaddress(userInfo.frame)
        binding.ivPersonalCountry.loadAdaptiveImage(
            source = ImageSource.fromCachedUrl(userInfo.countryImg),
            sourceView = this,
            targetSize = AppUtils.dpToPxRounded(15F),
            sizeMultiplier = 1f
        )
        binding.tvPersonalName.text = userInfo.nickName
        // A missing birthday is passed to getAge as 0.
        binding.tvPersonalAge.text = ZodiacUtils.getAge(userInfo.birthday ?: 0).toString()
        when (userInfo.sex) {
            1 -> {
                binding.tvPersonalAge.setDrawableStart(R.drawable.ic_sex_male)
                (binding.tvPersonalAge as? AppCompatTextView)?.setBackgroundResource(R.drawable.bg_sex_male)
            }

            2 -> {
                binding.tvPersonalAge.setDrawableStart(R.drawable.ic_sex_female)
                (binding.tvPersonalAge as? AppCompatTextView)?.setBackgroundResource(R.drawable.bg_sex_female)
            }

            else -> {
                binding.tvPersonalAge.setDrawableStart(R.drawable.ic_sex_male)
                (binding.tvPersonalAge as? AppCompatTextView)?.setBackgroundResource(R.drawable.bg_sex_male)
            }
        }
        // When true, the special number is shown with the tag style. Otherwise the plain ID is
        // shown, e.g. userNo "1234" gives "ID:1234", and an empty number clears the text.
        if (UserUtils.isUserIdMissing(userInfo.specialUserNo, userInfo.specialUserNoExpireTime)) {
            binding.tvPersonalId.applyTagStyle(userInfo.specialUserNo)
            binding.tvPersonalName.applyDefaultTextColor()
        } else {
            if (!TextUtils.isEmpty(userInfo.userNo)) {
                binding.tvPersonalId.text = "ID:${userInfo.userNo}"
            } else {
                binding.tvPersonalId.text = ""
            }
        }

        if (userInfo.vip) {
            binding.iconThree.visibility = View.VISIBLE
            binding.iconThree.setBackgroundResource(R.drawable.ic_vip)
        } else {
            binding.iconThree.visibility = View.GONE
        }
        binding.ivPersonalMl.loadAdaptiveImage(
            source = ImageSource.fromCachedUrl(userInfo.charmIcon),
            targetSize = AppUtils.dpToPxRounded(22F),
            sizeMultiplier = 1f
        )
        binding.ivPersonalLv.loadAdaptiveImage(
            source = ImageSource.fromCachedUrl(userInfo.wealthIcon),
            targetSize = AppUtils.dpToPxRounded(22F),
            sizeMultiplier = 1f
        )
        // followText receives fansCount with the fans label, and fansText receives followCount
        // with the follow label.
        setStatText(binding.followText, userInfo.fansCount, R.string.fans)
        setStatText(binding.fansText, userInfo.followCount, R.string.follow)
        // Built inline with the same format as setStatText because wealth goes to
        // formatCountWithSuffix without the Int-to-Long step.
        binding.levelText.text = SpannableBuilder.create("${NumberFormatUtils.formatCountWithSuffix(userInfo.wealth)}\n")
            .startSpan()
            .append(ResourceUtils.getFormattedString(R.string.wealth))
            .setRelativeSize(0.7f)
            .setForegroundColor(ResourceUtils.getColor(R.color.stat_label_text))
            .build()
        setStatText(binding.nameText, userInfo.charm, R.string.charm)
    }

    override fun onDetachedFromWindow() {
        // Stops the endless live animation so it does not keep running once the view is off
        // screen.
        if (binding.animation.isAnimating) {
            binding.animation.cancelAnimation()
        }
        super.onDetachedFromWindow()
    }
}
