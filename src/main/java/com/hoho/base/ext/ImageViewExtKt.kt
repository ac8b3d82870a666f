/*
 * Extension functions that turn ImageView and SVGAImageView calls into image loads. Most loaders
 * first run initAppConfig, then build one ImageRequest from their arguments and hand it to
 * dispatchImageLoad, which picks the ImageLoader entry by the owner's type. The "Safe", "Adaptive"
 * and "Adjusted" variants rewrite a non-blank URL through ImageUrlHelper, via buildSizedUrl or
 * squareAvatar, before delegating to a plain loader. The short overloads only rename or fill in
 * arguments. The bitmap loaders resize the view's layout params from the decoded bitmap's size,
 * and the string helpers prefix relative paths with the configured base URL.
 */
package com.hoho.base.ext

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ImageView.ScaleType
import androidx.annotation.FloatRange
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.hoho.base.BaseApp
import com.hoho.base.R
import com.hoho.base.model.AppConfigVo
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import app.image.ImageRequest
import app.image.ImageSource
import app.image.ImageTarget
import app.image.NoOpImageTarget
import image.loader.ImageLoader
import app.resources.CornerRadius
import app.image2.ImageUrlHelper
import java.net.URL

/**
 * ImageView扩展函数
 * 提供便捷的图片加载方法
 */

/**
 * 加载图片到 ImageView
 *
 * @param url 图片 URL
 * @param diskCacheMode 磁盘缓存模式
 * @param diskCacheLimit 磁盘缓存限制
 * @param owner Activity 或 Fragment 上下文
 * @param height 目标高度（可选）
 * @param width 目标宽度（可选）
 * @param placeholderRes 占位图资源 ID
 * @param errorRes 错误图资源 ID
 */
fun ImageView.loadImage(
    imageSource: ImageSource,
    diskCacheMode: Int = 3,
    diskCacheLimit: Int = -1,
    owner: Any? = null,
    height: Int = 0,
    width: Int = 0,
    @DrawableRes placeholderRes: Int = R.drawable.default_placeholder,
    @DrawableRes errorRes: Int = R.drawable.default_placeholder,
    scaleType: ScaleType = ScaleType.FIT_CENTER
) {
    // When ImageLoader has no base URL yet, this fills the loader's configuration from the locally
    // stored app config; see initAppConfig.
    initAppConfig()

    // Disk caching is always switched on here, with diskCacheMode and diskCacheLimit passed
    // through unchanged. A height or width of 0 is handed to the builder as is.
    val request = ImageRequest.Builder()
        .withImageView(this)
        .withScaleType(scaleType)
        .withCacheOnDisk(true, diskCacheMode, diskCacheLimit)
        .withPlaceholderRes(placeholderRes)
        .withErrorRes(errorRes)
        .withSource(imageSource)
        .withHeight(height)
        .withWidth(width)
        .build()

    // The owner only chooses which ImageLoader entry receives the request. An Activity, a Fragment
    // or any other Context is passed as that owner, and null or any other value falls back to the
    // view itself.
    dispatchImageLoad(this, owner, request)
}

/**
 * 加载图片，非空 URL 先按目标尺寸处理
 */
fun ImageView.loadImageSafe(
    imageSource: ImageSource,
    diskCacheMode: Int = 3,
    diskCacheLimit: Int = -1,
    owner: Any? = null,
    height: Int = 0,
    width: Int = 0,
    @DrawableRes placeholderRes: Int = R.drawable.default_placeholder,
    @DrawableRes errorRes: Int = R.drawable.default_placeholder
) {
    val imageUrl = imageSource.url
    // A non-blank URL is first rewritten by ImageUrlHelper.squareAvatar with the target height and
    // width. A null or blank URL goes to loadImage with the original source.
    if (!imageUrl.isNullOrBlank()) {
        val squareUrl = ImageUrlHelper.squareAvatar(imageUrl, height, width)
        // scaleType is not forwarded, so every load through loadImageSafe uses loadImage's
        // FIT_CENTER default.
        loadImage(ImageSource.fromUrl(squareUrl), diskCacheMode, diskCacheLimit, owner, height, width, placeholderRes, errorRes)
    } else {
        loadImage(imageSource, diskCacheMode, diskCacheLimit, owner, height, width, placeholderRes, errorRes)
    }
}

