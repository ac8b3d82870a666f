/*
 * Implements c by passing the results of h and i from the features data, in that order, to e.
 */
package app.faceunity

import com.faceunity.core.entity.FUFeaturesData
import com.faceunity.core.controller.BaseSingleController

class FeatureController : BaseSingleController() {

    override fun c(featuresData: FUFeaturesData) {
        e(featuresData.h(), featuresData.i())
    }

}
