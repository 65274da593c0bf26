/*
 * Runs at application startup and asks the injected metric accumulator to collect availability.
 */
package app.browser.tabs

import android.app.Application

import app.init.Initializer

internal class AppStartupHandler(
    private val dataConversionExceptionObserver: ClickStreamMetricAccumulator
) : Initializer {
    override fun initialize(application: Application) {
        dataConversionExceptionObserver.collectAvailability()
    }
}
