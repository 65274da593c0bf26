package app.notifications.deeplink

import app.deeplink.DeeplinkParser
import app.deeplink.DeeplinkScenarioRouter
import app.deeplink.SchemeLinkProcessor
import app.dorsalin.DorsalinCampaignTracker
import app.dorsalin.DorsalinNotification
import app.dorsalin.DorsalinNotificationsRepository
import app.payments2.PaymentAvailabilityConfig
import com.mimenex.trading.common.analitycs.AnalyticsTracker
import com.mimenex.trading.data.types.ParsedLink
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.transform

/**
 * Filters Dorsalin notifications, passing on only those whose deeplink is available.
 *
 * @param appAnalytics application analytics.
 * @param linkObserver deep link observer.
 * @param dorsalinAnalytics Dorsalin analytics.
 * @param navigationScenarioProvider navigation scenario provider.
 * @param dorsalinNotificationsRepository Dorsalin notifications repository.
 * @param paymentsAvailabilityConfig payment availability configuration.
 * @param deepLinkParser deeplink parser.
 */
class DeepLinkNotificationHandler(
  appAnalytics: AnalyticsTracker,
  linkObserver: SchemeLinkProcessor,
  dorsalinAnalytics: DorsalinCampaignTracker,
  navigationScenarioProvider: DeeplinkScenarioRouter,
  dorsalinNotificationsRepository: DorsalinNotificationsRepository,
  paymentsAvailabilityConfig: PaymentAvailabilityConfig,
  deepLinkParser: DeeplinkParser
) {

  private val analytics: AnalyticsTracker = appAnalytics
  private val linkObserver: SchemeLinkProcessor = linkObserver
  private val dorsalinAnalytics: DorsalinCampaignTracker = dorsalinAnalytics
  private val navigationScenarioProvider: DeeplinkScenarioRouter = navigationScenarioProvider
  private val notificationsRepository: DorsalinNotificationsRepository = dorsalinNotificationsRepository
  private val paymentsConfig: PaymentAvailabilityConfig = paymentsAvailabilityConfig
  private val deepLinkParser: DeeplinkParser = deepLinkParser

  /**
   * Each repository event yields at most one emission, and rejected notifications never reach
   * collectors.
   */
  val notificationFlow: Flow<DorsalinNotification> = dorsalinNotificationsRepository.events
    .transform { notification ->
      handleNotification(this, notification)
    }

  /**
   * Emits the notification if its deeplink is available, otherwise tracks and drops it.
   *
   * @param collector notification collector.
   * @param notificationData Dorsalin notification data.
   */
  private suspend fun handleNotification(
    collector: FlowCollector<DorsalinNotification>,
    notificationData: DorsalinNotification
  ) {
    // Both analytics calls run before the clear, so the rejection is reported even if clearing
    // fails.
    if (!isDeepLinkAvailable(notificationData)) {
      analytics.trackSilentPushRejected(notificationData.campaignId)
      dorsalinAnalytics.trackUnavailable(notificationData.raw, "Deeplink not available")
      // The repository is cleared only on rejection. Emitted notifications stay there until
      // something else clears them.
      notificationsRepository.clear()
    } else {
      collector.emit(notificationData)
    }
  }

  /**
   * @return true if deeplink is available, false otherwise.
   */
  private suspend fun isDeepLinkAvailable(notificationData: DorsalinNotification): Boolean {
    // Without a deeplink, availability depends on the payments configuration.
    val deeplink = notificationData.deeplink
    if (deeplink == null) {
      // With no deeplink, the notification passes only when isRestricted is true.
      return paymentsConfig.isRestricted
    } else {
      val parsedLink: ParsedLink? = deepLinkParser.parse(deeplink)
      // A deeplink that fails to parse counts as unavailable.
      if (parsedLink == null) {
        return false
      } else {
        val scenario = navigationScenarioProvider.findScenario(parsedLink)
        // A parsed link with no matching scenario is also dropped.
        if (scenario == null) {
          return false
        } else {
          return scenario.isAvailable()
        }
      }
    }
  }

  /**
   * Reports the notification to app and Dorsalin analytics.
   */
  fun trackNotificationOpened(notificationData: DorsalinNotification) {
    analytics.trackSilentPushToastDismiss(notificationData.campaignId)
    dorsalinAnalytics.trackClosed(notificationData.raw)
  }

  /**
   * Hands the notification's deeplink to the link observer and tracks it.
   */
  fun processNotification(notificationData: DorsalinNotification) {
    // Throws IllegalStateException when the deeplink is null, which happens before any tracking
    // runs. Notifications without a deeplink can still be emitted through the payments check, so
    // callers must not pass those here.
    linkObserver.handleLink(checkNotNull(notificationData.deeplink))
    analytics.trackSilentPushToastTap(notificationData.campaignId, notificationData.deeplink)
    dorsalinAnalytics.trackClick(notificationData.raw)
  }

  companion object
}
