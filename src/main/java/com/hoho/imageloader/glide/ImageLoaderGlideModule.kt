package com.hoho.imageloader.glide

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.d_2

@GlideModule
class ImageLoaderGlideModule: d_2() {
}
