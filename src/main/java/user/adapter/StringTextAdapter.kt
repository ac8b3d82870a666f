/*
 * Shows plain strings, one per item_interest_tag row, each set as the text of that row's ttv view.
 */
package user.adapter

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.user.R

class StringTextAdapter: BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_interest_tag) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<AppCompatTextView>(R.id.ttv).text = item
    }
}
