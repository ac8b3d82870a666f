/*
 * Image view that runs its drawable's frame animation while shown and stops it when hidden.
 */
package com.module.livepull.ui.widget

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import kotlin.jvm.JvmOverloads

class LiveLoadingView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

  private var animationDrawable: AnimationDrawable? = null

  fun show() {
    visibility = View.VISIBLE
    // Only an AnimationDrawable is cached and started; any other drawable is just made visible.
    val drawable = drawable
    if (drawable is AnimationDrawable) {
      animationDrawable = drawable
      if (animationDrawable?.isRunning == false) animationDrawable?.start()
    }
  }

  fun hide() {
    if (animationDrawable?.isRunning == true) animationDrawable?.stop()
    visibility = View.GONE
  }

  override fun onDetachedFromWindow() {
    // Dropping the reference means a later hide only changes visibility and cannot stop that
    // animation.
    animationDrawable = null
    super.onDetachedFromWindow()
  }
}
