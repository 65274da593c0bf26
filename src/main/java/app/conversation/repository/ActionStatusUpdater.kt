/*
 * Folds one image load state into a map of states keyed by action id. The caller's map is changed
 * in place, not copied. SUCCESS and LOADING store the state under the id and do nothing when the
 * id is null. FAILED ignores the id and wipes every entry.
 */
package app.conversation.repository

internal object ActionStatusUpdater {

    // Updates the given map in place and returns it together with the scroll flag
    fun applyStatusUpdate(
        currentStatuses: MutableMap<String, ImageLoadState>,
        actionId: String?,
        updatedStatus: ImageLoadState
    ): Pair<MutableMap<String, ImageLoadState>, Boolean> {
        var shouldForceScrollToBottom = false

        when (updatedStatus) {
            ImageLoadState.SUCCESS -> {
                actionId?.let {
                    currentStatuses[it] = updatedStatus
                }
            }

            // A failure drops all tracked states and is the only case that sets the scroll flag.
            ImageLoadState.FAILED -> {
                shouldForceScrollToBottom = true
                currentStatuses.clear()
            }

            ImageLoadState.LOADING -> {
                actionId?.let {
                    currentStatuses[it] = updatedStatus
                }
            }
        }

        return Pair(currentStatuses, shouldForceScrollToBottom)
    }
}
