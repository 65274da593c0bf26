package app.providers

import app.tabs.TabNavigator as DefaultTabManager

object TabsFactory {
    fun createDefaultTabManager(): DefaultTabManager {
        // Each call returns a new instance; callers needing shared tab state must keep one.
        return DefaultTabManager()
    }
}
