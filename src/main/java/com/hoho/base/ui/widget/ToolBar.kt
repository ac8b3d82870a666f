/*
 * Shows a title bar with a back icon, a title and optional extra views, built from a
 * TitleBarBinding inflated into this FrameLayout. The init block reads the ToolBar styleable
 * attributes once and applies the icon, title text, size, color and background, and later setter
 * calls overwrite those values. A tap on the back icon goes to the OnBackClickListener given to
 * setOnBackClickListener, and nothing happens until one is set. updateBar and setTitleRes change
 * the title and background. When animate is true they also add a 1dp bottom line, which stays once
 * it is added.
 */
package com.hoho.base.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Nullable
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.android.lib.utils.ScreenUtils
import com.hoho.base.R
import databinding.TitleBarBinding

class ToolBar(
    context: Context,
    @Nullable attrs: AttributeSet?,
    defStyle: Int
) : FrameLayout(context, attrs, defStyle) {
    /**
     * Inflated with this as parent, so the title layout is attached before the init block reads
     * it. It must stay above init, because Kotlin runs initializers and init blocks in textual
     * order.
     */
    val binding = TitleBarBinding.inflate(LayoutInflater.from(context), this)
    private var backListener: OnBackClickListener? = null

    private var backIconRes: Int

    private var titleColor: Int

    private var backgroundColor: Int
    private var title: String = ""
    private var titleSize: Int
    var rightView: View? = null
        private set
    private var bottomView: View? = null

    constructor(context: Context, @Nullable attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)

    /**
     * Only forwards the tap, so with no listener set the back icon does nothing.
     */
    private fun handleBackClick(view: View) {
        backListener?.onBackClick()
    }

    /**
     * Stores the view in rightView and adds it to the bar. A fixed 12dp right margin always
     * replaces any right margin in the passed params.
     */
    fun addRightView(rightView: View, layoutParams: LayoutParams? = null) {
        this.rightView = rightView
        val finalLayoutParams = layoutParams ?: LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT
        )
        finalLayoutParams.rightMargin = ScreenUtils.dpToPxInt(context, 12f)
        // gravity is an Int, so this check is true only when no params were passed. Params that
        // are supplied keep their own gravity.
        if (layoutParams?.gravity == null) {
            finalLayoutParams.gravity = Gravity.END
        }
        addView(rightView, finalLayoutParams)
    }

    /** 动态创建底部View */
    @SuppressLint("InflateParams")
    private fun addBottomView() {
        // This guard stops repeated calls from stacking more than one bottom line.
        if (bottomView == null) {
            bottomView =
                LayoutInflater.from(context).inflate(R.layout.layout_bottom_line, null)
            val layoutParams =
                LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dpToPxInt(dp = 1f))
            layoutParams.gravity = Gravity.BOTTOM
            addView(bottomView, layoutParams)
        }
    }

    /**
     * backgroundColor is a color resource id and is resolved here. With animate false, a bottom
     * line that was added earlier is kept, not removed.
     */
    fun updateBar(title:String?,@ColorRes backgroundColor:Int =R.color.toolbar_background,animate:Boolean=true,) {
        binding.titleText.setText(title)
        setBackgroundColor(ContextCompat.getColor(context,backgroundColor))
        if (animate) {
            addBottomView()
        }
    }


    fun setTitleRes(@StringRes res:Int,@ColorRes backgroundColor:Int=R.color.toolbar_background,animate:Boolean=true) {
        updateBar(resources.getString(res),backgroundColor,animate)
    }

    fun setBackIcon(@DrawableRes backIconRes: Int) {
        binding.backIcon.setImageResource(backIconRes)
    }

    fun setOnBackClickListener(listener: OnBackClickListener) {
        this.backListener = listener
    }

    /**
     * The argument is a resource id, resolved to a color value before it is applied to the title.
     */
    fun setToolBarTitleColor(@ColorRes titleColor: Int) {
        this.titleColor = titleColor
        binding.titleText.setTextColor(ContextCompat.getColor(context, this.titleColor))
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ToolBar)
        backIconRes = typedArray.getResourceId(
            R.styleable.ToolBar_backIcon,
            R.drawable.ic_back
        )
        titleColor =
            typedArray.getColor(R.styleable.ToolBar_titleColor, Color.BLACK)
        backgroundColor =
            typedArray.getColor(R.styleable.ToolBar_bgColor, Color.WHITE)
        title = typedArray.getString(R.styleable.ToolBar_title) ?: ""
        // The default of 18 is taken as pixels, not sp, and it is applied in px below.
        titleSize =
            typedArray.getDimensionPixelOffset(R.styleable.ToolBar_titleSize, 18)
        typedArray.recycle()
        binding.titleText.text = title
        binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize.toFloat())
        binding.titleText.setTextColor(titleColor)
        binding.backIcon.setImageResource(backIconRes)
        setBackgroundColor(backgroundColor)
        binding.backIcon.setOnClickListener(this::handleBackClick)
    }

    fun interface OnBackClickListener {
        fun onBackClick()
    }
}
