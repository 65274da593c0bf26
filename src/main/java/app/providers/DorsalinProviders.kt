/*
 * Groups the factory functions for the Dorsalin campaign objects. @JvmStatic lets Java call each
 * one as a static method on DorsalinProviders. Every call constructs a new object, so sharing one
 * repository or mapper is up to the caller reusing what it got.
 */
package app.providers

import android.content.Context
import app.dorsalin.CampaignIntentHandler
import app.dorsalin.DorsalinCampaignTracker
import app.dorsalin.DorsalinNotificationsRepository
import app.dorsalin.InAppToastHandler
import app.dorsalin.NotificationMapper
import app.intent.IntentHandler
import com.mimenex.trading.common.analitycs.AnalyticsTracker

object DorsalinProviders {
    @JvmStatic
    fun createDorsalinSdk(context: Context): IntentHandler =
        CampaignIntentHandler(context)

    /**
     * Takes the objects that createDorsalinMapper and createDorsalinRepository produce and passes
     * them by name, with the analytics tracker, to InAppToastHandler.
     */
    @JvmStatic
    fun createDorsalinNotificationHandler(
        appAnalytics: AnalyticsTracker,
        dorsalinNotificationMapper: NotificationMapper,
        dorsalinNotificationsRepository: DorsalinNotificationsRepository,
    ): InAppToastHandler =
        InAppToastHandler(
            appAnalytics = appAnalytics,
            dorsalinNotificationMapper = dorsalinNotificationMapper,
            dorsalinNotificationsRepository = dorsalinNotificationsRepository,
        )

    @JvmStatic
    fun createDorsalinTracker(): DorsalinCampaignTracker =
        DorsalinCampaignTracker()

    @JvmStatic
    fun createDorsalinRepository(): DorsalinNotificationsRepository =
        DorsalinNotificationsRepository()

    @JvmStatic
    fun createDorsalinMapper(): NotificationMapper =
        NotificationMapper()
}
