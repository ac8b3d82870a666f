/*
 * Binds one country group per row. The group name goes into a text view, and the group's countries
 * go into a nested three-column grid that gets a fresh CountriesListAdapter on each bind.
 */
package com.module.livepull.adapter

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvedex.R
import app.core.AppUtils
import app.grid.GridSpacingDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.model.CountriesCategoryVo
import com.module.live.ui.adapter.CountriesListAdapter

class CountriesCategoryAdapter :
    BaseQuickAdapter<CountriesCategoryVo, BaseViewHolder>(R.layout.item_countries_category) {

    override fun convert(holder: BaseViewHolder, item: CountriesCategoryVo) {

        val tvGroupName = holder.getView<AppCompatTextView>(R.id.tvGroupName)
        val rvCountryList = holder.getView<RecyclerView>(R.id.rvCountryList)
        // A new inner adapter and layout manager are made on every bind, so a recycled row never
        // keeps the previous group's countries.
        val countryList = CountriesListAdapter()

        rvCountryList.layoutManager = GridLayoutManager(holder.itemView.context, 3)
        rvCountryList.adapter = countryList
        val colSpace = AppUtils.dpToPxRounded(11f)
        val ySpace = AppUtils.dpToPxRounded(10f)
        val xSpace = AppUtils.dpToPxRounded(0f)
        // Rows are recycled, so without this guard each rebind would add one more spacing
        // decoration; the dp sizes above are first converted to rounded pixels.
        if (rvCountryList.itemDecorationCount == 0) {
            rvCountryList.addItemDecoration(GridSpacingDecoration(3, colSpace, xSpace, ySpace, isIncludeEdge = true))
        }
        tvGroupName.text = item.groupName
        countryList.v1(item.countries)
    }
}
