/*
 * Same RecyclerView lookup as RecyclerFragment, built on LazyLoadFragment, so loading waits for
 * visibility. initView only configures the list and never calls loadData. pageIndex starts at 1
 * for the first page.
 */
package com.hoho.base.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hoho.base.R
import com.hoho.base.utils.RecyclerViewHelper

/**
 * Default support pagination.
 */
abstract class RecyclerListFragment : LazyLoadFragment(){
    var recyclerView: RecyclerView? = null
    override fun getLayoutResId(): Int = R.layout.fragment_recycler
    var pageIndex = 1
    /**
     * Defers to the base only while on the first page; on later pages this does nothing.
     */
    override fun onSecondaryAction() {
        if(pageIndex == 1) {
            super.onSecondaryAction()
        }

    }

    override fun initView() {
        RecyclerViewHelper.setup(recyclerView)
        recyclerView?.layoutManager = LinearLayoutManager(context)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // The lookup has to come before super so the base code sees a non-null recyclerView.
        recyclerView = view.findViewById(R.id.recyclerView)
        super.onViewCreated(view, bundle)
    }

}
