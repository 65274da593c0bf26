/*
 * Contract for a logger that takes tagged, prioritized messages and reports its minimum priority.
 */
package app.core

interface Logger2 {
    fun log(tag: String, priority: Int, message: String?, throwable: Throwable?)

    fun getMinPriority(): Int

}
