/*
 * Intent action names for badge-count broadcasts, standard and custom.
 */
package badge

object BadgeActions {
    const val ANDROID_BADGE_ACTION = "android.intent.action.BADGE_COUNT_UPDATE"
    const val CUSTOM_BADGE_ACTION = "com.hoho.base.ui.badge.BADGE_COUNT_UPDATE"
}
