package app.redirect

import android.content.Context
import android.content.Intent

import com.mimenex.trading.data.types.BundleData

/**
 * Landing link redirect
 */
class LandingRedirect(context: Context, bundleData: BundleData) : BaseRedirect(context, bundleData) {

    /**
     * Create intent
     */
    override fun createIntent(): Intent? {
        // An empty landing URL yields no intent, so start() logs an UpdateFailedException.
        return if (bundleData.landing.isNotEmpty()) {
            createViewIntent(bundleData.landing)

        } else null
    }
}
