/*
 * Inflates the player layout into itself and moves playerContainer between two placements by
 * rebuilding its constraints inside playerRootLayout.
 */
package com.module.livepull.ui.widget

import res.R
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import kotlin.jvm.JvmOverloads

class LivePlayerView@JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
  private var inflatedView: View? = null
  private var contentLayout: ConstraintLayout? = null

  init {
    inflatedView = View.inflate(context, R.layout.layout_live_player, this)
    contentLayout = inflatedView?.findViewById<ConstraintLayout>(R.id.playerRootLayout)
  }

  /**
   * Passing true pins the container between topAnchor and bottomAnchor with its sides on the
   * parent; false pins all four edges to the parent. Each branch copies the current constraints,
   * clears the container's own, adds four new ones and applies them back.
   */
  fun setFullscreen(isFullscreen: Boolean) {
    if (isFullscreen) {
      val constraintSet = ConstraintSet().apply {
        contentLayout?.let { clone(it) }
        clear(R.id.playerContainer)
        // 设置内容布局上下左右约束
        connect(R.id.playerContainer, 3, R.id.topAnchor, 4) // 上边约束到 topAnchor 下方
        connect(R.id.playerContainer, 6, ConstraintSet.PARENT_ID, 6) // 左边约束到屏幕左侧
        connect(R.id.playerContainer, 4, R.id.bottomAnchor, 3) // 下边约束到 bottomAnchor 上方
        connect(R.id.playerContainer, 7, ConstraintSet.PARENT_ID, 7) // 右边约束到屏幕右侧
        contentLayout?.let { applyTo(it) }
      }
    }else {
      val constraintSet = ConstraintSet().apply {
        clone(contentLayout)
        clear(R.id.playerContainer)
        // 设置内容布局上下左右约束
        connect(R.id.playerContainer, 3, ConstraintSet.PARENT_ID, 3) // 上边约束到屏幕上方
        connect(R.id.playerContainer, 6, ConstraintSet.PARENT_ID, 6) // 左边约束到屏幕左侧
        connect(R.id.playerContainer, 4, ConstraintSet.PARENT_ID, 4) // 下边约束到屏幕底部
        connect(R.id.playerContainer, 7, ConstraintSet.PARENT_ID, 7) // 右边约束到屏幕右侧
        contentLayout?.let { applyTo(it) }
      }
    }
  }
}
