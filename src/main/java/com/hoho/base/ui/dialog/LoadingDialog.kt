/*
 * Shows an indeterminate spinner with an optional message over a tinted background, with setters
 * that return the dialog so calls chain before show. The init block sets the layout, puts the text
 * beside the spinner, applies the white-tinted background and tints the spinner from a color
 * resource. The tint drawable is shared, so setColor recolors it and sets it as background again.
 */
package com.hoho.base.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.ui.binding2.BaseLoadingBinding
import com.android.lib.utils.ScreenUtils as DensityUtils
import com.android.lib.utils.ResourceUtils
import com.jalvedex.R

/**
 * 功能描述: 加载Dialog
 * [使用方法2] LoadingDialog(this)
                      .setCancelableAll(false)
                      .setMessageColor(Color.WHITE)
                      .setColor(Color.BLUE)
                      .setMessage("hello")
                      .show()
 *[使用方法2] LoadingDialog(this).show()
 */
class LoadingDialog(context: Context) : Dialog(context, R.style.loading_theme) {
    /**
     * One drawable reused as the layout background; setColor changes the filter on this same
     * object.
     */
    private val tintDrawable: Drawable? = ResourceUtils.instance.tintDrawable(Color.WHITE)
    /**
     * Gap between spinner and text, on the text's left when horizontal and on its top when
     * vertical.
     */
    private val paddingPx: Int = DensityUtils.instance.dpToPxInt(dp = 8f)
    private var binding = BaseLoadingBinding.inflate(LayoutInflater.from(context))

    /**
     * 设置加载器的颜色
     * @param color
     * @return
     */
    fun setColor(@ColorInt color: Int): LoadingDialog {
        // Recolors the layout background, not the spinner, which keeps the tint from
        // tintIndeterminate; with a null drawable only the background call runs.
        tintDrawable?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
        ResourceUtils.instance.setBackgroundCompat(binding.loadingLayout, tintDrawable)
        return this
    }

    /**
     * 设置加载器的颜色
     * @param color
     * @return
     */
    fun setColorRes(@ColorRes color: Int): LoadingDialog {
        setColor(ResourceUtils.instance.getColor(color))
        return this
    }

    /**
     * 是否可以用返回键
     * @param cancel
     * @return
     */
    fun cancelable(cancel: Boolean) = setCancelableAll(cancel)
    fun withCancelable(cancel: Boolean) = setCancelableAll(cancel)
    fun withMessage(@StringRes messageRes: Int) = setMessageRes(messageRes)
    fun message(@StringRes messageRes: Int) = setMessageRes(messageRes)

    /**
     * Controls both outside taps and the back key; the alias methods above all end here.
     */
    fun setCancelableAll(cancel: Boolean): LoadingDialog {
        setCanceledOnTouchOutside(cancel)
        setCancelable(cancel)
        return this
    }

    /**
     * 加载中的文字
     *  @param messageRes
     * @return
     */
    fun setMessageRes(@StringRes messageRes: Int): LoadingDialog {
        setMessage(context.getString(messageRes))
        return this
    }

    /**
     * 加载中的文字
     *  @param message
     * @return
     */
    fun setMessage(message: String?): LoadingDialog {
        // Null or empty text is ignored and the current message stays.
        if (!TextUtils.isEmpty(message)) {
            binding.messageText.text = message
        }
        return this
    }

    /**
     * 设置字体颜色
     * @param color
     * @return
     */
    fun setMessageColor(@ColorInt color: Int): LoadingDialog {
        binding.messageText.setTextColor(color)
        return this
    }

    fun setOrientation(orientation: Int): LoadingDialog {
        binding.loadingLayout.orientation = orientation
        // HORIZONTAL and VERTICAL are 0 and 1, the values LinearLayout uses; any value other than
        // HORIZONTAL gets the top padding.
        if (orientation == HORIZONTAL) {
            binding.messageText.setPadding(paddingPx, 0, 0, 0)
        } else {
            binding.messageText.setPadding(0, paddingPx, 0, 0)
        }
        return this
    }

    /**
     * 设置加载器的颜色
     * @param color
     */
    private fun tintIndeterminate(@ColorRes color: Int) {
        // Below API 21 the drawable is wrapped so DrawableCompat can tint it, then unwrapped back
        // onto the bar; newer versions apply a SRC_IN color filter directly.
        if (Build.VERSION.SDK_INT < 21) {
            val drawable = DrawableCompat.wrap(binding.progressBar.indeterminateDrawable)
            DrawableCompat.setTint(drawable, ContextCompat.getColor(context, color))
            binding.progressBar.indeterminateDrawable = DrawableCompat.unwrap(drawable)
        } else {
            binding.progressBar.indeterminateDrawable.setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN)
        }
    }

    companion object {
        const val HORIZONTAL = 0
        const val VERTICAL = 1
    }

    init {
        setContentView(binding.root)
        // Starts with the text beside the spinner, padded 8 dp on its left.
        setOrientation(HORIZONTAL)
        ResourceUtils.instance.setBackgroundCompat(binding.loadingLayout, tintDrawable)
        tintIndeterminate(R.color.loading_color)
    }
}
