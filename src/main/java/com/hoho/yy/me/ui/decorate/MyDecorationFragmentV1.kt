/*
 * Shows one category of the user's decorations in a two-column grid and keeps at most one item
 * marked as in use. Arguments written by create are read back in initView. The list comes from
 * GreetingViewModel and is observed in lazyAndroidxData, which also fires the first request;
 * refresh, resume and a matching purchase event request it again. Taps change selectedDecorate and
 * set hasChanges, which the host reads through isChecked before calling saveChanges to send the
 * choice through MeViewModel.
 */
package com.hoho.yy.me.ui.decorate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import app.binding3.RefreshListBinding3
import app.binding3.ShapeTextBinding
import app.grid.GridSpacingDecoration
import ui.state.PageLoader as ListPager
import com.android.lib.utils.ScreenUtils
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.bus.StoreEvent
import com.hoho.base.ext.dispatchResultWithClientErrorDefaults
import com.hoho.base.model.DecorateTypeVo
import com.hoho.base.model.DecorateVo
import com.hoho.base.ui.adapter.ItemViewProvider
import com.hoho.base.utils.ToastUtils
import com.hoho.yy.me.ui.adapter.DecorateAdapter
import com.hoho.yy.me.ui.dialog.decorate.BuyDecorateDialog
import com.hoho.yy.me.vm.GreetingViewModel
import com.hoho.yy.me.vm.MeViewModel
import com.jalvedex.base.base.BaseTitleFragment
import com.jalvedex.R

/**
 * 　我的装扮 里的各分类 当个页面
 *
 * @path [TYPE_KEY] 装扮分类
 */
