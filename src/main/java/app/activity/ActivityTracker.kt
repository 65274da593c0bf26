package app.activity

import android.app.Activity

class ActivityTracker {
    var currentActivity: Activity? = null
        private set

    /**
     * Clears only when this activity is still tracked, so a newer one stays.
     */
    fun clearIfCurrent(activity: Activity) {
        if (currentActivity == activity)
            currentActivity = null
    }

    fun trackActivity(activity: Activity) {
        currentActivity = activity
    }
}
