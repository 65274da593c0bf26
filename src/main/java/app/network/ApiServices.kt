package app.network

/** The app's Retrofit services, which most callers import from this package. */
typealias ApiServices = network.ApiServices

typealias ApiServiceProvider = network.ApiServices

/** Rebuilds the services when hosts or credentials change (see [CookieSyncController.refreshCookies]). */
typealias ApiServicesInitializer = CookieSyncController
