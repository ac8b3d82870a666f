/*
 * Builds a multi-box verification-code input from verify_code_view. Every child of the VerifyCode
 * container is cast to EditText, indexed through its tag, and given one shared set of listeners.
 * Typing a character moves focus to the next box, and the delete key moves it to the previous one.
 * Focus changes update currentIndex and swap in the focused or unfocused background read from the
 * styled attributes. After each change checkAndCommit joins the filled boxes, and the result is
 * only logged. A child that is not an EditText makes the casts throw ClassCastException.
 */
package com.hoho.base.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.hoho.base.R

class VerifyCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val TAG = "VerifyCodeView"

    /**
     * Child order inside this container defines each box's index.
     */
    lateinit var VerifyCode: ConstraintLayout

    // view for display
    lateinit var editText1: EditText
    lateinit var editText2: EditText
    lateinit var editText3: EditText
    lateinit var editText4: EditText
    lateinit var editText5: EditText
    lateinit var editText6: EditText

    /**
     * Index of the box whose focus last changed, whether it gained or lost focus; the text watcher
     * reads it to choose the next box.
     */
    private var currentIndex = 0


    var isForEditText: Boolean = false

    // focus pic / no focus pic
    private var focusedBackground: Drawable? = null
    private var unfocusedBackground: Drawable? = null

    /**
     * Attributes are read and the TypedArray recycled before inflating, and inflation has to come
     * before initViews so its findViewById calls find the children.
     */
    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.VerifyCodeView)
        focusedBackground = a.getDrawable(R.styleable.VerifyCodeView_focusedBackground)
        unfocusedBackground = a.getDrawable(R.styleable.VerifyCodeView_unfocusedBackground)
        a.recycle()
        LayoutInflater.from(context).inflate(R.layout.verify_code_view, this)
        initViews()
    }

    private fun initViews() {
        /**********************************************起始位置初始化************************************************/

        VerifyCode = findViewById(R.id.VerifyCode)
        editText1 = findViewById(R.id.editText1)
        editText2 = findViewById(R.id.editText2)
        editText3 = findViewById(R.id.editText3)
        editText4 = findViewById(R.id.editText4)
        editText5 = findViewById(R.id.editText5)
        editText6 = findViewById(R.id.editText6)


        // 为每个 EditText 设置 TextWatcher
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Also fires on deletions, but then s is empty and nothing happens. With currentIndex
            // 2, typing into the third box gives nextIndex 3, so the fourth box is focused. On the
            // last box (index 5 of 6), nextIndex 6 fails the bound and focus stays where it is.
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    // 当输入一个字符后，自动获取焦点到下一个 EditText
                    val nextIndex = currentIndex + 1
                    // With this bound, focus is forwarded only to children that exist.
                    if (nextIndex < VerifyCode.childCount) {  // 避免越界
                        val currentEditText =
                            VerifyCode.getChildAt(nextIndex) as EditText

                        // If the next box already holds text, the cursor moves to its end so new
                        // typing goes after it.
                        if (currentEditText.text.toString().isNotEmpty()) {
                            currentEditText.setSelection(currentEditText.text.toString().length)
                        }

                        currentEditText.requestFocus()
                    }
                    // Runs even when focus did not move.
                    checkAndCommit()
                }
            }
        }


        // 监听每个 EditText 获取焦点时修改 currentIndex 和背景颜色
        val focusChangeListener = OnFocusChangeListener { view, hasFocus ->
            val index = view.tag as Int
            // The index comes from the tag set in the setup loop. currentIndex is updated when a
            // box loses focus as well as when it gains it.
            val editText = VerifyCode.getChildAt(index) as EditText
            currentIndex = index

            if (editText.text.toString().isNotEmpty()) {
                editText.setSelection(editText.text.toString().length)
            }

            updateBackground(view as EditText, hasFocus)
        }

        // 监听删除键
        val keyListener =
            OnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                    // Handles only ACTION_DOWN of KEYCODE_DEL. Focus moves back whether or not the
                    // current box is empty, and the false return lets the original box still
                    // handle the delete itself.
                    val index = v.tag as Int
                    val preIndex = index - 1
                    // In the first box (index 0) there is no previous box, so focus stays.
                    if (preIndex >= 0) {
                        val currentEditText =
                            VerifyCode.getChildAt(preIndex) as EditText
                        Log.d(TAG, "edit--->:${currentEditText.id}")

                        if (currentEditText.text.toString().isNotEmpty()) {
                            currentEditText.setSelection(currentEditText.text.toString().length)
                        }
                        currentEditText.requestFocus()
                    }
                    checkAndCommit()
                }
                false
            }

        // 初始化每个 EditText
        for (i in 0 until VerifyCode.childCount) {
            // The tag stores the index that the listeners read back; every box starts with the
            // unfocused background.
            val editText = VerifyCode.getChildAt(i) as EditText
            editText.tag = i // 使用 tag 存储索引
            updateBackground(editText, false)
            editText.onFocusChangeListener = focusChangeListener
            // setTextCursorDrawable exists only from API 29 (Q), so older versions keep the
            // default cursor.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                editText.setTextCursorDrawable(R.drawable.verify_code_cursor)
            }
            // One watcher serves every box and finds its position through currentIndex, not
            // through the Editable.
            editText.addTextChangedListener(textWatcher)
            editText.setOnKeyListener(keyListener)

        }

        /**********************************************起始位置初始化************************************************/
    }

    /**
     * When the matching drawable is null, the current background is left unchanged.
     */
    private fun updateBackground(editText: EditText, hasFocus: Boolean) {
        if (unfocusedBackground != null && !hasFocus) {
            editText.background = unfocusedBackground
        } else if (focusedBackground != null && hasFocus) {
            editText.background = focusedBackground
        }
    }


    private fun focusFirstEmpty() {
        val editText1Empty = editText1.text.toString().length < 1

        Log.d("TAG", "checkAndCommit:${editText1Empty}")

        if (editText1Empty) {
            editText1.requestFocus()
        } else if (editText2.text.isNotEmpty()) {
            editText2.requestFocus()
        } else if (editText3.text.isNotEmpty()) {
            editText3.requestFocus()
        } else if (editText4.text.isNotEmpty()) {
            editText4.requestFocus()
        } else if (editText5.text.isNotEmpty()) {
            editText5.requestFocus()
        } else if (editText6.text.isNotEmpty()) {
            editText6.requestFocus()
        }
    }

    /**
     * Joins the boxes in child order and skips empty ones, so gaps collapse: boxes "1", "" and "3"
     * give "13".
     */
    private fun checkAndCommit() {
        val stringBuilder = StringBuilder()
        for (i in 0 until VerifyCode.childCount) {
            val child = VerifyCode.getChildAt(i)
            val value = (child as EditText).text.toString()
            if (value.isNotEmpty()) {
                stringBuilder.append(value)
            }
        }

        Log.d("TAG", "checkAndCommit:${stringBuilder}")
    }
}
