/*
 * Turns an event name and a metadata map into a ClickStreamEvent. Each event gets a fresh UUID,
 * the current time formatted by TimeZoneDateFormatter, and a fixed set of device fields merged
 * into its metadata.
 */
package app.clickstream

import app.datetime.TimeZoneDateFormatter
import app.device.DeviceInfo
import app.money.AliasProvider
import uuid.UuidGenerator
import com.mimenex.trading.data.types.clickstream.ClickStreamEvent
import java.util.Calendar

class ClickStreamEventMapper(
    deviceIdProvider: AliasProvider,
    deviceInfoProvider: DeviceInfo,
    private val timeZoneDateFormatter: TimeZoneDateFormatter
) {

    /**
     * Built once in the constructor, so every event from this mapper carries the same device
     * values.
     */
    private val deviceInfo: Map<String, String> = mapOf(
        "sdk_version" to deviceInfoProvider.getSdkVersion().toString(),
        "os_version" to deviceInfoProvider.getOsVersion(),
        "device_id" to deviceIdProvider.getAlias(),
        "device_brand" to deviceInfoProvider.getBrand(),
        "device_model" to deviceInfoProvider.getModel(),
        "os_name" to "Android OS Version(${deviceInfoProvider.getOsVersion()})",
    )

    fun createEvent(
        event: String,
        meta: Map<String, Any?>
    ): ClickStreamEvent = meta.mapValues { it.value?.toString() }.let {
            ClickStreamEvent(
                event,
                UuidGenerator.generate().toString(),
                @Suppress("UNCHECKED_CAST") (it + deviceInfo as Map<String, String?>) as Map<String, Any>,
                timeZoneDateFormatter.formatTimestamp(Calendar.getInstance().time)
            )
        }
}
