/*
 * Lists phone country options. Each row shows a flag loaded from the item's icon URL, the English
 * name from en, and the dialing code.
 */
package user.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.ext.loadImage
import com.hoho.base.model.AppConfigVo.PhoneCountryVo
import app.image.ImageSource
import com.hoho.user.R

class PhoneCountryAdapter :
    BaseQuickAdapter<PhoneCountryVo, BaseViewHolder>(R.layout.item_country_phone) {
    override fun convert(holder: BaseViewHolder, item: PhoneCountryVo) {
        holder.getView<ImageView>(R.id.iv_country_flag)
            .loadImage(
                ImageSource.url(item.icon),
            )
        holder.setText(R.id.tv_country_name, item.en)
        // The code gets a plus in front, so a code of 44 shows as "+44".
        holder.setText(R.id.tv_code, "+${item.code}")
    }
}
