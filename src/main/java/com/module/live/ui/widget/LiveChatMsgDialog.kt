/*
 * Shows a bottom chat panel as a dialog whose body switches between two child pages: a main page
 * (pageType 1, an EmptyLiveFragment under TAG_MAIN) and a one-to-one chat page (pageType 2, a
 * LiveChatP2pFragment under TAG_P2P). LiveChatEvent values on the "live_chat_switch_fragment"
 * LiveDataBus channel drive the switching, and onViewCreated subscribes to that channel after
 * opening page 1. Each event runs switchFragment, which hides whichever page is visible and then
 * adds or shows the requested one inside chat_msg_container. The back key goes to the chat page
 * first, and the current pageType is kept across recreation in the saved state bundle.
 */
package com.module.live.ui.widget

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.android.lib.utils.ScreenUtils
import com.hoho.base.bus.LiveChatEvent
import com.hoho.base.bus.LiveDataBus
import com.hoho.base.ui.BaseFragment
import com.hoho.base.ui.dialog.BaseDialogFragment
import com.hoho.yy.im.chat.model.ChatVo
import com.module.live.ui.fragment.EmptyLiveFragment
import com.module.live.ui.fragment.LiveChatP2pFragment
import com.tencent.bugly.crashreport.BuglyLog
import resources.R

class LiveChatMsgDialog : BaseDialogFragment() {

    companion object {
        private val TAG = LiveChatMsgDialog::class.java.simpleName
        private const val TAG_P2P = "p2p"
        const val TAG_MAIN = "main"
        /**
         * 按tag查找或创建弹窗并添加到Activity
         */
        fun showInActivity(activity: FragmentActivity, tag: String): LiveChatMsgDialog {
            // Reuses a fragment already registered under this tag, so calling again with the same
            // tag returns the same instance instead of stacking a second dialog.
            var dialog = activity.supportFragmentManager.findFragmentByTag(tag)
            if (dialog == null) {
                dialog = LiveChatMsgDialog()
                Bundle()
            }
            // The add is skipped when the activity is finishing or the dialog is already attached,
            // so repeated calls never add it twice. The state-loss commit lets this run even after
            // the activity has saved its state.
            if (!activity.isFinishing && !dialog.isAdded) {
                activity.supportFragmentManager.beginTransaction().add(dialog, tag).commitAllowingStateLoss()
            }
            // The cast throws if some other fragment type already holds this tag.
            return dialog as LiveChatMsgDialog
        }


    }
    /**
     * Last page number passed to switchFragment. It is saved in onSaveInstanceState and restored
     * in onCreate, though onViewCreated still opens page 1 after a restore.
     */
    private var pageType = 1

    /**
     * Only an attached, visible chat page sees the back press. The key is consumed exactly when
     * switchToChatList returns false. Every other case (other keys, key-up, a hidden page) returns
     * false and falls through to the dialog's default handling.
     */
    private fun handleBackKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            val fragment = childFragmentManager.findFragmentByTag(TAG_P2P)
            if (fragment is LiveChatP2pFragment) {
                if (fragment.isAdded && fragment.isVisible) {
                   return !fragment.switchToChatList()
                }
            }
        }
       return false
    }
    /**
     * Builds one transaction that first hides every visible page, then adds the requested page if
     * it is not attached yet and shows it. Hiding rather than removing keeps both pages alive, so
     * a return visit reuses the instance. Example: while chat is showing, an event with pageType 1
     * hides TAG_P2P and shows TAG_MAIN in a single commit.
     */
    private fun switchFragment(event: LiveChatEvent) {
        val pageType = event.pageType
        var chatFragment = childFragmentManager.findFragmentByTag(TAG_P2P)
        var mainFragment = childFragmentManager.findFragmentByTag(TAG_MAIN)
        val tran = childFragmentManager.beginTransaction()
        if (chatFragment != null && chatFragment.isAdded && chatFragment.isVisible) {
            tran.hide(chatFragment)
        }
        if (mainFragment != null && mainFragment.isAdded && mainFragment.isVisible) {
            tran.hide(mainFragment)
        }
        // Only 1 and 2 commit the transaction. For any other pageType the screen stays as it was,
        // yet the field is still set to that value at the end.
        when (pageType) {
            1 -> {
                if (mainFragment == null) {
                    // The main page is created lazily the first time page 1 is asked for.
                    mainFragment = BaseFragment.newInstance(EmptyLiveFragment::class.java)
                }
                if (!mainFragment!!.isAdded) {
                    tran.add(R.id.chat_msg_container, mainFragment, TAG_MAIN)
                }
                tran.show(mainFragment)
                    .commitAllowingStateLoss()

            }
            2 -> {
                // A new chat page gets the uid, nickname and source page as arguments. An existing
                // one is rebound through bindChat instead, so changing the chat partner reuses the
                // same fragment. The cast assumes the TAG_P2P fragment is a LiveChatP2pFragment.
                if (chatFragment == null) {
                    chatFragment = BaseFragment.newInstanceWithArgs(
                        LiveChatP2pFragment::class.java,
                        Bundle().apply {
                            putString("id_key", event.uid)
                            putString("data", event.nickName)
                            putInt("key_page_type", event.fromPage)
                        })
                } else {
                    (chatFragment as LiveChatP2pFragment).bindChat(
                        ChatVo(
                            event.nickName,
                            event.uid
                        ),event.fromPage
                    )
                }
                if (!chatFragment!!.isAdded) {
                    tran.add(R.id.chat_msg_container, chatFragment, TAG_P2P)
                }
                tran.show(chatFragment)
                    .commitAllowingStateLoss()

            }
        }
        this.pageType = pageType
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A bundle exists only when the dialog is recreated, and its value comes from
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            pageType = savedInstanceState.getInt("key_page_type")
        }
    }

    /**
     * Makes the window transparent and bottom-anchored with BottomDialogAnimation, with no dimming
     * behind it. It is sized to full width and 375 dp high.
     */
    override fun setDialogWidth() {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = dialog?.takeIf { it.window != null }?.window?.attributes
        // 位置在底部
        layoutParams?.gravity = Gravity.BOTTOM
        // 进、出动画
        layoutParams?.windowAnimations = R.style.BottomDialogAnimation
        // 取消黑色背景
        layoutParams?.dimAmount = 0f
        dialog?.window?.attributes = layoutParams
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ScreenUtils.instance.dpToPxInt(dp = 375f)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        BuglyLog.d("LiveChatMsgDialog", "LiveChatMsgDialog==>onCreateView")
        // ADJUST_PAN shifts the window so the focused input stays above the keyboard, instead of
        // resizing the fixed-height panel.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Set on each view creation, so back presses pass through handleBackKey before the dialog
        // acts on them.
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            handleBackKey(dialog,keyCode,event)
        }
        return inflater.inflate(R.layout.dialog_live_chat_msg, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Posts on the same channel that onViewCreated observes, at the moment the view is torn
        // down.
        LiveDataBus.with("live_chat_switch_fragment", LiveChatEvent::class.java).call()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Same key that onCreate reads back.
        outState.putInt("key_page_type", pageType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Page 1 is opened before subscribing, so the panel starts on the main page whatever
        // pageType was restored.
        switchFragment(LiveChatEvent(1, "", null))
        LiveDataBus.with("live_chat_switch_fragment", LiveChatEvent::class.java)
            .observe(viewLifecycleOwner) {
                onSwitchEvent(it)
            }
    }

    private fun onSwitchEvent(event: LiveChatEvent?) {
        // A null event is ignored, so a post carrying no value never switches pages.
        if (event == null) return
        switchFragment(event)
    }

}
