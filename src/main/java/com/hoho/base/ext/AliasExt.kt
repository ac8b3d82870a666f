package com.hoho.base.ext

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.viewpager.widget.ViewPager
import app.image.ImageSource
import com.hoho.base.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hoho.base.model.LogMode
import com.hoho.base.ui.navigator.MagicIndicator
import com.opensource.svgaplayer.SVGAImageView
import pagerindicator.IPagerIndicator

/* Other names under which screens call the image, log, text and view-model helpers of this package. */

fun ImageView.loadThumbnailImage(url: ImageSource, size: Int = 0, sizeMultiplier: Float = 0.5f, reqWidth: Int = size, reqHeight: Int = size) =
    loadAdaptiveImage(url, null, reqHeight, reqWidth, sizeMultiplier)

fun loadThumbnailImage(imageHolder: ImageView, imageProvider: ImageSource) = imageHolder.loadThumbnailImage(imageProvider)

fun loadAdaptiveImage(imageHolder: ImageView, imageProvider: ImageSource, maxDimensionPx: Int, ratio: Float) =
    imageHolder.loadAdaptiveImage(imageProvider, null, maxDimensionPx, (maxDimensionPx * ratio).toInt())

fun ImageView.loadCornerScaledImageSafe(url: ImageSource, owner: Any? = null, cornerRadius: Int = 3) =
    loadAdjustedImage(url, owner, cornerRadius = cornerRadius)

fun BaseViewHolder.loadHolderImage(id: Int, url: String?) = loadImage(id, url)
fun BaseViewHolder.loadImageDefaults(id: Int, url: String?) = loadImage(id, url)

fun SVGAImageView.loadSvgaFromUrl(url: String) = loadSvgaUrl(url)

fun Any.logWithTag(msg: String, tag: String = "log>>>>>>", saveToFile: Boolean = false) = logDebug(msg, tag, saveToFile)
fun logMessage(owner: Any, msg: String, tag: String? = null, reportRemote: Boolean = false, aliTag: String = "") =
    owner.logDebug(msg, tag ?: "log>>>>>>", reportRemote, aliTag)
fun Any.logD(msg: String) = logDebug(msg)
fun Any.log(msg: String, report: Boolean = false, tag: String = "log>>>>>>") = logDebug(msg, tag, report)
/** A key/value event line of [owner], sent like logWithMode. */
fun logEvent(owner: Any, key: String, value: String) = owner.logWithMode(key, value)
fun Any.logSuccess(msg: String) = logInfo(msg)
fun Any.logErrorMessage(tag: String, msg: String) = logError(msg, tag)
/** Starts a log line with one key/value field; logWithMode appends the next one and sends it. */
fun <K, V> Any.withLogField(key: K, value: V): String = LogMode(key, value).toString()

fun TextView.setDrawableLeft(drawableRes: Int, compoundDrawablePadding: Int = 0) = setDrawableStart(drawableRes, compoundDrawablePadding)
fun TextView.setDrawableRight(drawableRes: Int, compoundDrawablePadding: Int = 0) = setDrawableEnd(drawableRes, compoundDrawablePadding)
fun TextView.setDrawableLeftRight(resId: Int) = setDrawableStart(resId)
fun setDrawableStart(view: TextView, drawableRes: Int) = view.setDrawableStart(drawableRes)
/** Sets the gap between a tag's icon and its text (applyTagStyle uses 5px). */
fun TextView.setTagPadding(padding: Int) { compoundDrawablePadding = padding }

fun Any.isServerTimeAfter(time: Long?) = time.isServerTimeAfter()
fun Any.formatName(name: String?) = truncate(name)
fun Any.truncateName(name: String?) = truncate(name)

inline fun <reified VM : ViewModel> Fragment.viewModel(): VM = fragmentViewModel()
inline fun <reified VM : ViewModel> AppCompatActivity.viewModel(): VM = getViewModel()

fun MagicIndicator.bindViewPager(context: Context, titleList: List<String>, viewPager: ViewPager?, @ColorRes normalColorId: Int, @ColorRes selectedColorId: Int, textSize: Float = 12f, indicator: IPagerIndicator, itemClick: (Int) -> Unit = {}) =
    SimpleTitleAndLineIndicator(context, titleList, viewPager, normalColorId, selectedColorId, textSize, indicator, itemClick)
