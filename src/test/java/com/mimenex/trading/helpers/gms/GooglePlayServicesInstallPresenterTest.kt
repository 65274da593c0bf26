package com.mimenex.trading.helpers.gms

import android.content.Intent
import android.os.Looper
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.playservices.HelpCenterLauncher
import app.playservices.HelpCenterUseCase
import app.playservices.PlayServicesInstallLauncher
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.common.analitycs.AnalyticsHub
import com.mimenex.trading.common.analitycs.BaseAnalyticsTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The "install Google Play services" message. Robolectric has no Play services, which the checker
 * treats as a fatal (installable) state; with no help-center URL for the locale the button opens the
 * installer page in the browser and reports the "browser" click.
 */
@RunWith(AppHostRunner::class)
class GooglePlayServicesInstallPresenterTest {

    private class Recording : BaseAnalyticsTracker() {
        val events = mutableListOf<Pair<String, Map<String, Any?>>>()
        override fun trackEvent(eventName: String, eventParameters: Map<String, Any?>) {
            events += eventName to eventParameters
        }
        override fun buildEventName(eventNameParts: List<String>, isFirst: Boolean) = eventNameParts.joinToString(".")
        override fun setUserProperty(name: String, value: Any) = Unit
        override fun addUserPropertyValues(name: String, values: List<Any>) = Unit
        override fun setUserId2(id: String?) = Unit
    }

    @Test
    fun missingServicesLeadToTheInstallPageInTheBrowser() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        val app = RuntimeEnvironment.getApplication()
        shadowOf(Looper.getMainLooper()).idle()

        val checker = root.googlePlayServicesChecker
        assertTrue(!checker.isAvailable() && checker.isServiceErrorFatal())
        assertTrue(checker.needsInstallOrUpdate())

        val recording = Recording()
        AnalyticsHub.addTracker(recording)
        try {
            // Wired as TradingComponent.googlePlayServicesInstallPresenter, on this test's application (the
            // component keeps the application it was first built with).
            GooglePlayServicesInstallPresenter(
                HelpCenterLauncher(
                    HelpCenterUseCase(root.analyticsTracker, root.helpCenterLocaleManager, root.helpCenterLauncher, root.helpCenterUrlBuilder),
                    PlayServicesInstallLauncher(app, root.analyticsTracker),
                )
            ).install()
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            AnalyticsHub.removeTracker(recording)
        }

        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://opengapps.org/", started.dataString)
        assertTrue(recording.events.toString(), recording.events.any { it.second["type"] == "browser" })
    }
}
