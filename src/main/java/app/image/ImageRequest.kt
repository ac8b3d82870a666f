/*
 * Holds the settings of one image load. A mutable builder collects them through chainable
 * with-methods, each of which sets one or two fields and returns the same builder. build() passes
 * the builder to the ImageRequest constructor, which copies every field once. After that, the val
 * properties are fixed while the var properties can still be changed on the request itself. The
 * companion gives callers ImageRequest.Builder() and groups integer scale and priority constants.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.resources.CornerRadius
import androidx.annotation.DrawableRes

/**
 * @Description: 图片加载配置解耦类
 */
class ImageRequest(builder: ImageRequestBuilder) {
	/**
	 * Read-only after construction, as are source, imageView, width, height, crop and the
	 * placeholder and error resources; every property from animate on, except those three, is a
	 * var and can be reassigned on a built request.
	 */
	val url: String
	/**
	 * Set independently of url: a builder that never calls withSource passes a default
	 * ImageSource() whose isEmpty is true, while url still holds DEFAULT_URL.
	 */
	val source: ImageSource
	val imageView: ImageView?
	val width: Int
	val height: Int
	val crop: Boolean
	var animate: Boolean
	
	@DrawableRes
	val placeholderRes: Int
	
	val errorRes: Int
	var scaleType: ImageView.ScaleType
	var cacheInMemory: Boolean
	var cacheOnDisk: Boolean
	var retryCount: Int
	var priority: Int
	var circleCrop: Boolean
	var blur: Boolean
	var borderWidth: Int
	var roundCorners: Boolean
	var roundParams: CornerRadius
	var blurRadius: Int
	
	@BorderRes
	var borderRes: Int
	
	@CornerRadiusDimen
	var cornerRadius: Int
	var bitmapCallback: ImageTarget<in Bitmap>?
	var drawableCallback: ImageTarget<in Drawable>?
	
	init {
		// Primitive values are snapshots, so changing the builder later leaves this request
		// unchanged, but object fields such as source, imageView, roundParams and the callbacks
		// refer to the same instances the builder held.
		url = builder.url
		source = builder.source
		imageView = builder.imageView
		width = builder.width
		height = builder.height
		crop = builder.crop
		animate = builder.animate
		placeholderRes = builder.placeholderRes
		errorRes = builder.errorRes
		scaleType = builder.scaleType
		cacheInMemory = builder.cacheInMemory
		cacheOnDisk = builder.cacheOnDisk
		retryCount = builder.retryCount
		priority = builder.priority
		circleCrop = builder.circleCrop
		blur = builder.blur
		borderWidth = builder.borderWidth
		roundCorners = builder.roundCorners
		roundParams = builder.roundParams
		blurRadius = builder.blurRadius
		borderRes = builder.borderRes
		cornerRadius = builder.cornerRadius
		bitmapCallback = builder.bitmapCallback
		drawableCallback = builder.drawableCallback
	}
	
	/**
	 * Both annotations are kept at runtime but declare no members or checks of their own, so they
	 * label borderRes and cornerRadius without restricting the values stored there.
	 */
	@Retention(AnnotationRetention.RUNTIME)
	annotation class BorderRes
	
	@Retention(AnnotationRetention.RUNTIME)
	annotation class CornerRadiusDimen
	
	class ImageRequestBuilder {
		/**
		 * Starts at DEFAULT_URL rather than empty, so a request built without withUrl, or with
		 * withUrl(null), still carries a non-empty url.
		 */
		var url: String = DEFAULT_URL
		var source: ImageSource = ImageSource()
		var imageView: ImageView? = null
		var width = 0
		var height = 0
		var crop = false
		var animate = true
		@DrawableRes
		var placeholderRes: Int = 0
		@DrawableRes
		var errorRes: Int = 0
		var scaleType = ImageView.ScaleType.FIT_CENTER
		var cacheInMemory = false
		var cacheOnDisk = false
		/**
		 * These match the defaults of withCacheOnDisk; -1 equals none of the PRIORITY_ constants,
		 * which run from 2 to 5.
		 */
		var retryCount = 3
		var priority = -1
		var circleCrop = false
		var blur = false
		var borderWidth = 0
		var roundCorners = false
		var roundParams = CornerRadius()
		var blurRadius = 0
		@BorderRes
		var borderRes = 0
		@CornerRadiusDimen
		var cornerRadius = 0
		var bitmapCallback: ImageTarget<in Bitmap>? = null
		var drawableCallback: ImageTarget<in Drawable>? = null
		
