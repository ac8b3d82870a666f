/*
 * Renders VIP privilege entries with a title, an optional subtitle and a cover drawable.
 * BaseQuickAdapter calls convert for each bound row, and every value shown comes from that row's
 * item.
 */
package user.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.model.VipCenterItemVo
import com.hoho.user.R

class PrivilegedDisplayListAdapter : BaseQuickAdapter<VipCenterItemVo, BaseViewHolder>(R.layout.item_vip_item_v2) {
    override fun convert(holder: BaseViewHolder, item: VipCenterItemVo) {
        val title = holder.getView<AppCompatTextView>(R.id.tv_title)
        val titleName = holder.getView<AppCompatTextView>(R.id.tv_title_name)
        val cover = holder.getView<AppCompatImageView>(R.id.iv_privilege_cover)
        // An empty mNameDesc hides tv_title_name.
        if (item.mNameDesc.isNotEmpty()) {
            titleName.visibility = View.VISIBLE
            titleName.text = item.mNameDesc
        } else {
            titleName.visibility = View.GONE
        }
        title.text = item.name
        // mImageDesc is a drawable resource id. When it is null the cover is not touched and keeps
        // whatever image the reused view last showed.
        item.mImageDesc?.let {
            cover.setImageResource(it)
        }
    }
}
