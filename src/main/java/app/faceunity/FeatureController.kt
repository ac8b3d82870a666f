package app.faceunity

import a4.l_2
import com.faceunity.core.controller.BaseSingleController

class FeatureController : BaseSingleController() {

    override fun c(featuresData: l_2) {
        // Passes h() and then i() of featuresData to e.
        e(featuresData.h(), featuresData.i())
    }

}
