/*
 * Forwards user ids and events to the injected AppsFlyer SDK instance, whose log level is set from
 * the logging configuration at construction. Event names come from the shared formatter, which
 * uses its first-event join only when the caller passes isFirst.
 */
package app.analytics2

import android.content.Context
import logging.LogConfig
import com.appsflyer.AppsFlyerLib
import com.mimenex.trading.common.analitycs.BaseAnalyticsTracker
import com.mimenex.trading.common.analitycs.EventNameFormatter

class AppsFlyerTracker(
    logConfig: LogConfig,
    private val context: Context,
    private val appsFlyerLib: AppsFlyerLib,
) : BaseAnalyticsTracker() {

    companion object {
        /**
         * Goes through the SDK singleton instead of an injected instance, so it can be called
         * without a tracker object.
         */
        fun registerUninstallToken(context: Context, token: String) {
            AppsFlyerLib.getInstance().updateServerUninstallToken(context, token)
        }
    }

    init {
        appsFlyerLib.setLogLevel(logConfig.appsFlyerLevel)
    }

    override fun setUserId2(id: String?) {
        appsFlyerLib.setCustomerUserId(id)
    }

    override fun trackEvent(eventName: String, eventParameters: Map<String, Any?>) {
        appsFlyerLib.logEvent(context, eventName, eventParameters)
    }

    override fun buildEventName(eventNameParts: List<String>, isFirst: Boolean): String {
        return if (isFirst) {
            EventNameFormatter.joinFirst(eventNameParts)
        } else {
            EventNameFormatter.join(eventNameParts)
        }
    }

}
