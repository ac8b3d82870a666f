/*
 * Shows VIP center items as icons with a check mark. When mVipCheck is true the check is visible
 * and the icon is fully opaque; otherwise the check is hidden and the icon is drawn at half
 * opacity.
 */
package user.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.model.VipCenterItemVo
import com.hoho.user.R

class VipCenterItemAdapter : BaseQuickAdapter<VipCenterItemVo, BaseViewHolder>(R.layout.item_vip_item) {

    override fun convert(holder: BaseViewHolder, item: VipCenterItemVo) {
        val cover = holder.getView<AppCompatImageView>(R.id.iv_cover)
        val check = holder.getView<AppCompatImageView>(R.id.iv_check)
        cover.setImageResource(item.res)
        if (item.mVipCheck) {
            check.visibility = View.VISIBLE
            cover.alpha = 1f
        }else {
            check.visibility = View.GONE
            cover.alpha = 0.5f
        }
    }
}
