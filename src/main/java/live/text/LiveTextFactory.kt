/*
 * Builds the styled single-line text for gift, chat and rich live-room messages and sets it on a
 * TextView. Each public setter writes plain placeholder prefixes for role, special number and VIP,
 * then "name: " and the message body, copies that into a SpannableStringBuilder, and lays
 * CenteredImageSpan icons over each prefix except its trailing space. It then colours the name and
 * message. Next it requests the level icon and up to three badges from ImageLoader, whose targets
 * insert more placeholder text into that same builder and reassign the TextView's text when each
 * image is ready. So the builder stays shared with those callbacks after the setter returns, and
 * badge placement is found by searching the text rather than by fixed offsets.
 */
package live.text

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.widget.TextView
import app.core.AppUtils as CoreAppUtils
import app.image.ImageRequest
import app.image.ImageSource
import app.image.NoOpImageTarget
import com.android.lib.utils.ResourceUtils
import com.android.lib.utils.ScreenUtils
import com.hoho.base.ext.isServerTimeAfter
import com.hoho.base.model.MyDecorationVo
import com.hoho.base.utils.AppContextHolder
import com.hoho.base.utils.AppUtils
import com.hoho.yy.im.component.face.FaceHelper
import com.module.live.model.Data
import com.module.live.model.LiveMsgGiftVo
import com.module.live.model.LiveMsgVo
import image.loader.ImageLoader
import live.R
import java.util.regex.Pattern

object LiveTextFactory {
    /**
     * Placeholder words written before the name; the image span over each covers every character
     * but the trailing space, e.g. "vip " (length 4) gets a 3-character span and keeps one space
     * as a gap before the next item.
     */
    val VIP_PREFIX = "vip "
    val ROLE_PREFIX = "role "
    val SPECIAL_USER_NO_PREFIX = "specialUserNo "

    /**
     * Colour strings passed to Color.parseColor; SPECIAL_USER_COLOR uses the 8-digit #AARRGGBB
     * form, the others #RRGGBB.
     */
    val DEFAULT_NAME_COLOR = "#cccccc"
    val VIP_NAME_COLOR = "#FFD157"
    val MESSAGE_COLOR = "#FFD157"
    val HIGHLIGHT_COLOR = "#8dc1ff"
    val SPECIAL_USER_COLOR = "#FFF73131"

    /**
     * Placeholder text for the badge at position index, e.g. "badge0 " with length 7;
     * BadgeImageTarget covers its first 6 characters with the image and searches for the previous
     * index's tag to place the next badge.
     */
    @JvmStatic
    private fun badgeTag(index: Int): String = "badge$index "

    /**
     * Starts one image load per kept badge; each BadgeImageTarget gets its list position so it can
     * follow the badge with the previous index, and anchorName as the text in front of which a
     * badge goes when no predecessor is present.
     */
    private fun appendBadges(
        textView: TextView,
        buffer: SpannableStringBuilder,
        badges: List<MyDecorationVo>?,
        anchorName: String
    ) {
        // Keep at most three badges that have not expired yet
        var count = 0
        // The counter lives outside the filter lambda, so it rises only for kept items and once
        // three are kept every later badge is dropped; a null or fully filtered list returns
        // before any load starts.
        val visible = badges
            ?.filter {
                if (count < 3 && !it.expireTime.isServerTimeAfter()) {
                    count++
                    true
                } else {
                    false
                }
            }
            ?.takeIf { it.isNotEmpty() }
            ?: return
        for (index in visible.indices) {
            ImageLoader.displayImage(
                textView,
                ImageRequest.ImageRequestBuilder()
                    .withSource(ImageSource.FACTORY.fromUrl(visible[index].icon))
                    .withCrop(true)
                    .withBorderRes(2)
                    .withBitmapCallback(
                        BadgeImageTarget(
                            builder = buffer,
                            index = index,
                            name = anchorName,
                            view = textView
                        )
                    )
                    .build()
            )
        }
    }

