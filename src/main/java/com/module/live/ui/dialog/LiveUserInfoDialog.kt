/*
 * Shows a live-room user's profile card as a bottom sheet and offers the follow, chat, report,
 * block, mute, kick, admin and seat actions that apply to the viewer's role. A caller configures
 * it through chained setters that fill room, anchor, target and seat fields. initViews compares
 * the logged-in user with those ids to pick which controls are visible. initData registers
 * observers on the LiveViewModel and requests the target's profile and live-room info; those
 * results fill the card and the role flags that the confirm dialogs read. onClick routes each
 * tapped view by id to a request, a router call, a listener notification or a dismiss.
 */
package com.module.live.ui.dialog

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import androidx.fragment.app.FragmentActivity
import app.ui.binding5.DetailHeaderBinding
import com.android.lib.utils.ResourceUtils
import com.hoho.anim.utils.SvgaLruCache
import com.jalvedex.R
import com.hoho.base.bus.LiveChatEvent
import com.hoho.base.ext.dispatchResult
import com.hoho.base.ext.dispatchResultVoWithDefaults
import com.hoho.base.ext.dispatchResultWithDefaults
import com.hoho.base.ext.logDebug
import com.hoho.base.ext.loadAdaptiveImage
import com.hoho.base.ext.loadCircleImage
import com.hoho.base.ext.applyDefaultTextColor
import com.hoho.base.ext.applyTagStyle
import com.hoho.base.ext.pxToDp
import com.hoho.base.model.FollowBlackVo
import com.hoho.base.model.FollowResultVo
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.model.UserInfoVo
import com.hoho.base.model.UserManager
import com.hoho.base.model.VoiceRoomSeatVo
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.dialog.BaseBindingBottomSheetDialog
import com.hoho.base.ui.dialog.TipDialog
import com.hoho.base.ui.widget.dialog.BottomListDialog
import com.hoho.base.ui.widget.dialog.MessageDialog
import com.hoho.base.ui.widget.dialog.OnItemClickListener
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.NumberFormatUtils
import com.hoho.base.utils.ToastUtils
import com.hoho.base.utils.ZodiacUtils
import com.hoho.base.utils.SpannableBuilder
import com.hoho.net.ApiResult
import com.module.live.observer.LiveRoomListenerManager
import com.module.live.ui.widget.LiveToAnchorChatDialog
import com.module.live.vm.LiveViewModel
import app.image.ImageSource
import app.shape.ShapeBuilder

class LiveUserInfoDialog : BaseBindingBottomSheetDialog<DetailHeaderBinding>() {

    /**
     * Set in initViews when the logged-in user id equals anchorUserId; most permission branches
     * below depend on it.
     */
    private var isAnchor = false
    /**
     * Copied from the room info; together with isUserRole and isMySelf it decides whether
     * ninthText is shown.
     */
    private var isLink = false
    /**
     * The last profile delivered by userInfoState. onFollowResult and onBlackResult overwrite its
     * relationType, so follow and block checks always see the latest relation.
     */
    private var userInfo: UserInfoVo? = null
    private var isUserRole = false
    /**
     * When true, initViews shows the seat section and the seat handlers in onClick can act on
     * seatIndex.
     */
    private var isSeat = false
    /**
     * Supplies isSeatMute, isClose and userType to the seat handlers; when it is null those
     * handlers do nothing.
     */
    private var seatInfo: VoiceRoomSeatVo? = null
    /**
     * These four flags start false and are filled by the liveUserInfo observer; the kick, mute and
     * admin confirm dialogs branch on them.
     */
    private var targetUserIsAdmin = false
    private var targetUserIsVip = false
    private var isMuted = false
    /**
     * Records which "more" menu entry was picked: false for position 0 and true for position 1.
     * onBlackResult opens the report screen only when it is true.
     */
    private var isBlacklisted = false

    /**
     * Built directly by lazy, so this dialog instance owns its own view model; every observer on
     * it is registered in initData.
     */
    private val mViewModel: LiveViewModel by lazy { LiveViewModel() }
    /**
     * Starts empty. setTargetUserId stores userId.toString(), so a null argument becomes the text
     * "null" rather than an empty string.
     */
    private var targetUserId: String = ""
    private var anchorUserId: String = ""
    /**
     * An empty value makes the mute, admin and seat handlers return early; the seat handlers also
     * call toLong on it, which throws unless it holds only digits.
     */
    private var roomId: String = ""
    /**
     * Starts at 5 and is compared with ROOM_TYPE_OTHER (6) to decide whether extra dividers
     * appear.
     */
    private var roomType: Int? = 5
    /**
     * -1 means no seat was set, and every seat handler returns immediately on it.
     */
    private var seatIndex: Int = -1
    /**
     * Three states: true shows the admin tools, false hides them, and null calls
     * updateBottomButtons(true, false) in initViews.
     */
    private var roomAdmin: Boolean? = false
    /**
     * Filled from the live-room info and inserted into the kick, mute and admin dialog texts; it
     * stays empty until that result arrives.
     */
    private var targetUserName: String = ""

