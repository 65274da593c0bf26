package app.ui.common

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

/** Calls [onVisibilityChanged] each time the screen holding this composable is resumed (shown again). */
@Composable
fun VisibilityEffect(onVisibilityChanged: () -> Unit) {
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { onVisibilityChanged() }
}
