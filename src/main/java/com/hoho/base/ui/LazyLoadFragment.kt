/*
 * Delays loadData until the view is built and userVisibleHint is true, checking from both entry
 * points. Because dataLoaded is never reset, loadData runs at most once per instance.
 */
package com.hoho.base.ui

import android.os.Bundle

/**
 * Lazy loading with ViewPager.
 */
abstract class LazyLoadFragment : BaseFragment() {
    private var viewCreated = false
    private var dataLoaded = false
    /**
     * Used as the view-ready hook: initView2 runs before viewCreated is set.
     */
    override fun parseArguments(bundle: Bundle?) {
        initView2()
        viewCreated = true

        if (!dataLoaded && userVisibleHint) {
            loadData()
            dataLoaded = true
        }
    }



    /**
     * Covers a fragment that becomes visible after its view already exists.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (viewCreated && isVisibleToUser && !dataLoaded) {
            loadData()
            dataLoaded = true
        }
    }




    override fun onActivityReady() {

    }

    /**
     * Set child view.
     */
    abstract fun initView2()

    /**
     * If need to download data.
     */
    abstract fun loadData()

}
