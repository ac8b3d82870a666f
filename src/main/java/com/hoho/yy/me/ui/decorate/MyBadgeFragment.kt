/*
 * Shows the user's owned decorations of one type in a two-column list and lets them pick up to
 * maxCount of them, which are mirrored in a separate selected list, then saves the picks.
 * Arguments from newInstance set the type, and refreshData requests that type. The
 * GreetingViewModel list observer fills the full list through PageLoader and seeds the selection
 * from items that are in use and not expired. Both click listeners keep isUse on the full list in
 * step with the selected adapter's data, update the remaining-count text and set changed.
 * saveChanges clears changed and sends the selected decorateUserId values as a JSON array.
 */
package com.hoho.yy.me.ui.decorate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.jalvedex.R
import app.binding3.RefreshListBinding2
import app.core.AppUtils
import app.grid.GridSpacingDecoration
import com.android.lib.utils.ScreenUtils
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.bus.StoreEvent
import com.hoho.base.ext.dispatchResultWithClientErrorDefaults
import com.hoho.base.model.DecorateTypeVo
import com.hoho.base.model.DecorateVo
import com.hoho.base.ui.adapter.ItemViewProvider
import com.hoho.base.utils.GsonUtils
import com.hoho.base.utils.ToastUtils
import com.hoho.yy.me.repo.MeRepository
import com.hoho.yy.me.ui.adapter.DecorateAdapter
import com.hoho.yy.me.ui.adapter.DecorateAdapter3
import com.hoho.yy.me.ui.adapter.SimpleImageAdapter
import com.hoho.yy.me.vm.GreetingViewModel
import com.hoho.yy.me.vm.MeViewModel
import com.jalvedex.base.base.BaseTitleFragment
import ui.state.PageLoader

class MyBadgeFragment : BaseTitleFragment<RefreshListBinding2>(), DecorateSaveInterface {

    private val mGreetingViewModel: GreetingViewModel by lazy {
        ViewModelProviders.of(this)[GreetingViewModel::class.java]
    }
    private val mMeViewModel: MeViewModel by lazy {
        ViewModelProviders.of(this)[MeViewModel::class.java]
    }
    private val meRepository: MeRepository by lazy {
        MeRepository()
    }
    /**
     * Bound to the full-list adapter in onViewReady; each successful load is handed to it as page
     * 1.
     */
    private var listHelper = PageLoader<DecorateVo>()

    /**
     * Its data list is the selection itself, so the click handlers edit it directly and then
     * notify, and saveChanges reads the ids from it.
     */
    lateinit var mMyDecorationSelectAdapter: DecorateAdapter3
    lateinit var mDecorateListAdapter: DecorateAdapter
    var name: String = ""

    private fun refreshData() {
        mGreetingViewModel.requestUserDecorateList(decorateType)
    }

    /**
     * Caps the selection and sets the column count of the two small grids; with 3, the
     * remaining-count text runs from 3 down to 0.
     */
    val maxCount =3
    var categoryId = 0
    /**
     * Read from the arguments in onViewReady; used for the request, for the save call and to
     * filter store purchase events.
     */
    private var decorateType = 0

    /**
     * True once a pick has been toggled in either list since the last save.
     */
    override fun isChecked(): Boolean {
        return changed
    }

    private var changed = false
    /**
     * Clears changed before the request is sent, so isChecked reports false while the save is
     * pending or if it fails. Only with isFinish is a loading dialog shown; the callback then
     * dismisses it and closes the host activity.
     */
    override fun saveChanges(isFinish: Boolean) {
        changed = false
        if(isFinish) showLoading()
        // Ids keep the order of the selected list, so two picks give a two-element array in that
        // order.
        var ids = mutableListOf<Any?>()
        mMyDecorationSelectAdapter.data.forEach {
            ids.add(it.decorateUserId)
        }
        mMeViewModel.useDecorateListV1(decorateType, GsonUtils.toJsonArray(ids)) {
            if(isFinish){
                dismissDialog()
                activity?.finish()
            }
        }
    }

    override fun initData() {
        super.initData()
        LiveDataBus.getDefault().with("STORE_PENDANT_BUY_SUCCESS", StoreEvent::class.java)
            .observe(this) {
                // Purchases of other decoration types are ignored; a matching one reloads the list
                // so the new item appears.
                if(it.type == decorateType){
                    refreshData()
                }
            }
    }

