/*
 * Listens to a Snackbar's lifecycle and reports it to analytics. onShown records the show time and
 * logs a shown event. onDismissed measures how long the bar stayed visible, classifies the
 * dismissal against the configured duration, logs it with the snackbar type and dismiss reason,
 * and then removes itself as a callback.
 */
package app.snackbar.analytics

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.mimenex.trading.common.analitycs.AnalyticsHub
import com.mimenex.trading.common.analitycs.UserEventCatcher.AnalyticsEvent

class SnackbarEventTracker(
    private val type: SnackbarType,
    private val duration: Int
) : BaseTransientBottomBar.BaseCallback<Snackbar>() {

    /**
     * Stays 0 until onShown runs.
     */
    private var shownAtMillis: Long = 0L

    private fun reportDismiss(event: Int) {
        val displayDuration = System.currentTimeMillis() - shownAtMillis
        // Example: duration 4000 displayed for 1000 gives 0.75, counted as interaction; displayed
        // for 4000 gives 0.
        val durationPercent = 1 - displayDuration / duration.toDouble()
        // Shown for noticeably less than its duration: counted as a user interaction
        val eventType = when {
            // This check comes first, so any dismissal well before the duration ends counts as an
            // interaction, whatever its event code. Code 2 is the timeout entry in
            // DISMISS_EVENT_NAMES.
            durationPercent >= 0.05 -> AnalyticsEvent.SNACKBAR_USER_INTERACTED
            event == 2 -> AnalyticsEvent.SNACKBAR_TIMEOUT_DISMISS
            else -> AnalyticsEvent.SNACKBAR_FORCE_DISMISS
        }
        logAnalyticsEvent(eventType, buildEventParams(event, displayDuration))
    }

    private fun logAnalyticsEvent(
        eventType: AnalyticsEvent,
        eventParams: Map<String, Any?> = emptyMap()
    ) {
        AnalyticsHub.broadcastEvent(eventType.eventNameParts, eventParams, false)
    }

    /**
     * An event code outside 0 to 4 gives null for dismiss_event.
     */
    private fun buildEventParams(event: Int, displayDuration: Long): Map<String, Any?> = mapOf(
        "snackbar_type" to type.toString(),
        "display_duration" to displayDuration,
        "dismiss_event" to DISMISS_EVENT_NAMES[event]
    )

    override fun onShown(transientBottomBar: Snackbar) {
        super.onShown(transientBottomBar)
        shownAtMillis = System.currentTimeMillis()
        logAnalyticsEvent(AnalyticsEvent.SNACKBAR_SHOWN)
    }

    override fun onDismissed(transientBottomBar: Snackbar, event: Int) {
        super.onDismissed(transientBottomBar, event)
        reportDismiss(event)
        // Unregistering after the report means this tracker records one dismissal per attachment.
        transientBottomBar.removeCallback(this)
    }

    companion object {
        private val DISMISS_EVENT_NAMES = mapOf(
            0 to "DISMISS_EVENT_SWIPE",
            1 to "DISMISS_EVENT_ACTION",
            2 to "DISMISS_EVENT_TIMEOUT",
            3 to "DISMISS_EVENT_MANUAL",
            4 to "DISMISS_EVENT_CONSECUTIVE",
        )
    }
}
