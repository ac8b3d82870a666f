/*
 * Shows a circular avatar with an optional svga overlay and a rounded status badge. init reads
 * sizes from the styleable attributes and sizes the avatar and the badge; avatarSize and badgeSize
 * then feed later bind calls. bind sets the click routing, loads the avatar and the svga, and
 * styles the badge for each status code. bindConversation instead hides the badge and makes a tap
 * open a chat. Each bind call replaces the click listener set by the one before.
 */
package com.hoho.base.ui.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import com.hoho.anim.utils.SvgaLruCache
import com.hoho.base.R
import com.hoho.base.ext.loadCircleImageSafe
import com.hoho.base.model.MsgConversationVo
import com.hoho.base.model.UserManager
import com.hoho.base.other.AppRouter
import com.hoho.base.utils.AppUtils as SvgaLoader
import com.hoho.yy.im.chat.model.ChatVo
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.AppUtils
import app.image.ImageSource
import app.ui.binding2.UserAvatarStatusBinding

class UserAvatarStatus @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, set, defStyleAttr) {
    val binding =
        UserAvatarStatusBinding.inflate(LayoutInflater.from(context), this,true)
    /**
     * Copies title, id, user type, avatar and online status into a ChatVo for the chat screen.
     */
    private fun openConversation(conversation: MsgConversationVo,view: View) {
        val chatVo=ChatVo(conversation.title,conversation.id,conversation.userType)
        chatVo.chatAvatar=conversation.avatar
        chatVo.onlineStatus=conversation.onlineStatus
        AppRouter.openChat(chatVo)
    }
    /**
     * Does nothing while the user is in skip-login mode. An id of 0 opens the personal center by
     * name, and any other non-null id is passed as a live room id. A null id opens nothing.
     */
    private fun onAvatarClick(targetUserId:Long?,targetUserName:String?,view: View) {
        if (UserManager.default.isSkipLogin) {
            return
        }
        if (targetUserId==0L) {
            AppRouter.UserCenterRouter.openPersonalCenterIfNotNull(targetUserName)
        } else {
            targetUserId?.let { AppRouter.LiveRouter.openLiveRoom(roomId = it) }
        }
    }
    /**
     * The svga overlay is sized to avatarSize, or to 38dp when avatarSize is 0, to match the
     * avatar.
     */
    fun bindConversation(icon:Int,conversationVo:MsgConversationVo) {
        binding.layout.visibility=View.GONE
        val layoutParams = binding.svga.layoutParams
        layoutParams.width = if (avatarSize>0) avatarSize.toInt() else AppUtils.dpToPxRounded( 38f)
        layoutParams.height = if (avatarSize>0) avatarSize.toInt() else AppUtils.dpToPxRounded( 38f)
        binding.svga.layoutParams=layoutParams
        setOnClickListener {
            openConversation(conversationVo,it)
        }
        binding.avatar.setImageResource(icon)
    }
    /** The search list's form: the user id comes as text; a live room shows through [status]. */
    fun bindUser(avatar: String?, status: Int?, userId: String?, roomId: Long, showBackground: Boolean) =
        bind(avatar, status, userId, roomId)

