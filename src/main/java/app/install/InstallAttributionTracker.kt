/*
 * Connects the AppsFlyer SDK to app code. start hands the SDK one conversion listener, one request
 * listener and a deep-link subscription. Each SDK callback passes its payload to every lambda
 * registered through the add methods. Failures never reach those lambdas. They go to ErrorReporter
 * instead, and request errors are first turned into an error object by errorMapper. A lambda only
 * receives callbacks that fire after it is in its set, so listeners added late miss earlier data.
 */
package app.install

import android.content.Context
import reporting.ErrorReporter
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult

class InstallAttributionTracker(
    private val errorMapper: ErrorFactory
) {
    /**
     * These are sets, so adding the same lambda instance twice registers it only once. Nothing
     * removes entries, so a lambda keeps receiving data for as long as the tracker lives.
     */
    private val conversionListeners =
        mutableSetOf<(Map<String, Any>) -> Unit>()
    private val attributionListeners =
        mutableSetOf<(Map<String, String>) -> Unit>()
    private val deepLinkListeners =
        mutableSetOf<(DeepLinkResult) -> Unit>()
    /**
     * Makes repeat calls to start do nothing. It is set before any SDK call, so it stays true even
     * if one of those calls throws.
     */
    private var started = false

    private val conversionListener = object : AppsFlyerConversionListener {

        override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>) = dispatchConversionData(conversionData)

        // Conversion failures reach no listener; only the SDK's message is wrapped and reported.
        override fun onConversionDataFail(errorMessage: String) {
            ErrorReporter.report(
                Throwable(
                    String.format(
                        "Failed install conversion data loading with message: %s",
                        errorMessage
                    )
                )
            )
        }

        override fun onAppOpenAttribution(attributionData: Map<String, String>) = dispatchAttributionData(attributionData)

        override fun onAttributionFailure(errorMessage: String) {
            ErrorReporter.report(
                Throwable(
                    String.format(
                        "Failed install attribution data loading with message: %s",
                        errorMessage
                    )
                )
            )
        }
    }

    private val requestListener = object : AppsFlyerRequestListener {

        override fun onSuccess() {
            // No opt
        }

        // The numeric code and the text go through errorMapper together, so the reported error
        // carries both.
        override fun onError(code: Int, failure: String) {
            val error = errorMapper.createError(
                code = code,
                message = failure
            )
            ErrorReporter.report(error)
        }
    }

    private fun dispatchConversionData(conversionData: Map<String, Any>) {
        conversionListeners.forEach { listener ->
            listener(conversionData)
        }
    }

    private fun dispatchAttributionData(attributionData: Map<String, String>) {
        attributionListeners.forEach { listener ->
            listener(attributionData)
        }
    }

    private fun dispatchDeepLinkData(deepLinkResult: DeepLinkResult) {
        deepLinkListeners.forEach { listener ->
            listener(deepLinkResult)
        }
    }

    fun addConversionListener(listener: (Map<String, Any>) -> Unit) {
        conversionListeners.add(listener)
    }

    fun addAttributionListener(listener: (Map<String, String>) -> Unit) {
        attributionListeners.add(listener)
    }

    fun addDeepLinkListener(listener: (DeepLinkResult) -> Unit) {
        deepLinkListeners.add(listener)
    }

    // Initializes and starts the AppsFlyer SDK only once
    fun start(context: Context) {
        if (!started) {
            started = true
            val appsFlyer = AppsFlyerLib.getInstance()
            // The deep-link subscription is made before init and start, so its callback is already
            // in place when the SDK starts.
            appsFlyer.subscribeForDeepLink(
                DeepLinkListener { deepLinkResult ->
                    dispatchDeepLinkData(deepLinkResult)
                }
            )
            appsFlyer.init(DEV_KEY, conversionListener, context)
            appsFlyer.start(context, DEV_KEY, requestListener)
        }
    }

    companion object {
        private const val DEV_KEY = "YOUR_APPSFLYER_DEV_KEY"
    }
}
