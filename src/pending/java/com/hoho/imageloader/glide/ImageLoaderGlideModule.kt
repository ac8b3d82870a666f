/*
 * Marks the app's Glide module so annotation processing generates its Glide API.
 */
package com.hoho.imageloader.glide

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class ImageLoaderGlideModule: AppGlideModule() {
}
