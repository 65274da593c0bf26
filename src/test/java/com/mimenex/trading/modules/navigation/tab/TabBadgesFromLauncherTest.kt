package com.mimenex.trading.modules.navigation.tab

import com.google.android.material.tabs.TabLayout
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.ServerRule
import com.mimenex.trading.ServerRule.Companion.await
import com.mimenex.trading.modules.trading.TradingActivity
import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * From the launcher, against the platform server's stand-in: the promo tab of a gold user's trading
 * room shows its badge until the tab is opened, in the process's first room and in a second one (the room closed and
 * the app started again from the launcher).
 *
 * One sign-in a class, each in a sandbox of its own (ServerRule).
 */
abstract class TabBadgesJobs {

    abstract val server: ServerRule

    @After
    fun close() {
        ServerRule.closeAll()
        System.clearProperty("firebase.remoteconfig.values")
    }

    /** The trading room of a new gold user (three deposits), with [config] over the remote config console's values. */
    protected fun goldRoom(email: String, vararg config: Pair<String, JsonPrimitive>): TradingActivity {
        val values = Json.parseToJsonElement(File("stubs/com/google/firebase/remoteconfig/remote_config_values.json").readText()).jsonObject
        val console = File.createTempFile("remote-config", ".json").apply { deleteOnExit() }
        console.writeText(JsonObject(values + config).toString())
        System.setProperty("firebase.remoteconfig.values", console.path)
        server.user(email, "Badged-pass1").data.apply { put("deposits_sum", 50_000L); put("deposits", 3L) }
        return server.signedIn(email, "Badged-pass1").get()
    }

    /** The room closes and the app starts again from the launcher: the second room of the process. */
    protected fun secondRoom(): TradingActivity {
        ServerRule.closeAll()
        ServerRule.launch()
        return ServerRule.next(TradingActivity::class.java).get()
    }

    protected fun TradingActivity.tab(id: Int): TabLayout.Tab? {
        val tabs = findViewById<TabLayout>(R.id.tabLayout)
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.singleOrNull { it.id == id }
    }

    /** The badge number that the tab of [id] shows (0 for none). */
    protected fun TradingActivity.badge(id: Int): Int = tab(id)?.badge?.takeIf { it.isVisible }?.number ?: 0

    /** Taps the tab of [id], shown and enabled, and waits until it is the one shown. */
    protected fun TradingActivity.open(id: Int) {
        val view = tab(id)!!.view
        assertTrue("the tab is shown and enabled", view.isShown && view.isEnabled)
        view.performClick()
        await { tab(id)?.isSelected == true }
    }
}

@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.LotteryBadgeFromLauncherTest"])
class LotteryBadgeFromLauncherTest : TabBadgesJobs() {
    companion object { @get:ClassRule @JvmStatic val rule = ServerRule() }
    override val server get() = rule

    @Test
    fun theLotteryBadgeGoesWhenItsTabOpensInASecondRoom() {
        // with the lottery on, the lottery takes a gold user's promo slot; its badge until the lottery is seen
        val first = goldRoom("lottery.badge@example.com", "lottery_26_02_enabled" to JsonPrimitive(true))
        await { first.badge(R.id.lotteryTab) == 1 }
        // the room opens on its first tab: the lottery itself when the second room knows it from the start (seen at once)
        val second = secondRoom()
        await { second.tab(R.id.lotteryTab)?.isSelected == true || second.badge(R.id.lotteryTab) == 1 }
        if (second.tab(R.id.lotteryTab)?.isSelected != true) second.open(R.id.lotteryTab)
        await { second.badge(R.id.lotteryTab) == 0 }
    }
}

@RunWith(AppHostRunner::class)
@RobolectricConfig(instrumentedPackages = ["server", "sandbox.MarathonBadgeFromLauncherTest"])
class MarathonBadgeFromLauncherTest : TabBadgesJobs() {
    companion object { @get:ClassRule @JvmStatic val rule = ServerRule() }
    override val server get() = rule

    @Test
    fun theMarathonBadgeGoesWhenItsTabOpens() {
        // the console's marathon takes a gold user's promo slot once the server's running event arrives
        val room = goldRoom("marathon.badge@example.com")
        await { room.badge(R.id.marathonTab) == 1 }
        room.open(R.id.marathonTab)
        await { room.badge(R.id.marathonTab) == 0 }
    }
}
