/*
 * Closed set of notification states that a when can match exhaustively: the single Idle object, or
 * a Loading instance.
 */
package app.notifications3

sealed interface NotificationState {
    data object Idle : NotificationState
    class Loading : NotificationState {
        val progress: Double
            get() = throw NullPointerException()

        val label: String
            get() = throw NullPointerException()

    }
}