    companion object {
        const val TAG = "LiveUserInfoDialog"

        /**
         * A roomType equal to this value skips the extra dividers in initViews.
         */
        private const val ROOM_TYPE_OTHER = 6

        private const val p2pTag = "LiveUserInfo_p2p"

        /**
         * Takes no arguments; all configuration goes through the chained setters that follow.
         */
        fun newInstance(): LiveUserInfoDialog {
            return LiveUserInfoDialog()
        }
    }

    /**
     * Set in initViews when the logged-in user is also the target; it hides the social buttons and
     * relaxes seat permissions.
     */
    private var isMySelf = false
    /**
     * Uses toString, so a null id is stored as the text "null" and never matches a real user id.
     */
    fun setAnchorUserId(userId: String?): LiveUserInfoDialog {
        this.anchorUserId = userId.toString()
        return this
    }

    /**
     * A null liveInfo leaves every field unchanged. Otherwise it copies five fields, and roomId
     * goes through toString.
     */
    fun fromLiveInfo(liveInfo: LiveInfoVo?): LiveUserInfoDialog {
        if (liveInfo != null) {
            this.anchorUserId = liveInfo.userId
            this.roomAdmin = liveInfo.admin
            this.roomId = liveInfo.roomId.toString()
            this.roomType = liveInfo.roomType
            this.isLink = liveInfo.isLink
        }
        return this
    }

    /**
     * Sets the same room fields as fromLiveInfo except the anchor id. If both are called, the one
     * called last wins.
     */
    fun withRoomInfo(isAdmin: Boolean?, roomId: String, type: Int?, isLink: Boolean): LiveUserInfoDialog {
        this.roomAdmin = isAdmin
        this.roomId = roomId
        this.roomType = type
        this.isLink = isLink
        return this
    }

    /**
     * 设置座位信息
     */
    fun withSeatInfo(isSeat: Boolean, seatIndex: Int, voiceRoomSeatVo: VoiceRoomSeatVo): LiveUserInfoDialog {
        // Keeping the passed seatIndex lets the seat handlers act on it; leaving it at -1 turns
        // them into no-ops.
        this.seatInfo = voiceRoomSeatVo
        this.seatIndex = seatIndex
        this.isSeat = isSeat
        return this
    }

    fun setTargetUserId(userId: String?): LiveUserInfoDialog {
        this.targetUserId = userId.toString()
        return this
    }

    /**
     * Only affects whether ninthText becomes visible in initViews.
     */
    fun setUserRole(isUserRole: Boolean): LiveUserInfoDialog {
        this.isUserRole = isUserRole
        return this
    }

    /**
     * Positions follow the order in which showMoreMenu adds its items: 0 is block, 1 is block and
     * report. relationType 4 counts as already blocked, so only a warning is shown. The flag is
     * set right after the confirm dialog opens and before the user answers, which means
     * onBlackResult reads the value for the entry picked last.
     */
    private val sheetClickListener = OnItemClickListener { _, position ->
        when (position) {
            0 -> {
                if (userInfo?.relationType == 4) {
                    ToastUtils.showWarningRes(R.string.tip_user_in_blacklist)
                } else {
                    showBlockConfirmDialog()
                    isBlacklisted = false
                }
            }

            1 -> {
                if (userInfo?.relationType == 4) {
                    ToastUtils.showWarningRes(R.string.tip_user_in_blacklist)
                } else {
                    showBlockConfirmDialog()
                    isBlacklisted = true
                }
            }
        }
    }

    /**
     * If the viewer is not the anchor and roomAdmin is true, it only shows a toast. Otherwise it
     * asks for confirmation, then opens LiveRevokeAdminDialog for this room and dismisses the
     * sheet.
     */
    private fun openAdminTipDialog(activity: FragmentActivity) {
        if (!isAnchor && roomAdmin == true) {
            ToastUtils.showToast("The other party is an administrator and cannot be operated")
            return
        }
        TipDialog.newInstance().setContent(resources.getString(R.string.tip_kick_out_admin)).setPositiveButton {
            LiveRevokeAdminDialog.newInstance(roomId).showDialog(activity.supportFragmentManager)
            dismiss()
            false
        }.showDialog(activity.supportFragmentManager)
    }

