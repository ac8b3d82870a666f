/*
 * Holds hair beauty settings as properties; each setter stores its value and hands it to v or u
 * under a fixed key, and i gathers the current values under those same keys into one ordered map.
 */
package app.beauty.model

import app.beauty.data.ColorLabData
import app.beauty.data.ControlBundle
import com.faceunity.core.controller.hairBeauty.HairBeautyController
import com.faceunity.core.model.BaseSingleModel
import com.faceunity.core.support.FURenderBridge
import java.util.LinkedHashMap

open class HairBeautyModel(controlBundle: ControlBundle) : BaseSingleModel(controlBundle) {
    // 发色
    var hairColorLABData: ColorLabData? = null
        set(value) {
            // Assigning null is ignored, so the previous colour stays set and is still included by
            // i.
            if (value == null) return
            field = value
            LinkedHashMap<String, Any>().let { map ->
                value.fillParams("Col", map)
                v("Col", map)
            }
        }

    // 选中index
    var hairIndex = 0
        set(value) {
            field = value
            u("Index", field)
        }

    // 强度
    var hairIntensity = 1.0
        set(value) {
            field = value
            u("Strength", field)
        }

    // 光泽
    var hairShine = 0.0
        set(value) {
            field = value
            u("Shine ", field)
        }

    override fun q(): HairBeautyController = FURenderBridge.E.a().A()

    /**
     * Keys match those the setters pass, so the map reflects the latest assigned values; the
     * colour entries appear only once a colour has been set.
     */
    override fun i(): LinkedHashMap<String, Any> =
        LinkedHashMap<String, Any>().apply {
            put("Index", hairIndex)             //选中index
            put("Strength", hairIntensity)      //强度
            put("Shine ", hairShine)            //光泽
            hairColorLABData?.fillParams("Col", this)         //发色的实时LAB
        }
}
