/*
 * Stores a LiveRoomListener on a View under a resource-id tag. The lookup logs the view's context
 * and returns null in every case.
 */
package live.room.events

import android.view.View
import app.log.Logger
import com.jalvedex.R

class LiveLifecycleHelper() {


    companion object {

        fun setActionListener(view: View, liveActionListener: LiveRoomListener) {
            view.setTag(R.id.liveRoomListenerTag, liveActionListener)
        }

        fun findActionListener(view: View): LiveRoomListener? {
            Logger.debug("LiveLifecycle--------->${view.context}")
            if (view.context is LiveRoomListener) {
                Logger.debug("LiveLifecycle--------->${view.context}")
            }

            return null
        }


    }


}
