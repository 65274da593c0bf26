/*
 * Keeps a set of event names that is rebuilt from a fixed event list whenever the remote config
 * changes. Events whose names match are forwarded to the Dorsalin SDK with every parameter value
 * turned into a string. The set starts from the config state at construction and is replaced on
 * each listener call.
 */
package app.analytics2

import android.content.Context
import com.dorsalin.sdk.Dorsalin
import com.dorsalin.sdk.models.PropertiesList
import com.mimenex.trading.common.analitycs.UserEventCatcher.AnalyticsEvent
import com.mimenex.trading.common.analitycs.BaseAnalyticsTracker
import com.mimenex.trading.common.analitycs.EventNameFormatter
import com.mimenex.trading.models.push.DorsalinHelper
import NorraFen.RemoteConfig
import app.contextutil.isNotDebuggable

/**
 * Sends a fixed event list to Dorsalin, and only from non-debuggable builds.
 */
class DorsalinTracker(
        private val context: Context,
        private val remoteConfigLoader: RemoteConfig,
) : BaseAnalyticsTracker() {

    companion object {
        private val TRACKED_EVENTS = listOf(
            AnalyticsEvent.APP_SESSION_START,
            AnalyticsEvent.APP_SIGN_UP,
        )

        // Only tracked when the remote config enables the extra Dorsalin events
        private val EXEMPT_EVENTS = setOf(
            AnalyticsEvent.APP_SESSION_START,
        )
    }

    /**
     * Holds formatted names rather than events, so trackEvent can match the incoming name string
     * directly. Only update replaces it, swapping in a whole new set.
     */
    private var trackedEventNames = emptySet<String>()

    init {
        update()

        // Update runs once before registration, so the set is filled even if the config never
        // changes.
        remoteConfigLoader.addRemoteConfigListener(::update)
    }

    private fun shouldTrack(event: AnalyticsEvent): Boolean {
        // With extra events enabled, both listed events pass. Otherwise APP_SESSION_START is left
        // out, so only APP_SIGN_UP is tracked.
        if (remoteConfigLoader.isDorsalinExtraEventsEnabled()) return true
        return !EXEMPT_EVENTS.contains(event)
    }

    private fun AnalyticsEvent.toEventName(): String {
        return buildEventName(eventNameParts, false)
    }

    private fun update() {
        trackedEventNames = TRACKED_EVENTS.asSequence()
            .filter { shouldTrack(it) }
            .map { it.toEventName() }
            .toSet()
    }

    private fun isTrackable(eventName: String): Boolean {
        return context.isNotDebuggable && trackedEventNames.contains(eventName)
    }

    override fun setUserId2(id: String?) {
        super.setUserId2(id)
        // A null id reaches only the base class; Dorsalin keeps the previous identity.
        id ?: return
        DorsalinHelper.identifyRegisteredUser(id)
    }

    override fun trackEvent(eventName: String, eventParameters: Map<String, Any?>) {
        eventName.takeIf { isTrackable(it) }
                ?.let { HashMap<String, Any>(eventParameters.mapValues { (_, v) -> v.toString() }) }
                ?.let { Dorsalin.trackEvent(PropertiesList(it), eventType = eventName) }
    }

    override fun buildEventName(eventNameParts: List<String>, isFirst: Boolean): String =
        EventNameFormatter.join(eventNameParts)
}
