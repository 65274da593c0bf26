/*
 * Runs the profile menu view model inside the app's component, with fake tab and navigation
 * manipulators that record shown and pushed screens. After config and cookie setup and a signed-in
 * profile, the view model's state must carry that profile. The Profile event must show the
 * settings screen in the tab. LogOut must push the logout screen without adding a tab screen.
 * Coroutine errors are caught by a handler and rethrown as assertion errors after each wait.
 */
package app.profilemenu

import app.di3.MainComponentProvider
import app.fullscreen.NavigationManipulator
import app.injection.TradingComponent
import app.injection.graph
import app.injection.viewModelFactoryHolder
import app.navigation.FragmentScreen
import app.navigation.TabType
import app.profile.menu.LogoutScreen
import app.profile.menu2.ProfileDestination
import app.settings.SettingsScreen
import app.tabs.TabRouter
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.data.types.MonolithProfile
import com.mimenex.trading.data.types.PassportProfile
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
import com.mimenex.trading.ServerRule

/**
 * The account tab's profile menu (view model from the app's view model factory) shows the signed-in
 * profile; "profile" opens the settings in the tab and "log out" opens the logout screen over it.
 */
@RunWith(AppHostRunner::class)
class ProfileMenuViewModelTest {

    /**
     * Bounded wait through ServerRule.runUntil; the message names the step that timed out.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        ServerRule.runUntil(10_000, condition)
        assertTrue(what, condition())
    }

    @Test
    fun theMenuShowsTheProfileAndOpensSettingsAndLogout() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        var failure: Throwable? = null
        // The handler stores any uncaught coroutine error so the test can rethrow it after each
        // wait.
        val scope = CoroutineScope(Dispatchers.Unconfined + CoroutineExceptionHandler { _, e -> failure = e })
        val tabScreens = mutableListOf<FragmentScreen>()
        val pushed = mutableListOf<FragmentScreen>()
        // The fake tab router treats every tab as enabled and records only shown screens. It is
        // cleared in finally.
        root.graph.tabNavigator.setManipulator(object : TabRouter {
            override suspend fun awaitTab(tab: TabType) = Unit
            override fun onTabDeselected(tab: TabType) = Unit
            override fun showScreen(screen: FragmentScreen) { tabScreens += screen }
            override fun removeScreen(screen: FragmentScreen) = Unit
            override fun clearBackStack() = Unit
            override fun isTabEnabled(tab: TabType) = true
        })
        // Records pushed screens; pop is ignored.
        root.graph.navigationController.setManipulator(object : NavigationManipulator {
            override fun popScreen() = Unit
            override fun pushScreen(screen: FragmentScreen) { pushed += screen }
        })
        try {
            val setup = scope.launch { root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies() }
            waitFor("setup") { setup.isCompleted }
            failure?.let { throw AssertionError(it) }
            val passport = PassportProfile(
                id = 7, avatar = null, firstName = "Ada", lastName = null, nickname = null, registeredAt = Date(0),
                email = "ada@example.com", isEmailVerified = true, phone = null, isPhoneVerified = false, isDocsVerified = null,
                isPersonalDataLocked = false, birthday = null, registrationCountryIso = "TR", mode = 0,
            )
            scope.launch { root.userProfileManager.updateProfiles(passport, MonolithProfile("USD", "free", 0, "TR", "Turkey", false)) }
            // Equality with the built passport confirms updateProfiles has finished before the
            // view model is created.
            waitFor("profile") { root.userProfileManager.getPassportProfile() == passport }
            failure?.let { throw AssertionError(it) }
            val menu = root.viewModelFactoryHolder.viewModelFactory.create(ProfileMenuViewModel::class.java)
            // Reads the state flow's current value directly, so no collector is needed here.
            assertEquals(passport, menu.container.stateFlow.value.profile)

            menu.onEvent(ProfileDestination.Profile)
            assertTrue(tabScreens.single() is SettingsScreen)
            menu.onEvent(ProfileDestination.LogOut)
            assertTrue(pushed.single() is LogoutScreen)
            // LogOut added no tab screen, so the tab still holds only the settings screen.
            assertEquals(1, tabScreens.size)
        } finally {
            root.graph.tabNavigator.clearManipulator()
            // Cancelling ends any coroutine still running on the scope.
            scope.cancel()
        }
    }
}
