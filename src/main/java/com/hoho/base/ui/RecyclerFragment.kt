/*
 * Fragment base for a list in fragment_recycler. onViewCreated looks up recyclerView before
 * calling super, so it is set when the base class's own handling runs. initView sets up a vertical
 * linear layout and then calls loadData each time it runs.
 */
package com.hoho.base.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hoho.base.R
import com.hoho.base.utils.RecyclerViewHelper

abstract class RecyclerFragment : BaseFragment() {
    var recyclerView: RecyclerView? = null

    override fun getLayoutResId(): Int = R.layout.fragment_recycler

    override fun isInterceptBack(): Boolean = true
    override fun initView() {
        RecyclerViewHelper.setup(recyclerView)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        loadData()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        recyclerView = view.findViewById(R.id.recyclerView)
        super.onViewCreated(view, bundle)
    }

    abstract fun loadData()
}
