/*
 * Picks an app URI for an incoming link by matching its normalised path against an ordered prefix
 * table and delegating to that route's Deeplink, or to the in-app wrapper when nothing matches.
 */
package deeplink2

import android.net.Uri

class DeeplinkRouter {
    fun resolve(url: Uri): Uri {
        // A missing or bare path is treated as the trading screen
        val path = (url.path ?: "/trading").trimEnd('/').ifEmpty { DeeplinkPaths.TRADING }
        return routes
            .firstOrNull { path.startsWith(it.first) }
            ?.second
            ?.toUri(url)
            ?: fallbackTarget.toUri(url)
    }

    companion object {
        private val fallbackTarget = InAppDeeplink()
        /**
         * The first prefix match wins, so "/cashier" sits after its subpaths;
         * "/cashier/withdraw/x" goes to WebDeeplink, "/cashier/other" to PaymentDeeplink.
         */
        private val routes: List<Pair<String, Deeplink>> = listOf(
            "/trading" to TradingDeeplink(),
            "/account" to WebDeeplink(),
            "/information/about" to WebDeeplink(),
            "/information/tournaments" to TournamentsDeeplink(),
            "/cashier/deposit" to PaymentDeeplink(),
            "/cashier/withdraw" to WebDeeplink(),
            "/cashier" to PaymentDeeplink()
        )
    }
}