class MyDecorationFragmentV1 : BaseTitleFragment<RefreshListBinding3>(),
    DecorateSaveInterface {

    companion object {
        const val TYPE_KEY = "type"

        /**
         * The keys written here must match the ones read in initView; a missing int reads back as
         * 0.
         */
        fun create(typeVo: DecorateTypeVo): MyDecorationFragmentV1 {
            return MyDecorationFragmentV1().also {
                it.arguments = Bundle().apply {
                    putString("3As0E42DVmc=", typeVo.name)
                    putInt("id_key", typeVo.categoryId)
                    putInt(TYPE_KEY, typeVo.decorateType)
                }
            }
        }
    }

    var typeName = ""
    private var decorateType: Int = 0
    var categoryId: Int = 0
    /**
     * The item currently marked in use, or null when none is; null is still sent on save and only
     * cancels.
     */
    var selectedDecorate: DecorateVo? = null
    /**
     * Set by any tap and cleared at the start of saveChanges; it is what isChecked reports.
     */
    private var hasChanges: Boolean = false

    private val mGreetingViewModel: GreetingViewModel by lazy {
        ViewModelProviders.of(this).get(GreetingViewModel::class.java)
    }
    private val mMeViewModel: MeViewModel by lazy {
        ViewModelProviders.of(this).get(MeViewModel::class.java)
    }

    private var pager = ListPager<DecorateVo>()

    lateinit var mDecorateListAdapter: DecorateAdapter

    override fun isChecked(): Boolean {
        return hasChanges
    }

    override fun saveChanges(isFinish: Boolean) {
        // Cleared before the request is sent, so the host will not save again until the next tap.
        hasChanges = false
        if (selectedDecorate?.isExpire == true) {//过期 点击事件不传 下架的装扮
            if (isFinish) activity?.finish() //保存退出
            return
        }
        //传null 只是取消
        if (isFinish) showLoading()//保存退出
        // When finishing, the loading dialog is dismissed and the activity closed only inside the
        // callback, after the request returns.
        mMeViewModel.useDecorateV1(decorateType, selectedDecorate) {
            if (isFinish) {
                dismissDialog()
                activity?.finish()
            }
        }
    }

    override fun initData() {
        super.initData()

        LiveDataBus.getDefault()//购买成功
            .with("STORE_PENDANT_BUY_SUCCESS", StoreEvent::class.java)
            .observe(this) { event ->
                if (event.type!=null&& event.type!!.toInt() == decorateType){
                    requestDecorates()
                }
            }
    }

    /**
     * 设置 Adapter
     */
    override fun initView(view: View?, savedInstanceState: Bundle?) {
        typeName = arguments?.getString("3As0E42DVmc=").orEmpty()
        categoryId = arguments?.getInt("id_key") ?: 0
        decorateType = arguments?.getInt(TYPE_KEY) ?: 0

        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.apply {//间距
            addItemDecoration(
                GridSpacingDecoration(
                    spanCount = 2,
                    spacing = ScreenUtils.dpToPxInt(this@MyDecorationFragmentV1.context, 9f)
                )
            )
        }
        mDecorateListAdapter = DecorateAdapter(childFragmentManager, typeName, "2")
        mDecorateListAdapter.apply {
            loadMoreModule.loadMoreView = ItemViewProvider()
            // Stable ids can be set only before the adapter has observers, which is why the call
            // is guarded.
            if (!hasObservers()) setHasStableIds(true)
        }
        binding.recyclerView.adapter = mDecorateListAdapter

        binding.refreshLayout.setOnRefreshListener {
            requestDecorates()
        }
        pager.bind(mDecorateListAdapter, stateView, binding.refreshLayout)
        // Load-more is switched off after binding, and each response is submitted as page 1.
        binding.refreshLayout.setEnableLoadMore(false)

        mDecorateListAdapter.setOnItemClickListener { _, _, position ->

            val item: DecorateVo = mDecorateListAdapter.data[position]

            // Example: with item 0 in use, tapping item 2 puts item 2 in use, makes it
            // selectedDecorate and clears item 0. Tapping item 2 again leaves every item off and
            // selectedDecorate null, which hides the buy button.
            item.isUse = !item.isUse
            selectedDecorate =  item.takeIf { it.isUse }//传null 只是取消

            updateBuyButton()

            for (index in 0 until mDecorateListAdapter.data.size) {//默认只能选择一个 其他取消
                if (index != position) {
                    mDecorateListAdapter.data[index].isUse = false
                }
            }
            // The whole list is redrawn because any other item may have just been cleared.
            mDecorateListAdapter.notifyDataSetChanged()
            if (item.isExpire) {
                ToastUtils.showResToast(R.string.decorate_expired_tip)
            }
            if (!hasChanges) hasChanges = true
        }

        binding.actionButton.setOnClickListener {
            // Opens the buy dialog only when something is selected.
            selectedDecorate?.let {
                val dialog = BuyDecorateDialog.newInstance(it, typeName)
                dialog.show3(childFragmentManager)
            }
        }
    }

    override fun lazyAndroidxData() {
        super.lazyAndroidxData()

        mGreetingViewModel.decorateList.observe(this) {
            it.dispatchResultWithClientErrorDefaults(
                { list ->
                    showContent()
                    pager.submit(list, 1)
                    //use状态之后设置数据
                    if (mDecorateListAdapter.data.isEmpty()) {
                        selectedDecorate = null
                        updateBuyButton()
                        return@dispatchResultWithClientErrorDefaults
                    }
                    selectedDecorate = mDecorateListAdapter.data.firstOrNull {
                        it.isUse
                    }
                    updateBuyButton()
                    // Type 5 adds a header to flTop; the childCount check keeps repeated loads
                    // from stacking copies.
                    if (decorateType == 5) {
                        if (binding.flTop.childCount == 0) {
                            binding.flTop.addView(ShapeTextBinding.inflate(layoutInflater).root)
                        }
                    }
                },
                { code, tips ->
                    ToastUtils.showToast(tips.toString())
                    pager.refresh()
                    showError()
                }
            )
        }

        requestDecorates()
    }

    override fun onDestroy() {
        pager.release()
        super.onDestroy()
    }

    /**
     * 返回时刷新
     */
    override fun onResumeRefresh() {
        requestDecorates()
    }

    override fun isLazyLoad(): Boolean {
        return true
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RefreshListBinding3 {
        return RefreshListBinding3.inflate(inflater, container, false)
    }

    private fun requestDecorates() {
        mGreetingViewModel.requestUserDecorateList(decorateType)
    }

    /**
     * show/gone "立即购买"
     */
    private fun updateBuyButton() {
        // The button shows only for a selected item whose onSale is true; a null selection or any
        // other onSale value hides it.
        if (selectedDecorate == null) {
            binding.shapeContainer.visibility = View.GONE
        }else if (selectedDecorate?.onSale == true) {
            binding.shapeContainer.visibility = View.VISIBLE
        }else binding.shapeContainer.visibility = View.GONE
    }
}