    /**
     * Formats a gift message as optional prefixes, "name: ", the send-gift text and " presentName
     * ×count". Gift fields come from the message data parsed as LiveMsgGiftVo, while
     * resolveNameColor parses the same data again as Data to choose a colour.
     */
    fun setGiftMessage(textView: TextView, liveMsgVo: LiveMsgVo?, anchorId: String) {
        val giftVo = LiveMsgVo.getData<LiveMsgGiftVo>(liveMsgVo?.data)
        val anchorName = "${giftVo?.name}: "
        val sendGift = CoreAppUtils.getString(R.string.send_a_gift_space)
        val giftName = " ${giftVo?.present?.presentName} ×${giftVo?.present?.count}"
        val text = StringBuffer()
        // Role 0 adds no prefix; any other value, null included, adds ROLE_PREFIX, while
        // appendRoleIcon draws an icon only for roles 1 and 2.
        text.append(
            when (giftVo?.role) {
                0 -> ""
                else -> ROLE_PREFIX
            }
        )
        // The special-number prefix and icon appear when AppUtils.isUserIdMissing returns true for
        // the number and its expiry time; resolveNameColor applies the same test to choose
        // SPECIAL_USER_COLOR.
        val isSpecialUserNo =
            com.hoho.base.utils.AppUtils.isUserIdMissing(
                giftVo?.specialUserNo,
                giftVo?.specialUserNoExpireTime
            )
        text.append(
            when {
                isSpecialUserNo -> SPECIAL_USER_NO_PREFIX
                else -> ""
            }
        )
        text.append(
            when (giftVo?.isVip == true) {
                true -> VIP_PREFIX
                else -> ""
            }
        )
        text.append(anchorName)
        text.append(sendGift)
        text.append(giftName)
        // No text is inserted into the builder until the image targets run, so offsets found in
        // text and in the builder still agree while the spans below are set.
        val spannableStringBuilder = SpannableStringBuilder.valueOf(text)
        val nameColorSpan = ForegroundColorSpan(Color.parseColor(liveMsgVo.resolveNameColor(anchorId)))
        val isVip = giftVo?.isVip == true
        // The role span is placed at offset 0, which holds because ROLE_PREFIX is the first text
        // appended whenever the role is 1 or 2.
        appendRoleIcon(giftVo?.role, spannableStringBuilder)
        if (isSpecialUserNo) {
            val drawable =
                CoreAppUtils.getDrawable(R.drawable.ic_prefix_id)
            drawable?.setBounds(
                0,
                0,
                ScreenUtils.dpToPxInt(dp = 16f),
                ScreenUtils.dpToPxInt(dp = 16f)
            )
            val specialIdSpan =
                CenteredImageSpan(drawable)
            // The span ends one short of the prefix length, so for "specialUserNo " (14
            // characters) the icon covers 13 and the trailing space stays as a gap.
            spannableStringBuilder.setSpan(
                specialIdSpan, spannableStringBuilder.indexOf(SPECIAL_USER_NO_PREFIX),
                spannableStringBuilder.indexOf(SPECIAL_USER_NO_PREFIX) + SPECIAL_USER_NO_PREFIX.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (isVip) {
            val drawable =
                CoreAppUtils.getDrawable(R.drawable.ic_vip_label)
            drawable?.setBounds(
                0,
                0,
                ScreenUtils.dpToPxInt(dp = 16f),
                ScreenUtils.dpToPxInt(dp = 10f)
            )
            val vipSpan =
                CenteredImageSpan(drawable)
            // With text "role vip Tom: " the VIP prefix starts at 5, so the icon spans [5, 8) and
            // the space at 8 remains.
            spannableStringBuilder.setSpan(
                vipSpan,
                spannableStringBuilder.indexOf(VIP_PREFIX),
                spannableStringBuilder.indexOf(VIP_PREFIX) + VIP_PREFIX.length - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Colours the whole "name: " run, colon and trailing space included, located by searching
        // the builder for it.
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(
                Color.parseColor(
                    liveMsgVo.resolveNameColor(
                        ""
                    )
                )
            ), spannableStringBuilder.indexOf(anchorName), spannableStringBuilder.indexOf(anchorName) + anchorName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The message colour runs from just past the last send-gift text to the end, covering the
        // gift name and count; text.length still equals the builder length because nothing has
        // been inserted yet.
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(Color.parseColor(MESSAGE_COLOR)),
            spannableStringBuilder.lastIndexOf(sendGift) + sendGift.length,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The level icon and badges are only requested here; their targets insert into
        // spannableStringBuilder and set the TextView again when each image is ready, after the
        // text below is first shown.
        appendLevelIcon(textView, spannableStringBuilder, giftVo?.levelIcon)
        appendBadges(textView, spannableStringBuilder, giftVo?.badgeList, anchorName)
        textView.text = spannableStringBuilder
    }

    /**
     * Picks the name colour in priority order: special number first, then a parsed id equal to
     * anchorId, then VIP, otherwise DEFAULT_NAME_COLOR.
     */
    private fun LiveMsgVo?.resolveNameColor(anchorId: String?): String {
        val info = LiveMsgVo.getData<Data>(this?.data)
        return when {
            AppUtils.isUserIdMissing(info?.specialUserNo, info?.specialUserNoExpireTime) -> SPECIAL_USER_COLOR
            info?.id == anchorId -> HIGHLIGHT_COLOR
            info?.isVip == true -> VIP_NAME_COLOR
            else -> DEFAULT_NAME_COLOR
        }
    }

    /**
     * Loads nothing when levelIcon is null; otherwise the bitmap goes to LevelIconTarget, which
     * prepends it to the shared builder.
     */
    private fun appendLevelIcon(
        textView: TextView,
        spannableStringBuilder: SpannableStringBuilder,
        levelIcon: String?,
    ) {
        levelIcon?.let {
            ImageLoader.displayImage(
                textView.context,
                ImageRequest.ImageRequestBuilder()
                    .withSource(ImageSource.FACTORY.fromUrl(it))
                    .withCrop(true)
                    .withBorderRes(2)
                    .withBitmapCallback(
                        LevelIconTarget(
                            builder = spannableStringBuilder,
                            view = textView
                        )
                    )
                    .build()
            )
        }
    }

    private fun appendRoleIcon(role: Int?, spannableStringBuilder: SpannableStringBuilder) {
        // Only roles 1 and 2 have an icon, ic_lg or ic_mg respectively, sized 30 by 11 dp; the
        // span covers "role" at [0, 4) and leaves the space.
        if (!(role == 1 || role == 2)) {
            return
        }

        val drawable = CoreAppUtils.getDrawable(
            if (role == 1) R.drawable.ic_lg else R.drawable.ic_mg
        )
        drawable?.setBounds(
            0,
            0,
            ScreenUtils.dpToPxInt(dp = 30f),
            ScreenUtils.dpToPxInt(dp = 11f)
        )
        spannableStringBuilder.setSpan(
            CenteredImageSpan(drawable),
            0,
            ROLE_PREFIX.length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Formats a chat line as prefixes, "name: " and either the join-the-lobby text for
     * MSG_TYPE_JOIN messages or the message body; it takes no anchor id, so the anchor highlight
     * is not applied.
     */
    fun setChatMessage(
        textView: TextView,
        liveMsgVo: LiveMsgVo?
    ) {
        val chatVo = LiveMsgVo.getData<Data>(liveMsgVo?.data)
        val anchorName = "${chatVo?.name}: "
        val text = StringBuffer()
        text.append(
            when (chatVo?.role) {
                0 -> ""
                else -> ROLE_PREFIX
            }
        )
        val isSpecialUserNo =
            com.hoho.base.utils.AppUtils.isUserIdMissing(
                chatVo?.specialUserNo,
                chatVo?.specialUserNoExpireTime
            )
        text.append(
            when {
                isSpecialUserNo -> SPECIAL_USER_NO_PREFIX
                else -> ""
            }
        )
        text.append(
            when (chatVo?.isVip == true) {
                true -> VIP_PREFIX
                else -> ""
            }
        )
        text.append(anchorName)
        // Length of the join text actually appended, kept so the message colour can be measured
        // back from the end; it stays 0 when ResourceUtils yields no string.
        var joinLobby = 0
        if (liveMsgVo?.code == LiveMsgVo.MSG_TYPE_JOIN) {
            val joinLobbyTip =
                ResourceUtils.instance?.getFormattedString(
                    R.string.join_the_lobby
                )
            if (joinLobbyTip != null) {
                joinLobby = joinLobbyTip.length
                text.append(joinLobbyTip)
            }
        } else {
            text.append(liveMsgVo?.msg)
        }
        val spannableStringBuilder = SpannableStringBuilder.valueOf(text)
        val isVip = chatVo?.isVip == true
        appendRoleIcon(chatVo?.role, spannableStringBuilder)
        if (isSpecialUserNo) {
            val drawable =
                CoreAppUtils.getDrawable(R.drawable.ic_prefix_id)
            drawable?.setBounds(
                0,
                0,
                ScreenUtils.dpToPxInt(dp = 16f),
                ScreenUtils.dpToPxInt(dp = 16f)
            )
            val specialIdSpan =
                CenteredImageSpan(drawable)
            spannableStringBuilder.setSpan(
                specialIdSpan, spannableStringBuilder.indexOf(SPECIAL_USER_NO_PREFIX),
                spannableStringBuilder.indexOf(SPECIAL_USER_NO_PREFIX) + SPECIAL_USER_NO_PREFIX.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (isVip) {
            val drawable =
                CoreAppUtils.getDrawable(R.drawable.ic_vip_label)
            drawable?.setBounds(
                0,
                0,
                ScreenUtils.dpToPxInt(dp = 16f),
                ScreenUtils.dpToPxInt(dp = 10f)
            )
            val vipSpan =
                CenteredImageSpan(drawable)
            spannableStringBuilder.setSpan(
                vipSpan,
                spannableStringBuilder.indexOf(VIP_PREFIX),
                spannableStringBuilder.indexOf(VIP_PREFIX) + VIP_PREFIX.length - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(
                Color.parseColor(
                    liveMsgVo.resolveNameColor(
                        ""
                    )
                )
            ), spannableStringBuilder.indexOf(anchorName), spannableStringBuilder.indexOf(anchorName) + anchorName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val messageSpan = ForegroundColorSpan(Color.parseColor(MESSAGE_COLOR))
        // Measures the colour span back from the end by the length of what was appended, e.g. a
        // 20-character text ending in a 6-character join tip gives [14, 20).
        val msgStartPoint = text.length - if (liveMsgVo?.code == LiveMsgVo.MSG_TYPE_JOIN) joinLobby else liveMsgVo?.msg?.length ?: 0
        spannableStringBuilder.setSpan(messageSpan, msgStartPoint, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        appendLevelIcon(textView, spannableStringBuilder, chatVo?.levelIcon)
        appendBadges(textView, spannableStringBuilder, chatVo?.badgeList, anchorName)
        textView.text = spannableStringBuilder
    }

    /**
     * Formats a rich message as prefixes, "name: " and the body, highlights part of red-packet
     * messages and replaces bracketed face codes with their images. The text is set once before
     * the level icon and badges are requested and again after.
     */
    fun setRichMessage(
        textView: TextView,
        richVo: LiveMsgVo?,
        anchorId: String
    ) {
        val richData = LiveMsgVo.getData<Data>(richVo?.data)
        val anchorName = "${richData?.name}: "
        val text = StringBuffer()
        text.append(
            when (richData?.role) {
                0 -> ""
                else -> ROLE_PREFIX
            }
        )
        val isSpecialUserNo =
            com.hoho.base.utils.AppUtils.isUserIdMissing(
                richData?.specialUserNo,
                richData?.specialUserNoExpireTime
            )
        text.append(
            when {
                isSpecialUserNo -> SPECIAL_USER_NO_PREFIX
                else -> ""
            }
        )
        text.append(
            when (richData?.isVip == true) {
                true -> VIP_PREFIX
                else -> ""
            }
        )
        text.append(anchorName)
        text.append(richVo?.msg)

        val spannableStringBuilder = SpannableStringBuilder.valueOf(text)
        // For red-packet send messages containing the charitable_send_tip_super string, the first
        // occurrence of charitable_send_tip_index_super is coloured; SPAN_EXCLUSIVE_INCLUSIVE lets
        // the colour extend over text inserted right at its end.
        if (richVo?.code == LiveMsgVo.MSG_TYPE_RED_PACKET_SEND) {
            CoreAppUtils.getResources()?.let { resources ->
                val luckyMoney = resources.getString(R.string.charitable_send_tip_super)
                if (text.contains(luckyMoney)) {
                    val first = resources.getString(R.string.charitable_send_tip_index_super)
                    val end = text.indexOf(first).plus(first.length)
                    val start = text.indexOf(first)
                    // The guard skips a match found at offset 0.
                    if (start != 0 && end != 0) {
                        spannableStringBuilder.setSpan(
                            ForegroundColorSpan(Color.parseColor("#FFD157")),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }
                }
            }
        }
        val nameColorSpan = ForegroundColorSpan(
            Color.parseColor(richVo.resolveNameColor(anchorId))
        )

        val isVip = richData?.isVip == true
        appendRoleIcon(richData?.role, spannableStringBuilder)
        if (isSpecialUserNo) {
            val drawable =
                CoreAppUtils.getDrawable(R.drawable.ic_prefix_id)
            drawable?.setBounds(
                0,
                0,
                ScreenUtils.dpToPxInt(dp = 16f),
                ScreenUtils.dpToPxInt(dp = 16f)
            )
            val specialIdSpan =
                CenteredImageSpan(drawable)
            spannableStringBuilder.setSpan(
                specialIdSpan, spannableStringBuilder.indexOf(SPECIAL_USER_NO_PREFIX),
                spannableStringBuilder.indexOf(SPECIAL_USER_NO_PREFIX) + SPECIAL_USER_NO_PREFIX.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        if (isVip) {
            val drawable =
                CoreAppUtils.getDrawable(R.drawable.ic_vip_label)
            drawable?.setBounds(
                0,
                0,
                ScreenUtils.dpToPxInt(dp = 16f),
                ScreenUtils.dpToPxInt(dp = 10f)
            )
            val vipSpan =
                CenteredImageSpan(drawable)
            spannableStringBuilder.setSpan(
                vipSpan,
                spannableStringBuilder.indexOf(VIP_PREFIX),
                spannableStringBuilder.indexOf(VIP_PREFIX) + VIP_PREFIX.length - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Unlike the gift and chat setters, this colour was resolved with the real anchorId, so
        // the anchor's own messages get HIGHLIGHT_COLOR unless the special-number branch applies
        // first.
        spannableStringBuilder.setSpan(
            nameColorSpan,
            spannableStringBuilder.indexOf(anchorName),
            spannableStringBuilder.indexOf(anchorName) + anchorName.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Any exception while matching or building faces is swallowed, and the text is still set
        // with whatever spans were already added.
        try {
            // Four alternatives: @mention, #topic#, [bracketed code] and http link, with word
            // parts allowing CJK characters from U+4E00 to U+9FA5 and word characters; only group
            // 3, the bracketed code, is acted on, so the other matches stay plain text.
            val pattern = Pattern.compile("(@[\u4E00-\u9fa5\\w]+)|(#[\u4E00-\u9fa5\\w]+#)|(\\[[\u4E00-\u9fa5\\w]+\\])|(http://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|])")
            val matcher = pattern.matcher(spannableStringBuilder)
            // The reset puts the matcher back at the start after this probing find, so the loop
            // below does not skip the first match.
            if (matcher.find()) {
                matcher.reset()
            }
            while (matcher.find()) {
                val group = matcher.group(3)
                if (group != null) {
                    val start = matcher.start(3)
                    val end = start + group.length
                    // Codes FaceHelper returns no bitmap for stay as text; a found bitmap covers
                    // the whole code, brackets included.
                    val faceBitmap: Bitmap? = FaceHelper.getFaceBitmap(group)
                    if (faceBitmap != null) {
                        val faceSpan = BitmapDrawable(
                            AppContextHolder.getApplication().resources,
                            faceBitmap
                        )
                        // Sized to the bitmap drawable's own minimum size, unlike the fixed dp
                        // sizes of the other icons.
                        faceSpan.setBounds(0, 0, faceSpan.minimumWidth, faceSpan.minimumHeight)
                        spannableStringBuilder.setSpan(
                            CenteredImageSpan(faceSpan),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        } catch (e: Exception) {
        }
        textView.text = spannableStringBuilder
        appendLevelIcon(textView, spannableStringBuilder, richData?.levelIcon)
        appendBadges(textView, spannableStringBuilder, richData?.badgeList, anchorName)
        textView.text = spannableStringBuilder
    }

    // Image span drawn vertically centred within the line
    class CenteredImageSpan : ImageSpan {
        /**
         * Both constructors require a non-null argument; the !! throws NullPointerException when,
         * for example, CoreAppUtils.getDrawable returns null.
         */
        constructor(drawable: Drawable?) : super(drawable!!)

        constructor(bitmap: Bitmap?) : super(bitmap!!)

        override fun draw(
            canvas: Canvas,
            text: CharSequence?,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            val drawable = drawable
            canvas.save()
            // Moves to the span's x and to the offset that centres the drawable between the line's
            // top and bottom, e.g. top 0, bottom 60 and drawable height 30 give 15; save and
            // restore keep the translation from affecting later drawing.
            canvas.translate(
                x,
                (top + (bottom - top - drawable.bounds.bottom) / 2).toFloat()
            )
            drawable.draw(canvas)
            canvas.restore()
        }

        override fun getSize(
            paint: Paint,
            text: CharSequence?,
            start: Int,
            end: Int,
            fmi: Paint.FontMetricsInt?
        ): Int {
            val rect = drawable.bounds
            if (fmi != null) {
                val fmPaint = paint.fontMetricsInt
                val fmHeight = fmPaint.bottom - fmPaint.top
                val drHeight = rect.bottom - rect.top
                // Splits the drawable's height around the baseline, shifted by a quarter of the
                // font height: a 48-pixel drawable with a 40-pixel font gives top 14 and bottom
                // 34, so ascent -34 and descent 14, 48 in total.
                val top = drHeight / 2 - fmHeight / 4
                val bottom = drHeight / 2 + fmHeight / 4

                fmi.ascent = -bottom
                fmi.top = fmi.ascent
                fmi.bottom = top
                fmi.descent = top
            }
            // The advance width is the right bound, which equals the width because every setBounds
            // call in this object starts at 0.
            return rect.right
        }
    }

    /**
     * Inserts one badge's placeholder tag into the shared builder when its bitmap arrives and
     * covers it with a 17 dp-high image scaled to keep the bitmap's aspect ratio.
     */
    private class BadgeImageTarget(
        private val builder: SpannableStringBuilder?,
        private val index: Int,
        private val name: String,
        private val view: TextView
    ) : NoOpImageTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap) {
            val targetBuilder = builder ?: return
            try {
                val badgeTag = badgeTag(index)
                // Badge n goes after tag n-1 only if that tag is already in the text; since loads
                // may finish in any order, a badge whose predecessor has not arrived goes in front
                // of the name, as badge 0 always does.
                val prevBadgeTag = when {
                    index < 1 -> null
                    targetBuilder.contains(badgeTag(index - 1)) -> badgeTag(index - 1)
                    else -> null
                }
                // Place each badge after the previous one, or in front of the name for the first
                val startIndex = when (prevBadgeTag) {
                    // E.g. "vip Tom: hi" puts badge0 at 4, giving "vip badge0 Tom: hi"; badge1
                    // then goes at 4 + 7 = 11.
                    null -> targetBuilder.indexOf(name)
                    else -> targetBuilder.indexOf(prevBadgeTag) + prevBadgeTag.length
                }
                // The end comes from the tag length alone, so the span covers the tag except its
                // trailing space, [4, 10) for badge0 in the example.
                val endIndex = startIndex + badgeTag.length - 1
                targetBuilder.insert(startIndex, badgeTag)
                val height = ScreenUtils.dpToPxInt(dp = 17f)
                val drawable = BitmapDrawable(view.resources, resource)
                // Width is computed as bitmap width × height / bitmap height in integer math, e.g.
                // a 60×20 bitmap at a height of 51 px gives 153 px; a bitmap height of 0 throws
                // and is swallowed by the catch.
                drawable.setBounds(
                    0,
                    0,
                    resource.width * height / resource.height,
                    height
                )
                val badgeSpan = CenteredImageSpan(drawable)
                targetBuilder.setSpan(
                    badgeSpan,
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Reassigns the text so the view shows the changed builder.
                view.text = targetBuilder
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Prepends two spaces and covers the first with a fixed 42 by 17 dp level icon, leaving the
     * second as a gap; every existing span shifts right by 2. Exceptions thrown here are not
     * caught, unlike in BadgeImageTarget.
     */
    private class LevelIconTarget(
        private val builder: SpannableStringBuilder,
        private val view: TextView
    ) : NoOpImageTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap) {
            builder.insert(0, "  ")
            val drawable =
                BitmapDrawable(
                    view.resources,
                    resource
                )
            val width =
                ScreenUtils.dpToPxInt(dp = 42f)
            val height =
                ScreenUtils.dpToPxInt(dp = 17f)
            drawable.setBounds(0, 0, width, height)
            val imageSpan =
                CenteredImageSpan(drawable)
            builder.setSpan(
                imageSpan,
                0,
                1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            view.text = builder
        }
    }
}
