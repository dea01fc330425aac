// Stand-in for Braze's lifecycle listener (com.braze): the messaging service is not here.
package com.braze

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Every callback is empty here, whereas Braze's listener uses these activity events to open and
 * close sessions and to register in-app message display.
 */
open class BrazeActivityLifecycleCallbackListener : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
