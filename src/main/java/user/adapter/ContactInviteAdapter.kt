/*
 * Shows contacts as rows that each carry an invite button, and hands the tapped contact back
 * through onInviteClick. ContactViewHolder fills each row from row_cfriend, and this adapter
 * attaches the click listener on every bind.
 */
package user.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.recycler.RecyclerAdapter
import com.hoho.user.R
import com.hoho.user.module.ContactVo

class ContactInviteAdapter(
    context: Context,
    private val onInviteClick: (ContactVo) -> Unit
) : RecyclerAdapter<ContactVo, ContactViewHolder>(context) {

    override fun createItemViewHolder(viewGroup: ViewGroup, viewType: Int): ContactViewHolder {
        val itemView = layoutInflater.inflate(R.layout.row_cfriend, viewGroup, false)
        return ContactViewHolder(itemView)
    }

    override fun bindItemView(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is ContactViewHolder) {
            val vo = getItem(position)
            viewHolder.bindData(vo, position, itemCount)
            // The listener is replaced on each bind and keeps that bind's vo, so a reused row
            // reports its current contact; a null item makes the tap do nothing.
            viewHolder.inviteButton.setOnClickListener {
                vo?.let { onInviteClick.invoke(it) }
            }
        }
    }
}
