/*
 * Holds the log tag string for the live player observer.
 */
package app.live

object LivePlayerObserverTags {
    const val TAG = "LiveV2TXLivePlayerObserver"
}
