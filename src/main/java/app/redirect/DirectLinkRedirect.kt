package app.redirect

import android.content.Context
import android.content.Intent

import com.mimenex.trading.data.types.BundleData

/**
 * Direct link redirect
 */
class DirectLinkRedirect(context: Context, bundleData: BundleData) :

BaseRedirect(context, bundleData) {

    override fun createIntent(): Intent? {
        // An empty direct link yields no intent, so start() logs an UpdateFailedException.
        return if (bundleData.direct.directLink.isNotEmpty()) {
            createViewIntent(bundleData.direct.directLink)

        } else null
    }
}
