/*
 * Filters payload maps for in-app toasts, maps each match, publishes it to the repository, then
 * reports a silent push with its campaign id.
 */
package app.dorsalin

import com.mimenex.trading.common.analitycs.AnalyticsTracker

class InAppToastHandler(
    private val appAnalytics: AnalyticsTracker,
    private val dorsalinNotificationMapper: NotificationMapper,
    private val dorsalinNotificationsRepository: DorsalinNotificationsRepository,
) {
    /**
     * Both checks are needed because the mapper reads title with getValue, which throws when the
     * key is absent.
     */
    private fun isInAppToast(data: Map<String, Any>) =
        data["type"] == "in_app_toast" && data.containsKey("title")

    private fun showToast(data: Map<String, Any>) {
        val model = dorsalinNotificationMapper.map(data)
        dorsalinNotificationsRepository.publish(model)
        appAnalytics.trackSilentPushReceived(campaignId = model.campaignId)
    }

    fun handle(data: Map<String, Any>) {
        if (!isInAppToast(data)) return
        showToast(data)
    }

    companion object

}
