/*
 * Checks that a ProfileClick intent on the profile-status toolbar view model opens the profile
 * menu through the app graph's tab navigator. The navigator's router is replaced by one that only
 * records shown screens, awaits nothing and enables every tab. The assertion runs right after
 * onIntent with no waiting, so the screen is expected to be shown before onIntent returns.
 */
package app.messaging.factory

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.injection.viewModelFactoryHolder
import app.navigation.FragmentScreen
import app.navigation.TabType
import app.profilemenu.ProfileMenuFragmentProvider
import app.tabs.TabRouter
import com.mimenex.trading.AppHostRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import profile.toolbar.ProfileToolbarAction

/**
 * The profile-status toolbar (its view model from the app's factory): the profile button opens the profile
 * menu in the current tab, through the app's tab navigator.
 */
@RunWith(AppHostRunner::class)
class ProfileStatusToolbarTest {

    @Test
    fun theProfileButtonOpensTheProfileMenuInTheTab() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        val shown = mutableListOf<FragmentScreen>()
        // Installed before the view model exists, so any navigation it triggers reaches this
        // recorder.
        root.graph.tabNavigator.setManipulator(object : TabRouter {
            override suspend fun awaitTab(tab: TabType) {}
            override fun onTabDeselected(tab: TabType) {}
            override fun showScreen(screen: FragmentScreen) { shown += screen }
            override fun removeScreen(screen: FragmentScreen) {}
            override fun clearBackStack() {}
            override fun isTabEnabled(tab: TabType): Boolean = true
        })
        val toolbar = root.viewModelFactoryHolder.factory.create(ProfileStatusToolbarViewModel::class.java)

        toolbar.onIntent(ProfileToolbarAction.ProfileClick)
        // single() fails on zero screens or more than one, so exactly one showScreen call is
        // expected.
        assertTrue(shown.single() is ProfileMenuFragmentProvider)
    }
}
