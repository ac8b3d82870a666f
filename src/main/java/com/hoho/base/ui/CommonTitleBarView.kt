/*
 * Builds a title bar with left and right text and image buttons plus a title, configured from the
 * CommonTitle XML attributes. init reads every attribute into locals and recycles the TypedArray.
 * It then applies the values through setText and setImageButton, which are public so code can
 * change the bar later. Click listeners are attached only through the four setter methods.
 */
package com.hoho.base.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.hoho.base.R
import com.hoho.base.ext.logDebug
import app.ui.binding2.TitleBarBinding

@SuppressLint("CustomViewStyleable")
 class CommonTitleBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * View.inflate attaches the layout to this view and returns this view, so bind finds the child
     * ids among its children.
     */
    private val binding: TitleBarBinding = TitleBarBinding.bind(inflate(context, R.layout.common_title_bar, this))

    /**
     * NO_RESOURCE is -1, the default that getResourceId returns when an icon attribute is not set.
     */
    companion object {
        // 常量定义
        private const val NO_RESOURCE = -1
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.CommonTitle).apply {
            // 1. 先读取全局属性
            val alpha = getFloat(R.styleable.CommonTitle_Alpha, 1f)

            // 2. 左侧元素配置
            val leftIcon = getResourceId(R.styleable.CommonTitle_LeftButtonIcon, NO_RESOURCE)
            val leftText = getString(R.styleable.CommonTitle_LeftText)
            // Sizes are read as plain integers and later applied in sp by TextView.textSize; for
            // example, LeftTextSize 14 gives 14sp.
            val leftTextSize = getInt(R.styleable.CommonTitle_LeftTextSize, 12)
            val leftTextColor = getColor(R.styleable.CommonTitle_LeftTextColor, Color.BLACK)

            // 3. 右侧元素配置
            val rightText = getString(R.styleable.CommonTitle_RightText)
            val rightTextColor = getColor(R.styleable.CommonTitle_RightTextColor, Color.BLACK)
            val rightTextSize = getInt(R.styleable.CommonTitle_RightTextSize, 12)
            val rightIcon = getResourceId(R.styleable.CommonTitle_RightButtonIcon, NO_RESOURCE)

            // 4. 标题配置
            val titleTextColor = getColor(R.styleable.CommonTitle_TitleTextColor, Color.BLACK)
            val titleTextSize = getInt(R.styleable.CommonTitle_TitleTextSize, 15)
            val titleText = getString(R.styleable.CommonTitle_TitleText)

            // 5. 背景配置
            val titleBg = getDrawable(R.styleable.CommonTitle_Background)

            // Recycling here works because every value has already been copied into locals;
            // reading the TypedArray after this point would fail.
            recycle()

            // 应用配置
            setText(binding.titleBarLeftTv, leftText ?: "", leftTextSize, leftTextColor)
            setText(binding.titleBarRightTv, rightText ?: "", rightTextSize, rightTextColor)
            setText(binding.titleTvTitle, titleText ?: "", titleTextSize, titleTextColor)

            // 图标配置
            setImageButton(
                binding.titleBarLeftBt,
                if (leftIcon == NO_RESOURCE) R.drawable.BACK_ICON else leftIcon
            )
            // Without LeftButtonIcon the left button falls back to BACK_ICON, while an unset right
            // icon leaves the right button invisible.
            setImageButton(binding.titleBarRightBt, rightIcon)
        }
    }

     fun setLeftButtonClickListener(l: OnClickListener) {
        binding.titleBarLeftBt.setOnClickListener(l)
    }

     fun setLeftTextClickListener(l: OnClickListener) {
        binding.titleBarLeftTv.setOnClickListener(l)
    }
     fun setRightButtonClickListener(l: OnClickListener) {
        binding.titleBarRightBt.setOnClickListener(l)
    }

     fun setRightTextClickListener(l: OnClickListener) {
        binding.titleBarRightTv.setOnClickListener(l)
    }

     fun setImageButton(mImageButton: ImageButton, resId: Int) {
        // INVISIBLE rather than GONE keeps the button's space, so neighbouring views do not move.
        mImageButton.visibility = if (resId == NO_RESOURCE) View.INVISIBLE else View.VISIBLE
        if (resId != NO_RESOURCE) {
            mImageButton.setImageResource(resId)
        }
    }

     fun setText(tv: TextView, data: String = "", textSize: Int = 12, textColor: Int = Color.BLACK) {
        logDebug("textSize-->$textSize---data--:$data")
        // Empty text changes nothing, so a missing text attribute keeps whatever the layout
        // defines; size and color are applied only together with non-empty text.
        if (data.isNotEmpty()) {
            tv.textSize = textSize.toFloat()
            tv.setTextColor(textColor)
            tv.text = data
        }
    }
}
