/*
 * Turns profile-status screen events into AnalyticsTracker2 events, with one method per screen
 * event. Most of these methods send no parameters. The status click and status info click attach
 * the chosen status, and the info click also attaches optional info text, under fixed keys.
 */
package com.mimenex.trading.common.analitycs

import com.mimenex.trading.common.analitycs.UserEventCatcher.AnalyticsEvent

class ProfileStatusAnalytics(private val userEventCatcher: AnalyticsTracker2) {

    fun trackProfileMenuClick() {
        userEventCatcher.trackEvent(AnalyticsEvent.PROFILE_STATUSES_PROFILE_MENU_CLICK)
    }

    fun trackStatusClick(selectedStatus: String) {
        userEventCatcher.trackEvent(
            AnalyticsEvent.PROFILE_STATUSES_STATUS_CLICK,
            mapOf(SELECTED_STATUS to selectedStatus)
        )
    }

    fun trackStatusInfoClick(selectedStatus: String, info: String?) {
        // The map is inferred as MutableMap<String, String>, so only string values can be added to
        // it.
        val params = mutableMapOf(SELECTED_STATUS to selectedStatus)
        // Info is added only when it is non-null, so the key is absent from the map rather than
        // mapped to null.
        info?.let {
            params.put(INFO, it)
        }
        userEventCatcher.trackEvent(AnalyticsEvent.PROFILE_STATUSES_STATUS_INFO_CLICK, params)
    }

    fun trackCopyIdClick() {
        userEventCatcher.trackEvent(AnalyticsEvent.PROFILE_STATUSES_COPY_ID_CLICK)
    }

    fun trackBalanceClick() {
        userEventCatcher.trackEvent(AnalyticsEvent.PROFILE_STATUSES_BALANCE_CLICK)
    }

    fun trackStatusShown() {
        userEventCatcher.trackEvent(AnalyticsEvent.PROFILE_STATUSES_SHOWN)
    }

    companion object {
        /**
         * Key names are part of the sent payload, so renaming them changes what is reported.
         */
        private const val SELECTED_STATUS = "selected_status"
        private const val INFO = "info"
    }
}
