/*
 * Implements the app's ImageLoader on Glide. Each entry point picks a Glide RequestManager from a
 * context, activity, fragment, view or arbitrary host, and the lifecycle-bound entry points skip
 * hosts that are already destroyed. A request is then built from an ImageRequest through shared
 * steps: source resolution, placeholder and error fallback, size override and scale-type
 * transformations. The result goes either into the ImageView itself or into a target class that
 * forwards events to the request's drawableCallback or bitmapCallback. Some targets null those
 * callbacks on the shared ImageRequest, so a request object carries state across its load.
 */
package com.hoho.imageloader.glide

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.image.ImageLoader
import app.image.ImageRequest
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class GlideImageLoader() : ImageLoader {

  private val tag = GlideImageLoader::class.java.simpleName

  /**
   * Pauses requests of the RequestManager tied to this context; nothing in this class resumes
   * them.
   */
  override fun pauseRequests(context: Context) {
    Glide.with(context).pauseRequests()
  }

  /**
   * The level is handed to Glide unchanged, so it is expected to be one of the trim levels Android
   * passes to onTrimMemory.
   */
  override fun trimMemory(context: Context, level: Int) {
    Glide.get(context).trimMemory(level)
  }

  override fun loadImage(context: Context, config: ImageRequest) {
    // Only an Activity context can be judged destroyed; an application or other context always
    // proceeds.
    if (isContextDestroyed(context)) return
    val request = Glide.with(context)
    loadImage(request, config)
  }

  override fun loadForActivity(activity: Activity, config: ImageRequest) {
    if (isActivityDestroyed(activity)) return
    val request = Glide.with(activity)
    loadImage(request, config)
  }

  override fun loadForFragment(fragment: Fragment, config: ImageRequest) {
    if (isFragmentDestroyed(fragment)) return
    val request = Glide.with(fragment)
    loadImage(request, config)
  }

  override fun loadIntoView(view: View, config: ImageRequest) {
    if (isViewDestroyed(view)) return
    val request = Glide.with(view)
    loadImage(request, config)
  }

  /**
   * 验证View是否被销毁
   */
  private fun isViewDestroyed(view: View): Boolean {
    // A view whose context is not an Activity counts as destroyed only when that context is null;
    // a wrapper around an Activity is not unwrapped here.
    val context = if (view.context is Activity)(view.context as Activity) else return view.context == null
    return context.isDestroyed
  }

  /**
   * 验证Activity是否被销毁
   */
  private fun isActivityDestroyed(activity: Activity): Boolean {
    return if (activity.isDestroyed) {
      true
    } else {
      false
    }
  }

  /**
   * 验证Context所属的Activity是否被销毁
   */
  private fun isContextDestroyed(context: Context): Boolean {
    return if (context is Activity && context.isDestroyed) {
      true
    } else {
      false
    }
  }

  /**
   * 验证Fragment是否被销毁
   */
  private fun isFragmentDestroyed(fragment: Fragment): Boolean {
    // A fragment counts as destroyed when it is detached, not added, or when its host activity is
    // destroyed; an added fragment with a null activity lets the load proceed.
    return if (fragment.isDetached) {
      true
    } else if (!fragment.isAdded) {
      true
    } else {
      val activity = fragment.activity
      activity != null && activity.isDestroyed
    }
  }

  /**
   * Shared by the four lifecycle-bound entry points. It throws when no ImageView is set, since
   * every result here goes into that view.
   */
  private fun loadImage(request: RequestManager, config: ImageRequest) {
    if (config.imageView == null) {
      throw RuntimeException("ImageConfig must set imageView target !")
    }
    val appImageConfig = image.loader.ImageLoader.config
    var placeholderResId = 0
    var errorResId = 0
    // Placeholder and error resources are resolved for every request. When both stay 0, a
    // request with no source falls through to the early return below. A non-zero
    // per-request value wins over the app-wide config.
    run {
      placeholderResId = if (config.placeholderRes != 0) {
        config.placeholderRes
      } else if (appImageConfig != null) {
        appImageConfig.placeholderRes
      } else {
        0
      }

      errorResId = if (config.errorRes != 0) {
        config.errorRes
      } else if (appImageConfig != null) {
        appImageConfig.errorRes
      } else {
        0
      }
    }
    // With no source, the placeholder resource becomes the model, else the error resource. For
    // example, placeholder 0 and a non-zero error id loads the error image itself, while both 0
    // ends the call without touching the view.
    var model = resolveImageSource(config)
    if (model == null) {
      if (placeholderResId != 0) {
        model = placeholderResId
      } else if (errorResId != 0) {
        model = errorResId
      } else return
    }

    // Memory caching is skipped when config.crop is true. The cast keeps the later chained options
    // typed as a Drawable request.
    var builder = request.load(model).skipMemoryCache(config.crop) as RequestBuilder<Drawable?>

    // Only positive ids are applied here, while the fallback above only tested for non-zero.
    if (placeholderResId > 0) {
      builder = builder.placeholder(placeholderResId) as RequestBuilder<Drawable?>
    }
    if (errorResId > 0) {
      builder = builder.error(errorResId) as RequestBuilder<Drawable?>
    }

    // Size is overridden only when both dimensions are positive; otherwise Glide takes the size
    // from the view.
    if (config.height > 0 && config.width > 0) {
      builder = builder.override(config.width, config.height) as RequestBuilder<Drawable?>
    }
    // Scale types other than these three add no transformation, so the circle, rounded-corner and
    // blur options in the request have no effect for them.
    when (config.scaleType) {
      ImageView.ScaleType.CENTER_CROP -> applyTransformation(builder, CenterCrop(), config)
      ImageView.ScaleType.CENTER_INSIDE -> applyTransformation(builder, CenterInside(), config)
      ImageView.ScaleType.FIT_CENTER -> applyTransformation(builder, FitCenter(), config)
      else -> {}
    }
    loadDrawableTarget(builder, config)
  }

  /**
   * With a drawableCallback, the custom target forwards load events to it; otherwise Glide sets
   * the drawable on the view directly.
   */
  private fun loadDrawableTarget(builder: RequestBuilder<Drawable?>, config: ImageRequest) {
    if (config.imageView == null) return
    if (config.drawableCallback != null) {
      builder.into(ImageViewDrawableTarget(config, config.imageView))
    } else {
      builder.into(config.imageView)
    }
  }


  /**
   * 应用图片拉伸方式和变换
   * @param builder builder
   * @param config imageConfig
   */
  @SuppressLint("CheckResult")
  private fun <T> applyTransformation(
    builder: RequestBuilder<T>,
    baseTransformation: BitmapTransformation,
    config: ImageRequest
  ) {
    // Exactly one branch applies, in priority order circleCrop, roundCorners, blur, then the
    // default. Each branch passes the scale transformation first, so cropping or fitting happens
    // before the shape or blur step. In the circleCrop branch, borderWidth is given as the
    // RoundedCorners radius.
    if (config.circleCrop) {
      if (config.blur) {
        builder.transform(
          baseTransformation,
          RoundedCorners(config.borderWidth),
          jp.wasabeef.glide.transformations.BlurTransformation(config.blurRadius)
        )
      } else {
        builder.transform(baseTransformation, RoundedCorners(config.borderWidth))
      }
    } else if (config.roundCorners) {
      val roundParams = config.roundParams
      val radius = RoundedCornersTransformation(roundParams.radius, roundParams.margin, roundParams.cornerType)
      builder.transform(baseTransformation, radius)
    } else if (config.blur) {
      builder.transform(baseTransformation, jp.wasabeef.glide.transformations.BlurTransformation(config.blurRadius))
    } else {
      // When none of the shape or blur flags is set, cacheInMemory adds a CircleCrop after the
      // base transformation.
      if (config.cacheInMemory) {
        builder.transform(baseTransformation, CircleCrop())
      } else {
        builder.transform(baseTransformation)
      }
    }
  }


  /**
   * Create an ImageView target for a given Drawable.
   */
  class ImageViewDrawableTarget(private val config: ImageRequest, view: ImageView?) :
    ImageViewTarget<Drawable?>(view) {
    override fun onLoadStarted(drawable: Drawable?) {
      super.onLoadStarted(drawable)
      val drawableCallback = config.drawableCallback
      drawableCallback?.onLoadStarted(drawable)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
      super.onLoadFailed(errorDrawable)
      val drawableCallback = config.drawableCallback
      drawableCallback?.onLoadFailed(errorDrawable)
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
      super.onResourceReady(resource, transition)
      val drawableCallback = config.drawableCallback
      drawableCallback?.onResourceReady(resource)
    }

    /**
     * Left empty, so this target never puts the loaded drawable into the ImageView and only the
     * callback receives it. Placeholder and error drawables still reach the view through the base
     * class.
     */
    override fun setResource(drawable: Drawable?) {
    }

  }

  /**
   * Create an ImageView target for a given Bitmap.
   */
  class ImageViewBitmapTarget(private val config: ImageRequest, view: ImageView?) :
    ImageViewTarget<Bitmap?>(view) {
    override fun onLoadStarted(drawable: Drawable?) {
      super.onLoadStarted(drawable)
      val bitmapCallback = config.bitmapCallback
      bitmapCallback?.onLoadStarted(drawable)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
      super.onLoadFailed(errorDrawable)
      val bitmapCallback = config.bitmapCallback
      bitmapCallback?.onLoadFailed(errorDrawable)
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
      super.onResourceReady(resource, transition)
      val bitmapCallback = config.bitmapCallback
      bitmapCallback?.onResourceReady(resource)
    }

    /**
     * As in the drawable target, the loaded bitmap reaches only bitmapCallback and is not set on
     * the view.
     */
    override fun setResource(bitmap: Bitmap?) {
    }

  }

  /**
   * Loads a bitmap without any view. The given width and height are the size Glide requests, and
   * the result goes only to bitmapCallback.
   */
  class BitmapTarget(width: Int, height: Int, private val config: ImageRequest) :
    CustomTarget<Bitmap?>(width, height) {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
      config.bitmapCallback?.onResourceReady(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
      super.onLoadFailed(errorDrawable)
      // After the base handling the callback is notified and then dropped.
      config.bitmapCallback?.onLoadFailed(errorDrawable)
      config.bitmapCallback = null
    }
  }

  class DrawableTarget(width: Int, height: Int, private val config: ImageRequest) :
    CustomTarget<Drawable?>(width, height) {
    /**
     * Clearing drops the drawableCallback from the shared request, so a later ready event on the
     * same ImageRequest is not delivered.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
      config.drawableCallback = null
    }

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
      config.drawableCallback?.onResourceReady(resource)
    }

  }

  /**
   * Needs no ImageView: the target only picks the RequestManager. A request with no source ends
   * silently, and no placeholder, error or transformation is applied.
   */
  override fun loadForObject(target: Any?, imageConfig: ImageRequest) {
    val request = getRequestManager(target) ?: return

    val model = resolveImageSource(imageConfig) ?: return

    val builder = request.asBitmap().load(model)
    // Int.MIN_VALUE equals Glide's SIZE_ORIGINAL, so unless both sizes are positive the bitmap is
    // decoded at its original size.
    var width = Int.MIN_VALUE
    var height = Int.MIN_VALUE
    if (imageConfig.height > 0 && imageConfig.width > 0) {
      width = imageConfig.width
      height = imageConfig.height
    }
    builder.into(
      BitmapTarget(
        width, height, imageConfig
      )
    )
  }

  /**
   * 以Drawable形式加载图片，结果回调给drawableCallback
   * @param target T
   * @param imageConfig imageConfig
   */
  override fun loadForTarget(target: Any?, imageConfig: ImageRequest) {
    val request = getRequestManager(target)?:return

    val model = resolveImageSource(imageConfig)?:return

    val builder = request.asDrawable().load(model)
    // Same size rule as loadForObject: width 200 with height 0 keeps both at the original size.
    var width = Int.MIN_VALUE
    var height = Int.MIN_VALUE
    if (imageConfig.height > 0 && imageConfig.width > 0) {
      width = imageConfig.width
      height = imageConfig.height
    }
    builder.into(
      DrawableTarget(
        width, height, imageConfig
      )
    )
  }

  /**
   * Works like the private loadImage but is bitmap-based and accepts any supported host. Unlike
   * loadImage, a missing source returns without falling back to the placeholder or error resource.
   */
  override fun loadForHost(host: Any?, config: ImageRequest) {
    if (config.imageView == null) {
      throw RuntimeException("ImageConfig must set imageView target !")
    }
    val request = getRequestManager(host) ?: return
    val appImageConfig = image.loader.ImageLoader.config
    var placeholderResId = if (config.placeholderRes != 0) {
      config.placeholderRes
    } else if (appImageConfig != null) {
      appImageConfig.placeholderRes
    } else {
      0
    }

    var errorResId = if (config.errorRes != 0) {
      config.errorRes
    } else if (appImageConfig != null) {
      appImageConfig.errorRes
    } else {
      0
    }
    val model = resolveImageSource(config) ?: return
    var builder = request.asBitmap().load(model).skipMemoryCache(config.crop) as RequestBuilder<Bitmap?>
    if (placeholderResId > 0) {
      builder = builder.placeholder(placeholderResId) as RequestBuilder<Bitmap?>
    }
    if (errorResId > 0) {
      builder = builder.error(errorResId) as RequestBuilder<Bitmap?>
    }

    // Unlike the drawable path, a single positive dimension is also used here, with 0 passed for
    // the other.
    if (config.height > 0 && config.width > 0) {
      builder = builder.override(config.width, config.height) as RequestBuilder<Bitmap?>
    } else if (config.width > 0) {
      builder = builder.override(config.width, 0) as RequestBuilder<Bitmap?>
    } else if (config.height > 0) {
      builder = builder.override(0, config.height) as RequestBuilder<Bitmap?>
    }

    when (config.scaleType) {
      ImageView.ScaleType.CENTER_CROP -> applyTransformation(builder, CenterCrop(), config)
      ImageView.ScaleType.CENTER_INSIDE -> applyTransformation(builder, CenterInside(), config)
      ImageView.ScaleType.FIT_CENTER -> applyTransformation(builder, FitCenter(), config)
      else -> {}
    }

    // With a bitmapCallback, ImageViewBitmapTarget forwards the load events instead of setting the
    // bitmap on the view.
    if (config.bitmapCallback != null) {
      builder.into(ImageViewBitmapTarget(config, config.imageView))
    } else {
      builder.into(config.imageView)
    }
  }

  /**
   * Maps a host to its RequestManager by runtime type, checked in order. Any other type, null
   * included, throws.
   */
  private fun getRequestManager(host: Any?): RequestManager? {
    val request:RequestManager? = when (host) {
      is Context -> Glide.with(host)
      is Activity -> Glide.with(host)
      is FragmentActivity -> Glide.with(host)
      is Fragment -> Glide.with(host)
      is View -> Glide.with(host)
      else -> throw RuntimeException("$host can not support, please check !")
    }
    return request
  }

  // 解析图片url
  private fun resolveImageSource(config: ImageRequest): Any? {
    // Checks url, file, uri, resourceId and localPath in that order and returns the first one set,
    // or null when none is.
    val source = config.source
    return when {
      !source.url.isNullOrBlank() -> {
        var url = source.url
        // Relative urls are prefixed with the app-wide base url, or with config.url when that base
        // is empty. The prefix is joined by plain concatenation, so any slash between the parts
        // must come from one of them.
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
          val baseUrl = image.loader.ImageLoader.config?.url
          url = if (!TextUtils.isEmpty(baseUrl)) baseUrl + url else config.url + url
        }
        // A webp format parameter is appended unless the url already carries an image-process or
        // video-snapshot parameter or ends in .svga. For example, base B and path p.png become
        // Bp.png?x-oss-process=image/format,webp, while p.png?v=1 gets
        // &x-oss-process=image/format,webp.
        if (url.contains(imageProcessStyle) ||
            url.endsWith(".svga") ||
            url.contains(videoSnapshotStyle)
        ) url else if (url.contains("?")) "$url&x-oss-process=image/format,webp" else "$url?x-oss-process=image/format,webp"
      }
      source.file != null -> source.file
      source.uri != null -> source.uri
      source.resourceId != 0 -> source.resourceId
      !source.localPath.isNullOrBlank() -> source.localPath
      else -> null
    }
  }

  companion object {
    /**
     * Query markers that stop resolveImageSource from adding its own format parameter when a url
     * already contains them.
     */
    val imageProcessStyle = "x-oss-process=image"

    val videoSnapshotStyle = "x-oss-process=video/snapshot"
  }

}
