/*
 * Writes each log entry as a tag:message line to a wrapped stream and flushes after every write.
 */
package app.logging

import logging.LogPrinter
import java.io.OutputStream
import java.io.PrintStream

class StreamLogProvider(out: OutputStream) : LogPrinter {
    private val stream = PrintStream(out)

    override fun log(requestedLevel: Int, tag: String, message: String) {
        stream.append("$tag:$message\n").flush()
    }

    /**
     * Only the message is written, with no stack trace.
     */
    override fun logThrowable(throwable: Throwable) {
        stream.append("${throwable.message}\n").flush()
    }
}
