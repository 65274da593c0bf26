/*
 * Receives mail links, URLs, deep links and payment success or failure.
 */
package app.cashier2

import android.net.MailTo

interface CashierCallback {
    fun onMailTo(mailTo: MailTo)
    fun openUrl(url: String)
    fun openDeepLink(url: String)
    fun onPaymentComplete()
    fun onPaymentFailed()
}
