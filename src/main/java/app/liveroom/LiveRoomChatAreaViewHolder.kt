/*
 * Binds chat-area messages whose data field converts to a LiveRoomChatArea, which holds HTML text,
 * two icon URLs and two pairs of gradient colors. Bind acts only on the chat-area code. It renders
 * the HTML and shows or hides each icon depending on whether its URL is blank. When both colors of
 * a pair are non-empty, it also restyles the top or content background with a 12 dp rounded
 * gradient.
 */
package app.liveroom

import android.graphics.Color
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.lib.utils.ScreenUtils
import com.common.ui.widget.my.shape.ShapeConstraintLayout
import com.common.ui.widget.my.shape.ShapeView
import com.hoho.base.ext.loadImageWithCallback
import com.module.live.model.LiveMsgVo
import com.module.live.model.LiveRoomChatArea
import app.channel.R
import app.image.ImageSource

class LiveRoomChatAreaViewHolder(var itemView: View) : LiveMsgViewHolder(itemView) {

    private val tvLevelUp = itemView.findViewById<TextView>(R.id.tr)
    private val ivLevelUp = itemView.findViewById<ImageView>(R.id.kd)
    private val ivLevelUpTip = itemView.findViewById<ImageView>(R.id.ld)
    private val contentBg = itemView.findViewById<ShapeConstraintLayout>(R.id.Am)
    private val topBg = itemView.findViewById<ShapeView>(R.id.eq)


    override fun bind(msg: LiveMsgVo?, index: Int) {
        // The data is converted before the code check. The result may be null, so every use below
        // goes through a safe call.
        val liveRoomChatArea: LiveRoomChatArea? = LiveMsgVo.getData(msg?.data)
        if (null != msg?.code && msg.code == LiveMsgVo.MSG_TYPE_LIVE_ROOM_CHAT_AREA_MSG) {
            try {
                // A failure while parsing the HTML is swallowed, and the text view is cleared.
                tvLevelUp.text = Html.fromHtml(liveRoomChatArea?.msg)
            } catch (e: Exception) {
                tvLevelUp.text = ""
            }

            // Bind shows each icon when its URL is present and hides it otherwise.
            if (!liveRoomChatArea?.icon1.isNullOrBlank()) {
                ivLevelUp.visibility = View.VISIBLE
                ivLevelUp.loadImageWithCallback(
                    imageSource = ImageSource.FACTORY.fromUrl(liveRoomChatArea?.icon1),
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                )
            } else {
                // GONE removes the icon from layout, so a recycled row does not keep a stale image
                // from an earlier message.
                ivLevelUp.visibility = View.GONE
            }
            if (!liveRoomChatArea?.icon2.isNullOrBlank()) {
                ivLevelUpTip.visibility = View.VISIBLE
                ivLevelUpTip.loadImageWithCallback(
                    imageSource = ImageSource.FACTORY.fromUrl(liveRoomChatArea?.icon2),
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                )
            } else {
                ivLevelUpTip.visibility = View.GONE
            }
            // The gradient is applied only when both colors are set. If either is missing, the
            // background keeps its earlier styling, which may come from a previously bound
            // message, because RecyclerView reuses holders.
            if (!liveRoomChatArea?.topGradientStart.isNullOrEmpty() && !liveRoomChatArea?.topGradientEnd.isNullOrEmpty()) {
                // Color.parseColor accepts forms such as #FF8800 or #80FF8800 and throws
                // IllegalArgumentException on other text.
                topBg.shapeBuilder().setRadius(ScreenUtils.dpToPx(dp = 12f))
                    .setStartColor(Color.parseColor(liveRoomChatArea?.topGradientStart))
                    .setEndColor(Color.parseColor(liveRoomChatArea?.topGradientEnd)).applyBackground()
            }
            if (!liveRoomChatArea?.contentGradientStart.isNullOrEmpty() && !liveRoomChatArea?.contentGradientEnd.isNullOrEmpty()) {
                // Applies the same two-color rule to the content background, using a 12 dp corner
                // radius.
                contentBg.shapeBuilder().setCornerRadius(ScreenUtils.dpToPx(dp = 12f))
                    .setStartColor(Color.parseColor(liveRoomChatArea?.contentGradientStart))
                    .setEndColor(Color.parseColor(liveRoomChatArea?.contentGradientEnd)).applyBackground()
            }
        }
    }
}
