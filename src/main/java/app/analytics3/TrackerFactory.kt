/*
 * Builds a GooglePlayStatusReporter by passing the given AnalyticsTracker2 and
 * GooglePlayServicesChecker straight through as named arguments.
 */
package app.analytics3

import app.profile.GooglePlayStatusReporter
import app.playservices.GooglePlayServicesChecker
import com.mimenex.trading.common.analitycs.AnalyticsTracker2

object TrackerFactory {

    /**
     * Each call constructs a new reporter, and the object caches nothing.
     */
    fun createTracker(
        userEventCatcher: AnalyticsTracker2,
        googlePlayServicesHelper: GooglePlayServicesChecker,
    ): GooglePlayStatusReporter {
        return GooglePlayStatusReporter(
            userEventCatcher = userEventCatcher,
            googlePlayServicesHelper = googlePlayServicesHelper,
        )
    }
}
