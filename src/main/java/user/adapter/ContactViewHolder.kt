/*
 * Fills one contact row with the contact's name and gives only the first row extra top spacing.
 * inviteButton stays public so the adapter can attach its listener.
 */
package user.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.recycler.BaseViewHolder2
import com.android.lib.utils.ScreenUtils
import com.hoho.user.R
import com.hoho.user.module.ContactVo

class ContactViewHolder(itemView: View) : BaseViewHolder2<ContactVo>(itemView) {
    private val nameView: TextView = itemView.findViewById(R.id.ttvCfriendName)
    val inviteButton: TextView = itemView.findViewById(R.id.ttvCfriendInvite)

    override fun bindData(vo: ContactVo?, position: Int, itemCount: Int) {
        super.bindData(vo, position, itemCount)
        vo ?: return

        val layoutParams = itemView.layoutParams
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // Setting 0 on every other position clears the 12dp margin that a reused first-row
            // view would otherwise keep.
            it.topMargin = if (position == 0) ScreenUtils.dpToPxInt(dp = 12f) else 0
        }
        nameView.text = vo.name
    }
}
