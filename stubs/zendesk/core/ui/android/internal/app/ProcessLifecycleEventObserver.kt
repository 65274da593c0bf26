// Stand-in for the Zendesk SDK's process lifecycle observer (not served here): publishes the app's
// foreground/background lifecycle events from ProcessLifecycleOwner as a flow.
package zendesk.core.ui.android.internal.app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ProcessLifecycleEventObserver private constructor() : LifecycleEventObserver {

    private val events = MutableStateFlow(Lifecycle.Event.ON_CREATE)

    /** The latest process lifecycle event. */
    fun processLifecycleEvents(): StateFlow<Lifecycle.Event> = events.asStateFlow()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        events.value = event
    }

    companion object {
        /** Must be called on the main thread: it registers with the process lifecycle. */
        @JvmStatic
        fun newInstance(): ProcessLifecycleEventObserver =
            ProcessLifecycleEventObserver().also { ProcessLifecycleOwner.get().lifecycle.addObserver(it) }
    }
}
