/*
 * Renders custom chat messages into a chat message container. bindMessage is the only public entry
 * point. It reads the message's custom element, parses its data into an ImCustomerVo, and
 * dispatches on the type (and, for type 6, on body.msgType) to a private binder. Each binder
 * inflates its own layout from the application context, attaches it with attachExtraView, fills
 * the views from body fields, and may set a click listener that acts through AppRouter,
 * LiveDataBus or the user service. The only state the object keeps is the lazily resolved user
 * service; everything else comes from the arguments of each call.
 */
package com.hoho.base.other

import android.graphics.Color
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import com.android.lib.utils.ScreenUtils
import com.jalvedex.R
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.bus.RoomLivePush
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.ext.loadCircleImageSafe
import com.hoho.base.ext.loadRoundedImage
import com.hoho.base.ext.loadScaledImageSafe
import com.hoho.base.model.UserManager
import com.hoho.base.service.IUserService
import com.hoho.base.ui.widget.MsgAwardsListView
import com.hoho.base.utils.AppContextHolder
import com.hoho.base.utils.AppUtils
import jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType
import com.hoho.yy.im.chat.holder.HtmlTextHolder
import com.hoho.yy.im.chat.model.Body
import com.hoho.yy.im.chat.model.ImCustomerVo
import container.MessageContainer
import app.image.ImageSource
import app.log.Logger
import app.message.MessageVo
import app.core.AppUtils as AppInitProvider
import app.resources.CornerRadius

object MsgCustomHelper {
    /**
     * Resolved through AppRouter on first access and then reused for the life of the object; only
     * onUserCardClick reads it.
     */
    private val userService by lazy {
        AppRouter.navigateToService(IUserService::class.java)
    }

    /**
     * Click target of the share card: hands body.link to AppRouter.routeUrl as is, which may be
     * null.
     */
    private fun onLinkClick(data: ImCustomerVo<Body>, layout: View) {
        AppRouter.routeUrl(data.body?.link)
    }

    /**
     * Fallback used when the message has no custom element or its data does not parse. It uses the
     * text layout with the ordinary bubble (a null vo skips the type-10000 drawable) and shows a
     * fixed string.
     */
    private fun bindUnknownMessage(parent: MessageContainer, msg: MessageVo) {
        val layout = LayoutInflater.from(AppContextHolder.getApplication())
            .inflate(R.layout.layout_msg_custom_text, null, false)
        parent.attachExtraView(layout)
        setBubbleBackground(imCustomerVo = null, msg, layout)
        (layout.findViewById<TextView>(R.id.tv_message_content)).text =
            "\u672a\u77e5\u81ea\u5b9a\u4e49\u6d88\u606f"
    }

    /**
     * Binder for type 26. It sets no bubble background, unlike the other text-layout binders. A
     * null body leaves the text view empty.
     */
    private fun bindTextMessage(parent: MessageContainer, imCustomerVo: ImCustomerVo<Body>) {
        val layout =
            LayoutInflater.from(AppContextHolder.getApplication())
                .inflate(R.layout.layout_msg_custom_plain, null, false)
        parent.attachExtraView(layout)
        val messageText = layout.findViewById<TextView>(R.id.tv_msg)
        messageText.text = imCustomerVo.body?.msg
    }

    /**
     * Only a non-null vo of type 10000 uses the share drawable for own messages; every received
     * message gets bg_msg_other. Example: type 6 sent by self gives bg_msg_self, and type 10000
     * sent by self gives bg_msg_share_self.
     */
    private fun setBubbleBackground(imCustomerVo: ImCustomerVo<Body>?, msg: MessageVo, view: View) {
        if (imCustomerVo != null && imCustomerVo.type == 10000) {
            view.setBackgroundResource(
                if (msg.isSelf) R.drawable.bg_msg_share_self else R.drawable.bg_msg_other
            )
            return
        }
        view.setBackgroundResource(
            if (msg.isSelf) R.drawable.bg_msg_self else R.drawable.bg_msg_other
        )
    }

