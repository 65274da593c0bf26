/*
 * Records whether Google Play services are available as an analytics user property.
 */
package app.profile

import app.playservices.GooglePlayServicesChecker
import com.mimenex.trading.common.analitycs.AnalyticsTracker2
import com.mimenex.trading.common.analitycs.UserEventCatcher.UserProperty

class GooglePlayStatusReporter(
    private val userEventCatcher: AnalyticsTracker2,
    private val googlePlayServicesHelper: GooglePlayServicesChecker,
) {
    fun reportGooglePlayStatus() {
        // Availability is checked again on every call, so repeat calls refresh the property.
        val googleAvailable = googlePlayServicesHelper.isAvailable()
        // The Boolean is sent as the text "true" or "false".
        userEventCatcher.setUserProperty(UserProperty.GOOGLE_SERVICES_ENABLED, googleAvailable.toString())
    }
}
