/*
 * Shows a full-size placeholder that is either a loading animation or a message with an optional
 * icon and retry button, chosen by a state code. showError is the only entry point: it calls
 * setLoading first, which sets default visibilities, and then its own later lines narrow the icon
 * and button. The started AnimationDrawable is kept in a field so a later call can stop it, and
 * every call makes the view VISIBLE.
 */
package com.hoho.base.ui

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.android.lib.utils.ScreenUtils
import app.ui.binding2.ErrorStateBinding

class CommonErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {
          const val STATE_RETRY = 100  // 错误可重试
          const val STATE_EMPTY = 101    // 空内容可重试
          const val STATE_ERROR = 102     // 错误不可重试
          const val STATE_LOADING = 103    // 加载中

        const val STATE_HIDDEN = 104
    }

    val binding: ErrorStateBinding = ErrorStateBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Last drawable started by setLoading, kept so the animation can be stopped when the view
     * leaves the loading state.
     */
    private var animationDrawable: AnimationDrawable? = null

    init {

        binding.errorRoot.orientation = LinearLayout.VERTICAL
        binding.errorRoot.gravity = Gravity.CENTER
        layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
      fun showError(
             @StringRes  messageRes: Int,
             @StringRes  buttonTextRes: Int,
             @DrawableRes iconRes: Int,
             state: Int,
              onRetry: (() -> Unit)?,
             alignTop: Boolean = false
    ) {
        // Loading ignores message, icon, button and callback; showLoading passes zeros for all of
        // them.
        if(state==STATE_LOADING){

            setLoading(true,alignTop)
            visibility = View.VISIBLE
            return
        }else {
            setLoading(false,alignTop)
        }

        binding.errorDesc?.text = resources.getString(messageRes)

        // 处理图标
        binding.errorIcon?.apply {
            // An icon id of 0 makes the icon INVISIBLE, so it keeps its space in the layout.
            visibility = if (iconRes != 0) View.VISIBLE else View.INVISIBLE

        }
        if (iconRes != 0) {
            binding.errorIcon?.setImageResource(iconRes)
        }

        // 处理按钮
        if (buttonTextRes != 0) {
            binding.errorRetry?.apply {
                text = resources.getString(buttonTextRes)
                visibility = if (
                    state == STATE_RETRY ||
                    state == STATE_EMPTY
                ) View.VISIBLE else View.GONE
            }
        }
        else{
            binding.errorRetry?.visibility = View.GONE
        }
        // The listener is set even when the button is hidden; a null onRetry makes a click do
        // nothing.
        binding.errorRetry?.setOnClickListener {
            onRetry?.invoke()
        }

        visibility = View.VISIBLE
    }

     private fun setLoading(loading: Boolean,alignTop: Boolean = false) {
        binding.loadIcon.visibility = if (loading) View.VISIBLE else View.GONE

        if (loading) {
            // AnimationDrawable.start is ignored while already running, so stopping first makes
            // the animation start again.
            if (animationDrawable?.isRunning == true) {
                animationDrawable?.stop()
            }

            val drawable = binding.loadIcon.drawable
            // Only an AnimationDrawable on loadIcon animates; any other drawable stays static and
            // the field keeps its old value.
            if (drawable is AnimationDrawable) {
                animationDrawable = drawable
                animationDrawable?.start()
            }
        } else {
            if (animationDrawable?.isRunning == true) {
                animationDrawable?.stop()
            }
        }

        // Top alignment replaces centering with content placed 80dp below the top edge.
        if(alignTop){
            binding.errorRoot.gravity = Gravity.TOP
            binding.errorRoot.setPadding(0, ScreenUtils.dpToPxInt(dp = 80f),0,0)
        }
        // These defaults show the retry button whenever not loading; showError then decides the
        // final button and icon visibility.
        binding.errorDesc.visibility = if (loading) View.GONE else View.VISIBLE
        binding.errorIcon.visibility = if (loading) View.GONE else View.VISIBLE
        binding.errorRetry.visibility = if (!loading) View.VISIBLE else View.GONE


    }
}
