package compose.ext

import android.os.Bundle
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.fragment.app.FragmentActivity
import app.activity.ext.clearFragmentResult
import app.activity.ext.setFragmentResultListener

/**
 * Composable for reacting to results delivered using the fragment API.
 */
@Composable
fun FragmentResultListener(requestKey: String, listener: (Bundle) -> Unit) {
    // Throws if there is no current activity or it is not a FragmentActivity.
    val activity = LocalActivity.current as FragmentActivity
    val owner = LocalLifecycleOwner.current
    val currentListener by rememberUpdatedState(listener)
    // Re-registers whenever the activity, lifecycle owner or request key changes, clearing under the
    // old ones first; a result goes to the latest listener.
    DisposableEffect(activity, owner, requestKey) {
        setFragmentResultListener(activity, requestKey, owner) { _, bundle -> currentListener(bundle) }
        onDispose {
            clearFragmentResult(activity, requestKey)
        }
    }
}
