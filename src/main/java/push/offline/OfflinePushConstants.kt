/*
 * Holds the log tag shared by the offline push token code.
 */
package push.offline

object OfflinePushConstants {
    const val TAG: String = "OfflinePushSetting"

}
