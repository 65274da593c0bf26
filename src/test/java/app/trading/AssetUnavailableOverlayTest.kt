/*
 * Starts a TerminalRoom on the class-wide ServerRule and waits until EURUSD is charted with its Up
 * button. It then pushes new settings for EURUSD with the ftt schedule emptied on every day.
 * Finally it waits for the unavailable text and the choose-asset button.
 */
package app.trading

import app.injection.graph
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.ServerRule
import com.mimenex.trading.modules.lanterel.main.TerminalRoom
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config as RobolectricConfig
import server.TradingRoutes

/**
 * From the start: when the server pushes the charted asset's options schedule closed every day, the chart is
 * covered by the asset-unavailable overlay with its "choose another asset" button.
 */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.AssetUnavailableOverlayTest"])
class AssetUnavailableOverlayTest {

    companion object {
        /**
         * One server for the class; closeAll after each test shuts what the test opened.
         */
        @get:ClassRule @JvmStatic val rule = ServerRule()
    }

    @After
    fun closeAll() = ServerRule.closeAll()

    @Test
    fun aPushedClosedScheduleShowsTheUnavailableOverlay() {
        val room = TerminalRoom(rule)
        assertTrue(room.idle(10_000) { room.root.graph.tabManager.currentAsset?.ric == "EURUSD" && "Up" in room.texts() })
        // Absent before the push, so the later check shows that the push caused the overlay.
        assertFalse("This asset is temporarily unavailable" in room.texts())

        // The lambda receives the asset's current JSON and returns its replacement.
        TradingRoutes.pushAssetSettings(room.server, "EURUSD") { asset ->
            val tools = asset.getValue("trading_tools_settings").jsonObject
            val ftt = tools.getValue("ftt").jsonObject
            // Each day key keeps its place but gets an empty interval list, meaning closed all
            // day.
            val closed = JsonObject(ftt.getValue("schedule").jsonObject.mapValues { JsonArray(emptyList()) })
            // JsonObject is read-only, so each level is rebuilt with a map plus the changed entry.
            JsonObject(asset + ("trading_tools_settings" to JsonObject(tools + ("ftt" to JsonObject(ftt + ("schedule" to closed))))))
        }
        // On timeout, the current screen texts become the failure message.
        assertTrue(room.texts().toString(), room.idle(5_000) { "This asset is temporarily unavailable" in room.texts() })
        assertTrue(room.node("AssetButton") != null && "Choose another asset" in room.texts())
    }
}
