/*
 * Sets the error reporter to verbose logging, then attaches every injected printer in list order
 * at startup.
 */
package app.init

import android.app.Application
import android.util.Log
import logging.LogPrinter
import reporting.ErrorReporter

class LoggerInitializer(
    private val printers: List<@JvmSuppressWildcards LogPrinter>,
) : Initializer {

    override fun initialize(application: Application) {
        ErrorReporter.setLogLevel(Log.VERBOSE)

        for (printer in printers) {
            ErrorReporter.addPrinter(printer)
        }
    }
}
