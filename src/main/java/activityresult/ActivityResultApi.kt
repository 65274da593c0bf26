package activityresult

import androidx.activity.result.ActivityResultRegistry

/**
 * The single accessor returns the activity result registry.
 */
interface ActivityResultApi {
    /**
     * Retrieve the activity result registry.
     *
     * @return the associated registry
     */
    fun getActivityResultRegistry(): ActivityResultRegistry
}
