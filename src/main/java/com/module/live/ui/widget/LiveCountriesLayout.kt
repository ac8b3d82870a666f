/*
 * Shows recommended countries in a horizontal list inside an inflated recycler-and-text layout.
 * Tapping an item's liveCountryItem view opens that country's live list, routed with its code and
 * name. Tapping the empty text opens the country category screen. Callers push items through
 * submitRecommendCountries, which replaces the adapter's whole list.
 */
package com.module.live.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hoho.base.model.LiveCountriesVo
import com.hoho.base.model.RecommendCountriesVo
import com.hoho.base.other.AppRouter
import com.module.live.ui.adapter.LiveCountriesAdapter
import com.jalvedex.R
import viewbinding.RecyclerTextBinding
import java.util.ArrayList

class LiveCountriesLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * ConstraintLayout directly.
     */
    private val binding: RecyclerTextBinding = RecyclerTextBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    var mLiveCountriesAdapter = LiveCountriesAdapter()
    fun submitRecommendCountries(recommendCountries: ArrayList<RecommendCountriesVo>) {
        mLiveCountriesAdapter.setList(recommendCountries)
    }

    var data: MutableList<LiveCountriesVo> = mutableListOf()

    init {
        binding.recyclerList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerList.adapter = mLiveCountriesAdapter
        // Registers liveCountryItem so that taps on that child view reach the child-click listener
        // below.
        mLiveCountriesAdapter.addChildClickViewIds(R.id.liveCountryItem)
        mLiveCountriesAdapter.setOnItemChildClickListener { adapter, view, position->
            if (mLiveCountriesAdapter.data.size > position && mLiveCountriesAdapter.data[position] is RecommendCountriesVo){
                val item = (mLiveCountriesAdapter.data[position] as RecommendCountriesVo)
                AppRouter.LiveRouter.openCountriesLive(item.code, item.name)
            }
        }
        binding.emptyText.setOnClickListener {
            AppRouter.LiveRouter.openCountriesCategory()
        }
    }
}
