/*
 * Defines the serializable wire form of a messaging analytics event and its batch, and converts it
 * to and from the app's AnalyticsEvent. The DTO nests three levels (event, click-stream data and
 * metadata), mirroring AnalyticsEvent, InviteFriendRepository and ClickStreamMetricMapper. The
 * mapper rebuilds each level inside a with block and passes the fields by position.
 */
package analytics.api.dto

import app.conversation.AnalyticsEvent
import app.conversation.ClickStreamMetricMapper
import app.conversation.InviteFriendRepository
import kotlinx.serialization.Serializable

/** A batch of analytics events as posted to the frontend-events service. */
@Serializable
data class AnalyticsEventsBatchDto(
    val events: List<AnalyticsEventDto>,
)

/** One analytics event on the wire; mirrors [AnalyticsEvent]. */
@Serializable
data class AnalyticsEventDto(
    val anonymousUserId: String,
    val appId: String,
    val sourceRequestId: String,
    val sourceIntegrationVersion: String,
    val sourceName: String,
    val sourceTimestamp: String,
    val sourceLocale: String,
    val clickStreamMetaData: ClickStreamDataDto,
) {
    /**
     * The category, action and value an event is filed under in the click stream, with its device
     * metadata.
     */
    @Serializable
    data class ClickStreamDataDto(
        val category: String,
        val action: String,
        val value: String,
        val metadata: ClickStreamMetadataDto,
    )

    @Serializable
    data class ClickStreamMetadataDto(
        val osVersion: String,
        val osType: String,
        val pushEnabled: Boolean,
        val emailEnabled: Boolean,
        val smsEnabled: Boolean,
        val deviceType: String,
        val authToken: String,
        val errorReason: String,
        val surfaceHierarchy: String,
    )
}

/** Converts between [AnalyticsEvent] and its wire form, field for field. */
object AnalyticsEventDtoMapper {

    /**
     * Arguments are positional, so their order must match each constructor's parameter order. Many
     * are Strings, so a reordered parameter would swap values without a compile error.
     */
    fun toAnalyticsEvent(dto: AnalyticsEventDto): AnalyticsEvent = with(dto) {
        AnalyticsEvent(
            anonymousUserId, appId, sourceRequestId, sourceIntegrationVersion, sourceName, sourceTimestamp,
            sourceLocale,
            with(clickStreamMetaData) {
                // Inside with(clickStreamMetaData), the names category, action and value resolve
                // on that object, the innermost receiver.
                InviteFriendRepository(
                    category, action, value,
                    with(metadata) {
                        // Inside with(metadata), all nine names resolve on the metadata object
                        // rather than on the outer receivers.
                        ClickStreamMetricMapper(
                            osVersion, osType, pushEnabled, emailEnabled, smsEnabled, deviceType, authToken,
                            errorReason, surfaceHierarchy,
                        )
                    },
                )
            },
        )
    }

    /**
     * The reverse of toAnalyticsEvent, with the same argument order at every level.
     */
    fun toDto(event: AnalyticsEvent): AnalyticsEventDto = with(event) {
        AnalyticsEventDto(
            anonymousUserId, appId, sourceRequestId, sourceIntegrationVersion, sourceName, sourceTimestamp,
            sourceLocale,
            with(clickStreamMetaData) {
                AnalyticsEventDto.ClickStreamDataDto(
                    category, action, value,
                    with(metadata) {
                        AnalyticsEventDto.ClickStreamMetadataDto(
                            osVersion, osType, pushEnabled, emailEnabled, smsEnabled, deviceType, authToken,
                            errorReason, surfaceHierarchy,
                        )
                    },
                )
            },
        )
    }
}
