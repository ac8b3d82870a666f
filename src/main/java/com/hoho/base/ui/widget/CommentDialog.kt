/*
 * A bottom input dialog for typing and sending short text, with an emoji panel and a row of quick
 * texts. The constructor sets up the text field, the send button and the outside area, and show()
 * builds a PanelSwitchHelper once, then opens either the emoji panel or the keyboard after 300 ms.
 * Sending, by button or by the keyboard's send, done or enter action, trims the text, enforces the
 * 300-character limit, runs checkSendPermission, passes the text to the TextListener, clears the
 * field and dismisses. On dismissal any text still in the field goes to onTextClosed, so an unsent
 * draft can be kept while sent text is not.
 */
package com.hoho.base.ui.widget

import android.app.Activity
import android.content.DialogInterface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentActivity
import com.android.lib.utils.ResourceUtils
import com.effective.android.panel.view.panel.PanelView
import com.jalvedex.R
import com.hoho.base.BaseApp
import com.hoho.base.manager.ServiceTimeManager
import com.hoho.base.model.UserManager
import com.hoho.base.utils.AppUtils
import com.hoho.base.utils.MmkvStore
import com.hoho.base.utils.TimeUtils
import com.hoho.base.utils.ToastUtils
import com.hoho.yy.im.component.face.FaceHelper
import com.hoho.yy.im.component.face.FacePagerView
import com.hoho.yy.im.component.face.ImEmojiIndicatorView
import app.core.AppUtils as DensityUtil
import app.log2.Logger
import app.ui.binding2.ChatInputBinding2
import face.ImEmoji
import com.effective.android.panel.PanelSwitchHelper
import com.effective.android.panel.view.panel.IPanelView

/**
 * emojiMode makes the first show() open the emoji panel instead of the keyboard, inputStr prefills
 * the field, and readOnlyMode set to true hides the emoji button and makes the field unfocusable.
 */
