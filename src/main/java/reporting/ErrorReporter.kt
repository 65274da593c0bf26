package reporting

import android.util.Log
import logging.LogPrinter
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app-wide log: lines and caught errors go to every [LogPrinter] added at start-up.
 * [log] writes a line (an error is written with its stack trace); [report] sends the error
 * itself to the printers, as a non-fatal error.
 */
object ErrorReporter {

    private val printers = CopyOnWriteArrayList<LogPrinter>()

    /** Lines below this priority (android.util.Log levels) are dropped. */
    @Volatile
    private var logLevel = Log.INFO

    @JvmStatic
    fun setLogLevel(level: Int) {
        logLevel = level
    }

    @JvmStatic
    fun addPrinter(printer: LogPrinter) {
        printers.addIfAbsent(printer)
    }

    /** Writes [message]; with [args] it is a format string (String.format) filled with them. */
    @JvmStatic
    fun log(priority: Int, source: Class<*>, message: String, vararg args: Any?) {
        if (priority < logLevel) return
        val tag = source.simpleName
        val line = if (args.isEmpty()) message else message.format(*args)
        printers.forEach { it.log(priority, tag, line) }
    }

    @JvmStatic
    fun log(throwable: Throwable) {
        log(Log.ERROR, throwable.javaClass, Log.getStackTraceString(throwable))
    }

    @JvmStatic
    fun report(throwable: Throwable) {
        printers.forEach { it.logThrowable(throwable) }
    }
}
