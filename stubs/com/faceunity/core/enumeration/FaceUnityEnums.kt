// Stand-in for the FaceUnity beauty SDK's enumerations (com.faceunity.core.enumeration), a native
// renderer that cannot load on a JVM.
package com.faceunity.core.enumeration

enum class CameraFacingEnum { CAMERA_FRONT, CAMERA_BACK }

enum class FUAIProcessorEnum { FACE_PROCESSOR }

enum class FUInputTextureEnum { FU_ADM_FLAG_COMMON_TEXTURE }

enum class FUTransformMatrixEnum { CCROT0, CCROT0_FLIPVERTICAL }