    /**
     * Binder for type 16. It shows the gift icon stretched with FIT_XY, a wording that depends on
     * the direction, and a count badge.
     */
    private fun bindGiftMessage(parent: MessageContainer, imCustomerVo: ImCustomerVo<Body>, msg: MessageVo) {
        val layout =
            LayoutInflater.from(AppContextHolder.getApplication())
                .inflate(R.layout.layout_msg_custom_gift, null, false)
        parent.attachExtraView(layout)
        val giftImageImg = layout.findViewById<ImageView>(R.id.iv_gift)
        val giftNameText = layout.findViewById<TextView>(R.id.tv_gift_name)
        val giftImageStatusImg = layout.findViewById<ImageView>(R.id.iv_gift_status)



        giftImageImg.loadAdjustedImage(
            ImageSource.FACTORY.fromCachedUrl(imCustomerVo.body?.icon),
            scaleType = ImageView.ScaleType.FIT_XY,
        )

        // Compares the sender with the logged-in user's id rather than using msg.isSelf, so the
        // shorter wording appears only on the current user's own sends.
        if (msg.sender == UserManager.getDefault().userId) {
            giftNameText.text = "give ${imCustomerVo.body?.presentName}"
        } else {
            giftNameText.text = "give you ${imCustomerVo.body?.presentName}"
        }

        //10 30 else 隐藏
        if (imCustomerVo.body?.count == 10) {
            giftImageStatusImg.setImageResource(R.drawable.ic_gift_count_10)
        } else if (imCustomerVo.body?.count == 30) {
            giftImageStatusImg.setImageResource(R.drawable.ic_gift_count_30)
        } else {
            // Resource 0 clears the badge, so any count other than exactly 10 or 30 (for example
            // 5, or a null body) shows no image.
            giftImageStatusImg.setImageResource(0)

        }
    }

    /**
     * Type 7 is delegated entirely to MsgCustomManager. When activity is null, nothing is bound
     * and the container gets no extra view.
     */
    private fun showCustomMessage(
        activity: FragmentActivity?,
        parent: MessageContainer,
        customerVo: ImCustomerVo<Body>,
        msg: MessageVo
    ) {
        activity?.let {
            MsgCustomManager.getInstance()
                .bindView(it, parent, customerVo, msg)
        }
    }

    /**
     * Binder for type 24. It shows the room name (body.nickName) and the host's portrait, and
     * clicks go to onRoomInviteClick. The msg and contentHolder arguments are not read here.
     */
    private fun bindRoomInviteCard(
        parent: MessageContainer,
        imCustomerVo: ImCustomerVo<Body>,
        msg: MessageVo,
        contentHolder: HtmlTextHolder,
        activity: FragmentActivity?
    ) {
        val layout =
            LayoutInflater.from(AppContextHolder.getApplication())
                .inflate(R.layout.layout_msg_room_invite, null, false)
        parent.attachExtraView(layout)
        val llMsg = layout.findViewById<View>(R.id.ll_msg)
        val lp = llMsg.layoutParams
        // Forces the inner block to 230×56 dp in pixels, whatever size the layout XML declares.
        lp.width = ScreenUtils.dpToPx(dp = 230f).toInt()
        lp.height = ScreenUtils.dpToPx(dp = 56f).toInt()
        llMsg.layoutParams = lp
        //设置房间名称和房主头像
        val ivAvatar = layout.findViewById<ImageView>(R.id.iv_pic)
        val tvRoomName = layout.findViewById<TextView>(R.id.tv_room_name)
        tvRoomName.text = imCustomerVo.body?.nickName
        // The portrait loads through the activity with a 4 dp corner value converted to whole
        // pixels.
        ivAvatar.loadScaledImageSafe(

            ImageSource.FACTORY.fromCachedUrl(imCustomerVo.body?.portrait),
            activity,
            ScreenUtils.dpToPxInt(dp = 4f),
        )

        layout.setOnClickListener { view ->
            onRoomInviteClick(activity, imCustomerVo, view)
        }
    }

