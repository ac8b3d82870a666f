/*
 * A bottom-anchored dialog collects a short text message and hands it to an OnTextListener.
 * Construction inflates the layout and wires the send button, the keyboard editor action, a layout
 * listener that tracks keyboard height, and the back key, then docks the window full-width at the
 * bottom with the keyboard requested visible. The button and the editor action follow the same
 * send path: trim, reject over-long or empty text with a toast, otherwise notify the listener,
 * hide the keyboard, clear the field and dismiss. The overridden dismiss resets the stored
 * keyboard height and notifies the listener. A PanelSwitchHelper builder links the emoji panel's
 * visibility to the emoji button's selected state and fills the face pager whenever the panel is
 * resized.
 */
package com.hoho.base.ui.widget

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.LinearLayoutCompat
import com.effective.android.panel.view.panel.PanelView
import com.jalvedex.R
import com.hoho.base.utils.ToastUtils
import com.hoho.yy.im.component.face.FaceHelper
import com.hoho.yy.im.component.face.FacePagerView
import com.hoho.yy.im.component.face.ImEmojiIndicatorView
import app.core.AppUtils as DensityUtil
import face.ImEmoji
import app.log2.Logger
import com.effective.android.panel.PanelSwitchHelper

/**
 * 底部文本输入弹窗
 */
