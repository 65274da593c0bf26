package app.chart.drt

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.data.types.Error
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.mimenex.trading.ServerRule

/**
 * A refused range (DRT) deal's errors as the DRT chart presenter shows them (AppGraph.dealAmountErrorTranslator):
 * "deal_amount_min" fills the server's message with the minimum trade amount of the config; other errors take the
 * app's error text for their code.
 */
@RunWith(AppHostRunner::class)
class DealAmountErrorTranslatorTest {

    private fun run(block: suspend () -> Unit) {
        var failure: Throwable? = null
        val job = CoroutineScope(Dispatchers.Unconfined).launch { try { block() } catch (t: Throwable) { failure = t } }
        ServerRule.runUntil(10_000) { job.isCompleted }
        failure?.let { throw it }
        assertTrue("still running", job.isCompleted)
    }

    @Test
    fun theMinimumAmountErrorShowsTheConfiguredMinimum() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        run { root.remoteConfig.fetchConfig(); root.configRepository.loadIfAuthorized(); root.localeManager.updateLocale() }
        val translator = root.graph.dealAmountErrorTranslator
        val results = mutableListOf<String>()
        translator.translateAll(listOf(
            Error("amount", "The minimum deal amount is %s", "invalid", "deal_amount_min"),
            Error(null, "x", "overlimit_free_deals"),
        )) { results += it.error }
        assertEquals(listOf("The minimum deal amount is 1.00", "You have used all free trades"), results)
    }
}
