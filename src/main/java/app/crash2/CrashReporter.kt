/*
 * Contract for crash reporters; priority is LOW unless overridden.
 */
package app.crash2

interface CrashReporter {
    fun report(throwable: Throwable)
    val priority: Priority
        get() = Priority.LOW

    enum class Priority {
        HIGH,
        LOW
    }
}
