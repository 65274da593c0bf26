/*
 * Exposes a navigation tab item and selecting a tab by index.
 */
package app.tabs

import app.navigation.NavigationTabItem

interface TabSelector {
    val tab: NavigationTabItem
    fun selectTabAt(index: Int)
}
