/*
 * Tests AlnoTixMapper, which turns an AlnoTixState (a trading state plus an UnavailableReason)
 * into AlnoTixState2. The result is Visible, with an icon, header, description and button, or
 * Hidden when there is no reason. The mapper and its MarketClosedMessage share one MarketSchedule,
 * so the reopening time in the text is computed from the same fixed server moment. Expected
 * strings are built from the same resources, so they follow whatever locale and time zone the test
 * runs in.
 */
package app.trading

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.assets.MarketClosedMessage
import app.core2.ServerTimeProvider
import app.datetime.DateUtils2
import app.core2.SystemTimeProvider
import app.money.MarketSchedule
import app.money.TimeInterval
import app.money.TimeIntervals
import app.text.styling.TextSource
import app.trading.account.AssetTradingState
import app.trading.account.CfdTradingState
import app.trading.assets.Asset
import app.trading.assets.BinAsset
import app.trading.assets.CfdAsset
import app.trading.chart.AssetTabAvailabilityChecker.UnavailableReason
import com.mimenex.trading.R
import com.mimenex.trading.data.types.status.Status
import DorlaTor.OptionType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The overlay over the chart when the current asset can't be traded. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AlnoTixMapperTest {

    /**
     * Robolectric application context, used to resolve the expected strings.
     */
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /** Server clock on Thursday 2024-01-04 18:00 UTC. */
    private val schedule = MarketSchedule(
        ServerTimeProvider(object : SystemTimeProvider() {
            // With the device clock at 0, the server time set below becomes the schedule's current
            // time.
            override fun currentTimeMillis() = 0L
        }).apply { setServerTimeMs(java.time.Instant.parse("2024-01-04T18:00:00Z").toEpochMilli()) }
    )
    /**
     * Both take the same schedule, so the header and the opening time agree on "now".
     */
    private val mapper = AlnoTixMapper(context, MarketClosedMessage(context, schedule), schedule)

    private val status = Status("free", "free", Status.Criteria(null, 0L, null), null)

    /** Open 09:00-17:00 every day, so on Thursday evening it opens again on Friday morning. */
    private val hours = listOf("sun", "mon", "tue", "wed", "thu", "fri", "sat")
        .associateWith { TimeIntervals(listOf(TimeInterval("09:00", "17:00"))) }

    /**
     * An options asset available on real with the turbo type, using the every-day hours above.
     */
    private val binAsset = BinAsset(
        1, "EUR/USD", "EURUSD", true, 1, Asset.Icon(null), hours, setOf("real"), status,
        setOf("turbo"), 80, null, mapOf("real" to 80), mapOf("real" to 85),
    )

    @Test
    fun closedFttAssetShowsWhenItOpensAndOffersAnotherAsset() {
        // The turbo type with the FTT reason yields the clock icon, the opening-time text and the
        // choose-asset button.
        val state = mapper.toViewState(
            AlnoTixState(AssetTradingState(binAsset, "real", OptionType.TURBO), UnavailableReason.UNAVAILABLE_FTT_ASSET)
        ) as AlnoTixState2.Visible

        assertEquals(R.drawable.ic_clock_40, state.iconRes)
        assertEquals(TextSource.Res(R.string.lanterel_asset_temporarily_unavailable), state.header)
        // Friday 09:00 UTC is within the next day, so the opening time (device time zone) comes first.
        val opening = DateUtils2.timeFormat.format(java.util.Date.from(java.time.Instant.parse("2024-01-05T09:00:00Z")))
        // The description joins the hours message and the use-another-asset text with ".\n".
        val expected = context.getString(R.string.not_available_hours, opening) + ".\n" +
            context.getString(R.string.lanterel_use_another_asset)
        assertEquals(TextSource.String(expected), state.description)
        assertEquals(AlnoTixState2.ButtonState.CHOOSE_ASSET, state.buttonState)
    }

    @Test
    fun cfdOnRealIsDemoOnlyAndNoReasonHidesTheOverlay() {
        // The CFD asset is listed for demo only, so on real it gets the demo-only text and the
        // switch button.
        val cfd = CfdAsset(2, "Gold", "XAU", true, 2, Asset.Icon(null), hours, setOf("demo"), status)
        val state = mapper.toViewState(
            AlnoTixState(CfdTradingState(cfd, "real"), UnavailableReason.UNAVAILABLE_CFD_ASSET)
        ) as AlnoTixState2.Visible

        assertEquals(TextSource.Res(R.string.lanterel_cfd_only_demo), state.description)
        assertEquals(AlnoTixState2.ButtonState.SWITCH_TO_DEMO_ACCOUNT, state.buttonState)
        // A null reason hides the overlay, whatever the asset.
        assertEquals(AlnoTixState2.Hidden, mapper.toViewState(AlnoTixState(CfdTradingState(cfd, "demo"), null)))
    }
}
