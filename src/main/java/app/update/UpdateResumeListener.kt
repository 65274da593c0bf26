package app.update

import androidx.appcompat.app.AppCompatActivity

/**
 * Resume in-app update flows from a specific [activity].
 */
interface UpdateResumeListener {
    /**
     * The activity is passed on each call rather than held by the listener.
     */
    fun onResume(activity: AppCompatActivity)
}
