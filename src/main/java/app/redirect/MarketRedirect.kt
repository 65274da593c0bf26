package app.redirect

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.mimenex.trading.data.types.BundleData

import app.money.NoAppFoundException

import reporting.ErrorReporter

/**
 * Market redirect
 */
class MarketRedirect(context: Context, bundleData: BundleData) : BaseRedirect(context, bundleData) {

    private val appContext = context

    /**
     * Create intent
     */
    override fun createIntent(): Intent? {
        return if (bundleData.market.isNotEmpty()) {
            val uri = Uri.parse(bundleData.market)
            // Only the "id" query parameter is carried into the market URL. Any other parameters
            // are dropped.
            val appDetailsUri = uri.getQueryParameter("id")

            if (appDetailsUri != null) {
                val url = String.format(
                    "market://details?id=%s",
                    appDetailsUri
                )
                val intent = createViewIntent(url)
                return if (intent.resolveActivity(appContext.packageManager) != null) {
                    intent
                } else {
                    ErrorReporter.log(NoAppFoundException(intent.action))
                    createViewIntent(uri.toString())
                }
            }
            // If there is no id parameter, the stored market string is opened unchanged.
            createViewIntent(uri.toString())
        } else null
    }

    companion object
}
