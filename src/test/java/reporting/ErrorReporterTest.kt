/*
 * Sends log lines and a report through ErrorReporter into a recording printer. The printer is
 * added and the level set to WARN before any call. The captured lines and errors are then compared
 * with exactly what should have passed the level.
 */
package reporting

import android.util.Log
import logging.LogPrinter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** Lines at or above the log level and every reported error reach the added printers. */
class ErrorReporterTest {

    /**
     * Keeps every call it receives in order, so the test can compare lines as level, tag and
     * message together.
     */
    private class RecordingPrinter : LogPrinter {
        val lines = mutableListOf<Triple<Int, String, String>>()
        val errors = mutableListOf<Throwable>()

        override fun log(requestedLevel: Int, tag: String, message: String) {
            lines += Triple(requestedLevel, tag, message)
        }

        override fun logThrowable(throwable: Throwable) {
            errors += throwable
        }
    }

    @Test
    fun printersGetTheLinesAboveTheLevelAndTheReportedErrors() {
        val printer = RecordingPrinter()
        ErrorReporter.addPrinter(printer)
        ErrorReporter.setLogLevel(Log.WARN)

        // INFO is below the WARN level, so this line must not reach the printer.
        ErrorReporter.log(Log.INFO, ErrorReporterTest::class.java, "dropped")
        ErrorReporter.log(Log.ERROR, ErrorReporterTest::class.java, "kept")
        // The format arguments are applied before forwarding, giving "line: 7", and the tag is the
        // class's simple name, as the expected triples show.
        ErrorReporter.log(Log.WARN, ErrorReporterTest::class.java, "line: %d", 7)
        val error = IllegalStateException("boom")
        // Reported errors go to logThrowable whatever the level, so exactly this one instance must
        // arrive.
        ErrorReporter.report(error)

        assertEquals(
            listOf(Triple(Log.ERROR, "ErrorReporterTest", "kept"), Triple(Log.WARN, "ErrorReporterTest", "line: 7")),
            printer.lines,
        )
        assertSame(error, printer.errors.single())
    }
}
