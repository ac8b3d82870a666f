/*
 * Describes one custom face by its asset path, name, width and height.
 */
package face

data class CustomFace(
    var assetPath: String,
    var faceName: String,
    var faceWidth: Int,
    var faceHeight: Int
)
