/*
 * Shows a user's profile page for the id passed in through the router, and lets the viewer follow,
 * unfollow, block, report, call or chat with that user, or edit their own profile when the id is
 * their own. initViews injects the id, decides isSelf and sends the first view-model requests.
 * initData wires the clicks, the lists and the scroll effect, then subscribes to the view-model's
 * LiveData, whose callbacks fill the header and the badge, gift, photo and video sections.
 * relationType is the shared state: it is set from the profile, from follow and block results and
 * from a bus event, and the follow button, the more menu and the click handlers all branch on it.
 */
package com.hoho.yy.me.ui.personal

import android.animation.ArgbEvaluator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding3.ListItemBinding
import app.binding3.PersonalCenterBinding
import app.core.AppUtils
import app.grid.GridSpacingDecoration
import com.jalvedex.R
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.android.lib.utils.ResourceUtils
import com.android.lib.utils.ScreenUtils
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.ext.dispatchPageResponseSingleWithDefaults
import com.hoho.base.ext.dispatchResultWithDefaults
import com.hoho.base.ext.setDrawableStart
import com.hoho.base.model.DecorateVo
import com.hoho.base.model.FollowBlackVo
import com.hoho.base.model.GiftVo
import com.hoho.base.model.UserInfoVo
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.dialog.TipDialog
import com.hoho.base.ui.widget.dialog.BottomListDialog
import com.hoho.base.ui.widget.dialog.MessageDialog
import com.hoho.base.ui.widget.dialog.ShieldingTipDialog
import com.hoho.base.utils.ToastUtils
import com.hoho.yy.im.chat.model.ChatVo
import com.hoho.yy.me.ui.adapter.CoverPreviewAdapter
import com.hoho.yy.me.ui.adapter.DecorateSelectAdapter
import com.hoho.yy.me.ui.adapter.GiftAdapter
import com.hoho.yy.me.ui.adapter.VideoDetailBannerAdapter
import com.hoho.yy.me.vm.MeViewModel
import com.jalvedex.base.base.BaseViewBindingActivity
import com.jalvedex.base.utils.SkipUI

/**
 * Opened through the router path below; the target user's id arrives as the "data" extra and is
 * injected into targetUserId.
 */
@Route(path = "/me/personal/center")
class PersonalCenterActivity : BaseViewBindingActivity<PersonalCenterBinding>(), View.OnClickListener {
    /**
     * Values compared with the relationType the server returns. The follow button shows "follow"
     * for NONE, FOLLOWED and BLACKLISTED, and "followed" for every other value.
     */
    companion object {
        const val RELATION_NONE = 0
        const val RELATION_FOLLOWING = 1
        const val RELATION_FOLLOWED = 2
        const val RELATION_FOLLOW_EACH_OTHER = 3
        const val RELATION_BLACKLISTED = 4
        const val RELATION_BLOCKED_BY = 5
    }

    /**
     * Filled by ARouter's inject in initViews. If it stays null, no profile, badge, gift, photo or
     * video request is ever sent.
     */
    @Autowired(name = "data")
    @JvmField
    var targetUserId: String? = null//当前页面用户

    /**
     * Bound to the same root view as the main binding in createBinding, so both bindings address
     * views of one inflated hierarchy.
     */
    lateinit var mLayoutPersonalOtherInfoBinding: ListItemBinding
    private var userInfo: UserInfoVo? = null
    /**
     * Set once in initViews by comparing the target id with the logged-in id; it decides the
     * edit-or-more icon, whether the report icon shows and whether the action bar is hidden.
     */
    private var isSelf = false
    private var currentUserId: String? = null

    /**
     * Full lists kept so the expand and collapse links can switch between the shortened list and
     * the whole one; they are only assigned when a non-empty list arrives.
     */
    private var badges: List<DecorateVo>? = null
    private var gifts: List<GiftVo>? = null

    private val meViewModel: MeViewModel by lazy {
        MeViewModel()
    }

    /**
     * Starts at -1, which matches no RELATION constant. Until the profile loads, onFollowClick
     * does nothing and the more menu has no unfollow item. It is nullable because the server's
     * field may be missing.
     */
    private var relationType: Int? = -1

