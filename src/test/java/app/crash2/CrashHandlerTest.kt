/*
 * Installs a CrashHandler with two reporters and crashes a worker thread. The recorded order shows
 * that reporters run by priority rather than by set order, and that the previously installed
 * default handler runs last.
 */
package app.crash2

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class CrashHandlerTest {

    /**
     * Captured when the test instance is created, so the After method can put it back.
     */
    private val previousHandler = Thread.getDefaultUncaughtExceptionHandler()

    @After
    fun restore() = Thread.setDefaultUncaughtExceptionHandler(previousHandler)

    @Test
    fun aCrashReachesTheReportersHighPriorityFirstAndThenTheSystemHandler() {
        val seen = mutableListOf<String>()
        // Set before install, so CrashHandler finds this handler as the previous one.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> seen += "system:${e.message}" }
        val clickStream = object : CrashReporter {
            override fun report(throwable: Throwable) { seen += "clickstream" }
            override val priority = CrashReporter.Priority.HIGH
        }
        // Leaves priority at its default.
        val log = object : CrashReporter {
            override fun report(throwable: Throwable) { seen += "log" }
        }

        // log is listed first, yet the HIGH reporter is reported to first.
        CrashHandler(setOf(log, clickStream)).install()
        val worker = Thread { throw IllegalStateException("boom") }
        worker.start()
        worker.join()

        assertEquals(listOf("clickstream", "log", "system:boom"), seen)
    }
}
