/*
 * Turns availability and the unseen flag into a badge count of 0 or 1, read once or observed.
 */
package app.notifications.settings

import app.badge3.SettingsItem
import app.badge3.SettingsSection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/** The settings-menu badge of the notification settings entry: 1 while it is offered and unseen. */
class NotificationSettingsUseCase(
    private val notificationSettingsAvailabilityUseCase: NotificationSettingsAvailabilityUseCase,
    private val unseenNotificationSettingsUseCase: UnseenNotificationSettingsUseCase,
) : SettingsItem {

    override val type: SettingsSection = SettingsSection.NOTIFICATION_SETTINGS

    /**
     * Both must hold: available but already seen gives 0, available and unseen gives 1.
     */
    private fun count(isAvailable: Boolean, isUnseen: Boolean): Int = if (isAvailable && isUnseen) 1 else 0

    /**
     * The sort order is this same 0 or 1, read from the current values.
     */
    override fun getSortOrder(): Int = count(
        notificationSettingsAvailabilityUseCase.isAvailable(),
        unseenNotificationSettingsUseCase.isUnseen,
    )

    /**
     * unseenFlow is a StateFlow, so the count emits as soon as availability does.
     */
    override fun observeCount(): Flow<Int> = combine(
        notificationSettingsAvailabilityUseCase.observeAvailable(),
        unseenNotificationSettingsUseCase.unseenFlow,
        ::count,
    )
}