    /**
     * Does nothing while AppUtils.isModeEnabled() is true. If the host activity is the live
     * audience screen, it posts a RoomLivePush on the "live_push" bus so that screen can switch
     * rooms itself. Otherwise it opens room type 2 through the router. Both paths need roomId and
     * sessionId to be non-null; if either is missing, the click does nothing.
     */
    private fun onRoomInviteClick(
        activity: FragmentActivity?,
        imCustomerVo: ImCustomerVo<Body>,
        view: View
    ) {
        if (AppUtils.isModeEnabled()) return
        val className = activity?.componentName?.className
        // Matches the fully qualified activity class name as a plain string, so this branch stops
        // matching if that class is renamed or moved.
        if (className == "com.module.livepull.ui.activity.LiveAudienceActivity") {
            imCustomerVo.body?.roomId?.let { roomId ->
                imCustomerVo.body?.sessionId?.let { sessionId ->
                    LiveDataBus.post(
                        "live_push",
                        RoomLivePush(roomId, sessionId)
                    )
                }
            }
            return
        }
        imCustomerVo.body?.roomId?.let { roomId ->
            imCustomerVo.body?.sessionId?.let { sessionId ->
                AppRouter.LiveRouter.openLiveRoom(
                    roomType = 2,
                    roomId = roomId,
                    sessionId = sessionId
                )
                // Runs only after openLiveRoom was called, and only when both ids were present;
                // with a null activity the current screen stays open.
                activity?.finish()
            }
        }
    }

    /**
     * Binder for type 22. It matches bindRoomInviteCard except for the layout resource and the
     * click handler, which does not need a session id.
     */
    private fun bindRoomInviteCardSmall(
        parent: MessageContainer,
        imCustomerVo: ImCustomerVo<Body>,
        msg: MessageVo, contentHolder: HtmlTextHolder,
        activity: FragmentActivity?,
    ) {

        val layout =
            LayoutInflater.from(AppContextHolder.getApplication())
                .inflate(R.layout.layout_msg_room_invite_small, null, false)


        parent.attachExtraView(layout)


        val llMsg = layout.findViewById<View>(R.id.ll_msg)
        val lp = llMsg.layoutParams
        lp.width = ScreenUtils.dpToPx(dp = 230f).toInt()
        lp.height = ScreenUtils.dpToPx(dp = 56f).toInt()
        llMsg.layoutParams = lp


        //设置房间名称和房主头像

        val ivAvatar = layout.findViewById<ImageView>(R.id.iv_pic)
        val tvRoomName = layout.findViewById<TextView>(R.id.tv_room_name)
        tvRoomName.text = imCustomerVo.body?.nickName
        ivAvatar.loadScaledImageSafe(

            ImageSource.FACTORY.fromCachedUrl(imCustomerVo.body?.portrait),
            activity,
            ScreenUtils.dpToPxInt(dp = 4f),
        )

        layout.setOnClickListener { view ->
            onRoomInviteSmallClick(activity, imCustomerVo, view)
        }

    }

    /**
     * Same flow as onRoomInviteClick but keyed on roomId alone. It uses the one-argument
     * RoomLivePush and calls openLiveRoom without a sessionId.
     */
    private fun onRoomInviteSmallClick(
        activity: FragmentActivity?,
        imCustomerVo: ImCustomerVo<Body>,
        view: View
    ) {
        if (AppUtils.isModeEnabled()) return
        val className = activity?.componentName?.className
        if (className == "com.module.livepull.ui.activity.LiveAudienceActivity") {
            imCustomerVo.body?.roomId?.let { roomId ->
                LiveDataBus.post(
                    "live_push",
                    RoomLivePush(roomId)
                )
            }
            return
        }
        imCustomerVo.body?.roomId?.let { roomId ->
            AppRouter.LiveRouter.openLiveRoom(
                roomType = 2,
                roomId = roomId,
            )
            activity?.finish()
        }
    }