fun MagicIndicator.bindTitles(context: Context, titleList: List<String>, viewPager: ViewPager?, @ColorRes normalColorId: Int, @ColorRes selectedColorId: Int, textSize: Float = 12f, indicator: IPagerIndicator, itemClick: (Int) -> Unit = {}) =
    SimpleTitleAndLineIndicator(context, titleList, viewPager, normalColorId, selectedColorId, textSize, indicator, itemClick)
fun MagicIndicator.bindTitleAndIndicator(context: Context, titleList: List<String>, viewPager: ViewPager?, @ColorRes normalColorId: Int, @ColorRes selectedColorId: Int, textSize: Float = 12f, indicator: IPagerIndicator, itemClick: (Int) -> Unit = {}) =
    SimpleTitleAndLineIndicator(context, titleList, viewPager, normalColorId, selectedColorId, textSize, indicator, itemClick)

/* The image helpers as the home, rank and search screens call them (their own argument names). */
@JvmName("loadAdaptiveImageMaxHeight")
fun ImageView.loadAdaptiveImage(source: ImageSource, radiusPx: Int, context: Any?, scale: Float) = loadAdaptiveImage(source, context, radiusPx, radiusPx, scale)
fun ImageView.loadScaledImage(imageSource: ImageSource, owner: Any?, radius: Int, placeHolder: Int, errorHolder: Int) =
    loadScaledImage(owner, imageSource, radius, placeholderResId = placeHolder, errorResId = errorHolder)
fun ImageView.loadImage(imageSource: ImageSource, owner: Any?, sizeMultiplier: Float) = loadAdaptiveImage(imageSource, owner, 0, 0, sizeMultiplier)
fun ImageView.loadAdaptiveImage(imageSource: ImageSource, owner: Any? = null, maxHeight: Int, sizeMultiplier: Float) = loadAdaptiveImage(imageSource, owner, maxHeight, 0, sizeMultiplier)
@JvmName("loadAdaptiveImageSize")
fun ImageView.loadAdaptiveImage(imageSource: ImageSource, owner: Any? = null, size: Int, maxAspectRatio: Float = 0.5f, scale: Float = maxAspectRatio) = loadAdaptiveImage(imageSource, owner, size, size, scale)
@JvmName("loadCircleImageSafeUrl")
fun ImageView.loadCircleImageSafe(url: ImageSource, context: Any?): Unit = loadCircleImageSafe(imageSource = url, owner = context)
@JvmName("loadCircleImageSafeSource")
fun ImageView.loadCircleImageSafe(source: ImageSource): Unit = loadCircleImageSafe(imageSource = source)
@JvmName("loadImageWithCallbackSource")
fun ImageView.loadImageWithCallback(source: ImageSource): Unit = loadImageWithCallback(imageSource = source)
@JvmName("loadScaledImageSafeSource")
fun ImageView.loadScaledImageSafe(source: ImageSource, lifecycleOwner: Any?, cornerRadiusPx: Int): Unit = loadScaledImageSafe(imageSource = source, owner = lifecycleOwner, borderWidth = cornerRadiusPx)
@JvmName("loadScaledImageSafeRadius")
fun ImageView.loadScaledImageSafe(imageSource: ImageSource, owner: Any?, radius: Int, placeholder: Int = 0, errorDrawable: Int = 0, scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP) =
    loadScaledImageSafe(imageSource, owner, radius, placeholderRes = placeholder, errorRes = errorDrawable, scaleType = scaleType)
@JvmName("loadScaledImageRadius")
fun ImageView.loadScaledImage(imageSource: ImageSource, owner: Any?, radius: Int) = loadScaledImage(imageSource, owner, borderWidth = radius)
@JvmName("setImageAlphaHeight")
fun BaseViewHolder.setImageAlpha(id: Int, data: String?, height: Int, ratio: Float) = setImageAlpha(id, data, imageHeight = height, alpha = ratio)
/** truncate called with its receiver as the first argument (the rank adapters). */
fun truncate(owner: Any, text: String?, maxLength: Int) = owner.truncate(text, maxLength)
/** A list row's level icon at [size] px (the red-packet rank). */
fun BaseViewHolder.loadAdaptiveImage(id: Int, url: String?, size: Int, scale: Float) = setImageAlpha(id, url, imageWidth = size, imageHeight = size, alpha = scale)
/* The live room lists' forms, called with named arguments only (their own names for the same values). */
@JvmName("loadAdaptiveImageRatio")
fun ImageView.loadAdaptiveImage(imageSource: ImageSource, owner: Any? = null, size: Int = 0, vararg noPositional: Unit, baseline: Int = size, ratio: Float) =
    loadAdaptiveImage(imageSource, owner, baseline, baseline, ratio)
