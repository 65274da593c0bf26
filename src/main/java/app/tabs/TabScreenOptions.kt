/*
 * Per-screen flags for swiping and caching, both true unless overridden.
 */
package app.tabs

interface TabScreenOptions {
    val isSwipeEnabled: Boolean get() = true
    val isCacheable: Boolean get() = true
}
