package app.redirect

import android.content.Context

import app.core2.BuildInfo

import com.mimenex.trading.data.types.BundleData

import app.update3.StrategyNotFoundException

import WellaRo.RemoteConfigReader

/**
 * Creates redirect handlers for the different kinds of redirect targets.
 */
class RedirectFactory(
    private val context: Context,
    private val webHostProvider: RemoteConfigReader
) {

    /**
     * Create new instance of redirect handler.
     *
     * @throws [StrategyNotFoundException] - if the provided bundle has unknown target state
     * @return [ReviewerModeGate] - redirect handler
     */
    @Throws(StrategyNotFoundException::class)
    fun createRedirect(bundleData: BundleData): ReviewerModeGate {
        // Order matters: a device below minSdk always gets the web redirect, whatever its target.
        return when {
            BuildInfo.getSdkInt() < bundleData.minSdk ->
                WebRedirect(context, bundleData, webHostProvider)

            // Targets are matched exactly and case-sensitively. Any other value, including an
            // empty one, throws StrategyNotFoundException.
            bundleData.target == "market" ->
                MarketRedirect(context, bundleData)

            bundleData.target == "landing" ->
                LandingRedirect(context, bundleData)

            bundleData.target == "direct" ->
                DirectLinkRedirect(context, bundleData)

            else -> {
                throw StrategyNotFoundException(bundleData.target)
            }
        }
    }
}
