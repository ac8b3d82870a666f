/*
 * BaseSingleModel subclass carrying one integer style that starts at -1. Each assignment passes
 * the key "style" and the new value to u, and i returns the same key with the current value.
 */
package faceunity.animation

import com.faceunity.core.entity.FUBundleData
import com.faceunity.core.controller.animationFilter.AnimationFilterController
import com.faceunity.core.model.BaseSingleModel
import com.faceunity.core.support.FURenderBridge
import java.util.LinkedHashMap

class AnimationFilterModel(controlBundle: FUBundleData) : BaseSingleModel(controlBundle) {
  /**
   * 风格
   */
  var style: Int = -1
    set(value) {
      field = value
      u("style", field)
    }

  override fun q(): AnimationFilterController {
    return FURenderBridge.a().t()
  }

  override fun i(): LinkedHashMap<String, Any> {
    return linkedMapOf(
      "style" to style
    )
  }
}