/** The forms the link-mic queue lists call: a circle with one fallback image, and an image of a height with its width by ratio. */
fun ImageView.loadCircleImage(imageSource: ImageSource, fallbackResId: Int) =
    loadCircleImage(imageSource, placeholderRes = fallbackResId, errorRes = fallbackResId)

/**
 * The width is heightPx times ratio, truncated toward zero, so heightPx 120 with ratio 0.75 gives
 * a width of 90. Both values become the adaptive load's targets.
 */
fun ImageView.loadAdaptiveImage(imageSource: ImageSource, heightPx: Int, ratio: Float) =
    loadAdaptiveImage(imageSource, targetHeight = heightPx, targetWidth = (heightPx * ratio).toInt())

/** The form the invite list calls: a square of requiredSize, width scaled by ratio. */
fun ImageView.loadImageSafe(imageSource: ImageSource, requiredSize: Int, ratio: Float) =
    loadImageSafe(imageSource, height = requiredSize, width = (requiredSize * ratio).toInt())

/**
 * 加载圆形图像 - 直接在View上调用
 */
fun ImageView.loadCircleImage(
    imageSource: ImageSource,
    owner: Any? = null,
    height: Int = 0,
    width: Int = 0,
    @DrawableRes placeholderRes: Int = R.drawable.default_placeholder,
    @DrawableRes errorRes: Int = R.drawable.default_placeholder
) {
    // 确保已初始化图片加载器
    initAppConfig()

    // Unlike loadImage, this request asks for memory caching and sets no disk-cache or scale-type
    // option.
    val request = ImageRequest.Builder()
        .withImageView(this)
        .withCacheInMemory(true)
        .withPlaceholderRes(placeholderRes)
        .withErrorRes(errorRes)
        .withSource(imageSource)
        .withHeight(height)
        .withWidth(width)
        .build()

    dispatchImageLoad(this, owner, request)
}

/**
 * 加载圆角图像 - 直接在View上调用
 *
 * @param squareRoundVo 圆角参数
 */
fun ImageView.loadRoundedImage(
    imageSource: ImageSource,
    owner: Any? = null,
    squareRoundVo: CornerRadius,
    height: Int = 0,
    width: Int = 0,
    @DrawableRes placeholderRes: Int = 0,
    @DrawableRes errorRes: Int = 0,
    scaleType: ScaleType = ScaleType.CENTER_CROP
) {
    // 确保已初始化图片加载器
    initAppConfig()

    // The corner radii come from squareRoundVo. Placeholder and error default to 0 rather than to
    // a drawable, and the scale type defaults to CENTER_CROP.
    val request = ImageRequest.Builder()
        .withImageView(this)
        .withSource(imageSource)
        .withRoundParams(squareRoundVo)
        .withErrorRes(errorRes)
        .withPlaceholderRes(placeholderRes)
        .withHeight(height)
        .withWidth(width)
        .withScaleType(scaleType)
        .build()

    dispatchImageLoad(this, owner, request)
}

/**
 * 加载带边框的圆形图像 - 直接在View上调用
 */
fun ImageView.loadScaledImage(
    imageSource: ImageSource,
    owner: Any? = null,
    borderWidth: Int,
    height: Int = 0,
    width: Int = 0,
    @DrawableRes placeholderRes: Int = R.drawable.default_scaled_placeholder,
    @DrawableRes errorRes: Int = R.drawable.default_scaled_placeholder,
    scaleType: ScaleType = ScaleType.CENTER_CROP,
    blur: Boolean = false,
    blurRadius: Int = 25
) {
    // 确保已初始化图片加载器
    initAppConfig()

    // withCircleCrop receives borderWidth as its second argument. Blur is governed only by the
    // blur flag passed to withBlur, with blurRadius 25 by default.
    val request = ImageRequest.Builder()
        .withImageView(this)
        .withSource(imageSource)
        .withCircleCrop(true, borderWidth)
        .withPlaceholderRes(placeholderRes)
        .withBlur(blur,blurRadius)
        .withErrorRes(errorRes)
        .withHeight(height)
        .withWidth(width)
        .withScaleType(scaleType)
        .build()

    dispatchImageLoad(this, owner, request)
}

/** The form the live lists call (named context, source, radius = the border width above). */
fun ImageView.loadScaledImage(context: Any?, source: ImageSource, radius: Int = 0, width: Int = 0, height: Int = 0,
    @DrawableRes placeholderResId: Int = R.drawable.default_scaled_placeholder, @DrawableRes errorResId: Int = placeholderResId) =
    loadScaledImage(source, context, radius, height, width, placeholderResId, errorResId)

