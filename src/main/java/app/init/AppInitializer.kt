/*
 * Declares one hook that receives the Application for setup work.
 */
package app.init

import android.app.Application

interface AppInitializer {
    fun onInit(application: Application)
}
