/*
 * Binds a video-call message by showing its display text with a call icon at the end and hiding
 * the read indicator. Own messages get white text and one icon tint, while other messages get a
 * color resource for the text and a different tint. The icon is one lazily created drawable per
 * holder, retinted on every bind.
 */
package com.hoho.yy.im.chat.holder

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import app.message.MessageVo
import com.android.lib.utils.ResourceUtils
import com.jalvedex.R

internal class MessageVideoCallHolder(itemView: View) : MessageContentHolder(itemView) {

    private lateinit var tvVideoCall: TextView //视频通话

    /**
     * Mutated so that tinting it does not change other drawables created from the same resource.
     * Each bind retints this single instance.
     */
    private val baseDrawable by lazy { ResourceUtils.instance.getDrawable(R.drawable.video_call_icon)?.mutate() }

    override fun getLayoutId(): Int = R.layout.message_content_video_call

    override fun initViews() {
        tvVideoCall = rootView.findViewById(R.id.tv_msg_video_call)!!
    }

    override fun layoutContent(msg: MessageVo, position: Int) {
        // The read indicator never shows for call messages.
        readIconView.visibility= View.GONE
        tvVideoCall.text = msg.displayText
        if(msg.isSelf){
            tvVideoCall.setTextColor(Color.WHITE)
            val self = tintDrawable(baseDrawable, ColorStateList.valueOf(0xFFE5DCFE.toInt()))
            if (self != null) {
                // setCompoundDrawables draws with the bounds exactly as set, so they are given
                // explicitly here from the drawable's minimum size.
                self.setBounds(0,0,self.minimumWidth,self.minimumHeight)
                tvVideoCall.setCompoundDrawables(null,null,self,null)
            }
        }else{
            val other = tintDrawable(baseDrawable, ColorStateList.valueOf(0xFFA5ADBB.toInt()))
            if (other != null) {
                other.setBounds(0,0,other.minimumWidth,other.minimumHeight)
                tvVideoCall.setCompoundDrawables(null,null,other,null)
            }
            tvVideoCall.setTextColor(ResourceUtils.instance.getColor(R.color.video_call_text_other))
        }
    }

    /**
     * Returns null for a null drawable, so callers skip the icon. Otherwise the tint list is
     * applied through the compat wrapper.
     */
    private fun tintDrawable(drawable: Drawable?, colorStateList: ColorStateList?): Drawable? {
        if (drawable == null) return null
        val wrappedDrawable = DrawableCompat.wrap(drawable)
        DrawableCompat.setTintList(wrappedDrawable, colorStateList)
        return wrappedDrawable
    }
}