    /**
     * Binder for type 6 when body.msgType is neither 2 nor 3. It sets the bubble, sets the text,
     * and then decides what the extra button shows.
     */
    private fun bindLinkMessage(
        parent: MessageContainer,
        imCustomerVo: ImCustomerVo<Body>,
        msg: MessageVo,
    ) {
        // 创建自定义布局
        val layout =
            LayoutInflater.from(AppContextHolder.getApplication())
                .inflate(R.layout.layout_msg_custom_text, null, false)
        parent.attachExtraView(layout)
        setBubbleBackground(imCustomerVo, msg, layout)
        val tvMessageContent = layout.findViewById<TextView>(R.id.tv_message_content)
        val btnSubscribe = layout.findViewById<TextView>(R.id.btn_subscribe)
        // Own messages with optType -100 show selfMsg instead of msg. Either choice falls back to
        // a fixed string when it is null.
        if (imCustomerVo.body?.optType == -100 && msg.isSelf) {
            tvMessageContent.text = imCustomerVo.body?.selfMsg ?: "\u672a\u77e5\u6d88\u606f"
        } else {
            tvMessageContent.text =
                imCustomerVo.body?.msg ?: "\u672a\u77e5\u6d88\u606f"
        }
        // For any type other than 6 the button is hidden and no listener is attached.
        if (imCustomerVo.type != 6) {
            btnSubscribe.visibility = View.GONE
            return
        }
        val link = imCustomerVo.body?.link
        // A link wins over images, but only on received messages. Example: a received message with
        // a link and two images shows "Click for details", while the same message sent by self
        // falls through to the image check.
        if (!TextUtils.isEmpty(link) && msg.isSelf == false) {
            btnSubscribe.visibility = View.VISIBLE
            btnSubscribe.text = "Click for details"
            btnSubscribe.setOnClickListener { view ->
                onLinkDetailsClick(
                    imCustomerVo, view
                )
            }
            return
        }
        // Clears the listener as well as hiding the button, so a leftover listener from the link
        // branch cannot fire.
        if (imCustomerVo.body?.imageList.isNullOrEmpty()) {
            btnSubscribe.visibility = View.GONE
            btnSubscribe.setOnClickListener(null)
            return
        }
        btnSubscribe.visibility = View.VISIBLE
        btnSubscribe.text = "Click to view image"
        btnSubscribe.setOnClickListener { view ->
            onImageListClick(
                imCustomerVo, view
            )
        }
    }

    /**
     * Opens the photo viewer with the body's image list. It is reached only after the list was
     * checked to be non-empty.
     */
    private fun onImageListClick(
        imCustomerVo: ImCustomerVo<Body>,
        view: View
    ) {
        AppRouter.openPhotoDetail(imCustomerVo.body?.imageList)
    }

    /**
     * Opens body.link through the router. It is reached only when the link is not empty.
     */
    private fun onLinkDetailsClick(imCustomerVo: ImCustomerVo<Body>, view: View) {
        AppRouter.routeUrl(imCustomerVo.body?.link)
    }

    /**
     * Binder for type 19. It shows the sender's face URL and body.msg, resizes the surrounding
     * holder so the card spans the row, and opens the profile edit dialog when clicked.
     */
    private fun bindUserCardMessage(
        parent: MessageContainer,
        imCustomerVo: ImCustomerVo<Body>,
        msg: MessageVo,
        contentHolder: HtmlTextHolder,
        activity: FragmentActivity?
    ) {
        val layout =
            LayoutInflater.from(AppContextHolder.getApplication())
                .inflate(R.layout.layout_msg_user_card, null, false)
        parent.attachExtraView(layout)

        val ivPortrait = layout.findViewById<ImageView>(R.id.iv_avatar)
        val tvName = layout.findViewById<TextView>(R.id.tv_name)

        ivPortrait.loadCircleImageSafe(
            ImageSource.FACTORY.fromCachedUrl(msg.v2TimMessage?.faceUrl),
        )
        tvName.text = imCustomerVo.body?.msg

        // Screen width minus 16 dp on each side. Example: if dpToPxRounded(16f) gives 48 on a 1080
        // px wide screen, the width is 1080 − 96 = 984 px.
        val itemLayoutWidth =
            ScreenUtils.getScreenWidth() - AppInitProvider.dpToPxRounded(16f) * 2


        contentHolder.leftUserIconView.visibility = View.GONE
        contentHolder.statusView.setBackgroundResource(0)
        // Assumes the holder's content layout sits inside a RelativeLayout; any other parent type
        // would throw ClassCastException on this cast. The margins are zeroed so that the computed
        // width fills the row.
        val contentParams = contentHolder.contentLayout.layoutParams as RelativeLayout.LayoutParams
        contentParams.setMargins(
            0,
            0,
            0,
            0
        )
        val itemWidth = itemLayoutWidth.toInt()
        contentParams.width = itemWidth
        contentHolder.contentLayout.layoutParams = contentParams

        // Gives the card root the same pixel width, so the inflated view matches the resized
        // holder, and lets its height wrap the content.
        val root = layout.findViewById<View>(R.id.layout_root)
        val contentLayout = root.layoutParams
        contentLayout.width = itemWidth
        contentLayout.height = ViewGroup.LayoutParams.WRAP_CONTENT
        root.layoutParams = contentLayout

        // Hides the progress bar, both avatars and the status background, so no per-message chrome
        // shows around the full-width card.
        contentHolder.sendingProgressBar.visibility = View.GONE
        contentHolder.leftUserIconView.visibility = View.GONE
        contentHolder.rightUserIconView.visibility = View.GONE
        contentHolder.statusView.setBackgroundResource(0)

        layout.setOnClickListener { view ->
            onUserCardClick(activity, view)
        }
    }

