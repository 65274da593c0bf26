/*
 * Turns a toast payload into NotificationData, converting each value with toString and defaulting
 * a missing icon to ic_chat.
 */
package app.dorsalin

class NotificationMapper() {
    fun map(data: Map<String, Any>) = NotificationData(
        raw = data,
        title = data.getValue("title").toString(),
        iconId = data["icon_id"]?.toString() ?: "ic_chat",
        deeplink = data["deeplink"]?.toString(),
        campaignId = data["campaign_id"]?.toString(),
    )

    companion object
}
