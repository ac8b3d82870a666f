/*
 * Implements every ActivityLifecycleCallbacks method with an empty body, so a subclass registered
 * with an Application overrides only the events it needs and inherits no-op handling for the rest.
 */
package com.hoho.base.other

import android.app.Activity
import android.app.Application
import android.os.Bundle

open class ActivityLifecycleCallbacksAdapter : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

}
