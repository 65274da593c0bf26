package cashier2

import java.util.Calendar
import java.util.Locale
import kotlin.time.Duration.Companion.milliseconds
import screen.ScreenSizeProvider

/**
 * Builds a browser-like device info map. Color depth, Java and JavaScript flags are fixed values.
 */
class DeviceInfoCollector(
    private val screenSizeProvider: ScreenSizeProvider,
) {

    /**
     * Screen size comes from the provider, window size from the caller; language is the default
     * locale's BCP 47 tag.
     */
    fun collectDeviceInfo(
        viewHeight: Int,
        viewWidth: Int,
    ): Map<String, Any?> = mapOf(
        "color_depth" to 24,
        "java_enabled" to false,
        "javascript_enabled" to true,
        "language" to Locale.getDefault().toLanguageTag(),
        "screen_height" to screenSizeProvider.height,
        "screen_width" to screenSizeProvider.width,
        "time_zone_offset" to timeZoneOffsetMinutes,
        "window_height" to viewHeight,
        "window_width" to viewWidth,
    )

    companion object

    /**
     * Recomputed on every read, so a time zone change shows in the next map.
     */
    private val timeZoneOffsetMinutes: Long
        get() {
            val c = Calendar.getInstance()
            // For UTC+3 this is 10,800,000 ms, which is reported as -180.
            val offsetMs = c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET)
            // Negated UTC offset in minutes, daylight saving time included.
            return -(offsetMs.milliseconds.inWholeMinutes)
        }
}
