package license

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.MainApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.LogPrinter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import reporting.ErrorReporter
import com.mimenex.trading.ServerRule

/**
 * The chart engine's licence is applied from the remote config through the app's start-up initializers;
 * a key the engine refuses is reported as a LicenseException once, again only when the config brings another key.
 */
@RunWith(AppHostRunner::class)
class IxveVioLicenseManagerTest {

    @Test
    fun aRefusedLicenceKeyIsReportedOncePerKey() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        val reported = mutableListOf<Throwable>()
        ErrorReporter.addPrinter(object : LogPrinter {
            override fun log(requestedLevel: Int, tag: String, message: String) = Unit
            override fun logThrowable(throwable: Throwable) { reported += throwable }
        })
        // this host has no browser that offers Custom Tabs: binding to one fails, as on such a device
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        // as the app's start does once the process is in the foreground
        val app = RuntimeEnvironment.getApplication() as MainApplication
        app.applicationEntryPoint.initializeAll(app)
        // the splash's first step: the remote config with its defaults
        val fetch = CoroutineScope(Dispatchers.Unconfined).launch { root.remoteConfig.fetchConfig() }
        ServerRule.runUntil(10_000) { fetch.isCompleted }
        reported.clear()

        val config = root.remoteConfig
        config.applyConfig(config.getConfig() + ("sci_chart_license_key" to "key-1"))
        config.applyConfig(config.getConfig() + ("sci_chart_license_key" to "key-1"))
        val licenceErrors = { reported.filterIsInstance<LicenseException>() }
        assertEquals(1, licenceErrors().size)
        assertEquals("The licence key could not be validated: no licence server is available", licenceErrors()[0].message)

        config.applyConfig(config.getConfig() + ("sci_chart_license_key" to "key-2"))
        assertEquals(2, licenceErrors().size)
    }
}
