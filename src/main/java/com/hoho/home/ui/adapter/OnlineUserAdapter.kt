/*
 * Renders online users, one adapter_user_online row per AllOnlineUser, with paging through
 * LoadMoreModule. Each bind fills the nickname with an optional VIP icon, region, portrait,
 * country, wealth and sex icons, then wires three click targets: the row opens the user's personal
 * center, the voice-call view starts a call through SkipUI, and the message view opens chat. Call
 * permission is read from UserManager.default.userVo at bind time and read again on each tap.
 */
package com.hoho.home.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import com.android.lib.utils.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.loadAdaptiveImage
import com.hoho.base.ext.loadCircleImage
import com.hoho.base.ext.setStatusIcon
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.widget.dialog.ShieldingTipDialog
import com.hoho.base.utils.NumberFormatUtils
import com.hoho.home.module.AllOnlineUser
import com.hoho.yy.im.chat.model.ChatVo
import com.jalvedex.base.utils.SkipUI
import app.image.ImageSource
import res.R
import app.core.AppUtils as DisplayUtils

/**
 * activity is nullable and mutable; the call flow passes it to SkipUI and takes its
 * supportFragmentManager for the permission dialog.
 */
class OnlineUserAdapter(var activity: FragmentActivity?,
    datas: MutableList<AllOnlineUser>): BaseQuickAdapter<AllOnlineUser, BaseViewHolder>(
    R.layout.adapter_user_online,
    datas
), LoadMoreModule {
    override fun convert(viewHolder: BaseViewHolder, item: AllOnlineUser) {
        val userIcon = viewHolder.getView<ImageView>(R.id.sdv_sq_user)
        val userSex = viewHolder.getView<ImageView>(R.id.civ_sq_sex)
        val userCharmLevelIcon = viewHolder.getView<ImageView>(R.id.iv_sq_wealth_level)
        val ivWealthLevel = viewHolder.getView<AppCompatImageView>(R.id.iv_wealth_level)
        val tvUserName = viewHolder.getView<TextView>(R.id.tv_sq_user_name)

        // Bounds must be set before setCompoundDrawables, which draws with the bounds as given;
        // the else branch clears the icon so a recycled row of a non-VIP user doesn't keep it.
        if(item.vip){
            val drawableRight = ResourceUtils.getDrawable(R.mipmap.ic_vip)
            drawableRight?.setBounds(0, 0, drawableRight.minimumWidth, drawableRight.minimumHeight)
            tvUserName.setCompoundDrawables(null,null,drawableRight,null)
        }else{
            tvUserName.setCompoundDrawables(null,null,null,null)
        }
        viewHolder.setText(R.id.tv_sq_user_name,NumberFormatUtils.truncateWithEllipsis(item.nickName))
            .setText(R.id.tv_sq_region,item.countryName)

        userIcon.loadCircleImage(ImageSource.fromCachedUrl(item.portrait))

        val countryImageSource = ImageSource.fromCachedUrl(item.countryImg)
        userCharmLevelIcon.loadAdaptiveImage(countryImageSource, context, DisplayUtils.dpToPxRounded(16f), maxAspectRatio = 1f)


        val wealthImageSource = ImageSource.fromCachedUrl(item.wealthIcon)
        ivWealthLevel?.loadAdaptiveImage(wealthImageSource, size = DisplayUtils.dpToPxRounded(18f), maxAspectRatio = 1f)


        // A null or empty countryImg hides the country icon, though the load above is still
        // requested for it.
        userCharmLevelIcon.visibility = if (TextUtils.isEmpty(item.countryImg)) View.GONE else View.VISIBLE


        userSex.setStatusIcon(item.sex)
        viewHolder.itemView.setOnClickListener {
            AppRouter.UserCenterRouter.openPersonalCenterIfNotNull(item.userId)
        }
        val voiceCall = viewHolder.getView<View>(R.id.ll_voice_call)
        val userVo = UserManager.default.userVo
        // The call view is shown only when canCall is exactly true; a null userVo or a null
        // canCall hides it.
        if (userVo?.canCall==true){
            voiceCall.visibility= View.VISIBLE
        }else{
            voiceCall.visibility= View.GONE
        }
        voiceCall.setOnClickListener {
            val userVo = UserManager.default.userVo
            // Re-checked at tap time; only an explicit false shows the tip dialog, so a null
            // userVo here falls through to the call.
            if (userVo?.canCall == false){
                ShieldingTipDialog.create().setTitle(it.context.resources.getString(R.string.tips))
                    .setContent(it.context.resources.getString(R.string.video_permissions_tips))
                    .showForced(activity?.supportFragmentManager!!)
                return@setOnClickListener
            }
            // The 2 and false go to SkipUI.videoCall unchanged; onlineStatus is converted with
            // toInt and stays null when it is null.
            SkipUI.videoCall(activity, 2, item.userId, item.portrait, item.nickName,
                item.onlineStatus?.toInt(),
                false)
        }
        val msmCall = viewHolder.getView<View>(R.id.ll_msg_call)
        msmCall.setOnClickListener {
            AppRouter.openChat(ChatVo(item.nickName,item.userId))
        }
    }

}