		fun withWidth(width: Int): ImageRequestBuilder {
			this.width = width
			return this
		}
		
		fun withUrl(url: String?): ImageRequestBuilder {
			this.url = url ?: DEFAULT_URL
			return this
		}
		
		fun withSource(imageUrl: ImageSource): ImageRequestBuilder {
			this.source = imageUrl
			return this
		}
		
		fun withImageView(imageView: ImageView): ImageRequestBuilder {
			this.imageView = imageView
			return this
		}
		
		fun withAnimate(animate: Boolean): ImageRequestBuilder {
			this.animate = animate
			return this
		}
		
		fun withPlaceholderRes(@DrawableRes placeholderRes: Int): ImageRequestBuilder {
			this.placeholderRes = placeholderRes
			return this
		}
		
		/**
		 * Always turns roundCorners on; no builder method turns it back off, only assigning the
		 * public roundCorners field does.
		 */
		fun withRoundParams(squareRoundVo: CornerRadius): ImageRequestBuilder {
			roundCorners = true
			roundParams = squareRoundVo
			return this
		}
		
		/**
		 * Sets both values together, so withCircleCrop(false, 4) still records a border width of
		 * 4.
		 */
		fun withCircleCrop(circleCrop: Boolean, borderWidth: Int): ImageRequestBuilder {
			this.circleCrop = circleCrop
			this.borderWidth = borderWidth
			return this
		}
		
		fun withScaleType(scareType: ImageView.ScaleType): ImageRequestBuilder {
			scaleType = scareType
			return this
		}
		
		fun withBitmapCallback(imageCallback: ImageTarget<in Bitmap>): ImageRequestBuilder {
			bitmapCallback = imageCallback
			return this
		}
		
		/**
		 * Like withCircleCrop, stores the radius even when blur is false.
		 */
		fun withBlur(blur: Boolean, blurRadius: Int): ImageRequestBuilder {
			this.blur = blur
			this.blurRadius = blurRadius
			return this
		}
		
		fun build(): ImageRequest {
			return ImageRequest(this)
		}
		
		fun withCacheInMemory(cacheInMemory: Boolean): ImageRequestBuilder {
			this.cacheInMemory = cacheInMemory
			return this
		}
		
		/**
		 * Also overwrites retryCount and priority: calling withCacheOnDisk(true) after assigning
		 * priority = 4 directly resets priority to -1 and retryCount to 3.
		 */
		fun withCacheOnDisk(cacheOnDisk: Boolean, retryCount: Int = 3, priority: Int = -1): ImageRequestBuilder {
			this.cacheOnDisk = cacheOnDisk
			this.retryCount = retryCount
			this.priority = priority
			return this
		}
		
		/**
		 * Unlike withBitmapCallback, accepts null, which clears a callback set earlier.
		 */
		fun withDrawableCallback(drawableCallback: ImageTarget<in Drawable>?): ImageRequestBuilder {
			this.drawableCallback = drawableCallback
			return this
		}
		
		fun withCornerRadius(@CornerRadiusDimen cornerRadius: Int): ImageRequestBuilder {
			this.cornerRadius = cornerRadius
			return this
		}
		
		fun withErrorRes(@DrawableRes errorRes: Int): ImageRequestBuilder {
			this.errorRes = errorRes
			return this
		}
		
		fun withCrop(crop: Boolean): ImageRequestBuilder {
			this.crop = crop
			return this
		}
		
		fun withHeight(height: Int): ImageRequestBuilder {
			this.height = height
			return this
		}
		
		fun withBorderRes(@BorderRes borderRes: Int): ImageRequestBuilder {
			this.borderRes = borderRes
			return this
		}
	}
	
	/**
	 * Companion members resolve through the class name, which is how ImageRequest.Builder() and
	 * ImageRequest.PRIORITY_HIGH are reached.
	 */
	companion object ImageRequestCompanion {
		/** Callers write ImageRequest.Builder() for the builder. */
		fun Builder() = ImageRequestBuilder()
		private const val DEFAULT_URL = "https://images.example/"
		/**
		 * These are plain Ints, separate from the ImageView.ScaleType held in scaleType.
		 */
		const val SCALE_CENTER = 1
		const val SCALE_FILL = 2
		const val SCALE_FIT = 3
		const val SCALE_CROP = 4
		const val PRIORITY_LOW = 2
		const val PRIORITY_MEDIUM = 3
		const val PRIORITY_HIGH = 4
		const val PRIORITY_URGENT = 5
		const val DEFAULT_VALUE = (1)
	}
}
