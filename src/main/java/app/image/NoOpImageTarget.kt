/*
 * Implements every ImageTarget callback as an empty body; being open, subclasses override only the
 * callbacks they need.
 */
package app.image

import android.graphics.drawable.Drawable

open class NoOpImageTarget<T> : ImageTarget<T> {
	override fun onLoadStarted(placeholder: Drawable?) {
	}
	
	override fun onResourceReady(resource: T) {
	}
	
	override fun onLoadFailed(errorDrawable: Drawable?) {
	}
}
