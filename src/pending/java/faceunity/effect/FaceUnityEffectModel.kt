/*
 * BaseSingleModel subclass with no parameters: i returns an empty map, and q hands back the object
 * from FURenderBridge.a().u().
 */
package faceunity.effect

import com.faceunity.core.entity.FUBundleData
import com.faceunity.core.model.BaseSingleModel
import com.faceunity.core.support.FURenderBridge
import java.util.LinkedHashMap

class FaceUnityEffectModel(controlBundle: FUBundleData) : BaseSingleModel(controlBundle) {

  override fun q(): z3.a {
    return FURenderBridge.a().u()
  }

  override fun i(): LinkedHashMap<String, Any> {
    return linkedMapOf()
  }
}