class CommentDialog(
    context: FragmentActivity,
    private val emojiMode: Boolean,
    inputStr: String = "",
    private var readOnlyMode: Boolean? = false,
) : IncludedUserBinding(context), View.OnClickListener, DialogInterface.OnDismissListener {

    /**
     * lateinit, so createView must have run before the init block reads it, or the first access
     * throws.
     */
    private lateinit var binding: ChatInputBinding2
    /**
     * Built on the first show() and reused afterwards; it stays null until then, which is why the
     * send paths use safe calls.
     */
    private var panelController: PanelSwitchHelper? = null
    private var textListener: TextListener? = null

    /**
     * Snapshot from beforeTextChanged that afterTextChanged compares against, so emoji rendering
     * runs only when the string itself changed.
     */
    private var lastText: String? = null

    private var deleting: Boolean = false

    //判断颜文字面板是否打开
    private var panelOpen: Boolean = false

    /**
     * Checked against the trimmed text; longer input is refused with a toast in both send paths
     * rather than cut short.
     */
    private val maxLength = 300
    private var defaultText: String = ""
    private var activity: Activity? = null

    interface TextListener {
        fun onTextSent(text: String)
        fun onTextClosed(text: String)
        fun dismiss()
    }

    override fun createView(): View {
        binding = ChatInputBinding2.inflate(LayoutInflater.from(context))
        return binding.root;
    }

    fun isPanelOpen(): Boolean {
        return panelOpen
    }

    fun isTextContainingDefault(): Boolean? {
        return binding.etMsgInput.text?.toString()?.contains(defaultText)
    }

    fun setDefaultText(name: String) {
        defaultText = name
        binding.etMsgInput.setText(defaultText)
        binding.etMsgInput.setSelection(binding.etMsgInput.length())
    }

    init {
        activity = context
        setOnDismissListener(this)
        if (readOnlyMode == true) {
            binding.ivFace.visibility = View.GONE
            binding.sendBtn.setBackgroundResource(R.drawable.send_btn_read_only_bg)
            val hintString = BaseApp.requireInstance().getTopActivity()?.resources?.getString(
                R.string.read_only_hint
            )
            binding.etMsgInput.hint = hintString
            binding.etMsgInput.isCursorVisible = false
            binding.etMsgInput.isFocusable = false
            binding.etMsgInput.isFocusableInTouchMode = false
        } else {
            binding.ivFace.visibility = View.VISIBLE
            binding.sendBtn.setBackgroundResource(R.drawable.send_btn_bg)
            val hintString = BaseApp.requireInstance().getTopActivity()?.resources?.getString(
                R.string.input_hint
            )
            binding.etMsgInput.hint = hintString
            binding.etMsgInput.isCursorVisible = true
            binding.etMsgInput.isFocusable = true
            binding.etMsgInput.isFocusableInTouchMode = true
        }

        binding.viewCenter.setOnClickListener(this)
        binding.sendBtn.setOnClickListener(this)
        // Treats IME send, IME done and a hardware enter key-down as a send; the listener returns
        // false on every path.
        binding.etMsgInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE ||
                (actionId == EditorInfo.IME_NULL && event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)) {
                val text = binding.etMsgInput.text.toString().trim()
                if (text.length > maxLength) {
                    ToastUtils.showResSafely(R.string.input_too_long)
                    return@setOnEditorActionListener false
                }
                // 处理发送逻辑
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showResSafely(R.string.input_empty)
                } else if (checkSendPermission()) {
                    textListener?.onTextSent(text)
                    // Clearing before dismiss() leaves the field empty, so onDismiss does not
                    // report the sent text as a leftover draft.
                    binding.etMsgInput.setText("")
                    panelController?.resetState()
                    dismiss()
                }
            }
            false
        }
        binding.etMsgInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                lastText = s.toString()
                //当删除的个数 大于 添加的个数 则说明是删除动作
                deleting = count > after
                Logger.logDebug("beforeTextChanged$start---$count----$after")
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                Logger.logVerbose("-----")
            }

            override fun afterTextChanged(s: Editable?) {
                // If renderEmoji writes back the same string, the nested watcher pass sees equal
                // text and stops there instead of rendering again.
                if (!TextUtils.equals(lastText, binding.etMsgInput.text.toString())) {
                    FaceHelper.renderEmoji(binding.etMsgInput,
                        binding.etMsgInput.text.toString(), true);
                }
            }

        })
        // Only the first back event dismisses, not repeats; returning false lets the dialog still
        // handle the key itself.
        setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
                dismiss()
            }
            false
        }
        // Puts the cursor after the prefilled text so typing continues from its end.
        if (!TextUtils.isEmpty(inputStr)) {
            binding.etMsgInput.setText(inputStr)
            binding.etMsgInput.setSelection(inputStr.length)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.viewCenter -> {
                panelController?.resetState()
                dismiss()
            }

            R.id.sendBtn -> {// 发送按钮点击

                val text = binding.etMsgInput.text.toString().trim()
                if (text.length > maxLength) {
                    ToastUtils.showResSafely(R.string.input_too_long)
                    return
                }
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showResSafely(R.string.input_empty)
                } else {
                    //公屏发言校验
                    if (!checkSendPermission()){
                        return
                    }
                    textListener?.onTextSent(text)
                    binding.etMsgInput.setText("")
                    panelController?.resetState()
                    // Only the button path records this event; the keyboard send path does not.
                    AppUtils.trackEvent("message_button_live_room")
                    dismiss()
                }
            }
        }
    }

    fun setHintText(hintStr: String) {
        binding.etMsgInput.hint = hintStr
    }

    /**
     * Anchors, users at or above the configured wealth level and setups with no configured level
     * pass at once. Otherwise a per-user daily count is kept in MMKV as "date,count". With a limit
     * of 10 and a stored "D,4" on server date D, the check passes and stores "D,5". A stored
     * "D,10" shows the limit toast and returns false. A stored date other than D resets the count
     * to "D,1".
     */
    private fun checkSendPermission(): Boolean {
        //主播自己直接返回，不做任何校验
        if (AppUtils.isAnchorMode()){
            return true
        }
        // A null config level returns true, so an unset level means no limit.
        val liveRoomMsgWealthLevel = BaseApp.requireInstance().appConfig?.liveRoomMsgWealthLevel?:return true/*后台没配置不走限制逻辑*/
        // A missing user or wealth level counts as level 0.
        val userWealthLevel = UserManager.default.userVo?.wealthLevel?:0
        if (userWealthLevel >= liveRoomMsgWealthLevel){
            return true
        }
        return try {
            // Uses server time, not device time, so changing the phone clock does not restart the
            // daily count.
            val currentDate = TimeUtils.formatDate(
                ServiceTimeManager.getInstance().getServerTime()
            )
            // 获取保存的字符串值
            val savedData = MmkvStore.getString("live_room_send_msg_count_${UserManager.default.userVo?.userId}", "0,0")
            // 分割保存的数据为日期和数量
            val parts = savedData.split(",")
            val savedDate = parts[0]
            val sendCount = parts[1].toInt()
            Logger.logDebug("后台配置发言条数限制liveRoomMsgLimit："+BaseApp.requireInstance().appConfig?.liveRoomMsgLimit)
            Logger.logDebug("当前服务器本地日期："+currentDate)
            Logger.logDebug("公屏发言checkSendPermission：当前财富等级不满足后台配置，用户"+savedDate+"累计发言条数："+sendCount)
            // A missing limit counts as 0, so any user below the wealth level is blocked once a
            // message is already recorded for that day.
            if (sendCount >= (BaseApp.requireInstance().appConfig?.liveRoomMsgLimit?:0) && currentDate == savedDate) {//达到上限 而且是当天
                ToastUtils.showWithTextSize(ResourceUtils.getFormattedString(R.string.send_limit_reached),12f)
                return false
            }else{
                // 保存新的数据到当前用户对应的键
                MmkvStore.putString("live_room_send_msg_count_${UserManager.default.userVo?.userId}", "$currentDate,${if (currentDate == savedDate) sendCount + 1 else 1}")
            }
            true
        } catch (e: Exception) {
            // 发生错误时，默认不发送消息(就是统计时抛异常直接返回false不发言)
            false
        }
    }

    /**
     * Runs on every dismissal, including the one after a send; the send paths clear the field
     * first, so only unsent text reaches onTextClosed.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        val text = binding.etMsgInput.text.toString()
        if (!TextUtils.isEmpty(text)) {
            textListener?.onTextClosed(text)
        }
        Logger.logInfo("--------${text}--------", "CommentDialog")
    }

    fun setPanelOpen(open: Boolean) {
        this.panelOpen = open
    }

    interface OnCommentListener {
        fun onSend(msg: String)
        fun onInputChanged(inputText: String)
        fun dismiss()
    }
    /**
     * Adapts an OnCommentListener to TextListener: sent text goes to onSend and leftover text on
     * dismissal goes to onInputChanged.
     */
    fun setOnCommentListener(l: OnCommentListener) = setTextListener(object : TextListener {
        override fun onTextSent(text: String) = l.onSend(text)
        override fun onTextClosed(text: String) = l.onInputChanged(text)
        override fun dismiss() = l.dismiss()
    })
    fun setTextListener(OnTextListener: TextListener) {
        this.textListener = OnTextListener
    }

    fun setQuickTexts(list: List<String>, sendTalk: (String) -> Unit) = setQuickTalks(list, sendTalk)
    fun setQuickTalks(
        list: List<String>,
        sendTalk:(String)->Unit = {  } ) {
        // Picking a quick text sends it through sendTalk, not through TextListener, and skips the
        // length and permission checks before dismissing.
        binding.inputDialogTalk.setQuickTalks(list) { quickText ->
            sendTalk(quickText)
            dismiss()
        }
    }

    override fun show() {
        // Later calls skip this block, so the initial panel or keyboard opening happens only on
        // the first show().
        if (panelController == null) {
            panelController = PanelSwitchHelper.Builder(
                activity?.window,
                binding.llDialog
            ).addViewClickListener { onClickBefore { v -> v?.id } }.addPanelChangeListener(object : com.effective.android.panel.interfaces.listener.OnPanelChangeListener {
                override fun onNone() {
                    binding.ivFace.isSelected = false
                }

                override fun onKeyboard() {
                    binding.ivFace.isSelected = false
                }

                override fun onPanelSizeChange(
                    target: IPanelView?,
                    visible: Boolean,
                    w: Int,
                    h: Int,
                    oldW: Int,
                    oldH: Int
                ) {
                    // Only the emotion panel gets a face pager, built from the old size reported
                    // by the panel helper.
                    if (target is PanelView && target.id == R.id.panelEmotion) {
                        setPanelOpen(true)
                        showFacePager(oldH, oldW)
                    }
                }

                override fun onPanel(target: IPanelView?) {
                    if (target is PanelView) {
                        binding.ivFace.isSelected = target.id == R.id.panelEmotion
                        setPanelOpen(binding.ivFace.isSelected)
                    }
                }
            }).logTrack(false).build()
            if (emojiMode) {
                // The 300 ms delay gives the dialog time to attach before the panel switch;
                // panelOpen is set before the switch so isPanelOpen reports true straight away.
                binding.ivFace.postDelayed({
                    panelOpen = true
                    panelController?.toPanelState(R.id.emojiTrigger)
                }, 300)
            } else {
                binding.etMsgInput.requestFocus()
                binding.etMsgInput.postDelayed({
                    panelController?.toPanelState(
                        R.id.inputTrigger
                    )
                }, 300)
            }
        }

        super.show()
    }

    /**
     * Loaded once when the dialog is constructed; showFacePager passes a copy to the pager each
     * time.
     */
    private var faces: ArrayList<ImEmoji> = FaceHelper.getEmojiList();

    fun showFacePager(panelHeight: Int, width: Int) {
        var emojiFullPager = findViewById<FacePagerView>(R.id.facePager)
        var emojiFullIndicator = findViewById<ImEmojiIndicatorView>(R.id.faceIndicator)
        // The pager gets the panel height minus 30 dp, leaving room below it for the indicator;
        // with a 300 px panel and 3 px per dp that is 300 − 90 = 210 px.
        var pagerHeight = panelHeight - DensityUtil.dp2px(30f)
        emojiFullPager?.initPager(
            emojiFullIndicator,
            faces.toList(),
            width,
            pagerHeight,
            binding.etMsgInput
        )
    }
}
