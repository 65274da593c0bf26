package com.mimenex.trading.modules.trading.signals.unavailable

import DorlaTor.OptionType
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.di3.MainComponentProvider
import app.di3.ScreenComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.trading.assets.Asset
import app.trading.assets.BinAsset
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.data.types.status.Status
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The "signals unavailable" screen says why for the current trading state: with risk-free trades
 * (the FREE option type) they are off; on a demo account they are for the real account only.
 */
@RunWith(AppHostRunner::class)
class DorveMexUnavailableFragmentTest {

    /**
     * The first activity start of the process runs the app's start-up, where AppsFlyer's install-referrer
     * lookup fails once on a class missing from the class path (see the report); a second start goes through.
     */
    private fun startHost(): FragmentActivity = try {
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    } catch (e: NoClassDefFoundError) {
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    private fun shownText(activity: FragmentActivity): CharSequence {
        val fragment = DorveMexUnavailableFragment()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment.requireView().findViewById<TextView>(R.id.description).text
    }

    @Test
    fun theReasonFollowsTheTradingState() {
        ScreenComponentProvider.reset()
        val root = MainComponentProvider.requireValue() as TradingComponent
        val graph = root.graph
        graph.tabManager.selectAsset(
            BinAsset(
                id = 2, name = "Gold", ric = "XAUUSD", isActive = true, type = 0, icon = Asset.Icon(null),
                schedule = emptyMap(), balanceTypeSet = setOf("demo", "real"),
                status = Status("free", "free", Status.Criteria(null, 0, null), null),
                enabledTradingTypes = setOf("turbo"), paymentRateBlitz = 80, personalPaymentRate = null,
                paymentRatesTurbo = mapOf("demo" to 85, "real" to 85), paymentRatesStandard = emptyMap(),
            )
        )
        root.accountManager.setAccountType("demo")
        val activity = startHost()

        graph.expirationTracker.setOptionType(OptionType.FREE)
        assertEquals(activity.getString(R.string.signals_toast3_text1), shownText(activity).toString())

        graph.expirationTracker.setOptionType(OptionType.TURBO)
        assertEquals(activity.getString(R.string.signals_toast2_text), shownText(activity).toString())
    }
}
