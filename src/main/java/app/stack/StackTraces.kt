/*
 * Returns one shared zero-length StackTraceElement array on every call, avoiding allocation.
 */
package app.stack

private val EMPTY_STACK_TRACE: Array<StackTraceElement> = arrayOf<StackTraceElement>()

fun getEmptyStackTrace(): Array<StackTraceElement> {
    return EMPTY_STACK_TRACE
}