/** The form the live background list calls (source, radius = the border width). */
fun ImageView.loadScaledImageSafe(source: ImageSource, radius: Int = 0, scaleType: ScaleType = ScaleType.CENTER_CROP) =
    loadScaledImageSafe(source, null, radius, scaleType = scaleType)

private fun dispatchImageLoad(view: ImageView, owner: Any?, request: ImageRequest) {
    // The order of these branches matters. An Activity is also a Context, so the Activity branch
    // must come before the Context branch, or activities would reach loadForContext instead. An
    // androidx Fragment is not a Context, so it needs its own branch.
    when (owner) {
        is android.app.Activity -> ImageLoader.loadForActivity(owner, request)
        is androidx.fragment.app.Fragment -> ImageLoader.loadForFragment(owner, request)
        is android.content.Context -> ImageLoader.loadForContext(owner, request)
        else -> ImageLoader.loadForView(view, request)
    }
}

/**
 * 根据状态值设置图标
 */
fun ImageView.setStatusIcon(status: Int?) {
    // Only status 1 and status 2 show an icon, each with its own drawable. Null or any other value
    // hides the view with GONE, so it takes no layout space.
    if (status == 1 || status == 2) {
        visibility = View.VISIBLE
        setImageResource( if (status == 1) R.drawable.status_icon_1 else R.drawable.status_icon_2)
    } else {
        visibility = View.GONE
    }
}

fun String.toAbsoluteUrl(): String{
    return if (!this.startsWith("http://") && !this.startsWith("https://")) {
        val url = ImageLoader.config?.url
        if (!TextUtils.isEmpty(url)) {
            url + this
        } else {
            "https://assets.example/" + this
        }
    } else {
        this
    }
}

/**
 * 按目标尺寸或缩放比例生成处理后的图片 URL
 * 传入 null 时返回 null
 */
fun getResizedUrl(
    s: String?,
    width: Int = 0,
    height: Int = 0,
    @FloatRange(from = 0.1, to = 1.0) scale: Float = 0.5f
): String? {
    // A null input returns null before any resizing; otherwise buildSizedUrl chooses between box
    // resizing and scale resizing.
    s ?: return s
    return buildSizedUrl(s, width, height, scale)
}

/**
 * String.getProcessedUrl 扩展函数
 * 统一处理图片 URL：根据目标尺寸和圆角参数处理、确保绝对路径
 *
 * @param width 目标宽度
 * @param height 目标高度
 * @param radiusPx 圆角弧度（像素）
 * @return 处理后的完整 URL，若处理结果为 null 则返回 null
 */
fun String.getProcessedUrl(width: Int = 0, height: Int = 0, radiusPx: Int = 0): String? {
    var url: String? = this
    // roundedAvatar applies the size and corner radius first. If it returns null, null is returned
    // without any prefixing.
    url = ImageUrlHelper.roundedAvatar(url!!, width, height, radiusPx)
    // 确保完整 URL（相对路径补全前缀）
    if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
        // A relative result is prefixed the same way toAbsoluteUrl does it: with the configured
        // base URL, else with the fixed default host.
        val baseUrl = ImageLoader.config?.url
        url = if (!TextUtils.isEmpty(baseUrl)) {
            baseUrl + url
        } else {
            "https://assets.example/$url"
        }
    }
    return url
}

/**
 * 从 assets 中加载 SVGA 动画并播放
 */
fun SVGAImageView.loadSvgaAsset(url: String) {
    // The string is used as an asset path. On success the drawable is set and playback starts at
    // once. A failed parse does nothing, so the view keeps whatever it showed before.
    SVGAParser.shareParser().decodeFromAssets(url, object : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            val drawable = SVGADrawable(videoItem)
            setImageDrawable(drawable)
            startAnimation()
        }

        override fun onError() {}
    })
}

/**
 * 从网络地址加载 SVGA 动画并播放，相对路径会补全为完整 URL
 */
fun SVGAImageView.loadSvgaUrl(url: String) {
    // The address is made absolute first, so a relative path uses the loader's base URL.
    // java.net.URL throws MalformedURLException right away for a string it cannot parse, before
    // the parser is reached.
    SVGAParser.shareParser().decodeFromURL(URL(url.toAbsoluteUrl()), object : SVGAParser.ParseCompletion {
        override fun onComplete(videoItem: SVGAVideoEntity) {
            val drawable = SVGADrawable(videoItem)
            setImageDrawable(drawable)
            startAnimation()
        }

        override fun onError() {}
    })
}

