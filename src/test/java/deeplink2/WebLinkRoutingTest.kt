package deeplink2

import android.net.Uri
import app.core2.SystemTimeProvider
import app.providers.ProvidersModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Web links of the site become the app's own links - trading pages the trading terminal, cashier
 * deposit links the payment with amount and bonus code, a withdrawal the payout page, anything else the in-app page.
 * Built as the app builds the processor (ProvidersModule, as TradingComponent.schemeLinkProcessor).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WebLinkRoutingTest {

    private val processor = ProvidersModule.provideDeeplinkParser(ProvidersModule.provideDeeplinkCycleDetector(SystemTimeProvider()))

    // One link at a time: the processor holds links until a collector comes and hands it one.
    private fun route(vararg links: String): List<String> = links.map { link ->
        processor.handleLink(link)
        runBlocking { processor.schemeLinks.first() }
    }

    @Test
    fun tradingPagesOpenTheTerminal() {
        // Any trading path, and the bare site, is the terminal; custom-scheme links pass unchanged.
        assertEquals(
            listOf("mimenex://lanterel", "mimenex://lanterel", "mimenex://lanterel?asset=EURUSD"),
            route("https://site.example/trading/asset/EURUSD", "https://site.example/", "mimenex://lanterel?asset=EURUSD"),
        )
    }

    @Test
    fun cashierLinksBecomePaymentWithAmountAndBonus() {
        // The deposit's "code" is the payment's bonus; withdrawals go to the payout page (not swallowed by /cashier).
        val links = route(
            "https://site.example/cashier/deposit?amount=50&code=WELCOME",
            "https://site.example/cashier/withdraw",
            "https://site.example/help/faq",
        )
        val payment = Uri.parse(links[0])
        assertEquals("payment", payment.authority)
        assertEquals("50", payment.getQueryParameter("amount"))
        assertEquals("WELCOME", payment.getQueryParameter("bonus"))
        assertEquals("mimenex://payout", links[1])
        val fallback = Uri.parse(links[2])
        assertEquals("in_app", fallback.authority)
        assertEquals("https://site.example/help/faq", fallback.queryParameterNames.map { fallback.getQueryParameter(it) }.single())
    }
}
