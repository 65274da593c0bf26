/*
 * Creates a default TabNavigator with no dependencies, and nothing is cached between calls.
 */
package app.providers

import app.tabs.TabNavigator

object TabsFactory {
    fun createDefaultTabManager(): TabNavigator {
        return TabNavigator()
    }
}
