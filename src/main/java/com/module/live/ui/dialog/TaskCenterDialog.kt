/*
 * Shows task lists in a bottom sheet, one pager page per non-empty task category, with a title
 * indicator above the pages. On each resume it asks TaskViewModel for tasks, and the tasks
 * observer rebuilds the pages and tabs from scratch. A successful award claim shows a toast
 * listing the items won and then requests the tasks again, so that path also ends in a rebuild.
 * Each page holds its own RecyclerView whose TaskListAdapter shares this dialog's view model.
 */
package com.module.live.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.text.SpannableStringBuilder
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.android.lib.utils.ResourceUtils
import com.hoho.base.ext.bindCustomTitleViewPager
import com.hoho.base.ext.dispatchResultWithDefaults
import com.hoho.base.model.TaskVo
import com.hoho.base.ui.adapter.TaskListAdapter
import com.hoho.base.ui.dialog.BaseBindingBottomSheetDialog
import com.hoho.base.utils.ToastUtils
import com.hoho.base.vm.TaskViewModel
import com.jalvedex.R
import app.navigator.GradientTitleAdapter
import app.ui.binding5.IndicatorPagerBinding2

class TaskCenterDialog : BaseBindingBottomSheetDialog<IndicatorPagerBinding2>() {

    private val taskViewModel: TaskViewModel by lazy {
        ViewModelProviders.of(this)[TaskViewModel::class.java]
    }

    /**
     * These are parallel lists: the page for mData[i] is titled mTabs[i]. Both are assigned only
     * inside the tasks success callback, so bind and the page adapter must not read them before
     * the first result arrives.
     */
    lateinit var mData: MutableList<List<TaskVo>>
    lateinit var mTabs: MutableList<String>

    override fun onContentReady() {
        super.onContentReady()
        taskViewModel.tasksLiveData.observe(this) {
            dispatchResultWithDefaults(it, { task ->
                mData = mutableListOf()
                mTabs = mutableListOf()
                // Daily tasks come first and growth tasks second. A null or empty list adds
                // neither a page nor a tab, so if only growth tasks exist they sit alone at index
                // 0.
                task?.dailyTasks?.takeIf { it.isNotEmpty() }?.let {
                    mData.add(it)
                    mTabs.add(getString(R.string.daily_tasks))
                }
                task?.growthTasks?.takeIf { it.isNotEmpty() }?.let {
                    mData.add(it)
                    mTabs.add(getString(R.string.growth_tasks))
                }
                // Two categories give a limit of 2, so both pages stay alive. With no categories
                // the size of 0 is raised to 1, keeping the limit at least 1.
                binding.pager.setOffscreenPageLimit(mData.size.coerceAtLeast(1))
                // A fresh adapter is made for each result, so a refresh replaces every page
                // instead of merging into the old ones.
                val adapter = TaskPageAdapter()
                binding.pager.setAdapter(adapter)
                adapter.setNewInstance(mData)
                // This runs after mTabs is filled, so the indicator titles match the pages just
                // set.
                bind()
            }, { _, _ -> })
        }
        taskViewModel.taskAwardLiveData.observe(this) {
            dispatchResultWithDefaults(it, { award ->
                if (award != null) {
                    val sp = SpannableStringBuilder
                        .valueOf(getString(R.string.award_toast_prefix))
                    // Each award adds a space, its item name and its count or time text. For
                    // example, two awards give the prefix followed by two such pieces.
                    award.awards?.forEach {
                        sp.append(" " + it.itemName + it.getAwardCountOrTime1())
                    }
                    ToastUtils.showToast(sp.toString())
                    // This refresh reaches the tasks observer above, which rebuilds the pager so
                    // that claimed tasks show their new state.
                    taskViewModel.requestTasks()
                }
            }, { _, msg ->
                ToastUtils.showToast(msg.toString())
            })
        }


    }

    override fun onResume() {
        super.onResume()
        // The tasks are fetched again on every resume, not only on first display.
        taskViewModel.requestTasks()
    }

    private fun bind() {
        context?.let {
            binding.indicator.bindCustomTitleViewPager(
                context = it,
                tabList = mTabs,
                pager = binding.pager,
                titleSelectedColorRes = R.color.tab_title_selected,
                titleNormalColorRes = R.color.tab_title_normal,
                titleSelectedSizeSp = 16f,
                titleTextFont = "font/roboto_medium.ttf",
                lineVisible = false,
                indicatorColors = intArrayOf(
                    ResourceUtils.instance.getColor(
                        R.color.tab_title_selected
                    )
                ),
                indicatorRadius = 1f,
                itemListener = object : GradientTitleAdapter.GradientItemListener {
                    // Tapping a title moves the pager to the matching page.
                    override fun onItemSelected(position: Int) {
                        binding.pager.currentItem = position
                    }
                }
            )
        }
    }


    override fun initViews() {

    }


    override fun getDialogHeight(): Int
        {
            val displayMetrics = resources.displayMetrics
            // 60% of the screen height in pixels, truncated. For example, a 2000 px screen gives
            // 1200.
            return (displayMetrics.heightPixels * 0.6).toInt()
        }

    /**
     * Inflate the ViewBinding for this dialog.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): IndicatorPagerBinding2 {
        return IndicatorPagerBinding2.inflate(inflater, container, false)
    }

    inner class TaskPageAdapter : BaseQuickAdapter<List<TaskVo>, BaseViewHolder>(
        R.layout.item_task_page, null
    ) {
        /**
         * Each page item is one category's task list. Every bind gives the RecyclerView a new
         * layout manager and a new TaskListAdapter, whose callback closes the whole dialog.
         */
        override fun convert(holder: BaseViewHolder, item: List<TaskVo>) {
            val rv = holder.getView<RecyclerView>(R.id.rv_task_list)
            rv.setLayoutManager(LinearLayoutManager(context))
            val adapter = TaskListAdapter(
                taskViewModel,
                {
                    dismiss()
                }, "2"
            )
            rv.setAdapter(adapter)
            adapter.setNewInstance(item.toMutableList())
        }
    }
}
