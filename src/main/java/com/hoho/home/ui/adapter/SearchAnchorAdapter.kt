/*
 * Renders anchor search results, showing a nickname coloured by special-number status, badges, VIP
 * mark, charm and wealth icons, and an avatar with online status. Each bind sets fresh click
 * handlers on the recycled holder. A row tap opens the anchor's live room only when roomId is
 * non-zero, and a tap on the follow icon opens the personal center for the userId. The listener
 * field holds an AnchorActionListener set from outside.
 */
package com.hoho.home.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.applyDefaultTextColor
import com.hoho.base.ext.loadAdaptiveImage
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.widget.BadgeView
import com.hoho.base.ui.widget.UserAvatarStatus
import com.hoho.base.utils.CommonUtils
import com.hoho.base.utils.NumberFormatUtils
import com.hoho.home.module.SearchAnchorVo
import app.core.AppUtils
import app.image.ImageSource
import com.jalvedex.R

class SearchAnchorAdapter : BaseQuickAdapter<SearchAnchorVo, BaseViewHolder>(R.layout.item_search_anchor) {

    /**
     * Callback contract with an item-click method and a follow-click method that receives the uid
     * and the adapter position.
     */
    interface AnchorActionListener {
        fun onItemClick(item: SearchAnchorVo)
        fun onFollowClick(uid: String?, position: Int)
    }

    var listener: AnchorActionListener? = null

    @JvmName("listenWith") fun setListener(listener: AnchorActionListener?) { this.listener = listener }

    override fun convert(holder: BaseViewHolder, data: SearchAnchorVo) {

        val avatarView = holder.getView<UserAvatarStatus>(R.id.avatarStatus)
        val nicknameView = holder.getView<TextView>(R.id.tvNickname)
        val followView = holder.getView<ImageView>(R.id.ivFollow)
        val vipView = holder.getView<ImageView>(R.id.ivVip)
        val charmView = holder.getView<ImageView>(R.id.ivCharm)
        val wealthView = holder.getView<ImageView>(R.id.ivWealth)
        val badgeView = holder.getView<BadgeView>(R.id.badgeView)

        // When isUserIdMissing returns true for the special number and its expire time, the
        // default colour is used; otherwise nickname_color highlights the name.
        if (CommonUtils.isUserIdMissing(data.specialUserNo, data.specialUserNoExpireTime)) {
            nicknameView.applyDefaultTextColor()
        } else {
            nicknameView.setTextColor(AppUtils.instance.getColor(R.color.nickname_color))
        }
        // The nickname is limited to 8 characters by truncateWithEllipsis.
        nicknameView.text = NumberFormatUtils.truncateWithEllipsis(data.nickName, 8)
        badgeView.showSmallBadges(item = data.decorateList)
        // vip is nullable, so == true treats both null and false as not VIP.
        if (data.vip == true) {
            vipView.visibility = View.VISIBLE
            vipView.setBackgroundResource(R.drawable.bg_vip)
        } else {
            vipView.visibility = View.GONE
        }

        // Both level icons are fitted to a 22dp target width, converted to rounded pixels, at
        // scale 1.
        charmView.loadAdaptiveImage(
            imageSource = ImageSource.fromCachedUrl(data.charmIcon),
            targetWidth = AppUtils.instance.dpToPxRounded(22f),
            scale = 1f
        )
        wealthView.loadAdaptiveImage(
            imageSource = ImageSource.fromCachedUrl(data.wealthIcon),
            targetWidth = AppUtils.instance.dpToPxRounded(22f),
            scale = 1f
        )

        avatarView.bindUser(
            avatar = data.portrait,
            status = data.onlineStatus,
            userId = data.userId,
            roomId = data.roomId,
            showBackground = true
        )
        // Handlers are reassigned on every bind so a recycled holder acts on the current item, not
        // the one it showed before.
        holder.itemView.setOnClickListener {
            openRoom(data, it)
        }

        followView.setOnClickListener {
            openUserProfile(data, it)
        }
    }

    private fun openRoom(vo: SearchAnchorVo, view: View) {
        // A roomId of 0 makes the row tap do nothing.
        if (vo.roomId != 0L) {
            AppRouter.LiveRouter.openLiveRoom(roomId = vo.roomId)
        }
    }

    /**
     * 打开用户资料卡
     */
    private fun openUserProfile(vo: SearchAnchorVo, view: View) {
        // Passes the possibly null userId to openPersonalCenterIfNotNull.
        AppRouter.UserCenterRouter.openPersonalCenterIfNotNull(vo.userId)
    }
}
