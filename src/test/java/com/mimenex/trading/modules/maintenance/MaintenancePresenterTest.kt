package com.mimenex.trading.modules.maintenance

import app.di3.MainComponentProvider
import app.di3.ScreenComponentProvider
import app.injection.TradingComponent
import app.injection.getMaintenancePresenter
import app.redirect.LandingRedirect
import app.redirect.MarketRedirect
import app.update3.UpdatePreferences
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.MainApplication
import com.mimenex.trading.ServerRule
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.UpdateRoutes

/**
 * The maintenance screen's refresh (MaintenancePresenter.refresh) checks the maintenance and update state again:
 * a bundle the server changed since the start reaches the app's update state, and no browser is opened.
 */
@RunWith(AppHostRunner::class)
class MaintenancePresenterTest {

    companion object {
        @get:ClassRule @JvmStatic val rule = ServerRule()
    }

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
    fun refreshLoadsTheStateAgainWithoutOpeningTheWeb() {
        val app = RuntimeEnvironment.getApplication()
        val root = component()
        // the start's own checks, if any, end before the server's bundle changes
        ServerRule.runUntil(2_000) { root.bundleUpdateManager.updateStrategy is MarketRedirect }
        shadowOf(app).nextStartedActivity

        UpdateRoutes.changeBundle(rule.server, app.packageName) { copy(target = "landing") }
        UpdatePreferences().clear()
        val presenter = root.getMaintenancePresenter()
        presenter.refresh()

        assertTrue(ServerRule.runUntil(5_000) { root.bundleUpdateManager.updateStrategy is LandingRedirect })
        assertNull(shadowOf(app).nextStartedActivity)
        presenter.destroy()
    }
}
