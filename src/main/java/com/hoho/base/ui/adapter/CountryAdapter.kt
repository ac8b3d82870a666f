/*
 * Lists countries, each row showing a name, a flag loaded from a full URL built from the item's
 * image path, and a check icon for the selected entry. Binding passes from bindItemView to the
 * inner holder's bindData, which receives the item, its position and the item count.
 */
package com.hoho.base.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageSource
import app.recycler.BaseViewHolder2
import app.recycler.RecyclerAdapter
import com.hoho.base.R
import com.hoho.base.ext.loadAdjustedImage
import com.hoho.base.model.CountryVo

class CountryAdapter(context: Context) :
    RecyclerAdapter<CountryVo, CountryAdapter.CountryViewHolder>(context) {


    override fun bindItemView(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Only CountryViewHolder rows are bound; any other holder type handed in by the base
        // adapter is left as it is.
        if (viewHolder is CountryViewHolder) {
            viewHolder.bindData(getItem(position), position, itemCount)
        }
    }

    override fun createItemViewHolder(viewGroup: ViewGroup, viewType: Int): CountryViewHolder {
        val itemView = layoutInflater.inflate(R.layout.item_country_layout, viewGroup, false)
        return CountryViewHolder(itemView)
    }

    inner class CountryViewHolder(itemView: View) :
        BaseViewHolder2<CountryVo>(itemView) {
        private val nameText: TextView = itemView.findViewById(R.id.tv_language_name)
        private val checkedIcon: ImageView = itemView.findViewById(R.id.iv_language_checked)
        private val flagImage: AppCompatImageView = itemView.findViewById(R.id.iv_country)

        override fun bindData(vo: CountryVo?, position: Int, itemCount: Int) {
            super.bindData(vo, position, itemCount)
            nameText.text = vo?.name
            // A null item, or one that is not selected, hides the check icon with GONE, so the
            // icon takes no space in the row.
            checkedIcon.visibility = if (vo != null && vo.isSelected) View.VISIBLE else View.GONE
            // The flag is stretched to the image view's bounds with FIT_XY, and a null img still
            // goes through getFullUrl.
            flagImage.loadAdjustedImage(ImageSource.getFullUrl(vo?.img), scaleType = ImageView.ScaleType.FIT_XY)
        }
    }

}
