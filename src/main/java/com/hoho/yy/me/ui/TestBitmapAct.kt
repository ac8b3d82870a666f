/*
 * Builds an image request from a relative album path with cropping and a border resource value,
 * shows it in the bound image view, and closes the activity as soon as the bitmap callback reports
 * the image ready.
 */
package com.hoho.yy.me.ui

import android.graphics.Bitmap
import android.os.Bundle
import com.jalvedex.base.base.BaseViewBindingActivity
import app.binding3.ImageBinding
import app.image.ImageRequest
import app.image.ImageSource
import app.image.NoOpImageTarget
import image.loader.ImageLoader

class TestBitmapAct : BaseViewBindingActivity<ImageBinding>() {
    override fun initView(arguments: Bundle?) {
        val req = ImageRequest.ImageRequestBuilder()
            .withSource(ImageSource.fromUrl("album/20231018-111640.jpg"))
            .withCrop(true)
            .withBorderRes(2)
            .withBitmapCallback(object : NoOpImageTarget<Bitmap>() {
                // Only the ready callback is overridden, so the screen stays open just until a
                // bitmap arrives.
                override fun onResourceReady(resource: Bitmap) {
                    this@TestBitmapAct.finish()
                }
            })
            .build()
        ImageLoader.displayImage(binding.image, req)
    }

    override fun createBinding(): ImageBinding {
        return ImageBinding.inflate(layoutInflater)
    }

}
