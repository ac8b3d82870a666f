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
        val t = holder.getView<AppCompatTextView>(R.id.tv_title)
        val n = holder.getView<AppCompatTextView>(R.id.tv_title_name)
        val f = holder.getView<AppCompatImageView>(R.id.iv_privilege_cover)
        // An empty mNameDesc hides tv_title_name.
        if (item.mNameDesc.isNotEmpty()) {
            n.visibility = View.VISIBLE
            n.text = item.mNameDesc
        } else {
            n.visibility = View.GONE
        }
        t.text = item.name
        // A null mImageDesc leaves iv_privilege_cover showing its current image.
        item.mImageDesc?.let {
            f.setImageResource(it)
        }
    }
}
