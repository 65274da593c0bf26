/*
 * Builds the cashier client with callbacks that append labels to a list. Each test calls
 * shouldOverride with a starting URL and a target URL, then checks both the return value and the
 * labels recorded. A true result means the target is kept out of the WebView.
 */
package cashier.webview

import android.app.Application
import android.net.MailTo
import android.net.Uri
import android.webkit.ClientCertRequest
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** How the web cashier reads the pages it navigates to and which ones it lets the WebView load. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CashierWebViewClientTest {

    /**
     * JUnit creates a new instance for each test, so every test starts with an empty list.
     */
    private val events = mutableListOf<String>()

    /**
     * onPageStartedCallback also records, but none of these tests expects a "started" label.
     */
    private val client = CashierWebViewClient(
        onPageStartedCallback = { events += "started:$it" },
        cashierClientCallback = object : CashierClientCallback {
            override fun onMailto(mailTo: MailTo) { events += "mail:${mailTo.to}" }
            override fun onWithdrawNoPurses() { events += "noPurses" }
            override fun onTransaction(id: String?) { events += "transaction:$id" }
            override fun onHttpError(url: Uri, statusCode: Int) { events += "http:$statusCode" }
            override fun onExternalUrl(url: String) { events += "external:$url" }
            override fun onPageUpdated() { events += "updated" }
            override fun onComplete() { events += "complete" }
            override fun onInformationPage() { events += "information" }
            override fun onPage(pageName: String) { events += "page:$pageName" }
        },
        cashierRequestCallback = object : CashierRequestCallback {
            // These request callbacks do nothing and intercept nothing, because no test here
            // exercises them.
            override fun onClientCertRequest(request: ClientCertRequest) = Unit
            override fun interceptRequest(request: WebResourceRequest): WebResourceResponse? = null
        },
    )

    @Test
    fun theTradingPageCompletesThePaymentAndIsNotLoaded() {
        // "complete" is the only event recorded.
        assertTrue(client.shouldOverride("https://host/cashier", "https://host/trading"))
        assertEquals(listOf("complete"), events)
    }

    @Test
    fun cashierPagesLoadAndReportWhatTheyAre() {
        // The "transaction" query value reaches onTransaction as "42". The information path
        // reports onInformationPage. Both return false, so the WebView loads them.
        assertFalse(client.shouldOverride("https://host/cashier", "https://host/cashier/transactions?transaction=42"))
        assertFalse(client.shouldOverride("https://host/cashier", "https://host/information/contacts"))
        // Labels appear in call order.
        assertEquals(listOf("transaction:42", "information"), events)
    }

    @Test
    fun leavingTheEmptyPayoutPageOpensTheDepositAndOtherSchemesStayOutOfTheWebView() {
        // Leaving the no_purses page reports noPurses but still returns false, so the target
        // loads.
        assertFalse(client.shouldOverride("https://host/withdraw/no_purses?x=1", "https://host/cashier"))
        // A mailto target is parsed and reported with its recipient, then kept out of the WebView.
        assertTrue(client.shouldOverride("https://host/cashier", "mailto:help@example.com"))
        // Any other scheme goes to onExternalUrl with the whole URL.
        assertTrue(client.shouldOverride("https://host/cashier", "bank://pay?id=1"))
        assertEquals(listOf("noPurses", "mail:help@example.com", "external:bank://pay?id=1"), events)
    }
}
