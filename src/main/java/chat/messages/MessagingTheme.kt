/*
 * Builds the messaging color set from three layers, in order: an explicit override from
 * NotificationConfig, then a color string from ColorTheme parsed with Color.parseColor, then a
 * color resource read through ContextCompat. Each field is resolved on its own in create, so
 * changing one field never affects another. The resolved ints are passed to the constructor by
 * position, so the order of arguments in create must follow the parameter order of the class.
 */
package chat.messages

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import app.resources.ids.ColorResources.AttrIds
import messaging.notification.config.ColorTheme
import messaging.notification.config.NotificationConfig

/**
 * Each property holds a packed ARGB color int, as returned by Color.parseColor or
 * ContextCompat.getColor. Being a data class, two themes are equal when every color matches.
 */
data class MessagingTheme(
    val primaryColor: Int,
    val onPrimaryColor: Int,
    val messageColor: Int,
    val onMessageColor: Int,
    val actionColor: Int,
    val onActionColor: Int,
    val inboundMessageColor: Int,
    val onBusinessMessageColor:Int,
    val cardColor: Int,
    val onCardColor: Int,
    val backgroundColor: Int,
    val onBackgroundColor: Int,
    val elevatedColor: Int,
    val onElevatedColor: Int,
    val notifyColor: Int,
    val onNotifyColor: Int,
    val successColor: Int,
    val onSuccessColor: Int,
    val errorColor: Int,
    val onErrorColor: Int,
    val disabledColor: Int,
    val iconColor: Int,
    val secondaryActionColor: Int,
    val onSecondaryAction:Int,
    val onInputColor:Int,
    val inputColor: Int
) {
    companion object {
        private var counter : Int = 0
        /**
         * Every color here is 0, which as an ARGB int is fully transparent black. One shared
         * instance is handed out rather than a new one per call.
         */
        private val DEFAULT: MessagingTheme = MessagingTheme(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,0,0,0,0,0)

        fun getDefault() : MessagingTheme = DEFAULT

        /**
         * The property getter would compile to getDefault() and clash with the function above on
         * the JVM. Renaming it to defaultTheme lets both exist.
         */
        @get:JvmName("defaultTheme")
        val default: MessagingTheme get() = DEFAULT

        /**
         * The rule for most fields is "override ?: theme string ?: resource". Fields without a
         * NotificationConfig override (card, elevated, success, disabled, icon, secondary action,
         * input and their pairs) can only be changed through ColorTheme or resources.
         */
        fun create(context: Context, colorTheme: ColorTheme, userColors: NotificationConfig) : MessagingTheme {
            val primaryColor = userColors.primary
                ?: resolveColor(context, colorTheme.primary, AttrIds.primaryColorFallback)

            val onPrimaryColor = userColors.onPrimary
                ?: resolveColor(context, colorTheme.onPrimary, AttrIds.onPrimaryColorFallback)

            val messageColor = userColors.message
                ?: resolveColor(context, colorTheme.message, AttrIds.messageColorFallback)

            val onMessageColor = userColors.onMessage
                ?: resolveColor(context, colorTheme.onMessage, AttrIds.onMessageColorFallback)

            val actionColor = userColors.action
                ?: resolveColor(context, colorTheme.action, AttrIds.actionColorFallback)

            val onActionColor = userColors.onAction
                ?: resolveColor(context, colorTheme.onAction, AttrIds.onActionColorFallback)

            val inboundColor = userColors.businessMessage
                ?: resolveColor(context, colorTheme.businessMessage, AttrIds.inboundMessageColorFallback)

            val cardColor = resolveColor(context, colorTheme.card, AttrIds.cardColorFallback)

            // The defaultColor string and its fallback are shared by onCard, onBackground,
            // onElevated, onBusinessMessage and onInput. Any of these without an override always
            // resolves to the same int.
            val onCardColor = resolveColor(context, colorTheme.defaultColor, AttrIds.defaultColorFallback)

            val backgroundColor = userColors.background
                ?: resolveColor(context, colorTheme.background, AttrIds.backgroundColorFallback)

            val onBackgroundColor = userColors.onBackground
                ?: resolveColor(context, colorTheme.defaultColor, AttrIds.defaultColorFallback)

            val elevatedColor = resolveColor(context, colorTheme.elevated, AttrIds.elevatedColorFallback)

            val onElevatedColor = resolveColor(context, colorTheme.defaultColor, AttrIds.defaultColorFallback)

            val notifyColor = userColors.notify
                ?: resolveColor(context, colorTheme.notify, AttrIds.notifyColorFallback)

            // The theme string is not consulted here. Without an override this always comes from
            // the resource.
            val onNotifyColor = userColors.onNotify
                ?: ContextCompat.getColor(context, AttrIds.onNotifyColorFallback)

            val successColor = resolveColor(context, colorTheme.success, AttrIds.successColorFallback)

            // This reuses the background string and fallback, so it always equals inputColor. It
            // matches backgroundColor only when no background override is set.
            val onSuccessColor = resolveColor(context, colorTheme.background, AttrIds.backgroundColorFallback)

            val errorColor = userColors.error
                ?: resolveColor(context, colorTheme.error, AttrIds.errorColorFallback)

            val onErrorColor = userColors.onError
                ?: resolveColor(context, colorTheme.onError, AttrIds.onErrorColorFallback)

            val disabledColor = resolveColor(context, colorTheme.disabled, AttrIds.disabledColorFallback)

            val iconColor = resolveColor(context, colorTheme.icon, AttrIds.iconColorFallback)

            // This field has no override and no theme string, so it is always the resource color.
            val secondaryActionColor = ContextCompat.getColor(context, AttrIds.secondaryActionColor)

            val onSecondaryAction = userColors.onSecondaryAction
                ?: resolveColor(context, colorTheme.onSecondaryAction, AttrIds.onSecondaryActionColorFallback)

            val onBusinessMessage = userColors.onBusinessMessage
                ?: resolveColor(context, colorTheme.defaultColor, AttrIds.defaultColorFallback)

            val onInput = resolveColor(context, colorTheme.defaultColor, AttrIds.defaultColorFallback)
            val inputColor = resolveColor(context, colorTheme.background, AttrIds.backgroundColorFallback)
            // inboundColor fills inboundMessageColor and onBusinessMessage fills
            // onBusinessMessageColor. A swapped argument would still compile, since all are Int.
            return MessagingTheme(
                primaryColor,
                onPrimaryColor,
                messageColor,
                onMessageColor,
                actionColor,
                onActionColor,
                inboundColor,
                onBusinessMessage,
                cardColor,
                onCardColor,
                backgroundColor,
                onBackgroundColor,
                elevatedColor,
                onElevatedColor,
                notifyColor,
                onNotifyColor,
                successColor,
                onSuccessColor,
                errorColor,
                onErrorColor,
                disabledColor,
                iconColor,
                secondaryActionColor,
                onSecondaryAction,
                onInput,
                inputColor

            )
        }

        // Parses the color string, falling back to the given color resource when it is malformed.
        private fun resolveColor(context: Context, colorCode: String, defaultColorResId: Int): Int {
            // For example, "#FF0000" gives 0xFFFF0000, and "#80FF0000" keeps alpha 0x80. A string
            // in an unknown format throws and falls through to the resource.
            return try {
                Color.parseColor(colorCode)
            } catch (e: IllegalArgumentException) {
                // If the resource id does not exist, getColor throws and that exception leaves
                // create uncaught.
                ContextCompat.getColor(context, defaultColorResId)
            } catch (e: StringIndexOutOfBoundsException) {
                // This covers input too short for parseColor's indexing, which fails with this
                // exception rather than IllegalArgumentException.
                ContextCompat.getColor(context, defaultColorResId)
            }
        }
    }
}
