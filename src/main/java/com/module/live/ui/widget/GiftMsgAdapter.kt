/*
 * Shows gift messages in a RecyclerView by binding each LiveMsgGiftVo at its position to a holder
 * inflated from one item layout. Each holder looks up its child views once, when it is created,
 * and bind then fills the avatar, nickname and gift icon. A missing view or a null nested field is
 * passed over through safe calls rather than failing. The item count is read from the current
 * gifts list on each call.
 */
package com.module.live.ui.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.image.ImageSource
import com.hoho.anim.view.AppSvgaImageView
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.ext.loadCircleImage
import com.module.live.model.LiveMsgGiftVo
import com.module.live.ui.widget.floatlayout.StrokeTextView

class GiftMsgAdapter(var gifts: List<LiveMsgGiftVo>) :
    RecyclerView.Adapter<GiftMsgAdapter.GiftViewHolder>() {

    override fun getItemCount(): Int {
        return gifts.size
    }

    override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
        holder.bind(gifts[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
        return GiftViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.b4, null)
        )
    }

    inner class GiftViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * A lookup returns null if the layout lacks that id, and every later use goes through ?.
         * so bind skips that view.
         */
        var avatarView: ImageView? = itemView.findViewById(R.id.ic)
        var nameView: TextView? = itemView.findViewById(R.id.oc)
        var countView: TextView? = itemView.findViewById(R.id.kc)
        var messageView: StrokeTextView? = itemView.findViewById(R.id.jc)
        var svgaView: AppSvgaImageView? = itemView.findViewById(R.id.nc)
        var iconView: ImageView? = itemView.findViewById(R.id.lc)

        fun bind(item: LiveMsgGiftVo) {
            // The avatar URL comes from the present object, not from formUser, which supplies the
            // name below; a null present passes a null URL to fromCachedUrl.
            avatarView?.loadCircleImage(ImageSource.FACTORY.fromCachedUrl(item.present?.targetAvatar))

            nameView?.text = item.formUser?.nickName

            iconView?.loadAdjustedImage(
                ImageSource.FACTORY.fromCachedUrl(item.present?.icon),
                width = -1,
                height = -1
            )


        }
    }
}
