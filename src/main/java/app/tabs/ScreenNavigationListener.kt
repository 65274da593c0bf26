/*
 * Contract pairing a check on whether navigation is allowed with a navigation callback.
 */
package app.tabs

interface ScreenNavigationListener {
    fun canNavigate(): Boolean
    fun onNavigate()
}
