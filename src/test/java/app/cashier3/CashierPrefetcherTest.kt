package app.cashier3

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.ServerRule
import com.mimenex.trading.ServerRule.Companion.await
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config as RobolectricConfig
import java.io.File

/**
 * From the launcher, against the platform server's stand-in: with prefetching on in the remote config's
 * answer, the trading room's start downloads the web cashier's style sheets that the server lists, and only those.
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.CashierPrefetcherTest"])
class CashierPrefetcherTest {

    companion object {
        @get:ClassRule @JvmStatic val server = ServerRule()
    }

    @After
    fun closeActivities() = ServerRule.closeAll()

    /** The remote config console's values with prefetching [on], as the app's next fetch reads them. */
    private fun consoleWithPrefetch(on: Boolean): File {
        val values = Json.parseToJsonElement(File("stubs/com/google/firebase/remoteconfig/remote_config_values.json").readText()).jsonObject
        return File.createTempFile("remote-config", ".json").apply {
            deleteOnExit()
            writeText(kotlinx.serialization.json.JsonObject(values + ("cashier_prefetch_enabled" to JsonPrimitive(on))).toString())
        }
    }

    @Test
    fun theTradingRoomsStartPrefetchesTheCashiersStyleSheets() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        System.setProperty("firebase.remoteconfig.values", consoleWithPrefetch(true).path)
        try {
            server.user("prefetch.trader@example.com", "Prefetch-pass1")
            server.signedIn("prefetch.trader@example.com", "Prefetch-pass1")

            val cached = { root.graph.webResourcesRepository.getCachedFile("cashier/app.css") }
            await { cached()?.exists() == true }
            assertEquals("body{margin:0;font-family:sans-serif}", cached()!!.readText())
            assertNull(root.graph.webResourcesRepository.getCachedFile("cashier/app.js"))
        } finally {
            // the console turns prefetching off again for the tests after this one
            System.setProperty("firebase.remoteconfig.values", consoleWithPrefetch(false).path)
            val fetch = CoroutineScope(Dispatchers.Unconfined).launch { root.remoteConfig.fetchConfig() }
            await { fetch.isCompleted }
            System.clearProperty("firebase.remoteconfig.values")
        }
    }
}
