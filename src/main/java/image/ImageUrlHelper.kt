package image

import app.image.ImageSource

/** Server image paths (or full URLs) as ImageSource; the host is prepended when loaded (ImageLoader.resolveUrl). */
object ImageUrlHelper {
    fun fullUrl(url: String?): ImageSource = ImageSource.fromCachedUrl(url)
    fun resolveImageSource(url: String?): ImageSource = ImageSource.fromCachedUrl(url)
}
