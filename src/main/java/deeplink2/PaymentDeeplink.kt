/*
 * Builds a payment URI from the link's query, keeping the amount under its own key and moving the
 * bonus to the cashier bonus key.
 */
package deeplink2

import android.net.Uri
import app.deeplink.CashierLinkHandler

class PaymentDeeplink : Deeplink {
    // The bonus code arrives in the "code" query parameter
    override fun toUri(url: Uri): Uri = buildUri(
        authority = "payment",
        query = mapOf(
            CashierLinkHandler.CashierParam.AMOUNT.key to
                url.getQueryParameter(CashierLinkHandler.CashierParam.AMOUNT.key),
            CashierLinkHandler.CashierParam.BONUS.key to
                url.getQueryParameter("code"),
        )
    )

    companion object
}
