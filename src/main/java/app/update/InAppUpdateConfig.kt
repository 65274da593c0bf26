package app.update

import android.content.Context
import app.common.ColorResolver

/**
 * Configuration for components related to in-app updates.
 */
internal class InAppUpdateConfig(context: Context) {
    /**
     * Evaluated once at construction; later changes are not seen.
     */
    val isUnavailable: Boolean =
        !ColorResolver.isServicesAvailable(context)
}
