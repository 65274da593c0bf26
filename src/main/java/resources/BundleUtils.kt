package resources

import android.os.Bundle
import android.util.Log

/** Bundle helpers of the saved-state holder (state.ConnectionManager). */
object BundleUtils {

    private const val TAG = "SavedState"

    /** Logs which keys a saved-state bundle holds; the values are not logged. */
    fun logSavedState(bundle: Bundle) {
        Log.d(TAG, "Saved state keys: ${bundle.keySet()}")
    }
}
