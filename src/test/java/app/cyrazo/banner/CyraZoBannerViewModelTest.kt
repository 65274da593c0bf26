/*
 * Builds the increased-profit banner's view model the way the app does and drives it through one
 * user path. It fetches the remote config, refreshes cookies, saves a token and waits for a stored
 * profile. It then checks the countdown end against the profile's registration date. Navigation is
 * recorded instead of performed, so the banner tap can be checked. The cashier launch is read from
 * Robolectric's record of started activities.
 */
package app.cyrazo.banner

import app.cashier.CashierOpeningArguments
import app.di3.MainComponentProvider
import app.fullscreen.NavigationManipulator
import app.injection.TradingComponent
import app.injection.graph
import app.injection.viewModelFactoryHolder
import app.navigation.FragmentScreen
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.data.types.MonolithProfile
import com.mimenex.trading.data.types.PassportProfile
import com.mimenex.trading.modules.cyraZo.CyraZoEligibility
import com.mimenex.trading.modules.cyraZo.info.IxdaRexScreen
import cyrazo.banner.BannerAction
import java.util.Date
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.mimenex.trading.ServerRule

/**
 * The increased-profit banner (view model from the app's assisted factory) counts down to the end of the
 * window after registration; a tap opens the increased-profit info screen and its deposit button opens the cashier.
 */
@RunWith(AppHostRunner::class)
class CyraZoBannerViewModelTest {

    /**
     * Gives ServerRule.runUntil a bound of 10_000 to make the condition true, then asserts it, so
     * a timeout fails with the named message instead of passing on.
     */
    private fun waitFor(what: String = "condition", condition: () -> Boolean) {
        ServerRule.runUntil(10_000, condition)
        assertTrue(what, condition())
    }

    @Test
    fun theBannerCountsDownFromRegistrationAndOpensInfoOrCashier() {
        // The test uses the component the runner's application already built, so config, token and
        // profile land in the same graph the banner factory reads.
        val root = MainComponentProvider.requireValue() as TradingComponent
        val app = RuntimeEnvironment.getApplication()
        var failure: Throwable? = null
        // With Unconfined, launched blocks start on the test thread right away. The handler keeps
        // the first uncaught error in failure, which is rethrown after setup instead of being lost
        // on another thread.
        val scope = CoroutineScope(Dispatchers.Unconfined + CoroutineExceptionHandler { _, e -> failure = e })
        val pushed = mutableListOf<FragmentScreen>()
        // Records every pushed screen and ignores pops. The check after the banner tap needs
        // exactly one push, because pushed.single() throws on zero or several.
        root.graph.navigationController.setManipulator(object : NavigationManipulator {
            override fun popScreen() = Unit
            override fun pushScreen(screen: FragmentScreen) { pushed += screen }
        })
        try {
            // Config is fetched before cookies are refreshed, and both finish before the token is
            // saved.
            val setup = scope.launch { root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies() }
            waitFor("setup") { setup.isCompleted }
            // An error from the setup coroutine surfaces here as a test failure, even though
            // setup.isCompleted was already true.
            failure?.let { throw AssertionError(it) }
            root.tokenManager.saveToken("session-token")
            val passport = PassportProfile(
                id = 7, avatar = null, firstName = "Ada", lastName = null, nickname = null, registeredAt = Date(1_000_000),
                email = "ada@example.com", isEmailVerified = true, phone = null, isPhoneVerified = false, isDocsVerified = null,
                isPersonalDataLocked = false, birthday = null, registrationCountryIso = "TR", mode = 0,
            )
            // The registration date Date(1_000_000) set here is what the countdown is measured
            // from.
            scope.launch { root.userProfileManager.updateProfiles(passport, MonolithProfile("USD", "free", 0, "TR", "Turkey", false)) }
            waitFor("profile") { root.userProfileManager.getPassportProfile() == passport }
            val factory = root.viewModelFactoryHolder.assistedFactoryMap
                .getValue(CyraZoBannerViewModel.BannerViewModelFactory::class.java) as CyraZoBannerViewModel.BannerViewModelFactory
            // The cashier later reports openFrom "dashboard_increase_profit_banner", not the
            // "dashboard_banner" passed here.
            val banner = factory.create(IxdaRexScreen.ActionType.OPEN_CASHIER, "dashboard_banner")

            // Reads the current state once through the view model's own mapper; no collector is
            // needed for this snapshot.
            val ui = banner.getUiStateMapper().toUiState(banner.container.stateFlow.value)
            // The end time is the registration instant plus the window: 1_000_000 +
            // REGISTRATION_WINDOW_MILLIS.
            assertEquals(1_000_000 + CyraZoEligibility.REGISTRATION_WINDOW_MILLIS, ui.endTimeMs)

            banner.onIntent(BannerAction.BannerClick)
            assertTrue(pushed.single() is IxdaRexScreen)

            // The deposit click starts an activity, which may happen asynchronously, so it is
            // polled for below.
            banner.onIntent(BannerAction.DepositClick)
            var cashier: android.content.Intent? = null
            // nextStartedActivity hands each started intent over once. `cashier ?:` keeps the
            // first one found so a later poll cannot overwrite it with null.
            waitFor("cashier") { cashier = cashier ?: shadowOf(app).nextStartedActivity; cashier != null }
            // getSerializableExtra(String) is deprecated on newer Android APIs, hence the
            // suppression.
            @Suppress("DEPRECATION")
            val arguments = cashier!!.getSerializableExtra("arguments") as CashierOpeningArguments
            assertEquals("dashboard_increase_profit_banner", arguments.openFrom)
        } finally {
            // Cancelled in finally so the test's coroutines stop even when an assertion fails.
            scope.cancel()
        }
    }
}
