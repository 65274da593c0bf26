/*
 * Checks the push link parsers and buildDeepLink. For the payment payload, the parser must give
 * the "payment" path, read target_data into parameters, keep the target as originalLink and mark
 * the sender as push. buildDeepLink must put the target as the host of a tradingapp URI and the
 * target_data entries as query parameters.
 */
package com.mimenex.trading.models.push

import android.app.Application
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A push payload becomes a link - its screen, its target_data parameters and its deep link. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushLinkParsersTest {

    /**
     * target_data is a JSON object held as a string value, not a nested map.
     */
    private val payload = mapOf("target" to "payment", "target_data" to """{"amount":"50","bonus":"WELCOME"}""")

    @Test
    fun eachParserRoutesToItsScreenWithTheTargetDataAsParameters() {
        val payment = PaymentLinkParser().parse(payload)
        assertEquals(listOf("payment"), payment.pathSegments)
        assertEquals(mapOf("amount" to "50", "bonus" to "WELCOME"), payment.parameters)
        assertEquals("payment", payment.originalLink)
        assertEquals("push", payment.sender)

        // These parsers get empty maps, so their path segments and originalLink come from the
        // parser itself, not from the payload.
        assertEquals(listOf("tournaments"), TournamentLinkParser().parse(emptyMap()).pathSegments)
        assertEquals("transactions", TransactionLinkParser().parse(emptyMap()).originalLink)
        // With no target_data the parameters are empty.
        assertEquals(emptyMap<String, String>(), WhatsNewLinkParser().parse(mapOf("target" to "post")).parameters)
        // the web parser keeps the whole payload (the url travels outside target_data)
        val web = mapOf("target" to "web", "url" to "https://example.org/a")
        assertEquals(web, WebLinkParser().parse(web).parameters)
    }

    @Test
    fun theDeepLinkCarriesTheTargetAsHostAndTargetDataAsQuery() {
        val uri = Uri.parse(buildDeepLink(payload))

        assertEquals("tradingapp", uri.scheme)
        assertEquals("payment", uri.authority)
        assertEquals("50", uri.getQueryParameter("amount"))
        assertEquals("WELCOME", uri.getQueryParameter("bonus"))
        // With no target_data the link is just scheme and host, with no query part.
        assertEquals("tradingapp://lottery", buildDeepLink(mapOf("target" to "lottery")))
    }
}