    /**
     * With the default name and id, a tap takes the id-0 path with an empty name.
     */
    fun bind(
        photoUrl: String?,
        status: Int?,
        targetUserName: String? = "",
        targetUserId: Long? = 0L,
        svgaUrl:String?=null,
        svgaLruCache: SvgaLruCache?=null,
        vote: Boolean?=false,
    ){
        setOnClickListener{
            onAvatarClick(targetUserId,targetUserName,it)
        }
        // The svga loads only when both a url and a cache are given. With a url but no cache, the
        // previous drawable stays, while a null or empty url clears it.
        if (!TextUtils.isEmpty(svgaUrl)) {
            svgaLruCache?.let {
                SvgaLoader.loadMedia(svgaUrl, binding.svga, it, true)
            }
        }else {
            binding.svga.setImageDrawable(null)
        }
        // The empty let returns Unit, which is non-null, so the elvis branch that resizes the svga
        // runs only when svgaLruCache is null.
        svgaLruCache?.let {

        }?:let {
            val layoutParams = binding.svga.layoutParams
            layoutParams.width = if (avatarSize>0) avatarSize.toInt() else AppUtils.dpToPxRounded( 38f)
            layoutParams.height = if (avatarSize>0) avatarSize.toInt() else AppUtils.dpToPxRounded( 38f)
            binding.svga.layoutParams=layoutParams
        }
        this.userId=targetUserId
        this.userName=targetUserName

        binding.avatar.loadCircleImageSafe(
            ImageSource.fromUrl(photoUrl)
        )
        // The live icon is hidden and stopped first, so only STATUS_LIVE shows it again.
        binding.icon.visibility= View.GONE
        binding.icon.cancelAnimation()
        // Half the badge height makes the ends fully round. For example, a badge height of 39px
        // gives a radius of 19 after truncation.
        val radius = (badgeSize / 2).toInt()
        // Each status gets its own fill and label, and STATUS_LIVE uses a gradient and starts the
        // looping icon. Any other value, null included, hides the badge.
        when (status) {
            STATUS_ONLINE -> {
                binding.layout.shapeBuilder().cornerRadius(radius)
                    ?.solidColor(Color.parseColor("#27CE70"))
                    ?.build()
                binding.status.setText(R.string.online)
                binding.layout.visibility = View.VISIBLE
            }

            STATUS_OFFLINE -> {
                binding.layout.shapeBuilder().cornerRadius(radius)
                    ?.solidColor(Color.parseColor("#999999"))
                    ?.build()
                binding.status.setText(R.string.offline)
                // Only this branch sets the status label visible; the other branches leave its
                // visibility as it was.
                binding.status.visibility=View.VISIBLE
                binding.layout.visibility = View.VISIBLE
            }

            STATUS_BUSY -> {
                binding.layout.shapeBuilder().cornerRadius(radius)
                    ?.solidColor(Color.parseColor("#FA7E5F"))
                    ?.build()
                binding.status.setText(R.string.busy)
                binding.layout.visibility = View.VISIBLE

            }
            STATUS_LIVE -> {
                binding.layout.shapeBuilder().cornerRadius(radius)
                    ?.startColor(Color.parseColor("#A25CF8"))?.endColor(Color.parseColor("#7F50FA"))
                    ?.build()
                binding.status.setText(R.string.live)
                binding.icon.visibility= View.VISIBLE
                binding.icon.playAnimation()
                binding.layout.visibility = View.VISIBLE
            }

            else -> {
                binding.layout.visibility = View.GONE

            }

        }
    }

    /**
     * The pixel size read in init. The bind methods fall back to 38dp only when it is 0.
     */
    private var avatarSize: Float = 0f

    private var badgeSize: Float = 0f
    private var userName: String? = null
    private var userId: Long? = null
    init {

        // The defaults are an avatar of 38dp, status text of 9sp, and a badge 38dp wide and 13dp
        // high, all converted to pixels.
        val typedArray = context.obtainStyledAttributes(set, R.styleable.UserAvatarStatus)
        val statusSize = typedArray.getDimension(
            R.styleable.UserAvatarStatus_avatarSize,
            AppUtils.dpToPx(38f)
        )
        val statusTextSize = typedArray.getDimension(
            R.styleable.UserAvatarStatus_statusTextSize,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 9f, resources.displayMetrics)
        )
        val badgeWidth = typedArray.getDimension(
            R.styleable.UserAvatarStatus_badgeWidth,
            AppUtils.dpToPx(38f)
        )
        badgeSize = typedArray.getDimension(
            R.styleable.UserAvatarStatus_badgeHeight,
            AppUtils.dpToPx(13f)
        )
        typedArray.recycle()
        var layoutParams = binding.avatar.layoutParams
        avatarSize=statusSize
        layoutParams.width =avatarSize.toInt()
        layoutParams.height = avatarSize.toInt()
        binding.avatar.layoutParams = layoutParams
        layoutParams = binding.layout.layoutParams
        layoutParams.width = badgeWidth.toInt()
        layoutParams.height = badgeSize.toInt()
        binding.layout.layoutParams = layoutParams
        binding.status.setTextSize(TypedValue.COMPLEX_UNIT_PX, statusTextSize)
        // If loading the animation asset throws, the exception is dropped and the view is built
        // without the animation.
        try {
            binding.icon.setAnimation("min_live.json")
            binding.icon.loop(true)

        }catch (e:Exception){}
        userId = 0L
        userName = ""
    }

    companion object {
        const val STATUS_ONLINE = 1
        const val STATUS_OFFLINE = 2
        const val STATUS_BUSY = 3
        const val STATUS_LIVE = 4
    }
}
