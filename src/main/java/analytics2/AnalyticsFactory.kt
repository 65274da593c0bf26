/*
 * Builds a NetworkMonitor from an Android context and a ChartAnalyticsReporter, and each
 * createSession call returns a new instance.
 */
package analytics2

import android.content.Context
import com.mimenex.trading.common.analitycs.ChartAnalyticsReporter
import connectivity.NetworkMonitor

object AnalyticsFactory {
    fun createSession(
        context: Context,
        userAnalyticProperties: ChartAnalyticsReporter
    ): NetworkMonitor {
        return NetworkMonitor(context, userAnalyticProperties)
    }
}
