package network

// Callers import these from here; they live in app.network4.
typealias ApiServicesProvider = ApiServices
typealias ConnectionManager = app.network4.ConnectionManager
typealias NetworkPreloader = app.network4.NetworkPreloader
typealias NetworkStateRepository = app.network4.NetworkStateRepository
