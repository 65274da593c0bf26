package com.mimenex.trading.modules.lanterel.main

import app.injection.graph
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.ServerRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Jobs 28, 31, 42 and 62 from the start: a signed-in user's terminal tab charts the first asset of the server's
 * catalogue once options turn on (the profile's restrictions), the toolbar shows the account and its balance, the
 * trade panel shows the asset's payout, the amount and the Up/Down buttons with their income, and the chart settings
 * panel's time frame button opens its sheet.
 */
@RunWith(AppHostRunner::class)
class LanterelTerminalTest {

    companion object {
        @get:ClassRule @JvmStatic val rule = ServerRule()
    }

    @After
    fun closeAll() = ServerRule.closeAll()

    @Test
    fun theTerminalShowsTheFirstAssetItsTradePanelAndSettingsSheets() {
        val room = TerminalRoom(rule)
        assertTrue(room.idle(10_000) { room.root.graph.tabManager.currentAsset != null })
        assertEquals("EURUSD", room.root.graph.tabManager.currentAsset?.ric)
        assertTrue(room.idle(5_000) { "Up" in room.texts() })
        val texts = room.texts()
        assertTrue(texts.toString(), listOf("Demo account", "\$10,000", "EUR/USD", "82%", "\$50", "Down").all { it in texts })
        assertTrue(room.node("TradeButtonUP") != null && room.node("TradeButtonDOWN") != null)

        room.click("TimeFrameButton")
        assertTrue(room.idle(5_000) {
            room.controller.get().supportFragmentManager.fragments.any { it is BottomSheetDialogFragment }
        })
    }
}
