package r6BnSohcocX23gl0Kt9EshyMjZGIB

import android.os.Looper
import app.di3.MainComponentProvider
import app.di3.ScreenComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.trading.assets.Asset
import app.trading.assets.BinAsset
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.MainApplication
import com.mimenex.trading.data.types.MonolithProfile
import com.mimenex.trading.data.types.status.Status
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.mimenex.trading.ServerRule

/**
 * The first-deposit popup of the app's popup presenters (AppGraph.popupPresenters) shows when the profile's
 * deposits go from zero to a sum, and not on a later deposit.
 */
@RunWith(AppHostRunner::class)
class DepositPopupPresenterTest {
    /**
     * The component of this test's application. MainComponentProvider is a JVM-wide object, so a component made for
     * an earlier test's application would still be there; it is replaced the way the application builds it.
     */
    private fun component(): TradingComponent {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        if ((MainComponentProvider.requireValue() as TradingComponent).context !== app) {
            MainComponentProvider.reset()
            ScreenComponentProvider.reset()
            MainComponentProvider.requireValue().attach(app)
        }
        return MainComponentProvider.requireValue() as TradingComponent
    }


    private fun profile(deposits: Long) = MonolithProfile("USD", "free", deposits, "TR", "Turkey", false)

    /** Saves the profile and waits until the manager's current profile is the saved one, as between two real updates. */
    private fun TradingComponent.setProfile(profile: MonolithProfile) {
        runBlocking { userProfileManager.updateProfiles(null, profile) }
        ServerRule.runUntil(5_000) { userProfileManager.monolithProfile == profile }
    }

    @Test
    fun firstDepositShowsThePopupOnceOnTheOptionsTab() {
        val root = component()
        val graph = root.graph
        shadowOf(Looper.getMainLooper()).idle()
        // Popups are allowed on an options asset; payments are open once the (empty) restriction rules are read.
        graph.tabManager.selectAsset(
            BinAsset(
                id = 1, name = "EUR/USD", ric = "EURUSD", isActive = true, type = 0, icon = Asset.Icon(null),
                schedule = emptyMap(), balanceTypeSet = setOf("demo", "real"),
                status = Status("free", "free", Status.Criteria(null, 0, null), null),
                enabledTradingTypes = setOf("turbo", "binary"), paymentRateBlitz = 80, personalPaymentRate = null,
                paymentRatesTurbo = mapOf("demo" to 85), paymentRatesStandard = mapOf("demo" to 80),
            )
        )
        root.paymentsFeatureRestriction.updateAttributes(mapOf("country" to "TR"))
        val presenter = graph.popupPresenters.filterIsInstance<DepositPopupPresenter>().single()
        val popups = graph.popupManager
        presenter.start()
        try {
            root.setProfile(profile(0))
            assertNull(popups.findPopupById("first_deposit"))

            root.setProfile(profile(50_000))
            val popup = popups.findPopupById("first_deposit")
            assertNotNull(popup)
            popups.removePopup(popup!!)

            root.setProfile(profile(70_000))
            assertNull(popups.findPopupById("first_deposit"))
        } finally {
            presenter.stop()
        }
    }
}
