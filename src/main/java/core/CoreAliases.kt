package core

/** Names some callers import from `core` for classes that stand elsewhere. */
typealias ServerTimeProvider = app.core2.ServerTimeProvider
typealias TimeModels = app.core2.ServerTimeProvider
typealias TimeSource = app.core2.ServerTimeProvider
