/*
 * Checks FileLogger writing log.txt in the app's files directory. Lines are written as
 * tag:message, and errors reported through ErrorReporter are written by their message. A file over
 * three megabytes is replaced rather than appended to.
 */
package app.logging

import android.app.Application
import android.util.Log
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import reporting.ErrorReporter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileLoggerTest {

    private val context = RuntimeEnvironment.getApplication()
    private val logFile = File(context.filesDir, "log.txt")

    @Test
    fun appLogLinesAndReportedErrorsGoToTheLogFile() {
        // Registered as a printer, so that both ErrorReporter's log call and its report call reach
        // the file.
        ErrorReporter.addPrinter(FileLogger(context))

        ErrorReporter.log(Log.ERROR, FileLoggerTest::class.java, "quotes socket closed")
        ErrorReporter.report(IllegalStateException("no asset"))

        // The logged line is tagged with the class's simple name; the reported exception writes
        // only its message.
        assertEquals(listOf("FileLoggerTest:quotes socket closed", "no asset"), logFile.readLines())
    }

    @Test
    fun aLogPastThreeMegabytesStartsOver() {
        // One byte past 3 × 1024 × 1024, just over the limit.
        logFile.writeText("x".repeat(3 * 1024 * 1024 + 1))

        FileLogger(context).log(Log.INFO, "Tag", "fresh")

        // The oversized content is gone, and only the new line remains.
        assertEquals("Tag:fresh\n", logFile.readText())
    }

    @Test
    fun aSmallerLogIsAppendedTo() {
        logFile.writeText("old\n")

        FileLogger(context).log(Log.INFO, "Tag", "new")

        // Under the limit, the existing content is kept and the new line follows it.
        assertTrue(logFile.readText() == "old\nTag:new\n")
    }
}
