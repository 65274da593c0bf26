/*
 * Binds the custom tabs launcher's service once, during app initialization.
 */
package app.init

import android.app.Application
import app.browser.tabs.CustomTabsLauncher

internal class CustomTabsInitializer(
    private val chromeCustomTabController: CustomTabsLauncher,
) : Initializer {

    override fun initialize(application: Application) {
        chromeCustomTabController.bindService()
    }
}

/**
 * Singular name for the same class.
 */
internal typealias CustomTabInitializer = CustomTabsInitializer
