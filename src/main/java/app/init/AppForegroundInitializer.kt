/*
 * Writes each foreground and background transition into the isAppInForeground flag of the shared
 * state object.
 */
package app.init

import app.lifecycle.AppForegroundState

class AppForegroundInitializer(
    private val appForegroundRepository: AppForegroundState,
) : LifecycleInitializer {

    override fun onForeground() { appForegroundRepository.isAppInForeground = true }
    override fun onBackground() { appForegroundRepository.isAppInForeground = false }
}
