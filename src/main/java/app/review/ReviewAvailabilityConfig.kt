package app.review

import android.content.Context
import app.contextutil.DeviceChecks

/**
 * Decides once, at construction, whether in-app review is available on this device.
 */
class ReviewAvailabilityConfig(
        context: Context
) {
    private val available: Boolean

    init {
        // Evaluated only once, so later device changes are not picked up.
        this.available = !DeviceChecks.isReviewUnsupported(context)
    }

    fun isAvailable(): Boolean = available
}