@JvmName("loadAdaptiveImageNamed")
fun ImageView.loadAdaptiveImage(vararg noPositional: Unit, source: ImageSource? = null, data: ImageSource? = null, maxHeight: Int = 0, radius: Int = maxHeight,
    dimension: Int = radius, minPx: Int = dimension, maxDp: Float = 0.5f, scale: Float = maxDp, aspectRatio: Float = scale, maxRatio: Float = aspectRatio) =
    loadAdaptiveImage(source ?: data ?: ImageSource(null), null, minPx, minPx, maxRatio)
@JvmName("loadCircleImageDefault")
fun ImageView.loadCircleImage(imageSource: ImageSource, vararg noPositional: Unit, defaultRes: Int, errorRes: Int) =
    loadCircleImage(imageSource, placeholderRes = defaultRes, errorRes = errorRes)
@JvmName("loadCircleImageSafeSized")
fun ImageView.loadCircleImageSafe(imageSource: ImageSource, vararg noPositional: Unit, pxWidth: Int = 0, pxHeight: Int = 0, borderColor: Int = 0,
    safetyDefaultRes: Int = R.drawable.default_placeholder) = loadCircleImageSafe(imageSource, null, pxHeight, pxWidth, safetyDefaultRes, safetyDefaultRes)
@JvmName("loadCircleImageSafeNamed")
fun ImageView.loadCircleImageSafe(vararg noPositional: Unit, source: ImageSource, placeholderResId: Int = R.drawable.default_placeholder, errorResId: Int = placeholderResId,
    imageHeight: Int = 0, placeholder: Int = placeholderResId, error: Int = errorResId, width: Int = 0, height: Int = maxOf(imageHeight, 0)) =
    loadCircleImageSafe(source, null, height, width, placeholder, error)
@JvmName("setDrawableStartNamed")
fun TextView.setDrawableStart(vararg noPositional: Unit, startDrawable: Int, padding: Int) = setDrawableStart(startDrawable, padding)
@JvmName("loadThumbnailImageNamed")
fun ImageView.loadThumbnailImage(vararg noPositional: Unit, source: ImageSource) = loadThumbnailImage(source)
@JvmName("loadImageWithCallbackFade")
fun ImageView.loadImageWithCallback(imageSource: ImageSource, vararg noPositional: Unit, crossFade: Boolean) = loadImageWithCallback(imageSource, animate = crossFade)
@JvmName("loadAdjustedImageNamed")
fun ImageView.loadAdjustedImage(vararg noPositional: Unit, source: ImageSource, loader: Any?, ratio: Float) = loadAdjustedImage(source, loader, scale = ratio)
@JvmName("loadScaledImageSafeNamed")
fun ImageView.loadScaledImageSafe(vararg noPositional: Unit, source: ImageSource, context: Any?, scale: Int, errorResId: Int, fallbackResId: Int) =
    loadScaledImageSafe(source, context, scale, placeholderRes = fallbackResId, errorRes = errorResId)
@JvmName("loadImageSafeScaled")
fun ImageView.loadImageSafe(vararg noPositional: Unit, url: ImageSource, scaleType: ImageView.ScaleType) = loadImageWithCallback(url, scaleType = scaleType)
@JvmName("loadThumbnailImageHolders")
fun ImageView.loadThumbnailImage(url: ImageSource, vararg noPositional: Unit, errorRes: Int, placeholderRes: Int) =
    loadImageWithCallback(url, placeholderRes = placeholderRes, errorRes = errorRes)
@JvmName("truncateMaxChars")
fun Any.truncate(text: String?, vararg noPositional: Unit, maxChars: Int) = truncate(text, maxChars)
