/*
 * Receives events that CashierWebViewClient reads from URLs: mail links, transactions, HTTP
 * errors, page names and completion.
 */
package cashier.webview

import android.net.MailTo
import android.net.Uri

interface CashierClientCallback {
    fun onMailto(mailTo: MailTo)

    fun onWithdrawNoPurses()

    fun onTransaction(id: String?)

    fun onHttpError(url: Uri, statusCode: Int)

    fun onExternalUrl(url: String)

    fun onPageUpdated()

    fun onComplete()

    fun onInformationPage()

    fun onPage(pageName: String)
}
