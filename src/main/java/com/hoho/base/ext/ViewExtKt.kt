package com.hoho.base.ext

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.core.content.ContextCompat
import androidx.annotation.ColorRes
import live.room.events.LiveLifecycleHelper
import live.room.events.LiveRoomListener

fun View.getColorRes(@ColorRes id: Int): Int {
  return ContextCompat.getColor(context, id)
}

/**
 * 将 dp 转换为 px
 */
/** dpToPx called with its view as the first argument (the room's top list). */
@JvmName("dpToPxOf") fun dpToPx(view: View, dp: Int) = view.dpToPx(dp)

fun View.dpToPx(dp: Int): Int {
  if (context != null) {
    val scale = context.resources.displayMetrics.density
    // Adding 0.5 rounds to nearest: 10dp at density 2.75 gives 27.5 + 0.5 = 28px.
    return (dp * scale + 0.5f).toInt()
  }
  return 0
}

/**
 * 将 px 转换为 dp
 */
fun View.pxToDp(px: Int): Int {
  if (context != null) {
    val scale = context.resources.displayMetrics.density
    // 30px at density 3.0 gives 10 + 0.5, which truncates to 10dp.
    return (px / scale + 0.5f).toInt()
  }
  return 0
}

/**
 * 将 px 转换为 sp（缩放像素）
 */
fun View.pxToSp(px: Int): Int {
  if (context != null) {
    // scaledDensity includes the user's font scale, so the result changes with that setting.
    val scale = context.resources.displayMetrics.scaledDensity
    return (px / scale + 0.5f).toInt()
  }
  return 0
}

/**
 * 获取View关联的Host
 */
fun View.getViewHost(): LiveRoomListener? {
  return LiveLifecycleHelper.findActionListener(this)
}

fun View.getViewResources(): Resources {
  return context.resources
}

/**
 * 获取屏幕高度（像素）
 */
fun Context.getScreenHeight(): Int {
  return this.resources.displayMetrics.heightPixels
}

/**
 * 获取屏幕高度（像素）
 */
fun View.getViewScreenHeight(): Int {
  // Returns 0 when there is no context, instead of throwing.
  return context?.resources?.displayMetrics?.heightPixels ?: 0
}

/**
 * 获取屏幕宽度（像素）
 */
fun Context.getScreenWidth(): Int {
  return this.resources.displayMetrics.widthPixels
}

/**
 * 获取屏幕宽度（像素）
 */
fun View.getViewScreenWidth(): Int {
  return context?.resources?.displayMetrics?.widthPixels ?: 0
}

/** The forms the live widgets call: the screen width or height, as a float, for the view given. */
@JvmName("viewScreenWidth") fun getViewScreenWidth(view: View): Float = view.getViewScreenWidth().toFloat()
@JvmName("viewScreenHeight") fun getViewScreenHeight(view: View): Float = view.getViewScreenHeight().toFloat()
