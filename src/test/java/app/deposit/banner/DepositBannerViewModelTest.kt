package app.deposit.banner

import app.di3.MainComponentProvider
import app.di3.ScreenComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.MainApplication
import com.mimenex.trading.data.types.MonolithProfile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import com.mimenex.trading.ServerRule

/**
 * The deposit banner of the bonus list (AppGraph.depositBannerViewModel) shows only when remote config
 * turns it on and the user's country is India.
 */
@RunWith(AppHostRunner::class)
class DepositBannerViewModelTest {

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

    @Test
    fun theBannerNeedsTheRemoteSwitchAndAnIndianProfile() {
        val root = component()
        val banner = root.graph.depositBannerViewModel
        fun setCountry(iso: String) {
            val profile = MonolithProfile("INR", "free", 0, iso, iso, false)
            runBlocking { root.userProfileManager.updateProfiles(null, profile) }
            ServerRule.runUntil(5_000) { root.userProfileManager.monolithProfile == profile }
        }

        root.remoteConfig.applyConfig(mapOf("bonuses_deposit_banner_enabled" to "true"))
        setCountry("IN")
        assertTrue(banner.isEnabled)
        setCountry("TR")
        assertFalse(banner.isEnabled)

        setCountry("IN")
        root.remoteConfig.applyConfig(mapOf("bonuses_deposit_banner_enabled" to "false"))
        assertFalse(banner.isEnabled)
    }
}
