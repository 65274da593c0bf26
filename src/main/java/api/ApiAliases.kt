package api

// Callers import these from here.
typealias ApiException = app.network.ApiException2
typealias ApiServicesInitializer = app.network.CookieSyncController
