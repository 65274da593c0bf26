/*
 * Maps every trading link to the fixed lanterel authority, dropping its query.
 */
package deeplink2

import android.net.Uri

class TradingDeeplink : Deeplink {
    override fun toUri(url: Uri): Uri = buildUri("lanterel")
}
