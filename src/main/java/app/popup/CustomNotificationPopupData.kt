/*
 * Wraps a custom notification's text, icon, clickability and payload as a medium-priority,
 * long-lived popup.
 */
package app.popup

import android.graphics.drawable.Drawable

/**
 * Equality and hashCode cover all four fields, so the icon is compared by Drawable's own equals.
 */
data class CustomNotificationPopupData(
	val text: String,
	val icon: Drawable,
	val isClickable: Boolean,
	val data: app.dorsalin.NotificationData,
) : Popup(
	type = PopupType.CUSTOM_NOTIFICATION,
	priority = Popup.Priority.MEDIUM,
	liveTime = PopupLifeTime.longLiveTime,
)
