package app.redirect

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.mimenex.trading.data.types.BundleData

import WellaRo.RemoteConfigReader

/**
 * Web redirect
 */
class WebRedirect(
    context: Context,
    bundleData: BundleData,
    private val webHostProvider: RemoteConfigReader) : BaseRedirect(context, bundleData) {

    override fun createIntent(): Intent? {
        val url = Uri.Builder()
            .scheme("https")
            .authority(
                webHostProvider.getConfigValue()
            ).build()
            .toString()
        return createViewIntent(url)
    }
}