    /**
     * The second binding must be created here, before any code touches
     * mLayoutPersonalOtherInfoBinding, since that field is lateinit.
     */
    override fun createBinding(): PersonalCenterBinding {
        val binding = PersonalCenterBinding.inflate(layoutInflater)
        mLayoutPersonalOtherInfoBinding = ListItemBinding.bind(binding.root)
        return binding
    }

    /**
     * Adapters are created lazily on first use, which happens when initViews2 attaches them to
     * their lists.
     */
    private val mBadgeAdapter: DecorateSelectAdapter by lazy {
        DecorateSelectAdapter(supportFragmentManager)
    }
    private val mGIftAdapter: GiftAdapter by lazy {
        GiftAdapter()
    }
    private val mPhotoAdapter: VideoDetailBannerAdapter by lazy {
        VideoDetailBannerAdapter()
    }
    private val mVideoAdapter: CoverPreviewAdapter by lazy {
        CoverPreviewAdapter()
    }


    /**
     * View.setOnScrollChangeListener needs API 23, so on older devices the header keeps its
     * top-of-page look while scrolling.
     */
    override fun initData(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT
            >= Build.VERSION_CODES.M
        ) {
            initScrollListener()
        }
        initViews2()
        observerUserInfo()
        observeUserPhoto()
        observeUserVideo()
        observeUserGift()
        observeUserBadge()
    }
    private fun observerUserInfo() {
        // The toast is chosen from the new relation, not from the request that was sent. Example:
        // a user at FOLLOWING (1) is unfollowed, the server returns 0 (NONE), so the "unfollow
        // success" toast shows and the button switches back to "follow".
        meViewModel.getFollowResult().observe(this) { apiResult ->
            dispatchResultWithDefaults(
                apiResult = apiResult,
                onSuccess = { respData ->
                    relationType = respData?.relationType
                    val message = when (relationType) {
                        RELATION_NONE, RELATION_FOLLOWED, RELATION_BLACKLISTED -> {
                            ResourceUtils.getFormattedString(R.string.unfollow_success)
                        }

                        else -> {
                            ResourceUtils.getFormattedString(R.string.follow_success)
                        }
                    }
                    ToastUtils.showToast(message)
                    showAndHideRelation()
                },
                onError = { errorNo, msg ->
                    if (errorNo == 510003) {
                        // One specific error code gets a dialog with the blacklist text and a
                        // single "got it" button in place of the plain error toast.
                        TipDialog.create().setTitle(
                            ResourceUtils.getFormattedString(R.string.tips)
                        ).setContent(
                            ResourceUtils.getFormattedString(R.string.follow_blacklist_error)
                        )
                            .setBottom(visibility = View.GONE)
                            .setRight(ResourceUtils.getFormattedString(R.string.got_it)) {
                                false
                            }
                            .showForced(supportFragmentManager)
                    } else {
                        ToastUtils.showToast(msg.toString())
                    }
                }
            )
        }
        // Result of the block request sent from showBlockConfirmDialog. An empty response shows
        // nothing and leaves relationType unchanged.
        meViewModel.getFollowBlack().observe(this) { apiResult ->
            dispatchResultWithDefaults(
                apiResult = apiResult,
                onSuccess = { respData ->
                    if (respData != null) {
                        ToastUtils.showToast(getString(R.string.block_success))
                        relationType = respData.relationType
                        showAndHideRelation()
                    }
                }
            )
        }
        // Profile result: stores the user and relation, fills the nickname and avatar header, then
        // redraws the follow button and the action bar.
        meViewModel.getUserInfoState().observe(this) { apiResult ->
            dispatchResultWithDefaults(apiResult, onSuccess = { userInfo ->
                if (userInfo != null) {
                    this.userInfo = userInfo
                    this.relationType = userInfo.relationType
                    binding.tvUserId.text = userInfo.nickName
                    binding.ivAvatar.setUserInfo(this, userInfo)

                    showAndHideRelation()
                    showAndHideUi(userInfo)
                    // Once the profile is loaded, badges, gifts, five videos and twenty photos are
                    // requested again for the same id, with the same arguments initViews used.
                    targetUserId?.let {
                        meViewModel.fetchMyBadge(it)
                        meViewModel.fetchMyGift(it)
                        meViewModel.requestUserMedias(it, 2, 1, 5)
                        meViewModel.requestUserPhoto(it, 1, 20)
                    }
                }
            })

        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun initScrollListener() {
        // Captured by the listener so the icon swap to the scrolled style runs once per scroll
        // away from the top, and is reset only when scrollY returns to 0.
        var isScroll = false
        binding.scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY > oldScrollY) {
                if (!isScroll) {
                    isScroll = true
                    binding.tvUserId.alpha = 1f
                    binding.icTwo.setBackgroundResource(R.drawable.ic_back_scrolled)
                    if (isSelf) {
                        binding.icon.setBackgroundResource(R.drawable.ic_edit_scrolled)
                    } else {
                        binding.icon.setBackgroundResource(R.drawable.ic_more_scrolled)
                        binding.icOne.setBackgroundResource(R.drawable.ic_report_scrolled)
                    }
                }
                // The separator's opacity follows the scroll distance on every downward move, not
                // only on the first one.
                updateTitleAlpha(scrollY.toFloat())
            }
            if (scrollX < oldScrollY) {
                updateTitleAlpha(scrollY.toFloat())
            }
            // Back at the very top the title hides and all icons return to their unscrolled
            // drawables, ready for the next swap.
            if (scrollY == 0) {
                isScroll = false
                binding.tvUserId.alpha = 0f
                binding.icTwo.setBackgroundResource(R.drawable.ic_back)
                binding.icOne.setBackgroundResource(R.drawable.ic_report)
                if (isSelf) {
                    binding.icon.setBackgroundResource(R.drawable.ic_edit)
                } else {
                    binding.icon.setBackgroundResource(R.drawable.ic_more)
                }
            }
        }
    }

    /**
     * Opacity grows linearly over the first 400 px and then stays full. Example: scrollY 200 gives
     * 200 / 400 = 0.5, so the separator is blended halfway from fully transparent (0x00000000)
     * toward opaque white (-0x1, i.e. 0xFFFFFFFF). Any scrollY of 400 or more gives 1 and a solid
     * white line.
     */
    private fun updateTitleAlpha(currentDistance: Float) {
        val alpha = currentDistance / 400
        val cappedAlpha = if (alpha > 1f) 1f else alpha

        val color = ArgbEvaluator().evaluate(cappedAlpha, 0x00000000, -0x1) as Int
        binding.separator.setBackgroundColor(color)
    }

    /**
     * NONE, FOLLOWED and BLACKLISTED get the "follow" look. FOLLOWING, FOLLOW_EACH_OTHER,
     * BLOCKED_BY, -1 and null all fall to the "followed" look. Both styles use a 23 dp corner
     * radius.
     */
    private fun showAndHideRelation() {
        if (relationType == RELATION_FOLLOWED || relationType == RELATION_BLACKLISTED || relationType == RELATION_NONE
        ) {
            binding.tvTwo.apply {
                text = ResourceUtils.getFormattedString(R.string.follow)
                setTextColor(ResourceUtils.getColor(R.color.follow_text))
                setDrawableStart(R.drawable.ic_follow)
                getShapeBuilder()
                    .setCornerRadius(ScreenUtils.dpToPx(dp = 23.0f).toInt())
                    .setSolidColor(ResourceUtils.getColor(R.color.follow_bg))
                    .build()
            }
        } else {
            binding.tvTwo.apply {
                text = ResourceUtils.getFormattedString(R.string.followed)
                setTextColor(ResourceUtils.getColor(R.color.followed_text))
                setDrawableStart(R.drawable.ic_followed)
                getShapeBuilder()
                    .setCornerRadius(ScreenUtils.dpToPx(dp = 23.0f).toInt())
                    .setSolidColor(ResourceUtils.getColor(R.color.followed_bg))
                    .build()
            }
        }
    }

    /**
     * An empty or null signature is replaced with the default text.
     */
    private fun showAndHideUi(userInfo: UserInfoVo) {
        mLayoutPersonalOtherInfoBinding.tvSecond.text = if (userInfo.signature.isNullOrEmpty()) {
            ResourceUtils.getFormattedString(R.string.default_signature)
        } else {
            userInfo.signature.toString()
        }
        // On one's own page the group and clContainer views are hidden; for anyone else they are
        // shown.
        if (isSelf) {
            binding.group.visibility = View.GONE
            binding.clContainer.visibility = View.GONE
        } else {
            binding.group.visibility = View.VISIBLE
            binding.clContainer.visibility = View.VISIBLE
        }

        if (!isSelf) {
            // The call button shows only for other users who are both anchors and callable. Online
            // status 1 gets the outlined style; any other status gets the solid offline
            // background. The button stays visible in both cases.
            if (userInfo.isAnchor && userInfo.canCall) {
                binding.tvOne.visibility = View.VISIBLE
                if (userInfo.onlineStatus == 1) {
                    binding.tvOne.apply {
                        setDrawableStart(R.drawable.ic_call)
                        getShapeBuilder()
                            .setCornerRadius(ScreenUtils.dpToPx(dp = 23.0f).toInt())
                            .setStrokeColor(
                                ResourceUtils
                                    .getColor(R.color.call_online_stroke)
                            )
                            .setTextColorChecked(
                                ResourceUtils
                                    .getColor(R.color.call_online_text)
                            )
                            .setTextStyle(2)
                            .build()
                    }
                } else {
                    binding.tvOne.apply {
                        setDrawableStart(R.drawable.ic_call)
                        getShapeBuilder()
                            .setCornerRadius(ScreenUtils.dpToPx(dp = 23.0f).toInt())
                            .setSolidColor(
                                ResourceUtils
                                    .getColor(R.color.call_offline_bg)
                            )
                            .build()
                    }
                }
            } else {
                binding.tvOne.visibility = View.GONE
            }
        }
    }

    /**
     * Every clickable view shares this activity as its listener, and onClick tells them apart by
     * view id.
     */
    private fun initViews2() {
        binding.icTwo.setOnClickListener(this)
        binding.icon.setOnClickListener(this)
        binding.icOne.setOnClickListener(this)
        binding.tvThree.setOnClickListener(this)
        mLayoutPersonalOtherInfoBinding.ivThree.setOnClickListener(this)
        binding.tvOne.setOnClickListener(this)
        binding.tvTwo.setOnClickListener(this)
        mLayoutPersonalOtherInfoBinding.tvFourth.setOnClickListener(this)
        mLayoutPersonalOtherInfoBinding.tvSixth.setOnClickListener(this)
        //勋章列表
        mLayoutPersonalOtherInfoBinding.rvOne.apply {
            // Three columns with 14 dp spacing, matching the three badges shown while the list is
            // collapsed.
            val spanCount = 3
            layoutManager = GridLayoutManager(context, spanCount)
            addItemDecoration(
                GridSpacingDecoration(
                    spanCount = spanCount,
                    spacing = ScreenUtils.dpToPxInt(dp = 14.0f),
                )
            )
            adapter = mBadgeAdapter
        }
        //礼物列表
        mLayoutPersonalOtherInfoBinding.rvTwo.apply {
            // Four columns, so the twelve gifts shown while collapsed fill three rows.
            val spanCount = 4
            layoutManager = GridLayoutManager(context, spanCount)
            adapter = mGIftAdapter
        }
        //视频列表
        mLayoutPersonalOtherInfoBinding.rvThree.apply {
            adapter = mVideoAdapter
            layoutManager = LinearLayoutManager(this@PersonalCenterActivity, RecyclerView.HORIZONTAL, false)
        }
        // Opens the video detail page with the tapped item and its position in the list.
        mVideoAdapter.setOnItemClickListener { _, _, position ->
            val bean = mVideoAdapter.getItem(position)
            AppRouter.VideoRouter.openVideoCenterDetail(this@PersonalCenterActivity, bean, position, 102)
        }
    }

    /**
     * An empty list or an error hides the badge title, toggle text and arrow. More than three
     * badges show the toggle and only the first three. Example: five badges display three, and
     * expanding shows all five.
     */
    private fun observeUserBadge() {
        meViewModel.getDecorates().observe(this) { apiResult ->
            dispatchResultWithDefaults(apiResult = apiResult,
                onSuccess = { badges ->
                    if (badges.isNullOrEmpty()) {
                        mLayoutPersonalOtherInfoBinding.tvThird.visibility = View.GONE
                        mLayoutPersonalOtherInfoBinding.tvFourth.visibility = View.GONE
                        mLayoutPersonalOtherInfoBinding.ivOne.visibility = View.GONE
                    } else {
                        mLayoutPersonalOtherInfoBinding.tvThird.visibility = View.VISIBLE
                        this.badges = badges
                        if (badges.size > 3) {
                            mLayoutPersonalOtherInfoBinding.tvFourth.visibility = View.VISIBLE
                            mLayoutPersonalOtherInfoBinding.ivOne.visibility = View.VISIBLE
                            mBadgeAdapter.setList(badges.subList(0, 3))
                        } else {
                            mLayoutPersonalOtherInfoBinding.tvFourth.visibility = View.GONE
                            mLayoutPersonalOtherInfoBinding.ivOne.visibility = View.GONE
                            mBadgeAdapter.setList(badges)
                        }
                    }

                }, onError = { errorCode, message ->
                    mLayoutPersonalOtherInfoBinding.tvThird.visibility = View.GONE
                    mLayoutPersonalOtherInfoBinding.tvFourth.visibility = View.GONE
                    mLayoutPersonalOtherInfoBinding.ivOne.visibility = View.GONE
                })
        }
    }

    /**
     * Same scheme as the badges, with a limit of twelve. Example: twenty gifts show twelve with
     * the toggle visible; exactly twelve show all of them with no toggle.
     */
    private fun observeUserGift() {
        meViewModel.getGiftList().observe(this) { apiResult ->
            dispatchResultWithDefaults(apiResult = apiResult,
                onSuccess = { gifts ->
                    if (gifts.isNullOrEmpty()) {
                        mLayoutPersonalOtherInfoBinding.tvFifth.visibility = View.GONE
                        mLayoutPersonalOtherInfoBinding.tvSixth.visibility = View.GONE
                        mLayoutPersonalOtherInfoBinding.ivTwo.visibility = View.GONE
                    } else {
                        mLayoutPersonalOtherInfoBinding.tvFifth.visibility = View.VISIBLE
                        this.gifts = gifts
                        if (gifts.size > 12) {
                            mLayoutPersonalOtherInfoBinding.tvSixth.visibility = View.VISIBLE
                            mLayoutPersonalOtherInfoBinding.ivTwo.visibility = View.VISIBLE
                            mGIftAdapter.setList(gifts.subList(0, 12))
                        } else {
                            mLayoutPersonalOtherInfoBinding.tvSixth.visibility = View.GONE
                            mLayoutPersonalOtherInfoBinding.ivTwo.visibility = View.GONE
                            mGIftAdapter.setList(gifts)
                        }
                    }

                }, onError = { errorCode, message ->
                    mLayoutPersonalOtherInfoBinding.tvFifth.visibility = View.GONE
                    mLayoutPersonalOtherInfoBinding.tvSixth.visibility = View.GONE
                    mLayoutPersonalOtherInfoBinding.ivTwo.visibility = View.GONE
                })
        }
    }

    /**
     * A null page or list returns early and leaves the banner as it was. A non-empty list hides
     * the avatar cover, and the banner is rebound with the activity lifecycle, which onDestroy
     * later detaches from the pager.
     */
    private fun observeUserPhoto() {
        meViewModel.getUserPhotosState().observe(this) { apiResult ->
            dispatchPageResponseSingleWithDefaults(
                apiResult = apiResult,
                onSuccess = { data ->
                    val list = data?.list ?: return@dispatchPageResponseSingleWithDefaults
                    if (list.size > 0) {
                        binding.ivAvatar.hideCover()
                    }
                    binding.ivAvatar.bindBanner(list, lifecycle)
                })
        }
    }

    /**
     * Shows the video section only when at least one item came back; the request asks for five
     * items per page.
     */
    private fun observeUserVideo() {
        meViewModel.getUserMediasState().observe(this) { apiResult ->
            dispatchPageResponseSingleWithDefaults(
                apiResult = apiResult,
                onSuccess = { data ->
                    val list = data?.list
                    if (!list.isNullOrEmpty()) {
                        mLayoutPersonalOtherInfoBinding.rvThree.visibility = View.VISIBLE
                        mLayoutPersonalOtherInfoBinding.tvSeventh.visibility = View.VISIBLE
                        mLayoutPersonalOtherInfoBinding.ivThree.visibility = View.VISIBLE
                        mVideoAdapter.setList(list)
                    } else {
                        mLayoutPersonalOtherInfoBinding.rvThree.visibility = View.GONE
                        mLayoutPersonalOtherInfoBinding.tvSeventh.visibility = View.GONE
                        mLayoutPersonalOtherInfoBinding.ivThree.visibility = View.GONE
                    }
                })
        }
    }

    /**
     * Dispatches on the clicked view's id; a null view or an unknown id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ic_two -> {
                finish()
            }

            R.id.ic_one -> {
                // The report page opens only when both the viewer's id and the target's id are
                // known.
                if (currentUserId != null && targetUserId != null) {
                    AppRouter.openReport(
                        currentUserId!!,
                        targetUserId!!,
                        1
                    )
                }
            }

            R.id.icon -> {
                if (isSelf) AppRouter.openPersonData() else showMoreMenu()
            }

            // Opens the full video list, passing the target id and the same 2 used as the first
            // argument of requestUserMedias.
            R.id.ivThree -> {
                val intent = Intent(this, PersonalVideoMoreActivity::class.java)
                intent.putExtra("data", targetUserId)
                intent.putExtra("data_1", 2)
                startActivity(intent)
            }

            // The toggle works by comparing the shown text with the string resources, so the
            // layout's starting text must equal one of them or clicks do nothing. Collapsing takes
            // subList(0, 3), which relies on the toggle being visible only when there are more
            // than three badges.
            R.id.tvFourth -> {
                if (mLayoutPersonalOtherInfoBinding.tvFourth.text == resources.getString(R.string.collapse)) {
                    mLayoutPersonalOtherInfoBinding.tvFourth.text = resources.getString(R.string.expand)
                    mLayoutPersonalOtherInfoBinding.ivOne.setImageDrawable(
                        AppUtils.getDrawable(R.drawable.ic_arrow_expand)
                    )
                    mBadgeAdapter.setList(badges?.subList(0, 3))
                } else if (mLayoutPersonalOtherInfoBinding.tvFourth.text == resources.getString(R.string.expand)) {
                    mLayoutPersonalOtherInfoBinding.tvFourth.text = resources.getString(R.string.collapse)
                    mLayoutPersonalOtherInfoBinding.ivOne.setImageDrawable(
                        AppUtils.getDrawable(R.drawable.ic_arrow_collapse)
                    )
                    mBadgeAdapter.setList(badges)
                }
            }

            // Same toggle as the badges, with twelve items; the subList(0, 12) is reached only
            // when the gift list is longer than twelve.
            R.id.tvSixth -> {
                if (mLayoutPersonalOtherInfoBinding.tvSixth.text == resources.getString(R.string.collapse)) {
                    mLayoutPersonalOtherInfoBinding.tvSixth.text = resources.getString(R.string.expand)
                    mLayoutPersonalOtherInfoBinding.ivTwo.setImageDrawable(
                        AppUtils.getDrawable(R.drawable.ic_arrow_expand)
                    )
                    mGIftAdapter.setList(gifts?.subList(0, 12))
                } else if (mLayoutPersonalOtherInfoBinding.tvSixth.text == resources.getString(R.string.expand)) {
                    mLayoutPersonalOtherInfoBinding.tvSixth.text = resources.getString(R.string.collapse)
                    mLayoutPersonalOtherInfoBinding.ivTwo.setImageDrawable(
                        AppUtils.getDrawable(R.drawable.ic_arrow_collapse)
                    )
                    mGIftAdapter.setList(gifts)
                }
            }

            // Following needs the profile to be loaded, because onFollowClick branches on the
            // relation that the profile set.
            R.id.tv_center_two -> {
                if (userInfo != null && targetUserId != null) {
                    onFollowClick(targetUserId!!)
                }
            }

            // Online status 1 starts a video call unless the viewer's own account is frozen, in
            // which case a tip dialog is shown instead. Status 2 shows the busy toast. Any other
            // status does nothing.
            R.id.tv_center_one -> {
                if (userInfo != null) {
                    if (userInfo!!.onlineStatus == 1) {
                        val userVo = UserManager.getDefault().getUserVo()
                        if (userVo != null && userVo.isFrozen) {
                            ShieldingTipDialog.createDefault()
                                .setContent(resources.getString(R.string.due_recharge_tip))
                                .showForced(supportFragmentManager)
                            return
                        }
                        SkipUI.videoCall(
                            activity = this,
                            2,
                            targetUserId,
                            userInfo!!.portrait,
                            userInfo!!.nickName,
                            userInfo!!.onlineStatus,
                            false
                        )
                    } else if (userInfo!!.onlineStatus == 2) {
                        ToastUtils.showToast(ResourceUtils.getFormattedString(R.string.call_busy_tip))
                    }
                }
            }

            // A blacklisted target (4) gets the chat blacklist tip with a link to the blacklist
            // page; otherwise a chat opens with the target's nickname and id.
            R.id.tv_center_three -> {
                if (userInfo != null && targetUserId != null) {
                    if (relationType != null && relationType == 4) {
                        showFollowAndBlackTipDialog(5)
                        return
                    }
                    AppRouter.openChat(ChatVo(userInfo?.nickName, targetUserId))
                }
            }
        }

    }

    /**
     * Runs the router injection first, because every later step reads targetUserId.
     */
    override fun initViews() {
        ARouter.getInstance().inject(this)
        currentUserId = UserManager.getDefault().getUserId()
        targetUserId?.let { targetUserId ->
            isSelf = (targetUserId == currentUserId)
            // For one's own page the report icon is hidden and the right icon becomes an edit
            // button labelled with the edit text.
            if (isSelf) {
                binding.icOne.visibility = View.GONE
                binding.icon.setBackgroundResource(R.drawable.ic_edit)
                binding.root.findViewById<TextView>(R.id.icon_word).setText(R.string.personal_center_edit)
            } else {
                binding.icon.setBackgroundResource(R.drawable.ic_more)
            }
            // All profile data requests are sent here; their results reach the observers
            // registered in initData.
            meViewModel.requestUserInfo(targetUserId, 10)
            meViewModel.fetchMyBadge(targetUserId)
            meViewModel.fetchMyGift(targetUserId)
            meViewModel.requestUserMedias(targetUserId, 2, 1, 5)
            meViewModel.requestUserPhoto(targetUserId, 1, 20)
        }
        // Bus events reload the photos or videos of the shown user, so changes made on other pages
        // appear here.
        LiveDataBus.getDefault()
            .with("update_photo")
            .observe(this) {
                targetUserId?.let { meViewModel.requestUserPhoto(it, 1, 20) }
            }
        LiveDataBus.getDefault()
            .with("update_video")
            .observe(this) {
                targetUserId?.let { meViewModel.requestUserMedias(it, 2, 1, 5) }
            }
        // Only events about the shown user change relationType. The button's look is not redrawn
        // here, so it changes at the next showAndHideRelation call.
        LiveDataBus.getDefault()
            .with("NOTIFYREMOVEBLACK")
            .observe(this) {
                if (it is FollowBlackVo && targetUserId == it.relationUserId) {
                    relationType = it.relationType
                }
            }
    }


    /**
     * Detaches the banner pager from the activity lifecycle that was handed to bindBanner in
     * observeUserPhoto.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.ivAvatar.getBannerViewPager()?.let {
            lifecycle.removeObserver(it)
        }
    }

    /**
     * Items are matched by index: 0 report, 1 block, 2 unfollow. The unfollow item exists only for
     * FOLLOWING or FOLLOW_EACH_OTHER, so index 2 can only be picked in those states.
     */
    private fun showMoreMenu() {
        BottomListDialog(this).apply {
            addColoredItem(
                item = this@PersonalCenterActivity.getString(R.string.report),
                titleColor = ResourceUtils.getColor(R.color.menu_item_text)
            )
            addColoredItem(
                item = this@PersonalCenterActivity.getString(R.string.move_to_block_list),
                titleColor = ResourceUtils.getColor(R.color.menu_item_text)
            )
            if (relationType == RELATION_FOLLOWING || relationType == RELATION_FOLLOW_EACH_OTHER) {
                addColoredItem(
                    item = this@PersonalCenterActivity.getString(R.string.unfollow),
                    titleColor = ResourceUtils.getColor(R.color.menu_item_text)
                )
            }
            setOnItemClick { item, index ->
                when (index) {
                    0 -> {
                        // A blacklisted target gets a toast instead of the report page; the same
                        // check guards blocking below.
                        if (relationType == RELATION_BLACKLISTED) {
                            ToastUtils.showResSafely(R.string.blacklisted_tip)
                            return@setOnItemClick
                        }
                        if (currentUserId != null && targetUserId != null) {
                            AppRouter.openReport(
                                currentUserId!!,
                                targetUserId!!,
                                1
                            )
                        }
                    }

                    1 -> {
                        if (relationType == RELATION_BLACKLISTED) {
                            ToastUtils.showResSafely(R.string.blacklisted_tip)
                            return@setOnItemClick
                        }
                        showBlockConfirmDialog()
                    }

                    2 -> {
                        showFollowAndBlackTipDialog(4)
                    }

                }
            }
            show()
        }
    }

    /**
     * Confirming sends the block request for the target; the outcome arrives in the getFollowBlack
     * observer, which shows the toast and redraws the button.
     */
    private fun showBlockConfirmDialog() {
        MessageDialog(this)
            .setTitleText(resources.getString(R.string.tips))
            .setContent(resources.getString(R.string.block_confirm_content))
            .setLeftButton(
                text = resources.getString(R.string.cancel),
            )
            .setRightButton(
                text = resources.getString(R.string.confirm),
                listener = {
                    targetUserId?.let {
                        meViewModel.requestBlack(it, true)
                    }
                }
            )
            .show()
    }

    /**
     * Type 4 asks to confirm an unfollow. Types 3 and 5 show a blacklist tip whose right button
     * opens the blacklist page, with 5 using the chat text and 3 the follow text. Any other type
     * leaves all four strings empty.
     */
    private fun showFollowAndBlackTipDialog(type: Int) {
        var title = ""
        var content = ""
        var rightTitle = ""
        var leftTitle = ""
        when (type) {
            4 -> {
                title = ResourceUtils.getFormattedString(R.string.unfollow_title)
                content = ResourceUtils.getFormattedString(R.string.unfollow_content)
                rightTitle = ResourceUtils.getFormattedString(R.string.confirm)
                leftTitle = ResourceUtils.getFormattedString(R.string.cancel)
            }

            3, 5 -> {
                title = ResourceUtils.getFormattedString(R.string.tips)
                content = if (type == 5) {
                    ResourceUtils.getFormattedString(R.string.chat_blacklist_tip)
                } else {
                    ResourceUtils.getFormattedString(R.string.follow_blacklist_tip)
                }
                rightTitle = ResourceUtils.getFormattedString(R.string.blacklist)
                leftTitle = ResourceUtils.getFormattedString(R.string.got_it)

            }


        }
        // The dialog is shown only when the target id is non-null and non-blank; inside the check
        // the id is used as a non-null String.
        targetUserId.let {
            if (!it.isNullOrBlank()) {
                TipDialog.create()
                    .setTitle(title)
                    .setContent(content)
                    .setBottom(leftTitle)
                    .setRight(rightTitle) {
                        // Confirming an unfollow sends requestFollowOrNot with false; the result
                        // comes back through the getFollowResult observer.
                        if (type == 4) {
                            meViewModel.requestFollowOrNot(it, false)
                        } else {
                            AppRouter.openBlackList()
                        }
                        false
                    }
                    .showForced(supportFragmentManager)
            }
        }
    }


    //关注、取关相关逻辑
    private fun onFollowClick(targetUserId: String) {
        // FOLLOWING and FOLLOW_EACH_OTHER ask before unfollowing; NONE and FOLLOWED follow at
        // once; BLACKLISTED shows the blacklist tip. BLOCKED_BY, -1 and null do nothing.
        when (relationType) {
            //relationType为1和3时，弹窗确认取消关注
            RELATION_FOLLOWING, RELATION_FOLLOW_EACH_OTHER -> {
                showFollowAndBlackTipDialog(4)
            }
            //relationType为0、2时，调用关注接口
            RELATION_NONE, RELATION_FOLLOWED -> {
                if (targetUserId.isNotBlank()) {
                    meViewModel.requestFollowOrNot(targetUserId, true)
                }
            }

            //relationType为4时，弹窗提示，可前往黑名单
            RELATION_BLACKLISTED -> {
                showFollowAndBlackTipDialog(3)
            }
        }
    }

}
