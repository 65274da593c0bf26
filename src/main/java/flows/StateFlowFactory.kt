package flows

import kotlinx.coroutines.flow.MutableStateFlow

/** Creates the app's state holders. */
object StateFlowFactory {

    /** A [MutableStateFlow] starting at [initial]. */
    fun <T> createStateFlow(initial: T): MutableStateFlow<T> = MutableStateFlow(initial)
}
