/*
 * Declares a listener that receives a numeric scene id when the scene changes.
 */
package app.scene

interface SceneCallback {
    fun onSceneChanged(sceneId: Long)
}
