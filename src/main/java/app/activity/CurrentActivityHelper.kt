package app.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps the activity that the user last brought up, for navigation that starts outside any screen
 * (a logout reported by the session, a login finished in the background).
 */
class CurrentActivityHelper(application: Application) : Application.ActivityLifecycleCallbacks {

    var currentActivity: Activity? = null
        private set

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
    }

    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