    /**
     * Shows the user service's edit dialog on the activity's support fragment manager; without an
     * activity the click does nothing.
     */
    private fun onUserCardClick(activity: FragmentActivity?, view: View?) {
        activity?.let {
            userService.showEditDialog(it.supportFragmentManager)
        }
    }

    /**
     * Binder for type 17. It uses the ordinary bubble (a null vo is passed) and formats the
     * msg_date_tip string resource with body.dayStr.
     */
    private fun bindDateMessage(
        parent: MessageContainer,
        imCustomerVo: ImCustomerVo<Body>,
        msg: MessageVo
    ) {
        val layout =
            LayoutInflater.from(AppContextHolder.getApplication())
                .inflate(R.layout.layout_msg_custom_text, null, false)
        parent.attachExtraView(layout)

        setBubbleBackground(null, msg, layout)

        val tvMessageContent = layout.findViewById<TextView>(R.id.tv_message_content)
        val dayStr = tvMessageContent.context.resources.getString(
            R.string.msg_date_tip,
            imCustomerVo.body?.dayStr
        )

        tvMessageContent.text = dayStr


    }

    /**
     * Handles type 6 with msgType 2 or 3. msgType 3 with a non-empty award list uses the awards
     * layout. msgType 2, or msgType 3 without awards, uses the cover layout.
     */
    private fun bindCoverMessage(
        parent: MessageContainer,
        imCustomerVo: ImCustomerVo<Body>,
        msg: MessageVo
    ) {
        if (imCustomerVo.body?.msgType == 3 && !imCustomerVo.body?.award.isNullOrEmpty()) {
            //批量类型 awardList
            val layout =
                LayoutInflater.from(AppContextHolder.getApplication())
                    .inflate(R.layout.layout_msg_awards, null, false)
            parent.attachExtraView(layout)
            val awardsViews =
                layout.findViewById<MsgAwardsListView>(R.id.awards_list)
            val btnSubscribe = layout.findViewById<TextView>(R.id.btn_subscribe)
            val rightArrow = layout.findViewById<ImageView>(R.id.iv_right_arrow)
            awardsViews.setData(imCustomerVo.body?.award)
            // Hides the button and arrow when followType is 0, or when followType is non-zero and
            // follow is null. An empty, non-null follow keeps them visible.
            if (imCustomerVo.body?.followType != 0) {
                if (imCustomerVo.body?.follow == null) {
                    btnSubscribe.visibility = View.GONE
                    rightArrow.visibility = View.GONE
                }
            } else {
                btnSubscribe.visibility = View.GONE
                rightArrow.visibility = View.GONE
            }

            // The listener is attached whether or not the button is shown; a GONE view gets no
            // clicks, so it only matters when the button is visible.
            btnSubscribe.setOnClickListener { view ->
                onFollowActionClick(
                    imCustomerVo, view
                )
            }
        } else {
            // Corner radius in pixels for the cover image, applied to the top corners only,
            // further down.
            val cornerRadius =
                AppInitProvider.dpToPxRounded(4f)
            val layout =
                LayoutInflater.from(AppContextHolder.getApplication())
                    .inflate(R.layout.layout_msg_cover, null, false)
            parent.attachExtraView(layout)

            var imgCover: AppCompatImageView = layout.findViewById<AppCompatImageView>(R.id.iv_cover)
            var imgSubdeIcon : ImageView  = layout.findViewById<ImageView>(R.id.iv_right_arrow)
            var contentBottomLayout : FrameLayout  = layout.findViewById<FrameLayout>(R.id.layout_content_bottom)
            var tvTitle: View =  layout.findViewById<View>(R.id.tv_title)
            var tvSubtitle : TextView =  layout.findViewById<TextView>(R.id.tv_subtitle)

            // msgType 3 merges title and subTitle into the title view, with unlimited lines and
            // the subtitle part coloured, and hides the separate subtitle. Example: title "Win "
            // plus subTitle "gold" gives "Win gold", with the colour span running from index 4 to
            // 8.
            if (imCustomerVo.body?.msgType == 3) {
                tvSubtitle.visibility = View.GONE
                val title = imCustomerVo.body?.title ?: ""
                var hightColorStr = imCustomerVo.body?.subTitle
                var content = title + hightColorStr
                var tvTitleTmp: TextView = tvTitle as TextView
                tvTitleTmp.maxLines = Int.MAX_VALUE
                if (hightColorStr != null) {
                    val indexOfHightColorStr: Int = content.indexOf(hightColorStr)
                    val span = SpannableStringBuilder(content)
                    // The span runs from the first occurrence of the subtitle to the end of the
                    // combined text; EXCLUSIVE_INCLUSIVE makes text appended at the end take the
                    // same colour.
                    span.setSpan(
                        ForegroundColorSpan(Color.parseColor("#7F50FA")), indexOfHightColorStr, content.length,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    tvTitleTmp.text = span
                } else {
                    tvTitleTmp.text = title
                }
            }else{
                // Other msgTypes set title and subtitle separately. The subtitle view is hidden
                // when subTitle is null or empty.
                var tvTitleTmp: TextView = tvTitle as TextView
                tvTitleTmp.text = imCustomerVo.body?.title
                tvSubtitle.text = imCustomerVo.body?.subTitle

                if (imCustomerVo.body?.subTitle.isNullOrEmpty()) {
                    tvSubtitle.visibility = View.GONE
                }else{
                    tvSubtitle.visibility = View.VISIBLE
                }


            }


            // The cover view is hidden for a null or empty URL. A non-null URL is loaded with
            // ic_cover_default as both placeholder and error image.
            if (imCustomerVo.body?.cover.isNullOrEmpty()) {
                imgCover.visibility = View.GONE
            }else{
                imgCover.visibility = View.VISIBLE
            }
            if (imCustomerVo.body?.cover != null){
                imgCover.loadRoundedImage(
                    imageSource = ImageSource.FACTORY.fromCachedUrl(imCustomerVo.body?.cover),
                    squareRoundVo = CornerRadius(cornerRadius, 0, CornerType.TOP) ,
                    errorRes = R.drawable.ic_cover_default,
                    placeholderRes =  R.drawable.ic_cover_default,

                    )
            }

            // The arrow and the bottom bar share one rule: they are shown only when follow is
            // non-empty. The bottom bar is the only click target in this layout.
            if (imCustomerVo.body?.follow.isNullOrEmpty()) {
                imgSubdeIcon.visibility = View.GONE
            }else{
                imgSubdeIcon.visibility = View.VISIBLE
            }
            if (imCustomerVo.body?.follow.isNullOrEmpty()) {
                contentBottomLayout.visibility = View.GONE
            }else{
                contentBottomLayout.visibility = View.VISIBLE
            }

            contentBottomLayout.setOnClickListener { view ->
                onCoverClick(
                    imCustomerVo, view
                )
            }
        }
    }

    /**
     * followType 1 parses follow as a Uri and routes it. followType 2 opens it together with the
     * current user's access token. Any other followType, or an empty follow, does nothing.
     */
    private fun onCoverClick(imCustomerVo: ImCustomerVo<Body>, view: View) {
        when(imCustomerVo.body?.followType){
            1 ->{
                if (imCustomerVo.body?.follow.isNullOrEmpty()){
                    return
                }
                AppRouter.routeUri(Uri.parse(imCustomerVo.body?.follow))
            }
            2 ->{
                if (imCustomerVo.body?.follow.isNullOrEmpty()){
                    return
                }
                AppRouter.openFollow(imCustomerVo.body?.follow, UserManager.getDefault().accessToken)
            }
        }
    }

    /**
     * Same followType dispatch as onCoverClick, but followType 1 passes follow to routeUrl as a
     * string, and neither branch checks for an empty value first.
     */
    private fun onFollowActionClick(imCustomerVo: ImCustomerVo<Body>, view: View) {
        when(imCustomerVo.body?.followType){
            1 ->{
                AppRouter.routeUrl(imCustomerVo.body?.follow)
            }
            2 ->{
                AppRouter.openFollow(imCustomerVo.body?.follow, UserManager.getDefault().accessToken)
            }
        }

    }

    /**
     * Binder for type 10000. setBubbleBackground picks the share drawable for own messages. The
     * card shows body.nickName, body.msg (or a fixed string) and a circular portrait, and a click
     * on the whole card opens body.link through onLinkClick.
     */
    private fun bindShareCard(
        parent: MessageContainer,
        imCustomerVo: ImCustomerVo<Body>,
        msg: MessageVo
    ) {
        // 创建自定义布局
        val layout =
            LayoutInflater.from(AppContextHolder.getApplication())
                .inflate(R.layout.layout_msg_share, null, false)
        parent.attachExtraView(layout)
        setBubbleBackground(imCustomerVo, msg, layout)

        val botIcon = layout.findViewById<TextView>(R.id.tv_share_msg)
        val baseTitle = layout.findViewById<TextView>(R.id.tv_share_title)
        val tvImg = layout.findViewById<ImageView>(R.id.iv_share_cover)
        baseTitle.text = imCustomerVo.body?.nickName ?: ""
        botIcon.text = imCustomerVo.body?.msg ?: "\u672a\u77e5\u6d88\u606f"
        tvImg.loadCircleImageSafe(

            ImageSource.FACTORY.fromCachedUrl(imCustomerVo.body?.portrait),

            )

        layout.setOnClickListener { view -> onLinkClick(imCustomerVo, view) }
    }

    /**
     * Public entry point. A null msg is ignored. A missing custom element, or data that parses to
     * null, falls back to bindUnknownMessage. Any parsed type not listed below (for example 8)
     * attaches nothing to the container.
     */
    fun bindMessage(
        activity: FragmentActivity?,
        parent: MessageContainer,
        msg: MessageVo?,
        contentHolder: HtmlTextHolder,
    ) {
        if (msg == null) return

        val customElem = msg.v2TimMessage?.customElem
        // customElem的data是json字符串，解析成ImCustomerVo后按type绑定
        if (customElem == null) {
            bindUnknownMessage(parent, msg)
            return
        }
        val content = customElem.data
        // Parses the raw custom element data; a null result means the content could not be read as
        // an ImCustomerVo.
        val imCustomerVo = ImCustomerVo.fromJsonBytes(content)
        if (imCustomerVo == null) {
            bindUnknownMessage(parent, msg)
            return
        }

        Logger.debug("MSGType------------>" + imCustomerVo.type)

        when (imCustomerVo.type) {
            7 -> {
                showCustomMessage(activity, parent, imCustomerVo, msg)
            }
            17 -> {
                bindDateMessage(parent, imCustomerVo, msg)
            }
            19 -> {
                bindUserCardMessage(parent, imCustomerVo, msg, contentHolder, activity)
            }

            16 -> {
                bindGiftMessage(parent, imCustomerVo, msg)
            }

            24 -> {
                bindRoomInviteCard(parent, imCustomerVo, msg, contentHolder, activity)
            }

            22 -> {
                bindRoomInviteCardSmall(parent, imCustomerVo, msg, contentHolder, activity)
            }


            6 -> {

                Logger.debug("imCustomerVo.type------------>" + imCustomerVo.body?.msgType )
                // Type 6 is split again by body.msgType: 2 and 3 are cover or awards cards, and
                // every other value, including a null body, goes to the link and text binder.
                when (imCustomerVo.body?.msgType) {
                    2, 3 -> {

                        bindCoverMessage(parent, imCustomerVo, msg)
                    }

                    else -> {
                        bindLinkMessage(parent, imCustomerVo, msg)
                    }
                }
            }
            10000 -> {
                // 创建自定义布局
                bindShareCard(parent, imCustomerVo, msg)
            }
            26->{
                bindTextMessage(parent, imCustomerVo)
            }
        }
    }
}
