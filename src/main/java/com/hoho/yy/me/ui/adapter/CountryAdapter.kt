/*
 * Shows a list of CountryVo entries as rows with a name and a check mark, where the selected entry
 * gets a visible icon and a highlight color. The base RecyclerAdapter asks createItemViewHolder
 * for holders and bindItemView for binding, and bindItemView hands the item, position and total
 * count to CountryViewHolder.
 */
package com.hoho.yy.me.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalvedex.R
import app.recycler.BaseViewHolder2
import app.recycler.RecyclerAdapter
import com.android.lib.utils.ResourceUtils
import com.hoho.base.model.CountryVo

class CountryAdapter(context: Context) : RecyclerAdapter<CountryVo, CountryAdapter.CountryViewHolder>(context) {

    override fun bindItemView(holder: RecyclerView.ViewHolder, position: Int) {
        // The base passes a plain RecyclerView.ViewHolder, so holders of any other type are
        // skipped rather than cast.
        if (holder is CountryViewHolder) {
            //绑定数据
            holder.bindData(getItem(position), position, getItemCount())
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val itemView = layoutInflater.inflate(R.layout.item_language, parent, false)
        return CountryViewHolder(itemView)
    }

    inner class CountryViewHolder(itemView: View) : BaseViewHolder2<CountryVo>(itemView) {
        private val checkedIcon: ImageView = itemView.findViewById(R.id.iv_language_checked)
        private val nameText: TextView = itemView.findViewById(R.id.tv_language_name)
        override fun bindData(translate: CountryVo?, position: Int, dataCount: Int) {
            super.bindData(translate, position, dataCount)
            nameText.text = translate?.name
            // Both branches set visibility and color because holders are recycled; a null item
            // shows no name and falls into the unselected style.
            if (translate?.isSelected == true) {
                checkedIcon.visibility = View.VISIBLE
                nameText.setTextColor(ResourceUtils.instance.getColor(R.color.text_selected))
            } else {
                checkedIcon.visibility = View.GONE
                nameText.setTextColor(ResourceUtils.instance.getColor(R.color.text_normal))
            }
        }
    }
}
