/*
 * Routes support actions. Mail goes to an email intent helper, while contacts and transactions are
 * sent as mimenex links to the deeplink observer.
 */
package app.cashier

import android.content.Context
import android.net.MailTo
import android.net.Uri
import app.deeplink.DeeplinkObserver
import app.verification2.EmailIntents

class SupportNavigator(
    private val context: Context,
    private val linkObserver: DeeplinkObserver,
) {

    fun openMail(mailTo: MailTo) {
        // MailTo fields that are null are passed as empty strings.
        EmailIntents.send(context, mailTo.to.orEmpty(), mailTo.subject.orEmpty(), mailTo.body.orEmpty())
    }

    fun openContacts() {
        linkObserver.handleLink("mimenex://contacts")
    }

    fun openTransactions(id: String? = null) {
        linkObserver.handleLink(
            Uri.Builder().scheme("mimenex").authority("transactions").apply {
                if (id != null) appendQueryParameter("id", id)
            }.toString()
        )
    }

    /** After the provider's page left for an outside address: the transaction of payment [guid]. */
    fun openProviderRedirect(guid: String) = openTransactions(guid)

    companion object
}
