package app.cashier

import android.content.Context
import android.net.MailTo
import android.net.Uri
import app.deeplink.DeeplinkObserver
import app.money.ClickStreamMetricMapper

class SupportNavigator(
    private val context: Context,
    private val linkObserver: DeeplinkObserver,
) {

    fun openMail(mailTo: MailTo) {
        ClickStreamMetricMapper.trackMetric(context, mailTo)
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

    companion object
}
