/*
 * Lists greeting conversations from a MsgViewModel shared with the host activity, opens a chat on
 * tap and offers deletion on long press. parseArguments subscribes to the view model's cached
 * conversations and to a "friend_ship_change" bus event that reloads them. initView builds the
 * adapter those updates feed, so the adapter has to exist before the first emission reaches it. A
 * long press leads through a bottom sheet to a confirm dialog.
 */
package com.hoho.msg.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import ui.widget.ViewBinder
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.model.MsgConversationVo
import com.hoho.base.other.AppRouter
import com.hoho.base.ui.BaseFragment
import com.hoho.base.ui.widget.dialog.BottomListDialog
import com.hoho.msg.R
import com.hoho.msg.ui.adapter.MsgConversationAdapter
import com.hoho.msg.vm.MsgViewModel
import com.hoho.yy.im.chat.model.ChatVo
import com.hoho.yy.im.conversation.ConversationManager
import app.log2.Logger

class SayHaiFragment : BaseFragment(){

    private lateinit var recyclerView: RecyclerView
    private lateinit var sayHaiAdapter: MsgConversationAdapter

    /**
     * Scoped to the activity, so other fragments of that activity get the same instance;
     * activity!! throws if this is first read while detached.
     */
    private val  msgViewModel by lazy {
        ViewModelProviders.of(activity!!).get(MsgViewModel::class.java)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_say_hai
    }

    override fun parseArguments(bundle: Bundle?) {
        msgViewModel.cachedConversations().observe(this){
            Logger.logDebug("获取打招呼信息列表： $it")
            // A null or empty list shows the empty-state text instead and leaves the adapter's
            // current items untouched.
            if (!it.isNullOrEmpty()){
                sayHaiAdapter.setItems(it)
            }else{
                showNoData(R.string.say_hai_empty)
            }
        }
        LiveDataBus.getDefault().with("friend_ship_change").observe(this){
            msgViewModel.loadSayHaiConversations()
        }
    }

    override fun initView() {
        recyclerView = mFragmentView.findViewById(R.id.rv_say_hai_list)

        sayHaiAdapter = MsgConversationAdapter(context!!)
        recyclerView.adapter = sayHaiAdapter
        sayHaiAdapter.setOnItemClickListener(object : ViewBinder<MsgConversationVo> {
            override fun convert(v: View?, vo: MsgConversationVo?, position: Int) {
                // Clicks without a conversation are ignored; otherwise the chat opens with the
                // conversation's title, id and avatar.
                if (vo == null) return
                AppRouter.openChat(ChatVo(vo.title, vo.id).apply {
                    chatAvatar = vo.avatar
                })
            }
        })
        sayHaiAdapter.setConversationLongClickListener(object : MsgConversationAdapter.ConversationLongClickListener{
            override fun onConversationLongClicked(data: MsgConversationVo) {
                showDeleteDialog(data)
            }
        })

    }

    override fun isInterceptBack(): Boolean {
        return true
    }

    private fun showDeleteDialog(data: MsgConversationVo) {
        val dialog = BottomListDialog(context!!)
        dialog.addColoredItem(getString(R.string.delete), Color.parseColor("#222222"))
        dialog.setOnSheetItemClickListener { item, position ->
            if (position==0){
                data.id?.apply {
                    showDeleteMsgConDialog(this)
                }

            }
        }
        dialog.setTitleText(getString(R.string.delete_conversation_title), Color.parseColor("#000000"))
        dialog.show()
    }

    private fun showDeleteMsgConDialog(msgConId:String){
        // The right button calls pinConversation on that id with false; dismissing the dialog does
        // nothing.
        showCenterDialog(R.string.delete_conversation_confirm, onRightClick = {
            ConversationManager.getInstance().pinConversation(msgConId, false)
        })
    }



    override fun onActivityReady() {
    }


}
