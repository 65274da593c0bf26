/*
 * Builds notification-settings objects by direct construction, taking every dependency from the
 * caller and keeping no state, so each call yields a fresh instance. The result of
 * createNotificationSettingsAvailabilityUseCase is an input to createNotificationSettingsUseCase,
 * so it has to be built first.
 */
package app.di8

import android.content.Context
import app.notifications.settings.NotificationSettingsAvailabilityUseCase
import app.notifications.settings.NotificationSettingsUseCase
import app.notifications.settings.UnseenNotificationSettingsUseCase
import app.payments2.PaymentAvailability
import app.profile.UserProfileManager
import app.reviewmode.ReviewerModeChecker
import app.settings.news.NewsSubscription
import app.settings.news.NotificationStatus
import notification.settings.NotificationSettingsMapper

object UseCaseModule {
    /**
     * Passes the arguments to the constructor in the order received, with the payments check first
     * and the reviewer-mode check second.
     */
    fun createNotificationSettingsAvailabilityUseCase(
        paymentsAvailabilityUseCase: PaymentAvailability,
        reviewerModeAvailabilityUseCase: ReviewerModeChecker,
    ): NotificationSettingsAvailabilityUseCase =
        NotificationSettingsAvailabilityUseCase(
            paymentsAvailabilityUseCase,
            reviewerModeAvailabilityUseCase,
        )

    /**
     * Returns a new NotificationStatus bound to the given Context.
     */
    fun createDeviceStorage(context: Context): NotificationStatus = NotificationStatus(context)

    fun createProfileStore(profileRepository: UserProfileManager): NewsSubscription = NewsSubscription(profileRepository)

    fun createDefaultTracker(): NotificationSettingsMapper = NotificationSettingsMapper()

    /**
     * Combines the availability use case with an unseen-settings use case, such as one from
     * UnseenNotificationSettingsFactory.
     */
    fun createNotificationSettingsUseCase(
        notificationSettingsAvailabilityUseCase: NotificationSettingsAvailabilityUseCase,
        unseenNotificationSettingsUseCase: UnseenNotificationSettingsUseCase,
    ): NotificationSettingsUseCase =
        NotificationSettingsUseCase(
            notificationSettingsAvailabilityUseCase,
            unseenNotificationSettingsUseCase,
        )
}
