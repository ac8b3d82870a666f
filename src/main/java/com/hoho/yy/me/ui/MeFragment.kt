/*
 * Builds the signed-in user's profile screen, or a login prompt when signed out, and sends each
 * tappable row to another screen. initViews sets the first layout from the login state and
 * subscribes observers to the two view models and to bus events. refreshUserData only fires
 * requests, and the results reach the screen through those observers. A refresh runs on onResume,
 * when the fragment is shown again, and when the "complete" or "bind_third_success" bus event
 * delivers true. The latest bind types and a locally stored feedback conversation are kept in
 * fields that onClick reads later.
 */
package com.hoho.yy.me.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.JsonSyntaxException
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.ext.dispatchResult
import com.hoho.base.ext.dispatchResultWithClientError
import com.hoho.base.ext.loadAdaptiveImage
import com.hoho.base.ext.loadCircleImageSafe
import com.hoho.base.ext.loadImageSafe
import com.hoho.base.ext.logDebug
import com.hoho.base.ext.logWithMode
import com.hoho.base.ext.setDrawableLeftRight
import com.hoho.base.ext.setDrawableStart
import com.hoho.base.ext.applyDefaultTextColor
import com.hoho.base.ext.applyTagStyle
import com.hoho.base.model.FeedbackConversationVo
import com.hoho.base.model.LaborVo
import com.hoho.base.model.UserInfoVo
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppConstants
import com.hoho.base.other.AppRouter
import com.hoho.base.theme.ThemeManager
import com.hoho.base.ui.dialog.TipDialog
import com.hoho.base.ui.widget.dialog.LivePermissionsDialog
import com.hoho.base.ui.widget.dialog.MessageDialog
import com.hoho.base.ui.widget.dialog.ShieldingTipDialog
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.DimenUtils
import com.hoho.base.utils.GsonUtils
import com.hoho.base.utils.NumberFormatUtils
import com.hoho.base.utils.SpUtils
import com.hoho.base.utils.SpannableBuilder
import com.hoho.base.utils.TimeUtils
import com.hoho.base.utils.ToastUtils
import com.hoho.base.utils.ZodiacUtils
import com.hoho.yy.im.chat.model.ImCustomerVo
import com.hoho.yy.me.ui.adapter.MyDecorationAdapter
import com.hoho.yy.me.vm.MeViewModel
import com.hoho.yy.me.vm.MyEarningsViewModel
import com.jalvedex.base.base.BaseTitleFragment
import com.tencent.mmkv.MMKV
import com.android.lib.utils.ResourceUtils
import app.binding3.ProfileBinding3
import app.image.ImageSource
import res.R
import com.android.lib.utils.ScreenUtils

@Route(path = "/newMe/fragment") class MeFragment() : BaseTitleFragment<MeFragmentBinding>(), View.OnClickListener {

	/**
	 * True only when the latest user-state or user-info result lists bind type "9"; it is passed
	 * on to the account-bound and recharge screens.
	 */
	var hasBindType = false
	/**
	 * Raw bind-type list copied from whichever of the two user results arrived last.
	 */
	var bindTypes: ArrayList<String>? = null
	companion object {
		const val TAG = "NewMeFragment"
	}
	/**
	 * Both view models are scoped to this fragment and created lazily on first access, which
	 * happens in initViews or a refresh.
	 */
	private val meViewModel by lazy { ViewModelProviders.of(this).get(MeViewModel::class.java) }

	private val myEarningsViewModel by lazy { ViewModelProviders.of(this).get(MyEarningsViewModel::class.java) }

	private var userInfo: UserInfoVo? = null
	private val myBadgeAdapter by lazy { MyDecorationAdapter() }
	var timestamp = 0L
	/**
	 * Feedback conversation restored from MMKV in onResumeLoad and cleared by the
	 * "delete_Conversation" event; onClick stores its id before opening the feedback page.
	 */
	var conversation: FeedbackConversationVo? = null

