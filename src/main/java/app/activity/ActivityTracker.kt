/*
 * Holds the last activity passed to setCurrentActivity; clearIfCurrent nulls it only for that same
 * activity, so a stale clear leaves a newer one.
 */
package app.activity

import android.app.Activity

class ActivityTracker : ResumedActivityProvider {
    override var currentActivity: Activity? = null
        private set

    override fun clearIfCurrent(activity: Activity) {
        if (currentActivity == activity)
            currentActivity = null
    }

    override fun setCurrentActivity(activity: Activity) {
        currentActivity = activity
    }
}