    /**
     * A VIP target gets the VIP title, no helper text and no right button, and confirming only
     * dismisses. For other targets, confirming sends a kick request when targetUserId is
     * non-empty, and the kickResult observer dismisses the sheet on success.
     */
    private fun openNoAdminTipDialog(activity: FragmentActivity) {
        TipDialog.newInstance()
            .setHelperText(if (!targetUserIsVip) resources.getString(R.string.tip_kick_out_content, targetUserName) else "")
            .setContent(
                resources.getString(if (!targetUserIsVip) R.string.tip_kick_out_title else R.string.tip_kick_out_vip_title)
            ).withRightVisibility(rightVisibility = if (targetUserIsVip) {
                View.GONE
            } else {
                View.VISIBLE
            }).setPositiveButton {
                if (targetUserIsVip) {
                    dismiss()
                } else {
                    val roomId = roomId
                    if (targetUserId.isNotEmpty()) {
                        mViewModel.postLiveKickOut(true, roomId, targetUserId)
                    }
                }
                false
            }.showDialog(activity.supportFragmentManager)
    }

    /**
     * Fills the profile card from one profile result and caches it in userInfo for the click
     * handlers and the follow and block results.
     */
    private fun setUserInfo(user: UserInfoVo?) {
        this.userInfo = user
        val myUserId = UserManager.default.userId

        // Compares against targetUserId rather than user.userId, so the viewer's own card never
        // shows the follow buttons.
        val isCurrentUser = myUserId == targetUserId
        if (!isCurrentUser) {
            // Follow controls appear when the target is the anchor or the viewer is the anchor; in
            // every other case shapeTextThird is hidden.
            if (anchorUserId == user?.userId || isAnchor) {
                binding.shapeTextSecond.visibility = View.VISIBLE
                binding.shapeTextThird.visibility = View.VISIBLE
            } else {
                binding.shapeTextThird.visibility = View.GONE
            }
            // Only a non-anchor viewer looking at the anchor gets actionButton.
            if (anchorUserId == user?.userId && !isAnchor) {
                binding.actionButton.visibility = View.VISIBLE
            }
        }
        // A new SvgaLruCache is passed on each call to load the avatar frame animation.
        AppUtils.loadFrameSvga(user?.frame, binding.ivSvga, SvgaLruCache())
        binding.tvName.text = user?.nickName


        binding.tvName.setCompoundDrawables(
            null,
            null,
            if (user?.vip == true) {
                ShapeBuilder.getDrawable(R.drawable.ic_vip)
            } else {
                null
            },
            null
        )


        // A special number counts only when AppUtils accepts it together with its expiry time;
        // otherwise the plain number is shown, e.g. userNo 1024 gives "ID:1024", and a null userNo
        // gives "ID:null".
        val hasSpecialUserNo = AppUtils.isSpecialUserNoValid(
            user?.specialUserNo, user?.specialUserNoExpireTime
        )
        if (hasSpecialUserNo) {
            binding.tvId.applyTagStyle(user?.specialUserNo)
            binding.tvName.applyDefaultTextColor()
        } else {
            binding.tvId.text = "ID:${user?.userNo}"
        }


        binding.badgeView.showSmallBadges(user?.decorateList)


        // relationType 0 or 2 counts as following. The follow tap in onClick and onFollowResult
        // use the same pair of values.
        if (user?.relationType == 0 || user?.relationType == 2) {
            binding.shapeTextThird.text = resources.getString(R.string.following)
        } else {
            binding.shapeTextThird.text = resources.getString(R.string.follow)
        }

        // The flag icon is loaded and shown only when countryImg is non-empty; otherwise the view
        // keeps its layout visibility.
        if (!TextUtils.isEmpty(user?.countryImg)) {
            binding.iconImage?.loadAdaptiveImage(ImageSource.auto(user?.countryImg), this, ShapeBuilder.dpToPx(15f), ratio = 1.0F)
            binding.iconImage.visibility = View.VISIBLE
        }

        // The anchor's card shows the charm icon and every other user's card shows the wealth
        // icon, both at 25dp.
        if (anchorUserId == user?.userId) {
            binding.trailingImage?.loadAdaptiveImage(ImageSource.auto(user?.charmIcon), size = ShapeBuilder.dpToPx(25f), ratio = 1.0F)

        } else {
            binding.trailingImage?.loadAdaptiveImage(ImageSource.auto(user?.wealthIcon), size = ShapeBuilder.dpToPx(25f), ratio = 1.0F)
        }
        binding.trailingImage.visibility = View.VISIBLE
        binding.avatarImage?.loadCircleImage(
            ImageSource.auto(user?.portrait),
            defaultRes = R.drawable.ic_default_avatar,
            errorRes = R.drawable.ic_default_avatar
        )

        binding.thirdText.text = buildCountText(user?.followCount, R.string.following)
        binding.fourthText.text = buildCountText(user?.fansCount, R.string.fans)

        // A null diamond value is shown as the formatted count of 0.
        binding.centerText.text =
            NumberFormatUtils.formatCountWithSuffix(user?.diamond?.toLong() ?: 0)

        // sex 1 gets the blue badge and every other value, including a null user, gets the pink
        // one; the icon is female only for sex 2, so an unknown sex shows the pink badge with the
        // male icon.
        binding.shapeTextFirst.shapeBuilder().radius(ShapeBuilder.dpToPx(8f))
            .color(if ((user != null && user.sex == 1)) "#5EA8FF".toColorInt() else "#FB438E".toColorInt())
            .build()


        binding.shapeTextFirst.setCompoundDrawables(
            ShapeBuilder.getDrawable(if ((user?.sex == 2)) R.drawable.ic_female else R.drawable.ic_male),
            null,
            null,
            null
        )

        // A missing birthday is passed as 0L to ZodiacUtils.getAge.
        binding.shapeTextFirst.text = ZodiacUtils.getAge(user?.birthday ?: 0L).toString()
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DetailHeaderBinding {
        // Inflates through the dialog's own layoutInflater; the container is not used.
        return DetailHeaderBinding.inflate(layoutInflater)
    }

    /**
     * Sets visibility only from the configured ids and flags, so the setters must run before this
     * method. The profile-dependent parts are filled later by setUserInfo.
     */
    override fun initViews() {
        val user = UserManager.default
        isMySelf = user.userId == targetUserId
        isAnchor = user.userId == anchorUserId
        logDebug(this, "isMySelf-->$isMySelf--->isAnchor-->$isAnchor")
        // Anchors and room admins get mute and lock toggles whose labels reflect the seat's
        // current state, e.g. isSeatMute true shows "Cancel mute". Everyone else only gets
        // bottomText.
        if (isSeat) {
            binding.seatText.visibility = View.VISIBLE
            binding.seatLayout.visibility = View.VISIBLE
            binding.mainLayout.visibility = View.VISIBLE
            if (isAnchor || roomAdmin == true) {
                binding.muteText.visibility = View.VISIBLE
                binding.muteText.text = if (seatInfo?.isSeatMute == true) "Cancel mute" else "Mute mic"
                binding.lockText.visibility = View.VISIBLE
                binding.lockText.text = if (seatInfo?.isClose == true) "Cancel lock" else "Lock Mic"
                binding.bottomText.visibility = View.VISIBLE
            } else {
                binding.bottomText.visibility = View.VISIBLE
            }
        }
        // The viewer's own card hides follow, chat and related buttons, plus their dividers.
        if (isMySelf) {
            binding.shapeTextFourth.visibility = View.GONE
            binding.shapeTextSecond.visibility = View.GONE
            binding.shapeTextThird.visibility = View.GONE
            binding.dividerFirst.visibility = View.GONE
            binding.dividerSixth.visibility = View.GONE
            binding.dividerSeventh.visibility = View.GONE
            binding.dividerSecond.visibility = View.GONE
            binding.ninthText.visibility = View.GONE
        }
        // The anchor viewing someone else gets the full moderation set, including fifteenthText
        // and shapeConstraintLayout.
        if (isAnchor && !isMySelf) {
            logDebug(this, "主播打开了--->${roomType}")
            binding.tenthText.visibility = View.VISIBLE
            binding.thirteenthText.visibility = View.VISIBLE
            binding.fifteenthText.visibility = View.VISIBLE
            binding.dividerSixth.visibility = View.VISIBLE
            binding.dividerSecond.visibility = View.VISIBLE
            binding.shapeConstraintLayout.visibility = View.VISIBLE
            // Extra dividers are added for a null roomType or any type other than 6.
            if (roomType == null || roomType != ROOM_TYPE_OTHER) {
                binding.dividerSeventh.visibility = View.VISIBLE
                binding.dividerFifth.visibility = View.VISIBLE
                binding.dividerSeventh.visibility = View.VISIBLE
            }
        } else {
            // This branch covers non-anchors and the anchor's own card. Admins viewing someone
            // else get the kick and mute tools, and false or self hides them.
            if (roomAdmin != null) {
                if (roomAdmin == true && !isMySelf) {
                    updateBottomButtons(true, true)
                    binding.thirteenthText.visibility = View.VISIBLE
                    if (roomType == null || roomType != ROOM_TYPE_OTHER) {
                        binding.dividerFifth.visibility = View.VISIBLE
                        binding.dividerSeventh.visibility = View.VISIBLE
                    }
                    binding.tenthText.visibility = View.VISIBLE
                } else {
                    binding.thirteenthText.visibility = View.GONE
                    binding.tenthText.visibility = View.GONE
                    binding.dividerFifth.visibility = View.GONE
                }

            }
            if (roomAdmin == null) {
                updateBottomButtons(true, false)
            }
            binding.ninthText.visibility = View.GONE
        }
        // Runs after both branches, so a type 6 room always ends with dividerFifth hidden,
        // whatever was set above.
        if (roomType != null && roomType == 6) {
            binding.dividerFifth.visibility = View.GONE
        }
        logDebug(this, "mUserRole->$isUserRole--mRoomType-->$roomType")
        // Runs after both branches, so it re-shows ninthText even where the branches above hid it.
        if (isUserRole && isLink && !isMySelf) {
            binding.ninthText.visibility = View.VISIBLE
        }

        // Every interactive view routes to onClick, which picks the action by view id.
        binding.shapeTextSecond.setOnClickListener(this)
        binding.shapeTextThird.setOnClickListener(this)
        binding.dividerFirst.setOnClickListener(this)
        binding.trailingImage.setOnClickListener(this)
        binding.avatarImage.setOnClickListener(this)
        binding.fifteenthText.setOnClickListener(this)
        binding.tenthText.setOnClickListener(this)
        binding.dividerFifth.setOnClickListener(this)
        binding.ninthText.setOnClickListener(this)
        binding.shapeConstraintLayout.setOnClickListener(this)
        binding.actionButton.setOnClickListener(this)
        binding.muteText.setOnClickListener(this)
        binding.lockText.setOnClickListener(this)
        binding.bottomText.setOnClickListener(this)
        binding.shapeTextFourth.setOnClickListener(this)
    }

    /**
     * The sheet is sized to its content.
     */
    override fun isWrapContent(): Boolean {
        return true
    }

    /**
     * A dim amount of 0 keeps the room behind the sheet fully visible.
     */
    override fun getDimAmount(): Float {
        return 0.0F
    }

    /**
     * Asks for two results for the same target: the general profile, which fills the card, and the
     * room-specific info, which fills the role flags. Each action result either dismisses the
     * sheet or shows the error message.
     */
    override fun initData() {
        mViewModel.userInfoState.observe(this) { result ->
            result.dispatchResultWithDefaults(onSuccess = { userInfo ->
                if (userInfo != null) {
                    setUserInfo(userInfo)
                }
            }, onError = { _, msg ->
                ToastUtils.showToast(msg.toString())
            })
        }
        // Sent right after its observer is registered.
        mViewModel.requestUserInfoV2(targetUserId)
        mViewModel.requestLiveUserInfo(roomId, targetUserId)
        mViewModel.followResult.observe(this) { result ->
            onFollowResult(result)
        }
        mViewModel.followBlack.observe(this) { result -> onBlackResult(result) }

        // Null fields fall back to false or an empty name. A VIP target renames tenthText, and an
        // admin target seen by the anchor renames fifteenthText.
        mViewModel.liveUserInfo.observe(this) { result ->
            result.dispatchResult(
                onSuccess = { userInfo ->
                    if (userInfo != null) {
                        targetUserIsAdmin = userInfo.admin ?: false
                        targetUserIsVip = userInfo.vip ?: false
                        isMuted = userInfo.mute ?: false
                        targetUserName = userInfo.nickName ?: ""

                        if (targetUserIsVip) {
                            binding.tenthText.text = resources.getString(R.string.target_vip_text)
                        }
                        if (isAnchor && targetUserIsAdmin) {
                            binding.fifteenthText.text = resources.getString(R.string.target_admin_text)
                        }

                    }
                })
        }
        // A successful kick closes the sheet; a failure keeps it open and shows the message.
        mViewModel.kickResult.observe(this) { result ->
            result.dispatchResult(onSuccess = {
                dismiss()
            }, onError = { _, msg -> ToastUtils.showToast(msg.toString()) })
        }
        mViewModel.decorateStateLiveData.observe(this) { result ->
            result.dispatchResult(onSuccess = {
                dismiss()
            }, onError = { _, msg -> ToastUtils.showToast(msg.toString()) })
        }
        mViewModel.textResult.observe(this) { result ->
            result.dispatchResult(onSuccess = {
                dismiss()

            }, onError = { _, msg -> ToastUtils.showToast(msg.toString()) })
        }
        // Mute, ban and unban results show the returned message and dismiss the sheet whether they
        // succeed or fail.
        mViewModel.muteResult.observe(this) { result ->
            result.dispatchResultVoWithDefaults(onSuccess = { _, msg ->
                ToastUtils.showToast(msg)
                dismiss()
            }, onError = { _, msg ->
                ToastUtils.showToast(msg)
                dismiss()
            })
        }
        mViewModel.banResult.observe(this) { result ->
            result.dispatchResultVoWithDefaults(onSuccess = { _, msg ->
                ToastUtils.showToast(msg)
                dismiss()
            }, onError = { _, msg ->
                ToastUtils.showToast(msg)
                dismiss()
            })
        }
        mViewModel.unbanResult.observe(this) { result ->
            result.dispatchResultVoWithDefaults(onSuccess = { _, msg ->
                ToastUtils.showToast(msg)
                dismiss()
            }, onError = { _, msg ->
                ToastUtils.showToast(msg)
                dismiss()
            })
        }
    }

    /**
     * Ids not listed here are ignored. Several branches return early without dismissing so the
     * sheet stays open.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_chat -> {
                if (userInfo?.userId == null) {
                    ToastUtils.showToast("userId 是空的-")
                    return
                }

                val userId = userInfo?.userId ?: return
                val nickname = userInfo?.nickName
                val portrait = userInfo?.portrait

                // Type 2 together with the target's id, name and portrait opens the chat dialog
                // with that user.
                val event = LiveChatEvent(
                    type = 2,
                    userId = userId,
                    userName = nickname,
                    portrait = portrait,
                )
                val activity = activity
                // The chat dialog is shown only while the host activity exists and is not
                // finishing.
                if (activity != null && !activity.isFinishing)
                    LiveToAnchorChatDialog.newInstance(event)
                        .show(
                            activity.supportFragmentManager, "LiveToAnchorChatDialog"
                        )
            }

            R.id.tv_report -> {
                reportUser()
            }

            R.id.tv_follow -> {
                if (userInfo != null) {
                    val userId = userInfo?.userId
                    if (userId == null || userId.isBlank()) {
                        return
                    }
                    // The second argument is true when the target is currently followed
                    // (relationType 0 or 2), which tells the view model which way to toggle.
                    mViewModel.requestFollowOrNot(
                        userId,
                        userInfo?.relationType == 0 || userInfo?.relationType == 2
                    )
                }
            }

            R.id.iv_more -> {
                showMoreMenu()
            }

            // Passes the id and nickname, or an empty name, to the room listeners and closes the
            // sheet.
            R.id.tv_cancel_block -> {
                LiveRoomListenerManager.instance.notifyCancelBlock(targetUserId, userInfo?.nickName.orEmpty())
                dismiss()
            }

            // Tapping one's own card does nothing, and the anchor never navigates away from the
            // room this way.
            R.id.tv_personal_center -> {
                if (targetUserId == UserManager.default.userId) {
                    return
                }
                if (!isAnchor) {
                    AppRouter.UserCenterRouter.openPersonalCenterIfNotNull(targetUserId)
                    dismiss()
                }
            }

            // Admin targets get the admin text. On confirm, the anchor is sent to revoke their
            // admin role and everyone else gets a toast. Other targets toggle mute:
            // postLiveMute(true) when not muted and false when muted; the sheet stays open until
            // muteResult arrives.
            R.id.tv_mute -> {

                if (roomId == "") {
                    return
                }
                val activity = activity ?: return
                TipDialog.newInstance()
                    .setHelperText(if (!targetUserIsAdmin && !isMuted) resources.getString(R.string.tip_mute_content, targetUserName) else "")
                    .setContent(
                        if (!targetUserIsAdmin) {
                            if (!isMuted) {
                                resources.getString(R.string.tip_mute_title)
                            } else {
                                resources.getString(R.string.tip_unmute_title, targetUserName)
                            }
                        } else {
                            resources.getString(R.string.tip_mute_admin)
                        }
                    ).setPositiveButton {
                        if (!targetUserIsAdmin) {
                            if (targetUserId.isNotEmpty()) {
                                if (!isMuted) {
                                    mViewModel.postLiveMute(true, roomId, targetUserId)
                                } else {
                                    mViewModel.postLiveMute(false, roomId, targetUserId)
                                }
                            }
                        } else {
                            if (isAnchor) {
                                LiveRevokeAdminDialog.newInstance(roomId)
                                    .showDialog(activity.supportFragmentManager)
                            } else {
                                ToastUtils.showToast("The other party is an administrator and cannot be operated")
                            }
                            dismiss()
                        }
                        false
                    }.showDialog(activity.supportFragmentManager)
            }

            R.id.tv_set_admin -> {
                // The admin flag is copied here so the dialog text and the confirmed action agree,
                // even if liveUserInfo changes while the dialog is open.
                val roomId = roomId
                val isAdmin = targetUserIsAdmin
                if (targetUserId.isEmpty()
                    || roomId.isEmpty()
                ) return

//                提示框
                val activity = activity ?: return
                TipDialog.newInstance()
                    .setHelperText(
                        if (!isAdmin) resources.getString(
                            R.string.tip_set_admin_content, targetUserName
                        ) else ""
                    )
                    .setContent(
                        resources.getString(
                            if (!isAdmin) R.string.tip_set_admin_title else R.string.tip_remove_admin_title,
                            targetUserName
                        )
                    ).setPositiveButton {
                        if (!isAdmin) {
                            mViewModel.addLiveManager(roomId, targetUserId)
                        } else {
                            mViewModel.deleteLiveManager(roomId, targetUserId)
                        }
                        false
                    }.showDialog(activity.supportFragmentManager)
            }

            // Admin and regular targets take separate confirm paths.
            R.id.tv_kick_out -> {
                val activity = activity ?: return
                if (targetUserIsAdmin) {
                    openAdminTipDialog(activity)
                } else {
                    openNoAdminTipDialog(activity)
                }
            }

            // Both kick ids notify the room listeners with the nickname, but only once a profile
            // has loaded, and then close the sheet.
            R.id.iv_kick -> {
                if (userInfo != null) {
                    LiveRoomListenerManager.instance.notifyKick(userInfo?.nickName)
                }
                dismiss()
            }

            R.id.tv_kick -> {
                if (userInfo != null) {
                    LiveRoomListenerManager.instance.notifyKick(userInfo?.nickName)
                }
                dismiss()
            }

            // Mute场序位
            R.id.tv_mute_seat -> {
                // Someone who is neither the anchor nor the seat's own user cannot touch seats
                // whose userType is 1 or 2. Otherwise it requests the opposite of the current mute
                // state.
                if (seatIndex == -1) {
                    return
                }

                seatInfo?.let {
                    if ((!(isAnchor || isMySelf)) && (it.userType == 2 || it.userType == 1)) {
                        ToastUtils.showToast(
                            ResourceUtils.getFormattedString(R.string.seat_no_permission)
                        )
                        return
                    }
                    if (roomId.isEmpty()) {
                        return
                    }
                    mViewModel.requestMuteSeat(
                        roomId.toLong(),
                        !it.isSeatMute,
                        seatIndex
                    )
                }
            }

            // 锁麦场序位
            R.id.tv_lock_seat -> {
                // Same permission rule as muting; it requests the opposite of isClose, e.g. an
                // open seat (false) sends true to lock it.
                if (seatIndex == -1) {
                    return
                }

                seatInfo?.let {
                    if ((!(isAnchor || isMySelf)) && (it.userType == 2 || it.userType == 1)) {
                        ToastUtils.showToast(
                            ResourceUtils.getFormattedString(R.string.seat_no_permission)
                        )
                        return
                    }
                    if (roomId.isEmpty()) {
                        return
                    }
                    mViewModel.requestLockSeat(
                        roomId.toLong(),
                        !it.isClose,
                        seatIndex
                    )
                }
            }

            // 踢下场序位
            R.id.tv_remove_seat -> {
                // The anchor removing itself is handled locally through the listener manager.
                // Another user removing itself sends a request. Removing someone else drops the
                // self exception from the permission rule. The final dismiss runs only when no
                // earlier return happened.
                if (seatIndex == -1) {
                    return
                }
                if (isMySelf) {
                    if (isAnchor) {
                        LiveRoomListenerManager.instance.removeSeat(seatIndex)
                    } else {
                        if (roomId.isEmpty()) {
                            return
                        }
                        mViewModel.requestRemoveSeat(
                            roomId.toLong(),
                            seatIndex
                        )
                    }
                } else {
                    seatInfo?.let {
                        if ((!(isAnchor)) && (it.userType == 2 || it.userType == 1)) {
                            ToastUtils.showToast(
                                ResourceUtils.getFormattedString(R.string.seat_no_permission)
                            )
                            return
                        }
                        if (roomId.isEmpty()) {
                            return
                        }
                        mViewModel.requestRemoveSeat(
                            roomId.toLong(),
                            seatIndex
                        )
                    }
                }
                dismiss()
            }
        }
    }

    /**
     * The first flag shows actionButton and the second shows dividerThird; the parameter names do
     * not match these views.
     */
    fun updateBottomButtons(shapeTextFirst: Boolean, shapeTextFifth: Boolean) {
        binding.actionButton.visibility = if (shapeTextFirst) View.VISIBLE else View.GONE
        binding.dividerThird.visibility = if (shapeTextFifth) View.VISIBLE else View.GONE
    }

    /**
     * Opens the report screen with type 1 only when the current user id is known, but always
     * dismisses.
     */
    private fun reportUser() {
        val myUserId = UserManager.default.userId
        myUserId?.let { AppRouter.openReport(it, targetUserId, 1) }
        dismiss()
    }

    /**
     * Produces two lines: the bold formatted count, where null is treated as 0, then the label in
     * gray at 0.7 size.
     */
    private fun buildCountText(count: Int?, textRes: Int): SpannableStringBuilder {
        return SpannableBuilder.create(
            NumberFormatUtils.formatCountWithSuffix(count?.toLong() ?: 0)
        ).bold().append("\n")
            .append(resources.getString(textRes))
            .color(Color.parseColor("#979A9E"))
            .size(0.7F)
            .build()
    }

    private fun onFollowResult(result: ApiResult<FollowResultVo>) {
        result.dispatchResultWithDefaults(
            onSuccess = { data ->
                if (data != null) {
                    // Caching the new relation makes the next follow tap send the right direction
                    // without reloading the profile.
                    userInfo?.relationType = data.relationType
                    val isFollowed = data.relationType == 2 || data.relationType == 0
                    binding.shapeTextThird.apply {
                        text = if (isFollowed)
                            getString(R.string.following)
                        else
                            getString(R.string.follow)
                        shapeBuilder().radius(pxToDp(22))
                            .color(
                                ResourceUtils.getColor(
                                    if (isFollowed) R.color.color_followed else R.color.color_follow
                                )
                            ).build()
                    }
                    // Receives the negation of isFollowed together with the target id so other
                    // room views can update.
                    LiveRoomListenerManager.instance.updateFollowState(
                        !isFollowed,
                        userInfo?.userId
                    )
                }

            },

            onError = { _, msg ->
                ToastUtils.showToast(msg.toString())
            }

        )
    }

    private fun onBlackResult(result: ApiResult<FollowBlackVo>) {
        result.dispatchResultWithDefaults(
            onSuccess = { data ->
                if (data != null) {
                    ToastUtils.showToast(getString(R.string.black_success))
                    userInfo?.relationType = data.relationType
                    // Only the "block and report" entry (position 1) goes on to the report screen
                    // after a successful block.
                    if (isBlacklisted) {
                        UserManager.default.userId?.let {
                            AppRouter.openReport(
                                it,
                                targetUserId,
                                1
                            )
                        }
                    }
                }
            },
            onError = { _, msg ->
                ToastUtils.showToast(msg.toString())
            }
        )
    }

    private fun showMoreMenu() {
        // The item order matters, because sheetClickListener maps click positions 0 and 1 to these
        // two entries.
        val activity = context ?: return
        val sheet = BottomListDialog(activity).apply {
            addColoredItem(getString(R.string.black_one), Color.parseColor("#222222"))
            addColoredItem(getString(R.string.black_report), Color.parseColor("#222222"))
            setListener(sheetClickListener)
            setTitleText(
                text = getString(R.string.cancel),
                textColor = Color.parseColor("#6A6E74")
            )
        }
        sheet.show()
    }

    private fun showBlockConfirmDialog() {
        context?.let { ctx ->
            MessageDialog(ctx)
                .setTitleText(resources.getString(R.string.tip_black_title))
                .setContent(resources.getString(R.string.tip_black_content))
                .setLeftButton(resources.getString(R.string.cancel)) {}
                .setRightButton(resources.getString(R.string.confirm)) {
                    // Always sends true, i.e. a block. The cancel button does nothing and the
                    // outcome arrives through followBlack.
                    mViewModel.requestBlack(targetUserId, true)
                }
                .show()
        }
    }

}
