/*
 * Shows a live room's announcement in a centered dialog and lets the room owner or an admin edit
 * and save it. The room arrives through the fragment arguments. initView reads it, asks the
 * VoiceViewModel for the current announcement and observes two results: notificationData fills the
 * text box and counter, and liveEndState closes the dialog. A TextWatcher caps the text at
 * MAX_LENGTH, keeps the counter current and enables the submit button. A click on that button
 * passes the room id and text to saveNotification.
 */
package com.module.live.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.lib.utils.KeyBoardUtils
import com.android.lib.utils.ResourceUtils
import com.common.core.utils.ScreenUtils
import com.hoho.base.ext.dispatchResultWithDefaults
import com.hoho.base.model.LiveInfoVo
import com.hoho.base.model.UserManager
import com.hoho.base.ui.dialog.BaseDialog
import com.hoho.base.utils.ToastUtils
import com.module.live.vm.VoiceViewModel
import app.ui.binding5.ShapeEditTextBinding
import res.R
import app.core.AppUtils

class LiveAnnouncementDialog : BaseDialog<ShapeEditTextBinding>() {

    companion object {
        // 创建实例的工厂方法
        fun newInstance(liveInfo: LiveInfoVo): LiveAnnouncementDialog {
            val dialog = LiveAnnouncementDialog()
            val args = Bundle().apply {
                // The room is stored as a Serializable under ARG_LIVE_INFO so that initView can
                // read it back with getSerializable under the same key.
                putSerializable(ARG_LIVE_INFO, liveInfo)
            }
            dialog.arguments = args
            return dialog
        }

        const val ARG_LIVE_INFO = "live_info"
        /**
         * The TextWatcher enforces this limit, but the counter strings write 100 literally, so a
         * new limit has to be changed in both places.
         */
        const val MAX_LENGTH = 100
    }

    private val mLiveViewModel: VoiceViewModel by lazy {
        VoiceViewModel()
    }

    private var isOwner:Boolean?=false

    private var liveInfo: LiveInfoVo? = null


    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ShapeEditTextBinding {
        return ShapeEditTextBinding.inflate(layoutInflater)
    }


    override fun initView() {
        liveInfo = arguments?.getSerializable(ARG_LIVE_INFO) as? LiveInfoVo
        // The user counts as owner when the room's userId matches the signed-in user's id; admin
        // rights come separately from liveInfo.admin.
        isOwner= liveInfo?.userId==UserManager.getDefault().userId
        // This fetch runs only when a room was passed in, and its result arrives asynchronously
        // through the notificationData observer.
        liveInfo?.let { mLiveViewModel.loadLiveRoomNotification(it.roomId) }
        // Only owners and admins get the submit button, the counter and the editing colours; other
        // users see neither the button nor the counter.
        if (isOwner == true||liveInfo?.admin==true){
            binding.submitButton.visibility = View.VISIBLE
            binding.hintText.visibility = View.VISIBLE
            binding.etAnnouncementContent.setTextColor(ResourceUtils.getColor(R.color.announcement_edit_text))
            binding.etAnnouncementContent.background =ResourceUtils.getDrawable(R.color.announcement_edit_bg)
        }
        if (isOwner == true||liveInfo?.admin==true) {
            binding.etAnnouncementContent.isFocusable = true
            binding.etAnnouncementContent.isFocusableInTouchMode = true
            // For editors the focus and keyboard are set up at once, so they can type as soon as
            // the dialog opens.
            binding.etAnnouncementContent.requestFocus()
            KeyBoardUtils.showSoftInput(binding.etAnnouncementContent)
        }

        binding.submitButton.setOnClickListener {
            onConfirmClick(it)
        }

        binding.etAnnouncementContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                val text= binding.etAnnouncementContent.getText()
                val length: Int = text?.length ?: 0
                // If 105 characters are pasted with the caret at 105, the text is cut to its first
                // 100 characters and the caret is clamped to 100.
                if (length > MAX_LENGTH) {
                    val selEndIndex: Int = Selection.getSelectionEnd(text)
                    val content: String = text.toString()
                    val newStr: String = content.substring(0, MAX_LENGTH)
                    // setText runs this watcher again. On that second pass the length is 100,
                    // which is not greater than MAX_LENGTH, so the truncation does not repeat.
                    binding.etAnnouncementContent.setText(newStr)

                    val truncatedText= binding.etAnnouncementContent.getText()
                    val newLen: Int = truncatedText?.length ?: 0
                    var selectionEnd: Int = selEndIndex
                    if (selectionEnd > newLen) {
                        selectionEnd = truncatedText?.length ?: 0
                    }
                    Selection.setSelection(truncatedText, selectionEnd)
                }
                binding.hintText.text = "${binding.etAnnouncementContent.text?.length ?: 0}/100"
                // Any edit enables submit, including one that only truncated the text.
                binding.submitButton.isEnabled = true
            }
        })
        // On success the dialog closes. On failure the error message is shown as a toast first,
        // then the dialog closes.
        mLiveViewModel.liveEndState.observe(this) { result ->

            result.dispatchResultWithDefaults({
                this.dismiss()

            }, { errorCode, errorMsg ->
                ToastUtils.showToast(errorMsg.toString())
                this.dismiss()
            })
        }
        mLiveViewModel.notificationData.observe(this) { result ->
            result.dispatchResultWithDefaults({ data ->
                if (data==null){
                    binding.hintText.text = "0/100"
                }
                data?.let { notification ->
                    binding.etAnnouncementContent.setText(notification.notification)
                    binding.hintText.text = "${notification.notification.length}/100"
                    // For editors the caret moves to the end of the loaded text, so typing adds to
                    // it rather than landing at position 0.
                    if (isOwner == true||liveInfo?.admin==true) {
                        binding.etAnnouncementContent.text?.let {
                            Selection.setSelection(
                                it,
                                it.length
                            )
                        }
                    }


                }
            })
        }
    }

    /**
     * With 30dp of margin on each side, a 1080px-wide screen at density 3 gives 1080 - 180 =
     * 900px.
     */
    override fun getDialogWidth() = ScreenUtils.getScreenWidth()-AppUtils.instance.dpToPxRounded(60f)

    override fun getGravity() = Gravity.CENTER


    private fun onConfirmClick(view: View) {
        // The room id is converted with toString on a nullable value, and the current text is sent
        // unchanged.
        mLiveViewModel.saveNotification(liveInfo?.roomId.toString(),binding.etAnnouncementContent.text.toString())
    }

    override fun dismiss() {
        // The keyboard is hidden before super.dismiss while the edit text is still attached to the
        // window.
        KeyBoardUtils.hideSoftInput(binding.etAnnouncementContent)
        super.dismiss()
    }
}