	/**
	 * Explains the missing camera or microphone permission; its only button sets
	 * "IS_FIRST_PERMISSIONS" to false and opens the permission dialog, whose success callback
	 * opens the live preview.
	 */
	private fun showPermissionTipDialog() {
		TipDialog.factory.create()
			.setContent("You do not have the microphone or camera permission to open the live broadcast, please make sure your microphone or camera permission is turned on")
			.setDefault(titleVisibility = 8)
			.setBottom(getString(R.string.i_konw)) {
				SpUtils.putBoolean("IS_FIRST_PERMISSIONS", false)
				LivePermissionsDialog.newInstance().setOnSuccess {
					AppRouter.LiveRouter.openPreview()
				}.showForced(childFragmentManager)
				false
			}
			.setRightVisibility(View.GONE)
			.showForced(childFragmentManager)
	}

	/**
	 * Requests the user, self info, wallet and earnings data; nothing is drawn here. Visitors are
	 * requested only in anchor mode, and earnings and wallet only when logged in, so their views
	 * keep old values otherwise.
	 */
	private fun refreshUserData() {
		meViewModel.getUser()
		meViewModel.fetchMySelfInfo(true)
		if (AppUtils.isAnchorMode()) {
			meViewModel.requestVisitors(1, 3)
		}
		if (UserManager.default.isLogin) {
			myEarningsViewModel.requestAnchorEarn()
		}
		if (UserManager.default.isLogin) {
			meViewModel.loadWalletBalance()
		}
	}

	/**
	 * Fills the user card from one result, swapping the login layout for the card and remembering
	 * the value in userInfo.
	 */
	private fun bindUserInfo(it: UserInfoVo, isFans: Boolean) {
		userInfo = it
		binding.userInfoLayout.setVisibility(View.VISIBLE)
		binding.loginLayout.setVisibility(View.GONE)
		// The agent row is hidden only when isHideAgent is exactly true; null shows it.
		binding.agentLayout.setVisibility(if (it.isHideAgent == true) View.GONE else View.VISIBLE)
		binding.AvatarDecorate.loadImageSafe(ImageSource.fromCachedUrl(it.frame))
		// INVISIBLE rather than GONE keeps the frame's space, so the avatar layout does not shift
		// when there is no frame.
		binding.AvatarDecorate.setVisibility(if (it.frame.isNullOrBlank()) View.INVISIBLE else View.VISIBLE)
		binding.UserName.setSelected(true)
		// Nicknames longer than 8 characters are shortened with an ellipsis.
		binding.UserName.setText(NumberFormatUtils.truncateWithEllipsis(it.nickName, 8))
		// When isUserIdMissing is true for the special number and its expiry, the ID gets the tag
		// style; otherwise the colours, background and start drawable are reset and the plain
		// "ID:" text, or empty text, is shown.
		if (AppUtils.isUserIdMissing(it.specialUserNo, it.specialUserNoExpireTime)) {
			binding.UserId.applyTagStyle(it.specialUserNo)
			binding.UserName.applyDefaultTextColor()
		} else {
			binding.UserName.setTextColor(ResourceUtils.instance.getColor(R.color.color_user_name))
			binding.UserId.setBackgroundResource(0)
			binding.UserId.setDrawableStart(0)
			binding.UserId.setTextColor(ResourceUtils.instance.getColor(R.color.color_user_id))
			if (!TextUtils.isEmpty(it.userNo)) {
				binding.UserId.setText("ID:${it.userNo}")
			} else {
				binding.UserId.setText("")
			}

		}
		myBadgeAdapter.setNewData(it.decorateList)
		// Age is set only when a birthday exists; with null the previous text stays.
		it.birthday?.let { birthday ->
			binding.AgeName.setText(ZodiacUtils.getAge(birthday).toString())
		}
		// Sex 1 gets male styling and 2 female; any other value, including unknown, falls back to
		// male styling.
		when (it.sex) {
			1 -> {
				binding.AgeName.setDrawableStart(R.drawable.ic_sex_male)
				binding.AgeName.setBackgroundResource(R.drawable.bg_sex_male)
			}
			2 -> {
				binding.AgeName.setDrawableStart(R.drawable.ic_sex_female)
				binding.AgeName.setBackgroundResource(R.drawable.bg_sex_female)
			}
			else -> {
				binding.AgeName.setDrawableStart(R.drawable.ic_sex_male)
				binding.AgeName.setBackgroundResource(R.drawable.bg_sex_male)
			}
		}
		// User type 5 shows the start-live label and marks the cached user as able to live; every
		// other type shows the apply label.
		if (it.userType != 5) {
			binding.MeLive.text = getResources().getString(R.string.me_apply_live)
		} else {
			binding.MeLive.text = getResources().getString(R.string.me_start_live)
			UserManager.default.userVo?.apply { this.canLive = true }
		}
		binding.MeLive.setDrawableLeftRight(
			R.drawable.ic_me_live,
			R.drawable.ic_arrow_right
		)
		binding.MeAvatar.loadCircleImageSafe(ImageSource.fromCachedUrl(it.portrait))

		// Each count is converted to Long and shortened with a suffix by NumberFormatUtils.
		binding.followCount.setText(NumberFormatUtils.formatCountWithSuffix(it.followCount.toLong()))
		binding.fansCount.setText(NumberFormatUtils.formatCountWithSuffix(it.fansCount.toLong()))
		binding.friendCount.setText(NumberFormatUtils.formatCountWithSuffix(it.friendCount.toLong()))
		// 18dp in pixels is the target width for the country, wealth and charm icons; each icon
		// loads only when its URL is non-null.
		var imageSize = ScreenUtils.instance.dp2px(18f)
		it.countryImg?.let {
			binding.MeCountry.loadAdaptiveImage(
				ImageSource.fromCachedUrl(it),
				targetWidth = imageSize,
				scale = 1.0f
			)
		}
		it.wealthIcon?.let {
			binding.WealthIcon.loadAdaptiveImage(
				ImageSource.fromCachedUrl(it),
				targetWidth = imageSize,
				scale = 1.0f
			)
		}
		// The charm icon is shown only in anchor mode and hidden otherwise.
		if (AppUtils.isAnchorMode()) {
			binding.CharmIcon.visibility = View.VISIBLE
			imageSize = ScreenUtils.instance.dp2px(18f)
			it.charmIcon?.let {
				binding.CharmIcon.loadAdaptiveImage(
					ImageSource.fromCachedUrl(it),
					targetWidth = imageSize,
					scale = 1.0f
				)
			}
		} else {
			binding.CharmIcon.visibility = View.GONE
		}
	}


