/*
 * Forwards a lifecycle owner's start, resume, pause and stop events to callbacks, each given a
 * flag saying the activity is not changing configurations. The flag is recomputed only on pause,
 * so start, resume and stop see the value from the most recent pause, or true before any pause.
 */
package compose.ext

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.activity.ext.isNotChangingConfigurations

@Composable
fun LifecycleObserver(
  owner: LifecycleOwner = LocalLifecycleOwner.current,
  onStart: (isNotChangingConfigurations: Boolean) -> Unit = {},
  onResume: (isNotChangingConfigurations: Boolean) -> Unit = {},
  onPause: (isNotChangingConfigurations: Boolean) -> Unit = {},
  onStop: (isNotChangingConfigurations: Boolean) -> Unit = {},
) {
  // The cast throws unless the composition's context is an Activity.
  val activity = requireNotNull(LocalContext.current) as Activity
  // Saved so the value taken on the last pause survives an activity recreation
  val notChangingConfigurations = rememberSaveable {
    mutableStateOf(true)
  }
  // Keyed on the owner, so a new owner removes the old observer and registers a fresh one.
  DisposableEffect(owner) {
    val observer = LifecycleEventObserver { _, event ->
      when (event) {
        Lifecycle.Event.ON_START -> onStart(notChangingConfigurations.value)
        Lifecycle.Event.ON_RESUME -> onResume(notChangingConfigurations.value)
        Lifecycle.Event.ON_PAUSE -> {
          notChangingConfigurations.value = activity.isNotChangingConfigurations()
          onPause(notChangingConfigurations.value)
        }

        Lifecycle.Event.ON_STOP -> onStop(notChangingConfigurations.value)
        else -> {}
      }
    }
    owner.lifecycle.addObserver(observer)
    // Removes the observer when the effect leaves composition.
    ObserverDisposable(
      owner,
      observer,
    )
  }
}
