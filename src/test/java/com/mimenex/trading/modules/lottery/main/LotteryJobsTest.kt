package com.mimenex.trading.modules.lottery.main

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.ServerRule
import com.mimenex.trading.ServerRule.Companion.await
import com.mimenex.trading.data.types.ParsedLink
import com.mimenex.trading.modules.lottery.tickets.RaltaRoFragment
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * From the launcher, against the platform server's stand-in: with the lottery on in the remote
 * config console, a gold user's mimenex://lottery opens the lottery screen with the server's lottery; joining it
 * registers (a failed register request shows the error), and the tickets card opens the active tickets list.
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.LotteryJobsTest"])
class LotteryJobsTest {

    companion object {
        @get:ClassRule @JvmStatic val server = ServerRule()
    }

    @After
    fun close() = ServerRule.closeAll()

    @Test
    fun theLotteryAndItsTicketsShowTheServersLottery() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        System.setProperty("firebase.remoteconfig.values", consoleWithLottery(true).path)
        try {
            // three deposits: a gold user (the lottery is for paid statuses)
            // a EUR account (the lottery in the account's currency)
            server.server.state.newUser("lottery.player@example.com", "Lottery-pass1", "EUR").data.apply { put("deposits_sum", 50_000L); put("deposits", 3L) }
            val trading = server.signedIn("lottery.player@example.com", "Lottery-pass1").get()
            val link = ParsedLink(listOf("lottery"), emptyMap(), "mimenex://lottery", "push")
            val scenario = root.graph.deeplinkScenarios.getValue("lottery")
            CoroutineScope(Dispatchers.Main.immediate).launch { if (scenario.isAvailable()) scenario.handle(link) }

            fun lottery() = trading.supportFragmentManager.find(LotteryFragment::class.java)?.view?.texts().orEmpty()
            await { lottery().containsAll(listOf("Join for free", "Prize draw", "How it works")) }
            assert(server.server.requests.any { it.path!!.startsWith("/lottery/v1/lottery?") && it.requestUrl!!.queryParameter("currency_iso") == "EUR" })
            // "About the lottery" opens the console's landing page
            trading.window.decorView.click("About the lottery")
            await { shadowOf(trading.application).nextStartedActivity?.dataString.orEmpty().endsWith("/lottery") }
            // a register request that fails shows the error, and the user taps again
            server.server.down.add("lottery/v1/lottery/lottery-2602/register")
            trading.window.decorView.click("Join for free")
            await { ServerRule.shows(trading.window.decorView, "Something went wrong. Please try again") }
            server.server.down.clear()
            trading.window.decorView.click("Join for free")
            await { server.server.requests.any { it.path!!.startsWith("/lottery/v1/lottery/lottery-2602/register") } && "Total tickets: 0" in lottery() }
            // the tickets list's refresh fails: the list shows the error (once the join's has gone)
            await { !ServerRule.shows(trading.window.decorView, "Something went wrong. Please try again") }
            server.server.down.add("lottery/v1/lottery")
            trading.window.decorView.click("Total tickets")
            await { trading.supportFragmentManager.find(RaltaRoFragment::class.java)?.view?.texts().orEmpty()
                .containsAll(listOf("Active tickets", "No active tickets")) && ServerRule.shows(trading.window.decorView, "Something went wrong. Please try again") }
            server.server.down.clear()
        } finally {
            // the console turns the lottery off again for the tests after this one
            System.setProperty("firebase.remoteconfig.values", consoleWithLottery(false).path)
            val fetch = CoroutineScope(Dispatchers.Unconfined).launch { root.remoteConfig.fetchConfig() }
            await { fetch.isCompleted }
            System.clearProperty("firebase.remoteconfig.values")
        }
    }

    /** The remote config console's values with the lottery flag [on]. */
    private fun consoleWithLottery(on: Boolean): File = File.createTempFile("remote-config", ".json").apply {
        deleteOnExit()
        val values = Json.parseToJsonElement(File("stubs/com/google/firebase/remoteconfig/remote_config_values.json").readText()).jsonObject
        writeText(JsonObject(values + ("lottery_26_02_enabled" to JsonPrimitive(on))).toString())
    }

    private fun <T : Fragment> FragmentManager.find(type: Class<T>): T? =
        fragments.firstNotNullOfOrNull { if (type.isInstance(it) && it.isVisible) type.cast(it) else it.childFragmentManager.find(type) }

    private fun View.composeRoots(): List<ViewRootForTest> = when {
        !isShown -> emptyList()
        this is ViewRootForTest -> listOf(this)
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).composeRoots() }
        else -> emptyList()
    }

    /** The Compose texts shown under a view, measured as a device's frame would (Robolectric draws no frames). */
    private fun View.texts(): List<String> = composeRoots().flatMap { root ->
        root.measureAndLayoutForTest()
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    }

    /** Taps the shown Compose element whose texts hold [text]. */
    private fun View.click(text: String) = composeRoots().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
        .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { text in it.text } && SemanticsActions.OnClick in n.config }
        .config[SemanticsActions.OnClick].action!!.invoke()
}
