package app.activity

import android.app.Activity

/**
 * Holds the activity that is resumed now, if any.
 */
interface ResumedActivityProvider {
    val currentActivity: Activity?

    fun setCurrentActivity(activity: Activity)

    fun clearIfCurrent(activity: Activity)
}

typealias ResumedActivityProviderImpl = ActivityTracker
