// Stands in for SVGAPlayer's SVGADynamicEntity: texts and images to put on named layers of an animation.
package com.opensource.svgaplayer

import android.text.StaticLayout

class SVGADynamicEntity {
    val dynamicStaticLayoutText = HashMap<String, StaticLayout>()
    val dynamicImageUrl = HashMap<String, String>()

    fun setDynamicText(layoutText: StaticLayout, forKey: String) {
        dynamicStaticLayoutText[forKey] = layoutText
    }

    fun setDynamicImage(url: String, forKey: String) {
        dynamicImageUrl[forKey] = url
    }
}
