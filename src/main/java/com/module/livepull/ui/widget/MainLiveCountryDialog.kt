/*
 * A popup that shows countries in a three-column grid, with an "All Country" entry at the top, and
 * reports a single selection. y0 builds the adapter, grid and click handling and tracks an
 * exposure event; setCountries then fills the adapter and attaches it. Because countryAdapter is
 * created in y0, setCountries does nothing until y0 has run. A click marks one entry selected,
 * tells the listener its code and name, refreshes the grid, tracks a click event and calls g().
 * onDismiss tells the listener before the base class handles the dismissal.
 */
package com.module.livepull.ui.widget

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hoho.base.model.CountriesList
import com.hoho.base.utils.AppUtils as Tracker
import com.module.livepull.adapter.MainCountryDialogAdapter
import app.core.AppUtils as DisplayUtils
import app.grid.GridSpacingDecoration
import razerdp.basepopup.BasePopupWindow
import res.R

class MainLiveCountryDialog(context: Context) :
    BasePopupWindow(context) {

    private var countryRecyclerView: RecyclerView? = null

    private var countryAdapter: MainCountryDialogAdapter? = null

    //选中
    private var selectedIndex = -1

    private var listener: CountrySelectListener? = null

    interface CountrySelectListener {
        fun onCountrySelected(countryCode: String?, countryName: String?)

        fun onDismissed()
    }

    fun setCountries(countries: MutableList<CountriesList>?) {
        // The "All Country" entry, with empty code and flag fields, is inserted at position 0, so
        // real countries shift down by one. For example, 5 countries give 6 items, and the first
        // real country sits at index 1.
        countryAdapter?.setList(countries)
        countryAdapter?.addData(0, CountriesList("", "", "All Country"))
        countryRecyclerView?.adapter = countryAdapter
    }

    override fun a(): View {
        // Supplies the popup's content view from dialog_main_country.
        val contentView = createPopupById(R.layout.dialog_main_country)
        return contentView
    }

    override fun y0(contentView: View) {
        super.y0(contentView)
        // The cancel and dismiss views both end in g(); a missing view is skipped through the safe
        // call.
        contentView.findViewById<View>(R.id.country_cancel)?.setOnClickListener { view: View -> onCancelClick(view) }
        contentView.findViewById<View>(R.id.country_dismiss)?.setOnClickListener { view: View -> onDismissClick(view) }

        countryAdapter = MainCountryDialogAdapter()
        countryRecyclerView = contentView.findViewById(R.id.country_recycler_view)
        countryRecyclerView?.layoutManager = GridLayoutManager(getContext(), 3)
        countryRecyclerView?.addItemDecoration(
            GridSpacingDecoration(
                3,
                DisplayUtils.dpToPxRounded(11f),
                DisplayUtils.dpToPxRounded(8f),
                DisplayUtils.dpToPxRounded(10f),
                isIncludeEdge = true
            )
        )

        // Tracked each time y0 runs, not each time the list is set.
        Tracker.track("country_panel_exposure")

        countryAdapter?.let { adapter ->
            adapter.setOnItemClickListener { _, _, position ->
                val itemData = adapter.data[position]
                // A repeat click on an entry that is still selected returns without notifying. If
                // its flag was already cleared, it is selected again and the listener is
                // told.
                if (position == selectedIndex) {
                    // Same item clicked again: nothing to do while it is still selected
                    if (itemData.isSelect) {
                        return@setOnItemClickListener
                    }
                    itemData.isSelect = true
                } else {
                    // Deselect the previously selected country
                    for (country in adapter.data) {
                        if (country.isSelect) {
                            country.isSelect = false
                        }
                    }
                    itemData.isSelect = true
                }
                selectedIndex = position

                // Notify listeners of country selection
                listener?.onCountrySelected(itemData.code, itemData.name)
                // A full refresh is needed because both the old and the new selection change
                // appearance.
                adapter.notifyDataSetChanged()

                Tracker.track("country_panel_click")
                g()
            }
        }
    }

    /**
     * Same behavior as setCountries.
     */
    fun setCountryList(countries: MutableList<CountriesList>?) = setCountries(countries)

    fun setCountrySelectListener(listener: CountrySelectListener) {
        this.listener = listener
    }

    override fun onDismiss() {
        // Runs on every dismissal that reaches onDismiss, whether or not a country was chosen, and
        // before the base class handles it.
        this.listener?.onDismissed()
        super.onDismiss()
    }

    private fun onCancelClick(view: View) {
        g()
    }

    private fun onDismissClick(view: View) {
        g()
    }
}