private fun buildSizedUrl(
    url: String,
    width: Int,
    height: Int,
    @FloatRange(from = 0.1, to = 1.0) scale: Float
): String? {
    // Box resizing needs both sides to be positive. If either side is 0 or negative, the scale
    // factor is used instead; for example, width 200 with height 0 falls back to scale resizing.
    return if (width > 0 && height > 0) {
        ImageUrlHelper.resizeToBox(url, width, height)
    } else {
        ImageUrlHelper.resizeByScale(url, scale)
    }
}

/**
 * 取消当前 ImageView 的图片加载请求
 */
fun ImageView.cancelImageLoad() {
    // Hands this view to ImageLoader.clear, which drops whatever request the loader holds for it.
    ImageLoader.clear(this)
}

/**
 * Runs on every load, but configuration happens only when there is no base URL and a local app
 * config exists. Otherwise nothing changes and the load goes ahead with the loader as it is.
 */
private fun initAppConfig() {
    // 确保图片加载器已初始化
    if (!ImageLoader.hasBaseUrl()) {
        AppConfigVo.getLocalAppConfig()?.let {
            BaseApp.getInstance().configureImage(it)
        }
    }
}

/**
 * 加载图片并获取 Drawable 回调
 * @param url 图片URL
 * @param owner Activity或Fragment上下文（可选，用于生命周期管理）
 * @param height 目标高度
 * @param width 目标宽度
 * @param scaleType 缩放类型
 * @param target Drawable 回调（可选）
 */
fun ImageView.loadImageWithCallback(
    imageSource: ImageSource,
    owner: Any? = null,
    height: Int = 0,
    width: Int = 0,
    scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP,
    target: ImageTarget<in Drawable>? = null,
    @DrawableRes placeholderRes: Int = 0,
    @DrawableRes errorRes: Int = 0,
    @ImageRequest.CornerRadiusDimen cornerRadius: Int = 3,
    blur: Boolean = false,
    blurRadius: Int = 25,
    animate: Boolean = true,
    isCircle: Boolean = false
) {
    // 确保已初始化图片加载器
    initAppConfig()

    // withCacheInMemory follows isCircle, so memory caching is requested only for circle loads.
    // The drawable callback target may be null, and cornerRadius defaults to 3.
    val request = ImageRequest.Builder()
        .withImageView(this)
        .withSource(imageSource)
        .withCacheInMemory(isCircle)
        .withHeight(height)
        .withWidth(width)
        .withScaleType(scaleType)
        .withPlaceholderRes(placeholderRes)
        .withBlur(blur,blurRadius)
        .withErrorRes(errorRes)
        .withAnimate(animate)
        .withDrawableCallback(target)
        .withCornerRadius(cornerRadius)
        .build()

    dispatchImageLoad(this, owner, request)
}

/**
 * 加载自适应大小的图片
 */
fun ImageView.loadAdaptiveImage(
    imageSource: ImageSource,
    owner: Any? = null,
    targetHeight: Int = 0,
    targetWidth: Int = 0,
    @FloatRange(from = 0.1, to = 1.0) scale: Float = 0.5f
) {
    // A null or blank URL loads nothing here, whereas the Safe variants fall back to the original
    // source. A usable URL is resized, then shown through loadBitmapFitSize, so the view takes the
    // bitmap's proportions.
    imageSource.url?.let { imageUrl ->
        if (imageUrl.isNotBlank()) {
            // buildSizedUrl takes width before height, so the two targets are passed in that order
            // here.
            val processedUrl = buildSizedUrl(imageUrl, targetWidth, targetHeight, scale)
            // 使用回调获取 Bitmap 尺寸，动态调整 ImageView 尺寸
            loadBitmapFitSize(ImageSource.fromUrl(processedUrl), owner, targetHeight, targetWidth)
        }
    }
}

/**
 * 加载自适应大小的图片（带 Drawable 回调）
 */
