/*
 * Contract letting a caller ask whether content is ready yet.
 */
package app.tabs

interface ContentReadiness {
    fun isReady(): Boolean
}
