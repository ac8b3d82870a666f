/*
 * Fills one voice-room seat. It loads the avatar with the default avatar as placeholder and on
 * error. A selected seat shows the selection icon, a one-based number badge with 5dp rounded
 * corners and a matching coloured avatar border. An unselected seat hides the icon and badge and
 * clears the border.
 */
package com.android.video.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.ui.widget.my.shape.ShapeTextView
import com.hoho.base.ext.loadImageWithCallback
import com.hoho.base.model.VoiceRoomSeatVo
import com.hoho.base.utils.DimenUtils
import de.hdodenhof.circleimageview.CircleImageView
import app.image.ImageSource
import com.jalvedex.R

class VoiceRoomSeatAdapter : BaseQuickAdapter<VoiceRoomSeatVo, BaseViewHolder>(R.layout.item_voice_room_seat) {

    override fun convert(holder: BaseViewHolder, item: VoiceRoomSeatVo) {
        val imageView = holder.getView<CircleImageView>(R.id.iv_avatar)
        val indexView = holder.getView<ShapeTextView>(R.id.tv_index)
        val lockView = holder.getView<ImageView>(R.id.iv_select)
        imageView.loadImageWithCallback(
            imageSource = ImageSource.auto(item.userAvatar),
            placeholder = R.drawable.ic_default_avatar,
            error = R.drawable.ic_default_avatar
        )
        // INVISIBLE rather than GONE keeps the icon's space, so selecting a seat does not shift
        // the layout.
        lockView.visibility = if (item.select) View.VISIBLE else View.INVISIBLE
        if (item.select) {
            indexView.visibility = View.VISIBLE
            // index is zero-based for display, so a seat with index 0 shows "1".
            indexView.text = (item.index + 1).toString()
            // The badge shape and fill are rebuilt on every selected bind. The badge and the
            // avatar border use the same colour.
            indexView.shapeBuilder
                .cornerRadius(DimenUtils.dp2px(indexView.context, 5f))
                .solidColor(Color.parseColor("#9162FB"))
                .build()
            imageView.setBorderColor(Color.parseColor("#9162FB"))
        } else {
            // The badge text is only hidden, not cleared. It is rewritten the next time the holder
            // binds a selected seat.
            indexView.visibility = View.INVISIBLE
            imageView.setBorderColor(Color.TRANSPARENT)
        }
    }
}
