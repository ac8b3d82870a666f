package app.image

import android.graphics.drawable.Drawable

/**
 * 定义图片加载回调的泛型接口，支持在不同图片类型（如 Bitmap 或 Drawable）加载过程中响应不同的状态。
 *
 * 此接口提供了图片加载开始、成功和失败的回调方法，适用于需要在图片加载各阶段执行特定操作的场景。
 *
 */
interface ImageTarget<T> {
	
	/**
	 * 图片加载开始时的回调。
	 *
	 * 当图片加载操作开始时调用，可以用于显示占位图。
	 *
	 * @param placeholder 用作占位的 Drawable，加载期间展示的临时图片，若无占位图可传递 null。
	 */
	fun onLoadStarted(placeholder: Drawable?)
	
	/**
	 * 图片加载成功时的回调。
	 *
	 * 当图片加载成功后调用，传递已加载的资源。
	 *
	 * @param resource 加载成功的资源对象，类型由泛型定义（如 Bitmap 或 Drawable）。
	 */
	fun onResourceReady(resource: T)
	
	/**
	 * 图片加载失败时的回调。
	 *
	 * 当图片加载失败时调用，提供一个备用图像（可选）。
	 *
	 * @param errorDrawable 用于显示加载错误的 Drawable，若无错误图可传递 null。
	 */
	fun onLoadFailed(errorDrawable: Drawable?)
}
