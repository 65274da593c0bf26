package ErrorReporter

/** The app's error reporter, qualified as `ErrorReporter.ErrorReporter` by some callers: utils' reporting.ErrorReporter. */
typealias ErrorReporter = reporting.ErrorReporter
