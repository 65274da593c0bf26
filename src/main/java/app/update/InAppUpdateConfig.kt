package app.update

import android.content.Context
import app.playservices.GooglePlayServicesChecker

/**
 * Configuration for components related to in-app updates.
 */
class InAppUpdateConfig(context: Context) {
    /**
     * Evaluated once at construction; later changes are not seen.
     */
    val isUnavailable: Boolean =
        !GooglePlayServicesChecker(context).isAvailable()
}

/** The name the DI module gives the in-app update configuration. */
typealias InAppUpdateAvailabilityConfig = InAppUpdateConfig
