/*
 * Builds the signals screen mapper from DorveMexProviders with the graph's formatters and header
 * mappers and a ServerTimeProvider fixed at a known server time. It then calls buildState twice:
 * first with a current signal and one past signal, then with no current signal and no history. The
 * test checks the order and type of each row, the progress flag and the countdown percentage.
 */
package app.signals.history

import app.core2.ServerTimeProvider
import app.core2.SystemTimeProvider
import app.di3.MainComponentProvider
import app.dorvemex.DorveMexDescriptionItem
import app.injection.TradingComponent
import app.injection.graph
import app.providers.DorveMexProviders
import app.signals.ActualTradingSignalNotFoundState
import app.signals.ActualTradingSignalState
import app.trading.assets.Asset
import app.trading.assets.BinAsset
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.data.types.Signal
import com.mimenex.trading.data.types.Trend
import com.mimenex.trading.data.types.status.Status
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import signals.ActualTradingSignalAdapterItem
import title.adapter.TitleAdapterItem
import trading.history.adapter.HistoryTradingSignalAdapterItem
import trading.signals.search.DorveMexSearchAdapterItem

/**
 * The signals screen list, built as AppGraph.pastSignalsMapper (with a fixed server clock): the how-it-
 * works row, then the current signal with its countdown progress over the 30-second window (or the asset
 * header when there is none), then "past signals" and their entries; no past title without entries.
 */
@RunWith(AppHostRunner::class)
class PastSignalsMapperTest {

    @Test
    fun theCurrentSignalAndThePastOnesInOrder() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        val graph = root.graph
        val now = 1_800_000_000_000L
        // The system clock is pinned at 0 and the server time is set to now, so the countdown does
        // not depend on the machine's clock.
        val clock = ServerTimeProvider(object : SystemTimeProvider() { override fun currentTimeMillis() = 0L })
            .apply { setServerTimeMs(now) }
        val mapper = DorveMexProviders.provideDorveMexScreenPresenter(
            root.context, clock, graph.androidDateFormatter, graph.assetHeaderMapper, graph.signalHeaderMapper,
        )
        // The asset is built by hand with every field filled in; none of its values is asserted.
        val asset = BinAsset(
            id = 5, name = "BTC/USD", ric = "BTCUSD", isActive = true, type = 0, icon = Asset.Icon(null),
            schedule = emptyMap(), balanceTypeSet = setOf("demo"), status = Status("free", "free", Status.Criteria(null, 0, null), null),
            enabledTradingTypes = setOf("turbo"), paymentRateBlitz = 80, personalPaymentRate = null,
            paymentRatesTurbo = mapOf("demo" to 85), paymentRatesStandard = emptyMap(),
        )
        // The signal starts 15 seconds after now, which is half of the 30-second window, so its
        // row should show progress 50.
        val current = Signal("s2", "BTCUSD", Trend.CALL, Date(now + 15_000), Date(now + 75_000))
        // This past signal ended exactly at now.
        val past = Signal("s1", "BTCUSD", Trend.PUT, Date(now - 60_000), Date(now))

        val found = mapper.buildState(asset, ActualTradingSignalState(current), listOf(past), emptyList())
        assertTrue(found.showProgress)
        // Four rows: description, current signal, past title and the one past entry.
        assertEquals(4, found.items.size)
        // DorveMexDescriptionItem is compared by identity, because the same single item is
        // expected.
        assertTrue(found.items[0] === DorveMexDescriptionItem)
        val signalRow = found.items[1] as ActualTradingSignalAdapterItem
        assertEquals(current, signalRow.signal)
        assertEquals(50, signalRow.progress)
        assertTrue(found.items[2] is TitleAdapterItem)
        assertEquals("s1", (found.items[3] as HistoryTradingSignalAdapterItem).id)

        // With no current signal and no past entries there is no progress, and there are two rows:
        // the description and the search item, with no past title.
        val none = mapper.buildState(asset, ActualTradingSignalNotFoundState, emptyList(), emptyList())
        assertFalse(none.showProgress)
        assertEquals(2, none.items.size)
        assertTrue(none.items[1] is DorveMexSearchAdapterItem)
    }
}
