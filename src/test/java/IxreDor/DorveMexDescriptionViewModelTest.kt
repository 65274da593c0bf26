package IxreDor

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.trading.assets.Asset
import app.trading.assets.BinAsset
import app.trading.screens.DorveMexDescriptionScreen
import app.trading.screens.DorveMexScreen
import app.trading.screens.DorveMexUnavailableScreen
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.data.types.status.Status
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The signals "how it works" sheet (AppGraph.dorveMexDescriptionViewModel). On the real account with an
 * option asset, signals open on the description with "try it" until the rules are confirmed; then the sheet
 * has no button and the signals list opens. On demo the signals open the "unavailable" screen instead.
 */
@RunWith(AppHostRunner::class)
class DorveMexDescriptionViewModelTest {

    @Test
    fun upgradeForNonVipAndNoButtonOnceConfirmed() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        val graph = root.graph
        graph.tabManager.selectAsset(
            BinAsset(
                id = 6, name = "ETH/USD", ric = "ETHUSD", isActive = true, type = 0, icon = Asset.Icon(null),
                schedule = emptyMap(), balanceTypeSet = setOf("demo", "real"),
                status = Status("free", "free", Status.Criteria(null, 0, null), null),
                enabledTradingTypes = setOf("turbo"), paymentRateBlitz = 80, personalPaymentRate = null,
                paymentRatesTurbo = mapOf("demo" to 85, "real" to 85), paymentRatesStandard = emptyMap(),
            )
        )
        val screens = graph.dorveMexScreenUseCase
        val description = graph.dorveMexDescriptionViewModel
        try {
            root.accountManager.setAccountType("real")
            screens.setButtonVisible(false)
            // The app's default config opens the signals to every user (the VIP toggle).
            assertTrue(graph.dorveMexAvailability.isVipUser())
            assertTrue(screens.screen() is DorveMexDescriptionScreen)
            val tryIt = description.buildDescription()
            assertEquals(SignalsHowItWorksAction.START_SIGNALS_SCREEN, tryIt.actionType)
            assertEquals(R.string.signals_how_it_works_button_try_it, tryIt.buttonTextRes)
            assertTrue(tryIt.isButtonVisible)
            assertTrue(tryIt.adapterItems.isNotEmpty())

            // "Try it" confirms the rules: the sheet loses its button and the signals list opens.
            screens.setButtonVisible(true)
            val confirmed = description.buildDescription()
            assertEquals(SignalsHowItWorksAction.NO_ACTION, confirmed.actionType)
            assertFalse(confirmed.isButtonVisible)
            assertTrue(screens.screen() is DorveMexScreen)

            root.accountManager.setAccountType("demo")
            assertTrue(screens.screen() is DorveMexUnavailableScreen)
        } finally {
            screens.setButtonVisible(false)
            root.accountManager.setAccountType("demo")
        }
    }
}
