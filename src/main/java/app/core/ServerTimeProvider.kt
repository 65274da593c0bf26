package app.core

/** Server time: the class stands in app.core2. */
typealias ServerTimeProvider = app.core2.ServerTimeProvider