fun ImageView.loadAdjustedImage(
    url: ImageSource,
    owner: Any? = null,
    height: Int = 0,
    width: Int = 0,
    scaleType: ScaleType = ScaleType.CENTER_CROP,
    @FloatRange(from = 0.1, to = 1.0) scale: Float = 0.5f,
    target: ImageTarget<in Drawable>? = null,
    @DrawableRes placeholderRes: Int = 0,
    @DrawableRes errorRes: Int = 0,
    @ImageRequest.CornerRadiusDimen cornerRadius: Int = 3,
    blur: Boolean = false,
    blurRadius: Int = 25
) {
    // Only the URL is resized. animate and isCircle are not forwarded, so they keep
    // loadImageWithCallback's defaults of true and false.
    val imageUrl = url.url
    if (!imageUrl.isNullOrBlank()) {
        val processedUrl = buildSizedUrl(imageUrl, width, height, scale)
        loadImageWithCallback(
            ImageSource.fromUrl(processedUrl),
            owner,
            height,
            width,
            scaleType,
            target,
            placeholderRes,
            errorRes,
            cornerRadius,
            blur,
            blurRadius
        )
    } else {
        loadImageWithCallback(
            url,
            owner,
            height,
            width,
            scaleType,
            target,
            placeholderRes,
            errorRes,
            cornerRadius,
            blur,
            blurRadius
        )
    }
}

/**
 * 加载圆形图像，非空 URL 先按目标尺寸处理
 */
fun ImageView.loadCircleImageSafe(
    imageSource: ImageSource,
    owner: Any? = null,
    height: Int = 0,
    width: Int = 0,
    @DrawableRes placeholderRes: Int = R.drawable.default_placeholder,
    @DrawableRes errorRes: Int = R.drawable.default_placeholder
) {
    val imageUrl = imageSource.url
    // This uses the same square rewrite as loadImageSafe. The rewritten URL is loaded with the
    // same height and width as the circle request.
    if (!imageUrl.isNullOrBlank()) {
        val squareUrl = ImageUrlHelper.squareAvatar(imageUrl, height, width)
        loadCircleImage(ImageSource.fromUrl(squareUrl), owner, height, width, placeholderRes, errorRes)
    } else {
        loadCircleImage(imageSource, owner, height, width, placeholderRes, errorRes)
    }
}

/**
 * 加载带边框的圆形图像，非空 URL 先按尺寸或比例处理
 */
fun ImageView.loadScaledImageSafe(imageSource: ImageSource, radius: Int) = loadScaledImageSafe(imageSource, borderWidth = radius)

/**
 * Non-blank URLs go through buildSizedUrl, with box resizing when both width and height are
 * positive and scale resizing otherwise. Placeholder and error default to 0 here, unlike
 * loadScaledImage's own placeholder defaults.
 */
fun ImageView.loadScaledImageSafe(
    imageSource: ImageSource,
    owner: Any? = null,
    borderWidth: Int = 0,
    height: Int = 0,
    width: Int = 0,
    @DrawableRes placeholderRes: Int = 0,
    @DrawableRes errorRes: Int = 0,
    scaleType: ScaleType = ScaleType.CENTER_CROP,
    @FloatRange(from = 0.1, to = 1.0) scale: Float = 0.5f,
    blur: Boolean = false,
    blurRadius: Int = 25
) {
    val imageUrl = imageSource.url
    if (!imageUrl.isNullOrBlank()) {
        val processedUrl = buildSizedUrl(imageUrl, width, height, scale)
        loadScaledImage(
            ImageSource.fromUrl(processedUrl),
            owner,
            borderWidth,
            height,
            width,
            placeholderRes,
            errorRes,
            scaleType,
            blur,
            blurRadius
        )
    } else {
        loadScaledImage(
            imageSource,
            owner,
            borderWidth,
            height,
            width,
            placeholderRes,
            errorRes,
            scaleType,
            blur,
            blurRadius
        )
    }
}

/**
 * 加载 Bitmap 并动态适配 ImageView 宽高比
 */
