/*
 * Bottom-anchored dialog that searches users by keyword and, after a confirmation tip dialog, asks
 * the view model to make the tapped user a manager of the room given in its arguments. Pressing
 * the keyboard search action or the submit button resets the paging controller and issues a
 * search. Results come back through searchUserResults, which switches the state view and feeds
 * pages to the controller. A successful add, reported through decorateStateLiveData, dismisses the
 * dialog.
 */
package com.module.live.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.core.utils.FileUtils
import com.hoho.base.ext.dispatchPageResponseSingle
import com.hoho.base.ext.dispatchResult
import com.hoho.base.ext.loadAdaptiveImage
import com.hoho.base.ext.loadCircleImageSafe
import com.hoho.base.model.UserInfoVo
import com.hoho.base.ui.dialog.BaseDialog
import com.hoho.base.ui.dialog.TipDialog
import com.hoho.base.ui.widget.dialog.StateViewHelper
import com.hoho.base.utils.ToastUtils
import com.module.live.vm.LiveViewModel
import app.ui.binding5.MultiStateListBinding
import app.image.ImageSource
import ui.state.LoadStateController
import res.R
import app.core.AppUtils

class LiveAddAdminDialog : BaseDialog<MultiStateListBinding>() {
    /**
     * Scoped to this dialog; both of its LiveData streams are observed in initData.
     */
    private val liveViewModel by lazy {
        ViewModelProviders.of(this).get(LiveViewModel::class.java)
    }
    /**
     * Holds the page index and load-more state; it is attached to the adapter and state view in
     * initView.
     */
    private val mLoadMoreHelper by lazy {
        LoadStateController<UserInfoVo>()
    }
    /**
     * Read from arguments in initView; item taps do nothing while it is null.
     */
    private var roomId: String? = null
    private var stateViewHelper: StateViewHelper? = null
    private var selectedNickName: String? = null
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }
    private val mAdapter by lazy {
        AdminAdapter()
    }

    override fun initData() {
        liveViewModel.searchUserResults.observe(this) { too ->
            too.dispatchPageResponseSingle({
                it?.list?.run {
                    // Only an empty first page shows the error state; an empty later page keeps
                    // the content visible. If the response or its list is null, this block is
                    // skipped and the state view keeps showing loading.
                    if (isEmpty() && mLoadMoreHelper.pageIndex == 1) {
                        stateViewHelper?.showError()
                    } else {
                        stateViewHelper?.showContent()
                    }
                }
                // When pages is missing, a total of 1 is passed, so the controller treats the
                // result as a single page.
                mLoadMoreHelper.onMoreDataLoaded(it?.list as MutableList<UserInfoVo>?, it?.pages ?: 1)
            }, onError = { _, _ ->
                mLoadMoreHelper.onLoadFailed()
            })
        }
        liveViewModel.decorateStateLiveData.observe(this) {
            // Success closes the dialog; on failure the returned message is shown as a toast and
            // the dialog stays open.
            it.dispatchResult(onSuccess = {
                dismiss()
            }, onError = { _, msg ->
                ToastUtils.showSafely(msg.toString())
            })
        }
    }

    override fun initView() {
        binding.apply {
            stateViewHelper = StateViewHelper(stateView)
            mLoadMoreHelper.attach(mAdapter, stateView)
            arguments?.run {
                roomId = getString(ROOM_ID)
            }
            list.adapter = mAdapter
            // The listener always returns false, so the editor's own handling of the action still
            // runs after a search.
            etAddAdminSearch.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val keyword = etAddAdminSearch.text.toString().trim()
                    if (!TextUtils.isEmpty(keyword)) {
                        // Resetting first makes a new keyword start from the controller's initial
                        // page instead of continuing the previous query's paging.
                        mLoadMoreHelper.resetPageIndex()
                        searchAdmin(keyword)
                    } else {
                        ToastUtils.showResSafely(R.string.text_search_hint)
                    }
                }
                false
            }
            // Same search path as the keyboard action, including the empty-keyword hint.
            submitButton.setOnClickListener {
                val keyword = etAddAdminSearch.text.toString().trim()
                if (!TextUtils.isEmpty(keyword)) {
                    mLoadMoreHelper.resetPageIndex()
                    searchAdmin(keyword)
                } else {
                    ToastUtils.showResSafely(R.string.text_search_hint)
                }
            }
            mAdapter.run {
                addChildClickViewIds(R.id.card)
                setOnItemChildClickListener { _, view, position ->
                    val item = getItem(position)
                    selectedNickName = item.nickName
                    val userId = item.userId
                    if (view.id == R.id.card) {
                        // Without a room id there is nothing to add a manager to, so the tap is
                        // ignored.
                        val roomId = roomId ?: return@setOnItemChildClickListener
                        activity?.let {
                            // The left button sends the add request; the dialog itself is closed
                            // later by the decorateStateLiveData observer.
                            val dialog =
                                    TipDialog.factory.newInstance().setHelperText(resources.getString(R.string.tip_set_admin_title, item.nickName)).setContent(resources.getString(R.string.tip_set_admin)).setLeft {
                                        liveViewModel.addLiveManager(roomId, userId)
                                        false
                                    }
                            dialog.showForced(
                                    it.supportFragmentManager,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows loading, hides the keyboard, then requests whatever page index the controller
     * currently holds for this keyword.
     */
    private fun searchAdmin(keyword: String) {
        stateViewHelper?.showLoading()
        activity?.run {
            FileUtils.hideKeyboard(this, binding.etAddAdminSearch)
        }
        liveViewModel.searchLiveUser(mLoadMoreHelper.pageIndex, keyword)
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): MultiStateListBinding {
        return MultiStateListBinding.inflate(layoutInflater)
    }

    /**
     * Each row shows a circular portrait, the nickname with an optional VIP badge, a gender icon
     * and a wealth-level image.
     */
    class AdminAdapter : BaseQuickAdapter<UserInfoVo, BaseViewHolder>(R.layout.item_admin), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: UserInfoVo) {
            holder.getView<ImageView>(R.id.portrait)
                    .loadCircleImageSafe(ImageSource.fromCachedUrl(item.portrait), borderColor = -1, safetyDefaultRes = if (item.sex == 1) R.drawable.dialog_profile_bg_male else R.drawable.dialog_profile_bg_female)
            // The badge goes in the end slot only when vip is true; passing null clears a badge
            // left over from a recycled row.
            holder.getView<TextView>(R.id.nickName).setCompoundDrawables(
                    null, null, if (item.vip) AppUtils.getDrawable(R.drawable.ic_vip_badge
                    ) else null, null)
            holder.setImageResource(R.id.genderIcon, if (item.sex == 1) R.drawable.profile_male else R.drawable.profile_female)
            holder.getView<ImageView>(R.id.wealthLevel)
                    .loadAdaptiveImage(ImageSource.fromCachedUrl(item.wealthIcon), baseline = AppUtils.dpToPxRounded(18f), ratio = 1.0f)
            holder.setText(R.id.nickName, item.nickName)
        }
    }

    companion object {
        const val ROOM_ID = "roomId"
        /**
         * The room id is stored in arguments so initView can read it back; a null id is allowed,
         * and item taps are then ignored.
         */
        fun newInstance(
                roomId: String?,
        ) = LiveAddAdminDialog().apply {
            val args = Bundle()
            args.putString(ROOM_ID, roomId)
            arguments = args
        }
    }
}
