/*
 * Presents a bottom-sheet dialog for finding a PK opponent by keyword and inviting one. The dialog
 * reads the current room's LiveInfoVo from its arguments, sends keyword searches through
 * LivePkViewModel and shows the results in PkSearchAdapter. Tapping an invitable row stores that
 * user's ID and requests an invite. When the invite result succeeds, the dialog sends the link-PK
 * request for the stored user and current room, then closes.
 */
package com.module.live.dialog.pk

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.android.lib.utils.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.common.core.utils.ScreenUtils
import com.hoho.base.ext.dispatchResultWithClientError
import com.hoho.base.ext.logDebug
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.ui.dialog.BaseDialog
import com.hoho.base.ui.widget.MyTextInputEditText
import com.hoho.base.ui.widget.dialog.StateViewHelper
import com.hoho.base.utils.ToastUtils
import com.module.live.liveroom.link.CallRoomTRTCService
import com.module.live.model.PkSearchVo
import com.module.live.ui.adapter.PkSearchAdapter
import com.module.live.vm.LivePkViewModel
import app.ui.binding5.RecyclerSearchBinding
import com.jalvedex.R

class PKSearchDialog : BaseDialog<RecyclerSearchBinding>() {

    private val mPkViewModel by lazy { LivePkViewModel() }

    private var liveInfo: LiveInfoVo? = null
    private var stateViewHelper: StateViewHelper? = null
    private val mAdapter by lazy { PkSearchAdapter() }

    /**
     * Holds the last trimmed search text. It is set only when a search key is pressed, not on
     * every keystroke.
     */
    private var keyword = ""

    companion object {
        private const val KEY_LIVE_INFO = "liveInfo"

        /**
         * Stores the LiveInfoVo as a Serializable argument under KEY_LIVE_INFO so that initView
         * can read it back after the dialog is created.
         */
        fun newInstance(mLiveInfo: LiveInfoVo): PKSearchDialog {
            val dialog = PKSearchDialog()
            val args = Bundle()
            args.putSerializable(KEY_LIVE_INFO, mLiveInfo)
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * This value must be set before the invite result arrives, because sendRoomInvite reads it
     * when the success callback runs.
     */
    private var selectedUserId = 0L  // 保存邀请对象的用户 ID

    private var selectedRoomId = 0L  // 保存邀请对象的房间号

    // 在相应的点击事件中保存相关的用户 ID 和房间号
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only rows whose pkStatus equals PkSearchVo.INVITE react to a tap. For those rows a null
        // userId skips the invite request, and a null roomId stores 0.
        val item = mAdapter.getItem(position)
        if (item.pkStatus == PkSearchVo.INVITE) {
            val userId = item.userId
            if (userId != null) {
                // 保存选中用户的信息
                selectedUserId = userId.toLong()
                // 请求邀请
                mPkViewModel.requestPkInvite(userId.toLong())
            }

            // 保存房间号
            selectedRoomId = item.roomId?.toLong() ?: 0L
        }
    }


    private fun onBackClicked(v: View){
        dismiss()

    }
    private fun onCloseClicked(v: View){
        dismiss()

    }
    private fun onClearClicked(v: View){
        // Emptying the field fires afterTextChanged, which hides this clear button again.
        binding.inputEditText.setText("")

    }
    private fun onCancelClicked(v: View){
        dismiss()

    }

    private fun onEditorAction(
        mEditText: MyTextInputEditText,
        v: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // 判断是否是“Enter”键
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE ||
            (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
            // Trimming means input like "  abc " searches for "abc", while input made only of
            // spaces becomes empty and shows the empty-keyword toast instead of sending a request.
            keyword = mEditText.text.toString().trim()
            if (!TextUtils.isEmpty(keyword)) {
                // 调用搜索接口
                mPkViewModel.requestPkSearch(keyword)
            } else {
                // 提示输入为空
                ToastUtils.showResToast(R.string.pk_search_empty_keyword)
            }
        }

        // 返回 true 表示事件已被处理，false 表示事件未被处理
        return false
    }


    /**
     * Does nothing if liveInfo is null. Pairs the selected user with the current room's roomId,
     * not with the row's stored roomId.
     */
    private fun sendRoomInvite() {
        liveInfo?.let {
            val targetUserId = selectedUserId.toString()  // 从搜索结果中获取的 userId
            val roomId = it.roomId  // 从当前房间信息中获取的 roomId
            CallRoomTRTCService.getInstance().requestLinkPK(targetUserId, roomId)
        }
    }

    override fun initData() {
        super.initData()
        // On success, the link request, toast and dismiss happen in that order. On failure, only
        // the server message is shown and the dialog stays open.
        mPkViewModel.invite.observe(this){
            dispatchResultWithClientError(it, {data->
                //发送邀请请求
                sendRoomInvite()
                ToastUtils.showToast(
                    ResourceUtils.getFormattedString(R.string.pk_invite_sent)
                )
                dismiss()
            }, { code, msg ->
                ToastUtils.showToast(msg)
            })

        }
    }


    override fun initView() {
        // A missing or wrong-typed argument leaves liveInfo null, and later invites then skip the
        // link-PK call.
        liveInfo = arguments?.getSerializable(KEY_LIVE_INFO) as? LiveInfoVo



        this@PKSearchDialog.logDebug("initView--->$liveInfo")

        stateViewHelper=StateViewHelper(binding.stateView)
        mAdapter.addChildClickViewIds(R.id.pk_search_view)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(
                adapter,
                view,
                position
            )
        }
        binding.recyclerView.adapter = mAdapter
        // A null list changes nothing. An empty list switches the state view to its error state,
        // and the adapter is still set to the empty list so old results are cleared.
        mPkViewModel.search.observe(this) { state ->
            dispatchResultWithClientError(state, { list ->
                if (list != null) {
                    if (list.isEmpty()) {
                        stateViewHelper?.showError()
                    } else {
                        stateViewHelper?.showContent()
                    }
                    mAdapter.setList(list)
                }
            }, { code, msg ->
                ToastUtils.showToast(msg)
            })
        }

        //返回按钮
        binding.image.setOnClickListener { view->
            onBackClicked(view)
        }

       //关闭按钮
        binding.captionText.setOnClickListener { view->
            onCloseClicked(view)
        }

        //删除按钮
        binding.secondImage.setOnClickListener { view->
            onClearClicked(view)
        }

        //取消按钮
        binding.titleText.setOnClickListener { view->
            onCancelClicked(view)
        }


        val mEditText= binding.inputEditText
        // Only afterTextChanged does work. It shows the clear button while the field has any text
        // and hides it otherwise.
        mEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isNotEmpty()) {
                    binding.secondImage.visibility = View.VISIBLE
                } else {
                    binding.secondImage.visibility = View.GONE
                }
            }
        })

        // A search starts on the IME search or done action, or on a hardware Enter key-down.
        mEditText.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(mEditText, v, actionId, event)
        }

    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RecyclerSearchBinding {
        return RecyclerSearchBinding.inflate(layoutInflater)
    }

    override fun getDialogHeight(): Int {
        // The dialog takes 80% of the screen height, for example 1600 px on a 2000 px screen.
        return (ScreenUtils.getScreenHeight() * 0.8).toInt()
    }

    /**
     * Anchors the dialog to the bottom edge so that it opens as a bottom sheet.
     */
    override fun getGravity(): Int = Gravity.BOTTOM


}
