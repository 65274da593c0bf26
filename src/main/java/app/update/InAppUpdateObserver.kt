package app.update

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Ties the in-app update resume handling to the trading activity: each time the bound activity
 * resumes, [resumeListener] checks for a downloaded update (and offers the restart).
 */
class InAppUpdateObserver(private val resumeListener: UpdateResumeListener) {

    fun bindView(activity: AppCompatActivity) {
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) = resumeListener.onResume(activity)
        })
    }
}
