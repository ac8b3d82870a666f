/*
 * Lists VIP benefits by name. Every row gets the same fixed c_btn_bg cover, so the cover does not
 * depend on the item and only the name differs between rows.
 */
package user.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.model.VipCenterItemVo
import com.hoho.user.R

class VipBenefitAdapter : BaseQuickAdapter<VipCenterItemVo, BaseViewHolder>(R.layout.item_vip_benefit_center) {
    override fun convert(holder: BaseViewHolder, item: VipCenterItemVo) {
        val cover = holder.getView<AppCompatImageView>(R.id.iv_benefit_cover)
        val name = holder.getView<AppCompatTextView>(R.id.tv_name)
        cover.setImageResource(R.mipmap.c_btn_bg)
        name.text = item.name
    }
}
