/*
 * Saves or loads the user's light and dark colour settings through the storage use case. Saving
 * with both settings null clears storage instead of writing a scheme.
 */
package app.usercolors

import messaging.notification.config.NotificationConfig

class UserColorsRepository(private val storage: ElleLorUseCase) {

    private suspend fun clear() {
        storage.clear()
    }

    suspend fun loadColors(): UserColorsSchemePersistence? =
        storage.load()

    suspend fun saveColors(userLightColors: NotificationConfig?, userDarkColors: NotificationConfig?) {
        if (userLightColors == null && userDarkColors == null) {
            clear()
            return
        }
        // Only one of the two may be null here, and the null side still goes through
        // fromFooterValues.
        storage.save(
            UserColorsSchemePersistence(
                light = userLightColors.fromFooterValues(),
                dark = userDarkColors.fromFooterValues(),
            )
        )
    }

}
