package app.core2

/** The server clock, as the cashier URL builder takes it: [ServerTimeProvider]. */
typealias TimeModels = ServerTimeProvider
