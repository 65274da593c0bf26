package app.config

/** Names the DI and trading code use for classes that stand elsewhere. */
typealias AvailabilityConfig = app.misarex.restriction.MisaRexAvailability
typealias ServerTimeProvider = app.core2.ServerTimeProvider
typealias WebHostProvider = WellaRo.RemoteConfigReader
typealias AppTypeConfig = WellaRo.FeatureFlag
