/*
 * Exposes one process-wide flag that stays true, since nothing here writes it.
 */
package app.translation

interface ServiceFlags {
    companion object {
        private var enabled = true

        fun isEnabled(): Boolean = enabled
    }
}
