/*
 * Binds voice-room seats in one of two layouts. An occupied seat shows an avatar, headdress, name,
 * mute icon, talk animation, gift value and role badge. An empty seat shows its seat number and a
 * closed, muted or empty image. Each image view's tag holds the URL it last loaded, so an occupied
 * seat reloads its avatar or headdress only when the URL changes. The empty branch clears both
 * tags, so the next occupied bind loads both again.
 */
package com.module.live.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.base.ui.shape.ShapeTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.clearDrawables
import com.hoho.base.ext.loadCircleImageSafe
import com.hoho.base.ext.loadImage
import com.hoho.base.ext.setDrawableStart
import com.hoho.base.model.VoiceRoomSeatVo
import com.hoho.base.utils.NumberFormatUtils
import com.module.live.ui.widget.MicTalkView
import com.opensource.svgaplayer.SVGAImageView
import app.image.ImageSource
import res.R

class LiveVoiceSeatAdapter : BaseQuickAdapter<VoiceRoomSeatVo, BaseViewHolder>(R.layout.item_voice_room_seat) {
    /**
     * The flag covers all seats. setShowGiftValue only stores it, so rows pick up the change on
     * their next bind.
     */
    private var showGiftValue: Boolean = true

    fun setShowGiftValue(show: Boolean) {
        this.showGiftValue = show
    }

    override fun convert(helper: BaseViewHolder, item: VoiceRoomSeatVo) {
        val imgHead = helper.getView<ImageView>(R.id.iv_seat_avatar)
        val imgVehicle = helper.getView<SVGAImageView>(R.id.iv_seat_headdress)
        val icMute = helper.getView<ImageView>(R.id.iv_seat_mute)
        val tvName = helper.getView<TextView>(R.id.tv_seat_name)
        val micTalkView = helper.getView<MicTalkView>(R.id.mic_talk_view)
        val tvGiftValue = helper.getView<ShapeTextView>(R.id.tv_seat_gift_value)
        if (item.isUsed) {
            // Comparing the tag with the URL skips reloading when the seat is rebound with the
            // same avatar.
            if (imgHead.getTag() != item.userAvatar) {
                imgHead.setTag(item.userAvatar)
                imgHead.loadCircleImageSafe(
                    ImageSource.fromCachedUrl(item.userAvatar),
                    imgHead,
                    placeholderRes = R.drawable.ic_seat_empty
                )
            }
            tvName.setText(item.userName)
            // Visibility is set only when the headdress URL differs from the tag. After an
            // empty-seat bind the tag is null, so a non-null headdress makes the view visible
            // again.
            if (imgVehicle.getTag() != item.userHeaddress) {
                imgVehicle.setVisibility(View.VISIBLE)
                imgVehicle.setTag(item.userHeaddress)
                imgVehicle.loadImage(ImageSource.fromCachedUrl(item.userHeaddress))
            }

            // 麦位处于禁麦状态时，得隐藏掉声波动画
            val isMute = item.isUserMute || item.isSeatMute
            icMute.setVisibility(if (isMute) View.VISIBLE else View.GONE)
            if (isMute) {
                // INVISIBLE keeps the talk view's space while it is hidden.
                micTalkView.setVisibility(View.INVISIBLE)
            } else {
                micTalkView.setVisibility(View.VISIBLE)
            }
            if (showGiftValue) {
                tvGiftValue.setVisibility(View.VISIBLE)
                // A null giftValue is shown as 0, formatted by NumberFormatUtils with a suffix.
                tvGiftValue.setText(NumberFormatUtils.formatCountWithSuffix(item.giftValue?:0L))
            } else {
                tvGiftValue.setVisibility(View.GONE)
            }
            // userType 2 and 1 put the manager or leader icon before the name, with 5 passed to
            // setDrawableStart. Type 0 clears the icon, and other values leave the name's
            // drawables as they were.
            when (item.userType) {
                2 -> {
                    tvName.setDrawableStart(R.drawable.ic_family_manager, 5)
                }

                1 -> {
                    tvName.setDrawableStart(R.drawable.ic_family_leader, 5)
                }

                0 -> {
                    tvName.clearDrawables()
                }
            }
        } else {
            // 清麦位信息
            imgVehicle.setVisibility(View.GONE)
            // Empty seats show their one-based position, so the holder at layoutPosition 0 reads
            // "1".
            tvName.setText((helper.layoutPosition+1).toString())
            tvName.clearDrawables()
            tvGiftValue.setVisibility(View.GONE)
            val isClose = item.isClose
            icMute.setVisibility(View.GONE)
            micTalkView.setVisibility(View.INVISIBLE)
            imgHead.setTag(null)
            imgVehicle.setTag(null)
            // A closed seat takes precedence over seat mute, and seat mute over the plain empty
            // image. Each case passes the same drawable as its placeholder.
            if (isClose) {
                imgHead.loadImage(
                    ImageSource.fromResource(R.drawable.ic_seat_closed),
                    placeholderRes = R.drawable.ic_seat_closed
                )
            } else if (item.isSeatMute) {
                imgHead.loadImage(
                    ImageSource.fromResource(R.drawable.ic_seat_muted),
                    placeholderRes = R.drawable.ic_seat_muted
                )
            } else {
                imgHead.loadImage(
                    ImageSource.fromResource(R.drawable.ic_seat_empty),
                    placeholderRes = R.drawable.ic_seat_empty
                )
            }
        }
    }
}
