package com.mimenex.trading.modules.lanterel.main

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.ServerRule
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config as RobolectricConfig

/** From the launcher: turning the device to landscape keeps the trading room on the terminal's tab. */
@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.TerminalLandscapeTest"])
class TerminalLandscapeTest {

    companion object {
        @get:ClassRule @JvmStatic val rule = ServerRule()
    }

    @After
    fun closeAll() = ServerRule.closeAll()

    @Test
    fun turningToLandscapeKeepsTheTerminalTab() {
        val room = TerminalRoom(rule)
        assertTrue(room.idle(15_000) { room.node("TradeButtonUP") != null })
        RuntimeEnvironment.setQualifiers("+land")
        room.controller.configurationChange(room.controller.get().resources.configuration)
        val tabs = { room.controller.get().findViewById<TabLayout>(R.id.tabLayout) }
        val terminal = { room.fragments().any { it is ComposeLanterelFragment && it.isResumed && it.view?.isShown == true } }
        // the made-again activity is shown as a device shows it; this host's windows get no layout pass of their own:
        // the turned screen is laid out as a device's frame would
        if (!room.window.isAttachedToWindow) room.controller.visible()
        val kept = room.idle(10_000) {
            // once the looper's first frame has attached it
            room.window.isAttachedToWindow && run {
                room.window.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY))
                room.window.layout(0, 0, 1920, 1080)
                tabs().selectedTabPosition == 1 && terminal()
            }
        }
        assertTrue("${tabs().selectedTabPosition} ${room.fragments()}", kept)
    }
}
