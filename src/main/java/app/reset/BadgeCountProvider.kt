/*
 * Combines support availability with the unread count, so the settings badge and its sort order
 * are zero whenever support is unavailable and follow the count otherwise.
 */
package app.reset

import app.badge3.SettingsItem
import app.badge3.SettingsSection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import support.chat.SupportAvailabilityUseCase

/**
 * The support chat's badge: the unread messages, counted only while support is available.
 */
class BadgeCountProvider(
    private val zendeskMessagingNotificationCountRepository: ZendeskMessagingNotificationCountRepository,
    private val supportAvailabilityUseCase: SupportAvailabilityUseCase,
) : SettingsItem {

    override val type = SettingsSection.ZENDESK_MESSAGING

    /**
     * This reads both sources once without observing them; observeCount gives the updates.
     */
    override fun getSortOrder(): Int =
        if (supportAvailabilityUseCase.isAvailable()) zendeskMessagingNotificationCountRepository.notificationCount else 0

    /**
     * combine emits once both flows have a value, then again whenever either one changes.
     */
    override fun observeCount(): Flow<Int> = combine(
        supportAvailabilityUseCase.availabilityFlow,
        zendeskMessagingNotificationCountRepository.notificationCountFlow,
    ) { isAvailable, count -> if (isAvailable) count else 0 }
}
