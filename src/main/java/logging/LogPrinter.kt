package logging

/**
 * A destination for the app's log lines and reported errors (a file, Crashlytics, Sentry ...).
 * [reporting.ErrorReporter] hands every line and error to each printer added to it.
 */
interface LogPrinter {
    fun log(requestedLevel: Int, tag: String, message: String)

    fun logThrowable(throwable: Throwable)
}
