/*
 * Sends one analytics event per trackEvent call, but only when tracking is allowed and the
 * messaging settings have analytics on. trackEvent calls buildEvent, which fills the event with
 * the user token, app id, a request id, a timestamp and the locale. buildEvent then calls
 * getAnalyticsParams, which adds device details, channel settings, auth state and the event's own
 * fields. The class keeps no state of its own; each call reads fresh values from the injected
 * collaborators.
 */
package analytics

import android.os.Build
import analytics.kit.AnalyticsKit
import app.conversation.AnalyticsEvent
import app.conversation.ClickStreamMetricMapper
import app.conversation.InviteFriendRepository
import chat.repository.ChatRepository
import lorraRel.ContentWidth
import messaging.notification.config.MessagingSettings
import zendesk.core.android.internal.currentIso8601UtcTimestamp
import zendesk.core.ui.android.internal.local.LocaleProvider
import java.util.UUID
import analytics.MessagingEvent

/**
 * Builds structured analytics and click stream payloads.
 *
 * Sends using the injected [AnalyticsKit].
 */
public class MessagingAnalyticsTracker(
    private val analyticsKit: AnalyticsKit,
    private val conversationKit: ChatRepository,
    private val localeProvider: LocaleProvider,
    private val messagingSettings: MessagingSettings,
) {
    /**
     * Sends the analytics event when tracking is allowed and analytics is enabled.
     */
    public suspend fun trackEvent(analyticsEventType: MessagingEvent) {
        val isAllowed = analyticsKit.isTrackingAllowed()
        // Because of short-circuiting, isAnalyticsEnabled is not called when tracking is
        // disallowed; in either failing case nothing is built or sent.
        if (!isAllowed || !messagingSettings.isAnalyticsEnabled()) return
        val event = buildEvent(analyticsEventType)
        analyticsKit.sendEvent(event)
    }

    private suspend fun buildEvent(analyticsEventType: MessagingEvent): AnalyticsEvent {
        // A missing token becomes an empty string, so anonymousUserId is never null.
        val currentToken = conversationKit.getCurrentToken() ?: ""
        val appId = analyticsKit.appId()
        // Each call to buildEvent makes a new random UUID, so events built together still get
        // separate request ids.
        val sourceRequestId = UUID.randomUUID().toString()
        val sourceTimestamp = currentIso8601UtcTimestamp()
        // Locale is sent as a BCP 47 tag, for example "en-US".
        val sourceLocale = localeProvider.getLocale().toLanguageTag()
        return AnalyticsEvent(
            anonymousUserId = currentToken,
            appId = appId,
            sourceRequestId = sourceRequestId,
            sourceIntegrationVersion = "2.36.1",
            sourceName = "messaging",
            sourceTimestamp = sourceTimestamp,
            sourceLocale = sourceLocale,
            clickStreamMetaData = getAnalyticsParams(analyticsEventType),
        )
    }

    private suspend fun getAnalyticsParams(event: MessagingEvent): InviteFriendRepository {
        // A null release string falls back to empty.
        val osVersion = Build.VERSION.RELEASE ?: ""
        val osType = "Android"
        val pushEnabled = messagingSettings.isPushEnabled()
        val emailEnabled = messagingSettings.isEmailEnabled()
        val smsEnabled = messagingSettings.isSmsEnabled()
        // Manufacturer and model are joined with one space.
        val devicesType = "${Build.MANUFACTURER} ${Build.MODEL}"
        // With no current user this is null and falls to the else branch below, giving an empty
        // authToken, as does any other ContentWidth subtype.
        val authState = conversationKit.getCurrentUser()?.contentWidth
        val authToken =
            when (authState) {
                is ContentWidth.Unauthenticated -> "unauthenticated"
                is ContentWidth.Jwt -> "JWTAuth"
                else -> ""
            }
        // Only MessagingEvent.Failed supplies a reason; every other event sends an empty string.
        val errorReason =
            if (event is MessagingEvent.Failed) {
                event.reason()
            } else {
                ""
            }
        val surfaceHierarchy = event.assetTab()
        return InviteFriendRepository(
            category = event.category(),
            action = event.action(),
            value = event.value(),
            metadata =
                ClickStreamMetricMapper(
                    osVersion = osVersion,
                    osType = osType,
                    pushEnabled = pushEnabled,
                    emailEnabled = emailEnabled,
                    smsEnabled = smsEnabled,
                    deviceType = devicesType,
                    authToken = authToken,
                    errorReason = errorReason,
                    surfaceHierarchy = surfaceHierarchy,
                ),
        )
    }
}
