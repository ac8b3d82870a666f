/*
 * Shows a bottom dialog holding one chat page with an anchor, built from a LiveChatEvent stored in
 * the arguments bundle. onViewCreated reads that event, sets liveChatBack to true and adds a new
 * LiveChatP2pFragment to chat_container. It passes the event's uid, nickname, avatar and source
 * page, plus the flag. The dialog registers itself as the page's dismiss listener, so the page
 * closes the whole dialog through onDismiss, and back presses reach the page's consumeBack first.
 * A missing or wrong event, or a page that cannot be created, dismisses the dialog at once.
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
import com.hoho.base.ui.BaseFragment
import com.hoho.base.ui.dialog.BaseDialogFragment
import com.module.live.ui.fragment.LiveChatP2pFragment
import com.tencent.bugly.crashreport.BuglyLog
import resources.R

class LiveToAnchorChatDialog : BaseDialogFragment(), LiveChatP2pFragment.OnDismissListener {

    /**
     * Passed to the chat page as "LiveChatBack". onViewCreated sets it to true before building the
     * page, so on that path the page always receives true.
     */
    var liveChatBack = false

    companion object {
        private const val KEY_EVENT_DATA = "LiveChatEvent_Data"
        private const val TAG_P2P = "LiveToAnchorChat_p2p"


        /**
         * 获取实例
         */
        fun newInstance(liveChatEvent: LiveChatEvent) =
            LiveToAnchorChatDialog().apply {
                // The event is stored as a Serializable so it survives recreation along with the
                // arguments. onViewCreated reads it back under the same key.
                arguments = Bundle().apply {
                    putSerializable(KEY_EVENT_DATA, liveChatEvent)
                }
            }

        /**
         * 按tag查找或创建弹窗并设置参数
         */
        fun showInActivity(activity: FragmentActivity, liveChatEvent: LiveChatEvent, tag: String):
                LiveToAnchorChatDialog {
            // Reuses a dialog already registered under the tag. Its arguments are replaced with
            // the new event only while it is not added and the activity is not finishing. This
            // method does not add or show the dialog itself.
            var dialog = activity.supportFragmentManager.findFragmentByTag(tag)
            val bundle = Bundle().apply {
                putSerializable(KEY_EVENT_DATA, liveChatEvent)
            }
            if (dialog == null) {
                dialog = LiveToAnchorChatDialog().apply {
                    arguments = bundle
                }
            }
            if (!activity.isFinishing && !dialog.isAdded) {
                dialog.arguments = bundle
            }
            // The cast throws if another fragment type holds this tag.
            return dialog as LiveToAnchorChatDialog
        }

    }

    /**
     * Only an attached, visible chat page is asked. Its consumeBack result decides whether the key
     * stops here, and every other case returns false so the dialog's default handling runs.
     */
    private fun handleBackKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            val fragment = childFragmentManager.findFragmentByTag(TAG_P2P)
            if (fragment is LiveChatP2pFragment) {
                if (fragment.isAdded && fragment.isVisible) {
                   return fragment.consumeBack()
                }
            }
        }
        return false
    }

    /**
     * Creates a new page on each call rather than looking one up by TAG_P2P. If
     * newInstanceWithArgs returns null, there is nothing to show and the dialog closes itself.
     */
    private fun showP2pFragment(event: LiveChatEvent) {
        val tran = childFragmentManager.beginTransaction()
        val fragment = BaseFragment.newInstanceWithArgs(
            LiveChatP2pFragment::class.java,
            Bundle().apply {
                putString("id_key", event.uid)
                putString("data", event.nickName)
                putString("callAvatar", event.avatar)
                putInt("key_page_type", event.fromPage)
                putBoolean("LiveChatBack",liveChatBack)
            })
        if (fragment != null) {
            // Links the page back to this dialog so that its close request lands in onDismiss.
            fragment.dismissListener = this
            tran.add(R.id.chat_container, fragment, TAG_P2P)
                .show(fragment)
                .commitAllowingStateLoss()
        } else {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Same window setup as LiveChatMsgDialog: transparent, bottom-anchored, animated, undimmed,
     * full width by 375 dp.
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

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        BuglyLog.d("LiveToAnchorChatDialog", "LiveToAnchorChatDialog==>onCreateView")
        // Pans the window so the chat input stays above the keyboard rather than resizing the
        // fixed-height panel.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            handleBackKey(dialog, keyCode, event)
        }
        return inflater.inflate(R.layout.dialog_live_to_anchor_chat, container, false)
    }

    /**
     * Called by the chat page. The state-loss variant lets the dialog close even after the
     * activity has saved its state, where a plain dismiss would throw.
     */
    override fun onDismiss() {
        dismissAllowingStateLoss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws IllegalStateException when no bundle was set, and that is caught
        // here and closes the dialog. A null event or one of another type closes it too.
        try {
            val event = requireArguments().getSerializable(KEY_EVENT_DATA)
            if (event is LiveChatEvent) {
                liveChatBack = true
                showP2pFragment(event)
            } else {
                dismissAllowingStateLoss()
            }
        } catch (e: IllegalStateException) {
            dismissAllowingStateLoss()
        }


    }
}