	/**
	 * A null invitation or guild name becomes the text "null" through toString. "Let me think"
	 * sends 2 and "Agree" sends 1 to requestPutInvitedCode.
	 */
	private fun showGuildInviteDialog(laborVo: LaborVo?) {
		val invitation = SpannableBuilder.append("You have received an invitation from\n")
			.append(laborVo?.laborUnionName.toString())
			.color(ResourceUtils.instance.getColor(R.color.color_guild_name))
			.append("Guild. Do you want\n")
			.append("to join the Guild")
			.build()
		val messageDialog = MessageDialog(requireContext())
		messageDialog.setTitleText("The guild invite").setContent(invitation.toString())
			.setLeftButton("Let me think") { _ -> meViewModel.requestPutInvitedCode(2) }
			.setRightButton("Agree") { _ -> meViewModel.requestPutInvitedCode(1) }.show()
	}

	/**
	 * Returns true when it has shown the bind prompt, so callers stop. Returns false only when a
	 * cached user exists and isBind() holds; the prompt's button sets isIntroShown, clears the
	 * "is_bind" preference and opens phone login.
	 */
	private fun checkBindAccount(): Boolean {
		val userVo = UserManager.default.userVo
		if (userVo != null && userVo.isBind()) {// 已绑定账号

		} else {
			TipDialog.factory
				.create()
				.setContent("For the security of your account, please bind your Google or Facebook account first, and you can recharge after binding")
				.setBottom(click = {
					AppConstants.instance.isIntroShown = true;

					SpUtils.putBoolean("is_bind", false)
					AppRouter.openPhoneLogin()
					false
				})
				.setRightVisibility(View.GONE)
				.showForced(childFragmentManager)

			return true
		}
		return false
	}

