/*
 * Sends each uncaught exception to every reporter in priority order, then passes it to the default
 * handler that existed when this object was built; nothing happens until install is called.
 */
package app.crash2

class CrashHandler(crashReporters: Set<CrashReporter>) {

    /**
     * compareValues on the enum follows declaration order, so reporters with HIGH priority run
     * before those with LOW.
     */
    private val reporters = crashReporters.sortedWith(PriorityComparator())
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
    private val handler = Thread.UncaughtExceptionHandler { thread, e ->
        dispatchUncaught(thread, e)
    }


    private fun dispatchUncaught(
        thread: Thread,
        e: Throwable,
    ) {
        reporters.forEach {
            it.report(e)
        }
        Thread.sleep(500)
        defaultHandler?.uncaughtException(thread, e)
    }

    fun install() {
        Thread.setDefaultUncaughtExceptionHandler(handler)
    }

    private class PriorityComparator : Comparator<CrashReporter> {
        override fun compare(
            first: CrashReporter,
            second: CrashReporter,
        ): Int {
            return compareValues(first.priority, second.priority)
        }
    }

    companion object
}
