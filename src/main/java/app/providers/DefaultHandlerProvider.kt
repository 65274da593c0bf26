package app.providers

import app.trading.cfd2.CaldeRiaPreference

object DefaultHandlerProvider {
    /**
     * Returns a new CaldeRiaPreference on every call and keeps no earlier one.
     */
    fun provideDefaultHandler(): CaldeRiaPreference {
        return CaldeRiaPreference()
    }
}
