/*
 * Binds each UserInfoVo in the home hot-recommend grid to a fixed-size card with cover, country
 * flag, name, country name and online-status label, and sets up two click actions. The card size
 * is worked out once in init and reused by every convert call, and radius and contryIconH are lazy
 * pixel sizes shared by all cards. Tapping the call icon passes a skip-login check, an activity
 * check and a frozen-account check, in that order, before the online status picks a video call or
 * a tip. Tapping the card opens the user's personal center.
 */
package com.hoho.home.ui.adapter

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import com.jalvedex.R
import app.core.AppUtils
import app.image.ImageSource
import app.log.Logger
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.core.utils.ScreenUtils
import com.common.ui.widget.my.shape.ShapeTextView
import com.hoho.base.ext.loadAdaptiveImage
import com.hoho.base.ext.loadScaledImage
import com.hoho.base.ext.loadScaledImageSafe
import com.hoho.base.model.UserInfoVo
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.widget.dialog.ShieldingTipDialog
import com.hoho.base.utils.NumberFormatUtils
import com.hoho.base.utils.ToastUtils
import com.hoho.base.utils.ViewUtils
import com.jalvedex.base.base.BaseListAdapter
import com.jalvedex.base.utils.SkipUI

class HomeHotRecommendAdapter(var activity: FragmentActivity?) :
    BaseListAdapter<UserInfoVo, BaseViewHolder>(R.layout.item_home_hot_recommend) {


    /**
     * Corner radius in pixels for both cover loads; lazy, so the dp conversion runs once, on the
     * first bound item.
     */
    private val radius by lazy { AppUtils.dpToPxRounded(4f) }

    private val contryIconH by lazy { AppUtils.dpToPxRounded(10.5f) }

    private var itemWidth = 0
    private var itemHeight = 0

    /**
     * Two columns share the screen width minus 16 dp on each side and a 5 dp gap, with integer
     * division. If dpToPxRounded(16f) is 48 and dpToPxRounded(5f) is 15, a 1080 px screen gives
     * (1080 - 96 - 15) / 2 = 484. The height is derived from that width with the 169 and 225 pair,
     * and both values stay fixed for the adapter's lifetime.
     */
    init {
        itemWidth =
            (ScreenUtils.getScreenWidth() - AppUtils.dpToPxRounded(16f) * 2 - AppUtils.dpToPxRounded(
                5f
            )) / 2
        itemHeight = ScreenUtils.getScaledHeight(itemWidth, 169, 225)
    }

    override fun convert(holder: BaseViewHolder, item: UserInfoVo) {
        val ivHomeVideoPlan = holder.getView<AppCompatImageView>(R.id.iv_home_video_plan)
        val llParent = holder.getView<View>(R.id.ll_parent)
        val ivHomeVideoCall = holder.getView<AppCompatImageView>(R.id.iv_home_video_call)
        val ivCountryIcon = holder.getView<AppCompatImageView>(R.id.iv_country_icon)
        val tvStatusName = holder.getView<ShapeTextView>(R.id.tv_status_name)
        val tvHomeVideoName = holder.getView<AppCompatTextView>(R.id.tv_home_video_name)
        val tvCountryName = holder.getView<AppCompatTextView>(R.id.tv_country_name)

        // 设置 item 宽高
        llParent.layoutParams.apply {
            width = itemWidth
            height = itemHeight
            // Setting width and height on the params object alone does not request a new layout;
            // assigning it back to the view does.
            llParent.layoutParams = this
        }

        // 设置封面图
        with(ivHomeVideoPlan) {
            if (item.cover.isNullOrEmpty())
                // A null or empty cover shows the bundled default image. Otherwise the URL loads
                // center-cropped, with one drawable serving as both placeholder and error image.
                return@with loadScaledImage(
                    ImageSource.fromResource(R.drawable.ic_default_cover),
                    this@HomeHotRecommendAdapter.context,
                    radius = radius
                )
            else loadScaledImageSafe(
                ImageSource.fromCachedUrl(item.cover),
                this@HomeHotRecommendAdapter.context,
                radius = radius,
                placeholder = R.drawable.ic_cover_placeholder,
                errorDrawable = R.drawable.ic_cover_placeholder,
                scaleType = ImageView.ScaleType.CENTER_CROP
            )
        }

        // 设置国家图标
        with(ivCountryIcon) {
            // With no country image URL, the static default flag is set; a URL loads with its
            // height capped at contryIconH.
            if (item.countryImg.isNullOrEmpty()) {
                setImageResource(R.drawable.ic_default_country)
            } else {
                loadAdaptiveImage(
                    ImageSource.fromCachedUrl(item.countryImg),
                    this@HomeHotRecommendAdapter.context,
                    maxHeight = contryIconH,
                    sizeMultiplier = 1.0f
                )
            }
        }

        // 设置文案
        with(tvHomeVideoName) {
            text = NumberFormatUtils.truncateWithEllipsis(item.nickName)
        }
        with(tvCountryName) {
            text = item.countryName
        }

        // 资源化处理在线状态
        ViewUtils.applyOnlineStatus(
            item.onlineStatus,
            tvStatusName,
            AppUtils.dpToPxRounded(5f),
            0,
            0,
            AppUtils.dpToPxRounded(5f)
        )

        // 视频通话
        ivHomeVideoCall.setOnClickListener {
            if (UserManager.default.isSkipLogin) return@setOnClickListener

            // Exits when activity or its fragment manager is null, so the !! in the frozen dialog
            // below only runs after this check has passed in the same click.
            activity?.supportFragmentManager ?: return@setOnClickListener
            val userBean = UserManager.default.userVo
            // 冻结状态弹窗
            if (userBean != null && userBean.isFrozen) {
                ShieldingTipDialog.createDefault()
                    .setContent(ivHomeVideoCall.context.resources.getString(R.string.due_recharge_tip))
                    .showForced(activity?.supportFragmentManager!!)

                return@setOnClickListener
            }

            // Status 1 starts the call with the item's id, portrait, name and status; 2, 3 and 4
            // each show their own tip; any other value does nothing.
            when (item.onlineStatus) {
                1 -> {
                    Logger.d("convert------>${item.userId}")
                    SkipUI.videoCall(
                        activity, 2, item.userId, item.portrait,
                        item.nickName, item.onlineStatus, false
                    )
                }

                2 -> {
                    ToastUtils.showMessage(
                        ivHomeVideoCall.context.resources.getString(R.string.online_status_two_tip)
                    )
                }

                3 -> {
                    ToastUtils.showMessage(
                        ivHomeVideoCall.context.resources.getString(R.string.online_status_three_tip)
                    )
                }

                4 -> {
                    ToastUtils.showMessage(
                        ivHomeVideoCall.context.resources.getString(R.string.online_status_four_tip)
                    )
                }
            }
        }

        // Both listeners are set on every bind, so a recycled holder acts on the item it now
        // shows. The card click has only the skip-login guard, not the frozen check.
        holder.itemView.apply {
            setOnClickListener {
                if (UserManager.default.isSkipLogin) return@setOnClickListener

                AppRouter.UserCenterRouter.openPersonalCenterIfNotNull(item.userId)
            }
        }
    }
}
