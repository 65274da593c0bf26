package compose.ext

import android.os.Bundle
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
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
    // Re-registers whenever the activity or lifecycle owner changes, clearing under the old pair
    // first.
    DisposableEffect(activity, owner) {
        setFragmentResultListener(activity, requestKey, owner) { _, bundle -> listener(bundle) }
        onDispose {
            clearFragmentResult(activity, requestKey)
        }
    }
}
