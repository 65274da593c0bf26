/*
 * Supplies a new ChartPreferences, built with no arguments, on each call.
 */
package app.providers

import app.trading.screens.ChartPreferences

object VerificationHelperModule {
    fun provideVerificationHelper(): ChartPreferences = ChartPreferences()
}