	override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MeFragmentBinding {
		return MeFragmentBinding.inflate(inflater, container, false);
	}

	@SuppressLint("SetTextI18n")
	override fun initViews() {
		super.initViews()
		// The first layout comes from the login state before any result arrives; signed out, the
		// welcome text gets an app name that depends on isAlwaysEnabled.
		if (UserManager.default.isLogin) {
			binding.userInfoLayout.setVisibility(View.VISIBLE)
			binding.loginLayout.setVisibility(View.GONE)
		} else {
			binding.MeLive.text = getResources().getString(R.string.me_apply_live)
			binding.userInfoLayout.setVisibility(View.GONE)
			binding.loginLayout.setVisibility(View.VISIBLE)
			val welcome = getResources().getString(R.string.me_welcome)
			val appName = if (AppUtils.isAlwaysEnabled()) " Brightcast" else " Sunfruit"
			binding.welcomeText.text = welcome + appName
		}


		// The user-state result updates the bind types and the bind tip; the guild management row
		// shows only when isPresident is true.
		meViewModel.getUserState().observe(this, Observer {
			dispatchResultWithClientError(it, onSuccess = {
				it?.let {
					bindTypes = it.bindTypes
					// Comparing with true makes a null list count as not bound.
					hasBindType = it.bindTypes?.contains("9") == true
					binding.bindAccountTip.visibility =
						 if (!hasBindType) View.VISIBLE else View.GONE
					binding.guildManageLayout?.visibility =
						if (it.isPresident == true) View.VISIBLE else View.GONE
				}
			})
		})

		// The user-info result fills the card and bind state, then sets the VIP area. A null
		// result or a null expiryTime shows the open-VIP text and hides the badge.
		meViewModel.getOtherUserInfo().observe(this, Observer {
			dispatchResultWithClientError(it, onSuccess = {
				it?.let {
					bindUserInfo(it, true)
					bindTypes = it.bindTypes
					hasBindType = it.bindTypes?.contains("9") == true
					binding.bindAccountTip.visibility =
						if (!hasBindType) View.VISIBLE else View.GONE
				}
				if (it?.expiryTime == null) {
					binding.vipText.setText(getString(R.string.me_open_vip))
					binding.vipBadge.setVisibility(View.GONE)
				} else {
					UserManager.default.userVo?.apply { this.isVip = true }
					binding.vipBadge.setVisibility(View.VISIBLE)
					it.expiryTime?.let {
						try {
							// Remaining days are raised to at least 1, so an expiry later today
							// still reads " 1 ".
							val remainingDays = TimeUtils.getRemainingDays(it.toLong())
							val days = if (remainingDays < 1L) 1L else remainingDays
							val tiep =
								getResources().getString(R.string.me_vip)
							val day =
								getResources().getString(R.string.check_in_days_day)
							val time = " $days "

							// Example: a 5-character prefix and 12 days give " 12 " of length 4.
							// Characters 0–5 get 10sp, 5–9 white at 15sp, and 9 to the end 10sp.
							val finalText = "$tiep$time$day"

							val spannable = SpannableString(finalText)
							spannable.setSpan(
								ForegroundColorSpan(Color.WHITE),
								tiep.length,
								tiep.length + time.length,
								Spannable.SPAN_INCLUSIVE_INCLUSIVE
							)
							spannable.setSpan(
								AbsoluteSizeSpan(
									DimenUtils.sp2px(requireContext(), 15f)
								),
								tiep.length,
								tiep.length + time.length,
								Spannable.SPAN_INCLUSIVE_INCLUSIVE
							)
							spannable.setSpan(
								AbsoluteSizeSpan(
									DimenUtils.sp2px(requireContext(), 10f)
								),
								0,
								tiep.length,
								Spannable.SPAN_INCLUSIVE_INCLUSIVE
							)
							spannable.setSpan(
								AbsoluteSizeSpan(
									DimenUtils.sp2px(requireContext(), 10f)
								),
								(tiep.length + time.length),
								finalText.length,
								Spannable.SPAN_INCLUSIVE_INCLUSIVE
							)

							// Any exception while parsing or styling skips this assignment, so the
							// VIP text keeps its previous value.
							binding.vipText.text = spannable
						} catch (_: Exception) {

						}
					}
				}
			}, onClientError = { code, msg ->
				logDebug(this, "code------------>$code-----msg-->$msg")
			})
		})

		// Routes the live-entry flow: a loading state shows the spinner, and success or error
		// dismisses it. Live status with cover approval opens the preview once the camera and
		// audio permissions are granted, and shows the permission tip when they are not. Cover
		// rejection opens the no-pass page, and any other cover state opens anchor success.
		meViewModel.getLabor().observe(this, Observer {
			dispatchResult(it, onSuccess = {
				dismissDialog()
				if (it != null) {
					if (it.isLive()) {
						if (it.onCoverStatusOk()) {
							val needPlayGo =
								AppUtils.hasPermissions(requireContext(), Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
							if (needPlayGo) {
								AppRouter.LiveRouter.openPreview()
							} else {
								showPermissionTipDialog()
							}
						} else if (it.onCoverStatusNo()) {
							AppRouter.openLiveNoPass(it)
						} else {
							AppRouter.openAnchorSuccess()
						}
					} else if (it.isNoApply()) {
						AppRouter.openLiveApply()
					} else if (it.isApplyProcessing()) {
						if (it.type == 3) {
							showGuildInviteDialog(it)
						} else if (it.type == 1) {
							ToastUtils.show("Waiting for background audit")
							AppRouter.openAnchorSuccess()
						}
					} else if (it.isApplyReject()) {
						if (it.onCoverStatusIng()) {
							AppRouter.openAnchorSuccess()
						} else {
							AppRouter.openLiveNoPass(it)
						}
					}
				}
			}, onError = { code, msg ->
				dismissDialog()
				ToastUtils.show(msg)
			}, onLoading = {
				showLoading()
			})
		})

		// Report requests show a spinner while loading and a toast when they finish; an error with
		// a null message shows nothing.
		meViewModel.reportResult.observe(this, Observer {
			dispatchResult(it, onSuccess = {
				dismissDialog()
				ToastUtils.show("Request completed")
			}, onError = { code, msg ->
				dismissDialog()
				msg?.let {
					ToastUtils.show(msg)
				}
			}, onLoading = {
				showLoading()
			})
		})

		meViewModel.getUserListResult().observe(this, Observer {
			dispatchResultWithClientError(it, onSuccess = {
				binding.visitorsView.setData(it?.list)
			})
		})

		// A null wallet or diamond value is shown as 0, and the same applies to this month's
		// earnings below.
		meViewModel.getWallet().observe(this, Observer {
			dispatchResultWithClientError(it, onSuccess = {
				binding.diamondCount.setText(NumberFormatUtils.formatCountWithSuffix((it?.diamond
					?: 0L)))
			})
		})
		myEarningsViewModel.anchorEarn.observe(this, Observer {
			dispatchResultWithClientError(it, onSuccess = {
				binding.earningsCount.setText(
					NumberFormatUtils.formatCountWithSuffix(
						(it?.thisMonthCoin
							?: 0L)
					)
				)
			})
		})
		// completeObserver and bindThirdObserver are properties set at construction, so they exist
		// here even though they are declared further down.
		LiveDataBus.default.with("complete", Boolean::class.java)
			.observe(this, completeObserver)
		// Clearing the stored key as well as the field stops onResumeLoad from bringing the dot
		// back.
		LiveDataBus.default.with("delete_Conversation").observe(this, Observer {
			binding.feedbackDot.setVisibility(View.INVISIBLE)
			conversation = null
			MMKV.defaultMMKV().removeValueForKey("ConversationDataSystem")
		})
		// observeForever is not tied to the lifecycle; onDestroy removes it so refreshes stop
		// after the fragment is destroyed.
		LiveDataBus.with("bind_third_success", Boolean::class.java)
			.observeForever(bindThirdObserver)
		setClickListeners()
	}
	private val completeObserver = Observer<Boolean> {
		if (it) {
			refreshUserData()
		}
	}
	private val bindThirdObserver = Observer<Boolean> {
		// A null value is ignored; only true triggers a refresh.
		if (it == null) return@Observer
		if (it) {
			refreshUserData()
		}
	}
	override fun onViewReady(contentView: View?, savedInstanceState: Bundle?) {

		// The theme header background is used when the theme gives its URL; otherwise a failure is
		// logged only if a theme object exists.
		val headerBgUrl = ThemeManager.getThemeResourceUrl("headerBackground")
		if (headerBgUrl != null) {
			binding.meTopBackground.loadImageSafe(ImageSource.fromUrl(headerBgUrl))
		} else {
			if (ThemeManager.themeVo != null) {
				logWithMode(this, "MainBottomNavigationBar", "首页Me顶部主题加载失败", "Theme")
			}
		}

		binding.badgeList.setAdapter(myBadgeAdapter)
	}

	/*-------------------- click ---------------------*/
	private fun setClickListeners() {
		binding.meHeader.setOnClickListener(this)
		binding.bindAccountLayout.setOnClickListener(this)
		binding.levelLayout.setOnClickListener(this)
		binding.vipText.setOnClickListener(this)
		binding.liveLayout.setOnClickListener(this)
		binding.diamondLayout.setOnClickListener(this)
		binding.shopLayout.setOnClickListener(this)
		binding.anchorProfitLayout.setOnClickListener(this)
		binding.feedbackLayout.setOnClickListener(this)
		binding.onlineServiceLayout.setOnClickListener(this)
		binding.userInfoLayout.setOnClickListener(this)
		binding.MeAvatar.setOnClickListener(this)
		binding.AvatarDecorate.setOnClickListener(this)
		binding.followLayout.setOnClickListener(this)
		binding.fansLayout.setOnClickListener(this)
		binding.friendLayout.setOnClickListener(this)
		binding.footprintLayout.setOnClickListener(this)
		binding.loginLayout.setOnClickListener(this)
		binding.agentLayout.setOnClickListener(this)
		binding.inviteLayout.setOnClickListener(this)
		binding.guildManageLayout.setOnClickListener(this)
		binding.settingLayout.setOnClickListener(this)
	}


	override fun onResume() {
		super.onResume()
		// Refreshes only for an app-level login; signed-out users keep the initial layout.
		if (UserManager.default.isAppLogin()) {
			refreshUserData()
			onResumeLoad()
		}
	}
	/**
	 * Reads the stored feedback conversation JSON. The dot is shown and the conversation kept only
	 * when its type is CUSTOM_FEED_BACK; empty or malformed JSON is ignored.
	 */
	private fun onResumeLoad() {
		try {
			val conversationData = MMKV.defaultMMKV().decodeString("ConversationDataSystem")
			if (!TextUtils.isEmpty(conversationData)) {
				val conversationVo = GsonUtils.getGson().fromJson(conversationData, FeedbackConversationVo::class.java)
				if (conversationVo != null && conversationVo.type == ImCustomerVo.CUSTOM_FEED_BACK) {
					binding.feedbackDot.setVisibility(View.VISIBLE)
					conversation = conversationVo
				}
			}
		} catch (_: JsonSyntaxException) {
		}
	}
	/**
	 * Removes both bus observers before the base teardown.
	 */
	override fun onDestroy() {
		LiveDataBus.with("bind_third_success", Boolean::class.java).removeObserver(bindThirdObserver)
		LiveDataBus.default.with("complete", Boolean::class.java).removeObserver(completeObserver)
		super.onDestroy()
	}

	override fun onClick(v: View?) {
		// While isSkipLogin is set, every tap on this screen is ignored.
		if (UserManager.default.isSkipLogin) {
			return
		}
		when (v?.id) {
			R.id.bindAccountLayout -> {
				AppRouter.openAccountBound(hasBindType)
			}

			R.id.feedbackLayout -> {
				// The current conversation id, if any, is saved to preferences before the feedback
				// page opens.
				conversation?.conversationId?.let {
					SpUtils.putString("conversationId", it)
				}
				AppRouter.openWeb("https://www.service.example/h5/feed-back")
				AppUtils.trackEvent("Help_Feedback")
			}

			R.id.liveLayout -> {
				// Only a request is made here; no screen opens directly from this tap.
				meViewModel.requestInvitedCode()
			}

			R.id.vipText -> {
				// The VIP event is tracked before the checks; the bind check and then the
				// frozen-account check can each stop the tap.
				AppUtils.trackEvent("Join_VIP")
				if (checkBindAccount()) {
					return
				}
				if (UserManager.default.userVo?.isFrozen == true) {
					ShieldingTipDialog.newInstance()
						.setContent(getResources().getString(R.string.due_recharge_tip))
						.showForced(childFragmentManager)
					return
				}
				AppRouter.openVip()
			}

			R.id.shopLayout -> {
				AppRouter.ShopRouter.openShopMain()
			}

			R.id.loginLayout -> {
				AppRouter.openLogin()
			}

			R.id.levelLayout -> {
				AppRouter.openGrade()
			}

			R.id.settingLayout -> {
				AppRouter.openSettingMain(false)
			}

			R.id.agentLayout -> {
				AppRouter.openWeb(AppUtils.getAgentUrl(), UserManager.default.accessToken)
			}

			R.id.anchorProfitLayout -> {
				AppRouter.openWebPage(
					"https://www.service.example/h5/anchor-profit?hideTitle=true",
					UserManager.default.accessToken,
					true
				)
			}

			// Same bind and frozen checks as VIP, but the event is tracked only after both pass.
			R.id.diamondLayout -> {
				if (checkBindAccount()) {
					return
				}
				if (UserManager.default.userVo?.isFrozen == true) {
					ShieldingTipDialog.newInstance()
						.setContent(getResources().getString(R.string.due_recharge_tip))
						.showForced(childFragmentManager)
					return
				}
				AppUtils.trackEvent("Diamond_Store")
				AppRouter.openRecharge(hasBindType)
			}

			R.id.userInfoLayout, R.id.MeAvatar, R.id.AvatarDecorate -> {
				// The personal center opens only when a user id is cached.
				UserManager.default.userId?.let {
					AppRouter.UserCenterRouter.openPersonalCenterIfNotNull(it)
				}
			}

			R.id.footprintLayout -> {
				startActivity(Intent(activity, FootPrintActivity::class.java))
			}

			R.id.friendLayout -> {
				// The list argument depends on the row: 2 for friends, 0 for following and 1 for
				// fans.
				AppRouter.openRelationList(2)
			}

			R.id.followLayout -> {
				AppRouter.openRelationList(0)
			}

			R.id.fansLayout -> {
				AppRouter.openRelationList(1)
			}

			R.id.onlineServiceLayout -> {
				startActivity(Intent(activity, OnlineServiceActivity::class.java))
			}

			R.id.inviteLayout -> {
				AppRouter.openWeb(
					"https://www.service.example/h5/invite?hideTitle=true",
					UserManager.default.accessToken
				)
				AppUtils.trackEvent("Invitation_To_Get_Rewards")
			}

			R.id.guildManageLayout -> {
				val accessToken = UserManager.default.accessToken
				AppRouter.openWeb("https://www.service.example/h5/guild-management/index", accessToken)
			}
		}
	}

	/**
	 * A fragment shown again through hide/show gets no onResume, so the refresh and feedback
	 * reload run here when it becomes visible to a logged-in user.
	 */
	override fun onHiddenChanged(hidden: Boolean) {
		super.onHiddenChanged(hidden)
		if (!hidden && UserManager.default.isAppLogin()) {
			refreshUserData()
			onResumeLoad()
		}
	}
}