class InputTextMsgDialog public constructor(context: Context?, themeResId: Int) :
    AppCompatDialog(context, themeResId) {
        /**
         * Layout changes on this view trigger the keyboard-height measurement that can close the
         * dialog.
         */
        private var rootLayout: LinearLayoutCompat? = null
        private var inputEditText: EditText? = null
        private var sendButton: Button? = null
        private var emojiButton: ImageView? = null
        private var inputMethodManager: InputMethodManager? = null
        /**
         * Last measured keyboard height in pixels; 0 means no open keyboard has been seen yet, and
         * dismiss resets it to that state.
         */
        private var keyboardHeight = 0
        private var textListener: OnTextListener? = null
        private var panelSwitchHelper: PanelSwitchHelper? = null
        /**
         * Loaded once per dialog; bindFacePanel passes the pager a copy made with toMutableList.
         */
        private var emojiList: ArrayList<ImEmoji> = FaceHelper.getEmojiList()
        private var activity: Activity? = null
        /**
         * Limit on the trimmed text, in characters: 300 is accepted and 301 is rejected.
         */
        private val maxLength: Int = 300
        /**
         * initViews must run first, because it sets the content view whose window attributes
         * initWindow then adjusts.
         */
        init {
            initViews()
            initWindow()
        }
        /**
         * Builds the helper at most once; later calls keep the first instance. Most listeners only
         * log, and the panel listeners keep emojiButton's selected state in step with the shown
         * panel.
         */
        private fun initPanelSwitchHelper(view: View) {
            if (panelSwitchHelper == null) {
                panelSwitchHelper =
                    PanelSwitchHelper.Builder(activity?.getWindow(), view)
                        .addKeyboardStateListener {
                            onKeyboardChange { visible, height ->
                                Logger.logDebug("系统键盘是否可见 : $visible 高度为：$height")
                            }
                        }.addEditTextFocusChangeListener {
                            onFocusChange { view, hasFocus ->
                                Logger.logInfo("输入框是否获得焦点")
                            }
                        }.addViewClickListener {
                            onViewClick { view ->
                                Logger.logInfo("点击了view")
                            }
                        }.addPanelChangeListener {
                            // When the keyboard is showing, the emoji panel is not, so the button
                            // is deselected.
                            onKeyboardShown {
                                Logger.logInfo("唤起系统输入框")
                                emojiButton?.isSelected = false
                            }
                            onAllPanelsHidden {
                                Logger.logInfo("隐藏所有面板")
                                emojiButton?.isSelected = false
                            }
                            onPanelShown { view ->
                                Logger.logInfo("唤起面板")
                                // The button is selected only when the shown panel is the emoji
                                // panel; any other PanelView deselects it.
                                if (view is PanelView) {
                                    emojiButton?.isSelected = view.id == R.id.emojiPanel
                                }
                            }
                            // The emoji pager is rebuilt on every size change, with h and w passed
                            // in the order bindFacePanel expects (height, then width).
                            onPanelSizeChanged { view, visible, x, y, w, h ->
                                if (view is PanelView) {
                                    if (view.id == R.id.emojiPanel) {
                                        bindFacePanel(h, w)
                                    }
                                }
                            }
                        }.enableLog(Logger.isDebugEnabled())
                        .build()
            }
        }

        /**
         * setContentView has to come before the findViewById calls, since the IDs are resolved
         * against this layout.
         */
        private fun initViews() {
            setContentView(R.layout.dialog_input_text_msg)
            inputEditText = findViewById(R.id.inputEditText)
            sendButton = findViewById(R.id.sendButton)
            emojiButton = findViewById(R.id.emojiButton)
            rootLayout = findViewById(R.id.rootLayout)

            // Set click listener for the send button
            sendButton?.setOnClickListener { view: View -> onSendClick(view) }

            // Request focus for the input EditText
            inputEditText?.requestFocus()

            // Add a text change listener
            inputEditText?.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        charSequence: CharSequence?,
                        i: Int,
                        count: Int,
                        result: Int,
                    ) {
                    }

                    override fun onTextChanged(
                        charSequence: CharSequence?,
                        i: Int,
                        count: Int,
                        result: Int,
                    ) {
                    }

                    override fun afterTextChanged(editable: Editable?) {
                    }
                },
            )

            // Initialize the input method manager
            inputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

            // Set an action listener for the input EditText
            inputEditText?.setOnEditorActionListener {
                    // Forwards to onEditorAction, which returns false, so the EditText still runs
                    // its default action handling.
                    view: TextView,
                    actionId: Int,
                    event: KeyEvent?,
                ->
                onEditorAction(view, actionId, event)
            }

            // Add an OnLayoutChangeListener to the root layout
            rootLayout?.addOnLayoutChangeListener(
                View.OnLayoutChangeListener { view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int ->
                    val visibleFrame = Rect()
                    // The bottom of the visible frame is the top edge of the keyboard. For
                    // example, a root height of 2340 with a frame bottom of 1500 gives a keyboard
                    // height of 840.
                    window?.getDecorView()?.getWindowVisibleDisplayFrame(visibleFrame)
                    val screenHeight: Int? = window?.getDecorView()?.getRootView()?.getHeight()
                    val keyboardHeight: Int? = screenHeight?.minus(visibleFrame.bottom)
                    if (keyboardHeight != null) {
                        // Dismisses only when the keyboard goes from open (stored height > 0) to
                        // closed (<= 0). The first layout, before the keyboard appears, has a
                        // stored height of 0 and so does not close the dialog.
                        if (keyboardHeight <= 0 && this@InputTextMsgDialog.keyboardHeight > 0) {
                            dismiss()
                        }
                        // Stored after the check, so the next layout change compares against this
                        // height.
                        this@InputTextMsgDialog.keyboardHeight = keyboardHeight
                    }
                },
            )

            // Set a key listener for the dialog
            setOnKeyListener(
                object : DialogInterface.OnKeyListener {
                    override fun onKey(
                        dialog: DialogInterface?,
                        keyCode: Int,
                        event: KeyEvent?,
                    ): Boolean {
                        // Any back key event with a repeat count of 0 dismisses the dialog.
                        // Returning false leaves the event unconsumed, so the dialog's default key
                        // handling still runs.
                        if (keyCode == KeyEvent.KEYCODE_BACK &&
                            event != null &&
                            event.getRepeatCount() == 0
                        ) {
                            dismiss()
                        }
                        return false
                    }
                },
            )
        }

        private fun onSendClick(view: View) {
            // The length check comes before the empty check. Text made only of spaces trims to ""
            // and gets the empty-message toast, while "  hi  " is sent as "hi".
            val messageText = inputEditText!!.getText().toString().trim()
            if (messageText.length > maxLength) {
                // Show a toast message indicating message length exceeds the maximum
                ToastUtils.showText(R.string.message_too_long)
                return
            }
            if (TextUtils.isEmpty(messageText)) {
                // Show a toast message indicating an empty message cannot be sent
                ToastUtils.showText(R.string.message_empty)
            } else {
                // Send the message if not empty
                val listener = textListener
                // The listener gets the text before the field is cleared. dismiss below then calls
                // the listener's dismiss as well.
                listener?.onTextSent(messageText)

                // Show the input method and hide it, then clear the input text
                inputMethodManager?.showSoftInput(
                    inputEditText,
                    InputMethodManager.SHOW_FORCED,
                )
                // The keyboard is hidden through the EditText's window token before the dialog
                // closes.
                inputMethodManager?.hideSoftInputFromWindow(inputEditText?.getWindowToken(), 0)
                inputEditText?.setText("")
                dismiss()
            }
        }

        /**
         * Applies the same validation and send steps as onSendClick. It triggers on the Send or
         * Done actions, or on an Enter key-down, which arrives as IME_NULL. It returns false on
         * every path.
         */
        private fun onEditorAction(
            view: TextView,
            actionId: Int,
            event: KeyEvent?,
        ): Boolean {
            if (actionId == EditorInfo.IME_ACTION_SEND ||
                actionId == EditorInfo.IME_ACTION_DONE ||
                (actionId == EditorInfo.IME_NULL && event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
            ) {
                // Send the message when the user presses the send action on the keyboard
                val messageText = inputEditText!!.getText().toString().trim()
                if (messageText.length > maxLength) {
                    // Show a toast message indicating message length exceeds the maximum
                    ToastUtils.showText(R.string.message_too_long)
                    // Returns before the empty check, so text that is too long never reaches the
                    // listener.
                    return false
                }
                if (TextUtils.isEmpty(messageText)) {
                    // Show a toast message indicating an empty message cannot be sent
                    ToastUtils.showText(R.string.message_empty)
                } else {
                    // Send the message if not empty
                    val listener = textListener
                    listener?.onTextSent(messageText)

                    // Show the input method and hide it, then clear the input text
                    inputMethodManager?.showSoftInput(
                        inputEditText,
                        InputMethodManager.SHOW_FORCED,
                    )
                    inputMethodManager?.hideSoftInputFromWindow(inputEditText?.getWindowToken(), 0)
                    inputEditText?.setText("")
                    dismiss()
                }
            }
            return false
        }

        private fun initWindow() {
            // Set window properties
            val window = getWindow()
            // Bottom gravity with match-parent width and wrap-content height keeps the input bar
            // docked at the bottom of the screen.
            window?.setGravity(Gravity.BOTTOM)
            val params = window?.getAttributes()
            params?.width = ViewGroup.LayoutParams.MATCH_PARENT
            params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window?.setAttributes(params)
            setCancelable(true)
            // SOFT_INPUT_STATE_VISIBLE asks for the keyboard when the window gains focus, which is
            // what lets the layout listener see a nonzero height.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }

        /**
         * 绑定表情面板
         */
        private fun bindFacePanel(panelHeight: Int, width: Int) {
            // Both lookups are nullable. Without a pager view nothing is bound, and a missing
            // indicator is passed on as null.
            val facePagerView: FacePagerView? = findViewById(R.id.facePagerView)
            val faceIndicatorView: ImEmojiIndicatorView? = findViewById(R.id.faceIndicatorView)

            // The pager is given 30dp less than the panel height. For example, panelHeight = 600px
            // at density 3 gives 600 - 90 = 510px.
            val pagerHeight = panelHeight - DensityUtil.dp2px(30f)
            // The EditText is the target the pager is given for emoji input, so binding is skipped
            // without it.
            if (inputEditText == null) {
                return
            } else if (facePagerView != null) {
                facePagerView.initPager(
                    faceIndicatorView,
                    emojiList.toMutableList(),
                    width,
                    pagerHeight,
                    inputEditText!!,
                )
            }
        }
        override fun dismiss() {
            // The parent is dismissed first. keyboardHeight is then reset so a reshown dialog does
            // not treat its first layout as a keyboard closing.
            super.dismiss()
            keyboardHeight = 0
            val listener = textListener
            // Reached on every close path here: sending, the back key, the keyboard closing, or
            // any external call.
            listener?.dismiss()
        }
        fun setHintText(hintStr: String) {
            // Safe to call right after construction, because init has already inflated and bound
            // inputEditText.
            inputEditText?.setHint(hintStr)
        }
        fun setOnTextListener(listener: OnTextListener) {
            textListener = listener
        }
        override fun show() {
            super.show()
        }
        // Callback interface
        interface OnTextListener {
            /**
             * Receives trimmed text that is non-empty and at most 300 characters long.
             */
            fun onTextSent(text: String)
            /**
             * Called from the overridden dismiss, after the parent dialog has been dismissed.
             */
            fun dismiss()
        }
    }
