/*
 * Shows a vertical list of country and area categories fetched through CountriesViewModel. The
 * RecyclerView gets its adapter in initData. In initViews, the activity starts observing
 * countriesCategoryState and then triggers the request. A successful result replaces the adapter's
 * list, and a failure shows its message as a toast.
 */
package com.module.livepull.ui.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.hoho.base.ext.dispatchResultWithDefaults
import com.hoho.base.utils.ToastUtils
import com.module.live.vm.CountriesViewModel
import com.module.livepull.adapter.CountriesCategoryAdapter
import com.jalvedex.base.base.BaseViewBindingActivity
import app.binding2.CountriesCategoryBinding

@Route(path = "/live/countriesCategory")
class CountriesCategoryActivity : BaseViewBindingActivity<CountriesCategoryBinding>() {

    /**
     * Created lazily on first use and scoped to this activity.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this)[CountriesViewModel::class.java]
    }

    private val adapter = CountriesCategoryAdapter()

    override fun createBinding() = CountriesCategoryBinding.inflate(layoutInflater)

    override fun initData(savedInstanceState: Bundle?) {
        showContent()
        initTitleBar("Country&Area")
        // 设置RecyclerView
        binding.recyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = adapter
    }

    override fun initViews() {
        super.initViews()

        observeViewModel()
        viewModel.requestCountriesCategory()
    }

    private fun observeViewModel() {
        // The observer is attached before the request is sent, and LiveData delivers results only
        // while this activity's lifecycle is active.
        viewModel.countriesCategoryState.observe(this) { result ->
            result.dispatchResultWithDefaults(
                onSuccess = { data ->
                    data?.let {
                        adapter.setList(it.list)
                    }
                },
                onError = { _, msg ->
                    msg?.let { ToastUtils.showSafely(it) }
                }
            )
        }
    }

    override fun isTitleBarEnabled(): Boolean = true
}
