/*
 * Shows a scrollable list of countries, lets the user pick one, and sends the chosen country's
 * code as a user update when the title bar's confirm text is tapped. initView sets up the title
 * bar and observes two MeViewModel results; initData builds the adapter, installs the click
 * handler and asks the view model for the list. The list result fills the adapter, while the
 * update result shows a toast and closes the screen on success. The selection lives in
 * selectedCountry and selectedPosition, and is mirrored in each item's isSelected flag.
 */
package com.hoho.yy.me.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalvedex.R
import app.binding3.RecyclerListBinding2
import com.hoho.base.ext.dispatchResultWithDefaults
import com.hoho.base.model.CountryVo
import com.hoho.base.other.PageResponseVo
import com.hoho.base.model.UpdateUserVo
import com.hoho.base.ui.adapter.CountryAdapter
import com.hoho.base.utils.ToastUtils
import com.hoho.net.ApiResult
import com.hoho.yy.me.vm.MeViewModel
import com.jalvedex.base.base.BaseViewBindingActivity
import ui.widget.ViewBinder

class CountryActivity : BaseViewBindingActivity<RecyclerListBinding2>() {

    private val meViewModel: MeViewModel by lazy { ViewModelProviders.of(this).get(MeViewModel::class.java) }

    /**
     * Stays null until the user taps a row; while null, the confirm action sends nothing.
     */
    private var selectedCountry: CountryVo? = null

    /**
     * -1 means no row is selected; otherwise it is the adapter index of the item whose isSelected
     * flag is true.
     */
    private var selectedPosition: Int = -1

    private lateinit var countryAdapter: CountryAdapter

    override fun initView(bundle: Bundle?) {
        showContent()
        setupTitleBar(resources.getString(R.string.country_title))
            .setRightText(resources.getString(R.string.confirm))
            .setRightTextSize(16)
            .setRightTextColor(Color.parseColor("#7F50FA"))
            .setOnRightClickListener { updateCountry() }

        meViewModel.getUpdateUserResult().observe(this) {
            onUpdateResult(it)
        }

        meViewModel.getCountryList().observe(this) {
            onCountryListResult(it)
        }
    }

    /**
     * Requests an update carrying only the country code; the outcome arrives through the update
     * observer registered in initView.
     */
    fun updateCountry() {
        selectedCountry?.let {
            val updateUserVo = UpdateUserVo(country = it.code)
            meViewModel.requestUpdateUser(updateUserVo)
        }
    }

    /**
     * On success it shows a toast and closes the screen; on any error it shows a failure toast and
     * the screen stays open.
     */
    private fun onUpdateResult(value: ApiResult<Any>) {
        dispatchResultWithDefaults(value, {
            ToastUtils.showResSafely(R.string.update_success)
            finish()
        }, onError = { _, _ ->
            ToastUtils.showResSafely(R.string.update_failed)
        })
    }

    /**
     * Replaces the adapter's items with the page's list; countryAdapter is lateinit, so it must
     * already be assigned in initData when a result is delivered.
     */
    private fun onCountryListResult(value: ApiResult<PageResponseVo<List<CountryVo>>>) {
        dispatchResultWithDefaults(value, {
            countryAdapter.setItems(it?.list)
        })
    }

    override fun createBinding(): RecyclerListBinding2 {
        return RecyclerListBinding2.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        countryAdapter = CountryAdapter(this)
        binding.recyclerView.adapter = countryAdapter

        // Keeps a single selected country: clears the previous item and marks the tapped one
        countryAdapter.setOnItemClickListener(object : ViewBinder<CountryVo> {
            override fun convert(child: View?, t: CountryVo?, position: Int) {
                // Tapping the row that is already selected changes nothing.
                if (selectedPosition == position) return
                selectedCountry = t
                // For example, moving from row 2 to row 5 clears and refreshes row 2, then marks
                // and refreshes row 5.
                if (selectedPosition != -1) {
                    countryAdapter.getItems().get(selectedPosition).isSelected = false
                    countryAdapter.notifyItemChanged(selectedPosition)
                }
                t?.isSelected = true
                countryAdapter.notifyItemChanged(position)
                selectedPosition = position
            }
        })

        // Starts the list load whose result reaches onCountryListResult.
        meViewModel.getCountry(1)

    }

    override fun usesBindingLayout(): Boolean = true

}
