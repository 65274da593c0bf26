package app.clock

// The app's clock under the names the app providers use: the device clock, app.core2.SystemTimeProvider.

typealias ClockProvider = app.core2.SystemTimeProvider

typealias SystemClockProvider = app.core2.SystemTimeProvider

typealias DefaultClockProvider = app.core2.SystemTimeProvider
