/*
 * Subclass of ProvidersModule that adds no members and passes the application straight to it.
 */
package app.providers

import com.mimenex.trading.MainApplication

class ApplicationViewModelFactory(application: MainApplication) : ProvidersModule(application)
