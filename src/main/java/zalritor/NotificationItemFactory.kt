/*
 * Turns a NotificationData into a CustomNotificationPopupData popup. The notification's iconId is
 * looked up in two companion maps, one for the drawable and one for its tint. The tinted drawable
 * is passed on with the title, an actionable flag and the whole data object. An id found in
 * neither map falls back to the chat icon with the accent tint.
 */
package zalritor

import android.content.Context
import android.graphics.drawable.Drawable
import contextutil.getTintedDrawable
import app.dorsalin.NotificationData
import app.popup.CustomNotificationPopupData
import app.popup.Popup
import com.mimenex.trading.R

class NotificationItemFactory(private val context: Context) {

    companion object {
        /**
         * Keys are the icon id strings carried in NotificationData.iconId, and any id missing here
         * gets ic_chat_support in resolveIcon. Keep the key set in step with iconColors so that
         * each icon gets its intended tint.
         */
        private val iconDrawables = mapOf(
            "ic_check_mark_circle" to R.drawable.ic_check_circle_32,
            "ic_banknotes" to R.drawable.ic_income,
            "ic_coin_stack" to R.drawable.ic_coin_stack_32,
            "ic_plus_circle" to R.drawable.ic_plus_circle_32,
            "ic_chat" to R.drawable.ic_chat_support,
            "ic_candle" to R.drawable.ic_candle_32,
            "ic_question" to R.drawable.ic_question,
            "ic_withdraw" to R.drawable.ic_withdraw_32,
            "ic_like" to R.drawable.ic_like_32,
            "ic_connect" to R.drawable.ic_connect_32,
            "ic_bonus" to R.drawable.ic_bonus,
            "ic_verification" to R.drawable.ic_check_shield_32,
            "ic_attention" to R.drawable.ic_attention_32,
            "ic_line" to R.drawable.ic_line_24,
            "ic_coupon" to R.drawable.ic_coupon_32,
        )
        /**
         * Every key maps to iconPrimaryAccent except ic_check_mark_circle, which maps to
         * iconPositive. A key left out here still gets the accent tint through the fallback in
         * resolveIcon.
         */
        private val iconColors = mapOf(
            "ic_check_mark_circle" to R.color.iconPositive,
            "ic_banknotes" to R.color.iconPrimaryAccent,
            "ic_coin_stack" to R.color.iconPrimaryAccent,
            "ic_plus_circle" to R.color.iconPrimaryAccent,
            "ic_chat" to R.color.iconPrimaryAccent,
            "ic_candle" to R.color.iconPrimaryAccent,
            "ic_question" to R.color.iconPrimaryAccent,
            "ic_withdraw" to R.color.iconPrimaryAccent,
            "ic_like" to R.color.iconPrimaryAccent,
            "ic_connect" to R.color.iconPrimaryAccent,
            "ic_bonus" to R.color.iconPrimaryAccent,
            "ic_verification" to R.color.iconPrimaryAccent,
            "ic_attention" to R.color.iconPrimaryAccent,
            "ic_line" to R.color.iconPrimaryAccent,
            "ic_coupon" to R.color.iconPrimaryAccent,
        )
    }

    /**
     * The deep link is the only field checked: a tap opens it. Other fields do not make a notification actionable.
     */
    private fun hasAction(notificationData: NotificationData): Boolean = notificationData.deeplink != null

    private fun resolveIcon(iconId: String): Drawable {
        // The two lookups are independent, so an id present in only one map takes its value from
        // that map and the fallback from the other. For example, an unknown "ic_star" yields
        // ic_chat_support tinted iconPrimaryAccent, the same result as "ic_chat".
        val drawableId = iconDrawables.getOrElse(iconId) { R.drawable.ic_chat_support }
        val colorId = iconColors.getOrElse(iconId) { R.color.iconPrimaryAccent }

        return context.getTintedDrawable(drawableId, colorId)
    }

    /**
     * The icon is resolved and tinted on every call, not cached.
     */
    fun createItem(notificationData: NotificationData): Popup {
        return CustomNotificationPopupData(
            notificationData.title,
            resolveIcon(notificationData.iconId),
            hasAction(notificationData),
            notificationData
        )
    }
}
