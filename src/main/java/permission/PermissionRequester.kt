/*
 * Requests one Android runtime permission at a time through an ActivityResultRegistry, and skips
 * the system dialog when the permission is already granted. The instance must be added as a
 * lifecycle observer so that onCreate registers the launcher before any requestPermission call.
 * Calling requestPermission first fails on the uninitialized lateinit launcher. Only one callback
 * is kept, so a second request before the first result replaces the earlier callback.
 */
package permission

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class PermissionRequester(
    private val registry: ActivityResultRegistry,
    private val context: Context
) : DefaultLifecycleObserver {

    /**
     * Holds the caller's callback between launch and result, and is null when no request is
     * outstanding.
     */
    private var pendingCallback: ((Boolean) -> Unit)? = null

    private fun isPermissionGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    private lateinit var singlePermissionLauncher: ActivityResultLauncher<String>

    private fun registerLauncher(owner: LifecycleOwner) {
        // Registers under a fixed key, so the registry delivers the result to this callback and
        // ties the registration to owner's lifecycle.
        singlePermissionLauncher = registry.register(
            SINGLE_PERMISSION_KEY,
            owner,
            ActivityResultContracts.RequestPermission(),
            { granted ->
                pendingCallback?.invoke(granted)
                // Cleared after delivery, so each result fires the stored callback at most once.
                pendingCallback = null
            }
        )
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        registerLauncher(owner)
    }

    /**
     * When the permission is already held, reports true synchronously, and the callback is never
     * stored.
     */
    fun requestPermission(permission: String, onSinglePermissionResult: ((result: Boolean) -> Unit)?) {
        if (isPermissionGranted(permission)) {
            onSinglePermissionResult?.invoke(true)
            return
        }

        // Overwrites any callback still waiting from an earlier request.
        pendingCallback = onSinglePermissionResult
        singlePermissionLauncher.launch(permission)
    }

    companion object {
        private const val SINGLE_PERMISSION_KEY = "SINGLE_PERMISSION_KEY"
    }
}
