/*
 * Maps a web link's path to an app authority through an ordered prefix table, falling back to an
 * in_app URI wrapping the link when the path is null or unmatched.
 */
package deeplink2

import android.net.Uri

class WebDeeplink : Deeplink {
    override fun toUri(url: Uri): Uri {
        return findWebPage(url)?.let { buildUri(it) }
            ?: inAppFallback.toUri(url)
    }

    private fun findWebPage(url: Uri): String? {
        val path = url.path ?: return null
        return pathWebPages.firstOrNull { path.startsWith(it.first) }?.second
    }

    companion object {
        private val inAppFallback = InAppDeeplink()
        /**
         * The first match wins, so "/account/invite-friend" precedes "/account";
         * "/account/settings" becomes profile, with the link's query dropped.
         */
        private val pathWebPages: List<Pair<String, String>> = listOf(
            "/trading" to "lanterel",
            "/account/invite-friend" to "invite_friend",
            "/account" to "profile",
            "/information/about" to "contacts",
            "/information/tournaments" to "tournaments",
            "/cashier/withdraw" to "payout",
            "/cashier/deposit" to "payment",
            "/cashier" to "payment",
        )
    }
}
