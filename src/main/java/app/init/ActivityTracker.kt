/*
 * Keeps the resumed-activity provider in step with the foreground activity by registering for
 * platform lifecycle callbacks and forwarding only resume and pause events; every other callback
 * does nothing.
 */
package app.init

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.activity.ResumedActivityProvider

class ActivityTracker(
    private val resumedActivityProvider: ResumedActivityProvider,
) : Initializer, Application.ActivityLifecycleCallbacks {

    override fun initialize(application: Application) {
        // Callbacks begin only after this runs, so an activity already resumed before
        // initialization is not reported until its next resume.
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) = resumedActivityProvider.setCurrentActivity(activity)
    override fun onActivityPaused(activity: Activity) = resumedActivityProvider.clearIfCurrent(activity)
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
