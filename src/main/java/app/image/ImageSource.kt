/*
 * Describes where an image comes from: a URL, file, URI, local path or drawable resource, plus a
 * cached flag. The companion factories each fill one of these, and its many extra names all
 * delegate to fromCachedUrl, fromUrl or fromResource. isEmpty reports whether no location is set.
 */
package app.image

import android.net.Uri
import androidx.annotation.DrawableRes
import java.io.File

data class ImageSource(
	val url: String? = null,  // 远程 URL 或 HTTP 资源
	val file: File? = null,   // 本地文件
	val uri: Uri? = null,     // URI 图像
	val localPath: String? = null, // 本地路径或缓存标识
	@DrawableRes
	val resourceId: Int = 0,  // 本地资源 ID
	val cached: Boolean = false  // 标记是否为缓存
) {
	/**
	 * cached is not consulted, so fromCachedUrl(null) yields an empty source even though cached is
	 * true; fromResource(0) is empty as well.
	 */
	val isEmpty: Boolean
		get() = url.isNullOrEmpty() && file == null && uri == null && localPath.isNullOrEmpty() && resourceId == 0
	
	/**
	 * Lists every property except cached, under the label ImageUrl.
	 */
	override fun toString(): String {
		return "ImageUrl(url=$url, file=$file, uri=$uri, localPath=$localPath, resourceId=$resourceId)"
	}
	
	// 静态工厂方法用于创建 ImageSource 实例
	companion object ImageSourceFactory {
		/** For callers written as ImageSource.FACTORY.x / ImageSource.Companion.x. */
		val FACTORY get() = this
		/**
		 * Each of these returns the companion object itself, so ImageSource.FACTORY.fromFile(f) is
		 * the same call as ImageSource.fromFile(f).
		 */
		val Companion get() = this
		val Factory get() = this
		val instance get() = this

		/**
		 * Stores the string in localPath, not url, and leaves cached false; fromPath routes here
		 * too.
		 */
		fun fromUrl(url: String?): ImageSource = ImageSource(localPath = url)
		
		fun fromFile(file: File?): ImageSource = ImageSource(file = file)
		
		fun fromUri(uri: Uri?): ImageSource = ImageSource(uri = uri)
		
		fun fromResource(resourceId: Int): ImageSource = ImageSource(resourceId = resourceId)
		
		fun fromCachedUrl(url: String?): ImageSource = ImageSource(url = url, cached = true)

		// Other names callers use: server paths (or full URLs) → fromCachedUrl, local paths → fromUrl.
		operator fun invoke(url: String?) = fromCachedUrl(url)
		/**
		 * All of these return fromCachedUrl(url), so ImageSource.of("a.png") gives url = "a.png"
		 * with cached = true; fromAsset behaves the same way.
		 */
		fun of(url: String?) = fromCachedUrl(url); fun from(url: String?) = fromCachedUrl(url); fun create(url: String?) = fromCachedUrl(url)
		fun resolveUrl(url: String?) = fromCachedUrl(url); fun getFullUrl(url: String?) = fromCachedUrl(url); fun url(url: String?) = fromCachedUrl(url)
		fun toGlideModel(url: String?) = fromCachedUrl(url); fun fullUrl(url: String?) = fromCachedUrl(url); fun cachedUrl(url: String?) = fromCachedUrl(url)
		fun auto(url: String?) = fromCachedUrl(url); fun toImageSourceCached(url: String?) = fromCachedUrl(url); fun resolve(url: String?) = fromCachedUrl(url)
		fun buildUrl(url: String?) = fromCachedUrl(url); fun imageUrl(url: String?) = fromCachedUrl(url); fun getUrl(url: String?) = fromCachedUrl(url)
		fun cache(url: String?) = fromCachedUrl(url); fun load(url: String?) = fromCachedUrl(url); fun instance(url: String?) = fromCachedUrl(url)
		fun getImageUrl(url: String?) = fromCachedUrl(url); fun fromAsset(url: String?) = fromCachedUrl(url)
		fun fromPath(path: String?) = fromUrl(path); fun fromRes(resourceId: Int) = fromResource(resourceId)
	}
	
}
