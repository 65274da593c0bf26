/*
 * Availability states: idle, unavailable, or a request option carrying a number with loading and
 * error flags.
 */
package app.quavevik

sealed interface AvailabilityState {
    object Idle : AvailabilityState
    object Unavailable : AvailabilityState
    data class RequestAvailable(
        val number: String,
        val isLoading: Boolean,
        val isError: Boolean
    ) : AvailabilityState
}
