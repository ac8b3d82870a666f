/*
 * Keeps custom faces in insertion order, plus version, title, subtitle and row and column counts;
 * addFace never checks duplicates.
 */
package face

class FaceSet {
    var version = 0
    var title: String? = null
    var subtitle: String? = null
    var rows = 0
    var cols = 0
    val faces: ArrayList<CustomFace>

    init {
        faces = ArrayList()
    }

    fun addFace(face: CustomFace) {
        faces.add(face)
    }
}