fun ImageView.loadBitmapFitSize(
    imageSource: ImageSource,
    owner: Any? = null,
    targetHeight: Int = 0,
    targetWidth: Int = 0
) {
    // 确保已初始化图片加载器
    initAppConfig()

    // The owner, or the view when owner is null, is passed to displayImage. The request carries no
    // ImageView, so the bitmap callback below is what puts the image on screen.
    ImageLoader.displayImage(owner ?: this, ImageRequest.Builder()
        .withSource(imageSource)
        .withBitmapCallback(object : NoOpImageTarget<android.graphics.Bitmap>() {
            override fun onResourceReady(resource: android.graphics.Bitmap) {
                val width = resource.width
                val height = resource.height
                val layoutParams = layoutParams
                // Width takes priority over height: with targetWidth set, the height follows the
                // bitmap's ratio. For example, a 400x300 bitmap with targetWidth 200 gives
                // 300*200/400 = 150, using integer division that truncates.
                if (targetWidth > 0 && width > 0 && height > 0) {
                    val finalHeight = (height * targetWidth) / width
                    layoutParams?.width = targetWidth
                    layoutParams?.height = finalHeight
                    setLayoutParams(layoutParams)
                } else if (targetHeight > 0 && width > 0 && height > 0) {
                    // With only targetHeight set, the width follows the bitmap's ratio. For
                    // example, a 400x300 bitmap with targetHeight 150 gives 400*150/300 = 200.
                    val finalWidth = (width * targetHeight) / height
                    layoutParams?.height = targetHeight
                    layoutParams?.width = finalWidth
                    setLayoutParams(layoutParams)
                } else if (width > 0 && height > 0) {
                    // With no target, the view takes the bitmap's own pixel size. The ?. writes do
                    // nothing when the view has no layout params yet.
                    layoutParams?.height = height
                    layoutParams?.width = width
                    setLayoutParams(layoutParams)
                }
                // The bitmap is set after any layout change, and it is set even when no branch
                // ran, such as for a bitmap with a zero side.
                setImageBitmap(resource)
            }
        })
        .build())
}

fun ImageView.loadBitmapScaled(
    imageSource: ImageSource,
    owner: Any? = null,
    targetHeight: Int = 0,
    targetWidth: Int = 0,
    scale : Float,
) {
    // 确保已初始化图片加载器
    initAppConfig()

    ImageLoader.displayImage(owner ?: this, ImageRequest.Builder()
        .withSource(imageSource)
        .withBitmapCallback(object : NoOpImageTarget<android.graphics.Bitmap>() {
            override fun onResourceReady(resource: android.graphics.Bitmap) {
                val width = resource.width
                val height = resource.height
                val layoutParams = getLayoutParams()
                // These are the same branches as loadBitmapFitSize, but each final side is
                // multiplied by scale after the ratio is computed. For example, a 400x300 bitmap
                // with targetWidth 200 and scale 0.5 gives 200*0.5 = 100 by 150*0.5 = 75.
                if (targetWidth > 0 && width > 0 && height > 0) {
                    val finalHeight = (height * targetWidth) / width
                    layoutParams?.width = (targetWidth*scale).toInt()
                    layoutParams?.height = (finalHeight*scale).toInt()
                    setLayoutParams(layoutParams)
                } else if (targetHeight > 0 && width > 0 && height > 0) {
                    val finalWidth = (width * targetHeight) / height
                    layoutParams?.height = (targetHeight*scale).toInt()
                    layoutParams?.width = (finalWidth*scale).toInt()
                    setLayoutParams(layoutParams)
                } else if (width > 0 && height > 0) {
                    layoutParams?.height = (height*scale).toInt()
                    layoutParams?.width = (width*scale).toInt()
                    setLayoutParams(layoutParams)
                }

                setImageBitmap(resource)
            }
        })
        .build())
}

fun ImageView.loadLocalPathImage(paht: String){
    // Glide loads the path straight into the view with centerCrop. This skips ImageLoader,
    // initAppConfig and any base-URL prefixing.
    Glide.with(this).load(paht).centerCrop().into(this)
}

/** The gift adapters' forms: placeholder by id, a square tag icon of targetDp. */
fun ImageView.loadAdjustedImage(model: ImageSource, placeholderId: Int, scaleType: ScaleType = ScaleType.CENTER_CROP) =
    loadAdjustedImage(model, scaleType = scaleType, placeholderRes = placeholderId, errorRes = placeholderId)
/**
 * targetDp is converted once to rounded pixels, and that one value is used as both height and
 * width, with a border width of 0.
 */
fun ImageView.loadScaledImage(model: ImageSource, targetDp: Int) =
    app.core.AppUtils.dpToPxRounded(targetDp.toFloat()).let { loadScaledImage(model, borderWidth = 0, height = it, width = it) }
/**
 * Only the placeholder and error drawables are set; every other option keeps
 * loadImageWithCallback's defaults.
 */
fun ImageView.loadImageWithCallback(imageSource: ImageSource, placeholder: Int, error: Int) =
    loadImageWithCallback(imageSource, placeholderRes = placeholder, errorRes = error)