    companion object {
        const val TYPE_ARG = "type"

        fun newInstance(typeVo: DecorateTypeVo) : MyBadgeFragment{
            val fragment = MyBadgeFragment();
            val bundle = Bundle();
            // These keys must match the ones read back in onViewReady.
            bundle.putString("3As0E42DVmc=", typeVo.name)
            bundle.putInt("id_key", typeVo.categoryId)
            bundle.putInt(TYPE_ARG, typeVo.decorateType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewReady(view: View?, savedInstanceState: Bundle?) {
        name = arguments?.getString("3As0E42DVmc=") ?: ""
        // Bundle.getInt yields 0 for a missing key; the elvis default only covers the case where
        // arguments is null.
        categoryId = arguments?.getInt("id_key") ?: 0
        decorateType = arguments?.getInt(TYPE_ARG) ?: 0

        binding.headerLayout.setVisibility(View.GONE)

        binding.secondaryList.setLayoutManager(
            GridLayoutManager(
                context, maxCount
            )
        )
        binding.secondaryList.addItemDecoration(
            GridSpacingDecoration(
                maxCount, AppUtils.dpToPxRounded(9f)
            )
        )
        val myBadgeAdapter = SimpleImageAdapter()
        // setHasStableIds throws once the adapter has registered observers, so it is set here
        // before setAdapter attaches the adapter.
        if (!myBadgeAdapter.hasObservers()) {
            myBadgeAdapter.setHasStableIds(true)
        }
        binding.secondaryList.setAdapter(myBadgeAdapter)

        // one placeholder slot per selectable badge
        val nums = mutableListOf<Int>()
        for (i in 0 until maxCount){
            nums.add(i)
        }
        // With maxCount 3 this supplies 0, 1 and 2.
        myBadgeAdapter.setNewInstance(nums)

        binding.tertiaryList.setLayoutManager(GridLayoutManager(context, maxCount))
        binding.tertiaryList.addItemDecoration(
            GridSpacingDecoration(
                maxCount, AppUtils.dpToPxRounded(9f)
            )
        )
        mMyDecorationSelectAdapter = DecorateAdapter3()
        if (!mMyDecorationSelectAdapter.hasObservers()) {
            mMyDecorationSelectAdapter.setHasStableIds(true)
        }
        binding.tertiaryList.setAdapter(mMyDecorationSelectAdapter)
        // removing a selected badge also unmarks it in the full list
        mMyDecorationSelectAdapter.setOnItemClickListener { adapter, itemView, position ->
            val vo = mMyDecorationSelectAdapter.data[position]
            mMyDecorationSelectAdapter.data.remove(vo)
            // The remaining count is recomputed from the list size, so removing one of three picks
            // shows 1.
            binding.emptyText.text = resources.getString(R.string.decorate_remaining_count, maxCount - mMyDecorationSelectAdapter.data.size)
            mMyDecorationSelectAdapter.notifyDataSetChanged()


            // Items are matched by decorateUserId rather than by identity, and only the first
            // match is cleared.
            for (item in mDecorateListAdapter.data) {
                if(item.decorateUserId == vo.decorateUserId){
                    item.isUse = false
                    break
                }
            }
            mDecorateListAdapter.notifyDataSetChanged()
            changed = true
        }

        binding.primaryList.setLayoutManager(GridLayoutManager(context, 2))
        binding.primaryList.addItemDecoration(
            GridSpacingDecoration(
                2,
                ScreenUtils.dpToPxInt(context, 9f)
            )
        )
        mDecorateListAdapter = DecorateAdapter(childFragmentManager, name, "2")
        mDecorateListAdapter.loadMoreModule.loadMoreView = ItemViewProvider()
        if (!mDecorateListAdapter.hasObservers()) {
            mDecorateListAdapter.setHasStableIds(true)
        }
        binding.primaryList.setAdapter(mDecorateListAdapter)

        binding.refreshLayout.setOnRefreshListener {
            refreshData()
        }
        listHelper.bind(mDecorateListAdapter, stateView, binding.refreshLayout)
        // Load-more is off and requestUserDecorateList takes only the type, so each refresh
        // fetches the whole list in one request.
        binding.refreshLayout.setEnableLoadMore(false)

        mDecorateListAdapter.setOnItemClickListener { adapter, itemView, position ->
            val vo = mDecorateListAdapter.data[position]
            // Deselecting is always allowed. Selecting checks the limit before expiry, so a full
            // selection reports the limit even for an expired item.
            if(vo.isUse){
                vo.isUse = false
            }else{
                // With three picks held, a fourth pick returns here and its isUse stays false.
                if(mMyDecorationSelectAdapter.data.size >= maxCount){
                    Toast.makeText(context, resources.getString(R.string.decorate_select_limit, maxCount), Toast.LENGTH_SHORT).show()
                    return@setOnItemClickListener
                }
                if(vo.isExpire){
                    ToastUtils.showToastRes(R.string.decorate_expired)
                    return@setOnItemClickListener
                }
                vo.isUse = true
            }
            mDecorateListAdapter.notifyDataSetChanged()

            // remove does nothing if the item was not in the selection, such as one that was
            // marked in use but expired and so left out when the list loaded.
            if(vo.isUse){
                mMyDecorationSelectAdapter.data.add(vo)
            }else{
                mMyDecorationSelectAdapter.data.remove(vo)
            }
            binding.emptyText.text = resources.getString(R.string.decorate_remaining_count, maxCount - mMyDecorationSelectAdapter.data.size)
            mMyDecorationSelectAdapter.notifyDataSetChanged()

            if(!changed){
                changed = true
            }
        }


    }

    override fun lazyAndroidxData() {
        super.lazyAndroidxData()
        // The body uses the lateinit adapters set in onViewReady, so a result delivered before
        // that setup would throw UninitializedPropertyAccessException.
        mGreetingViewModel.decorateList.observe(this) { g ->
            g.dispatchResultWithClientErrorDefaults({
                showContent()
                // The header stays hidden until the first successful load.
                binding.headerLayout.setVisibility(View.VISIBLE)
                listHelper.submit(it, 1)

                // only badges in use and not expired count as selected
                mMyDecorationSelectAdapter.setList(it?.filter { it.isUse &&  ! it.isExpire}?.toMutableList() ?: mutableListOf())
                // Resets the remaining text from the server's selection, so two in-use, unexpired
                // items leave 1.
                binding.emptyText.text = resources.getString(R.string.decorate_remaining_count, maxCount - mMyDecorationSelectAdapter.data.size)
                mMyDecorationSelectAdapter.notifyDataSetChanged()
            }, { i, s ->
                ToastUtils.showToast(s.toString())
                // On failure, both the list helper and the page switch to the error state, and the
                // current selection is left unchanged.
                listHelper.onLoadError()
                showErrorView()
            })
        }
    }

    override fun onFirstVisible() {
        // The first load waits until the fragment is visible. Later loads come from
        // pull-to-refresh or a matching purchase event.
        refreshData()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RefreshListBinding2 {
        return RefreshListBinding2.inflateAndAttach(inflater, container, false)
    }

    override fun usesBindingLayout(): Boolean {
        return true
    }
}
