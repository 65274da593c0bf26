/*
 * Default push configuration that combines the app accent color, the fixed "default" channel id, a
 * bundled notification icon and the system notification sound. Subclasses can replace the icon and
 * color.
 */
package app.notifications

import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import com.mimenex.trading.R
import com.mimenex.trading.models.push.NotificationSettings
import androidx.core.content.ContextCompat

open class DefaultPushConfig(
    private val context: Context,
) : PushConfig {

    /**
     * Rebuilt on every read, so overridden getters and the current default sound apply each time.
     */
    override val settings: NotificationSettings
        get() = NotificationSettings(
            getColor(),
            channelId,
            getIcon(),
            sound,
        )

    private val channelId = "default"

    private val sound: Uri
        get() =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

    protected open fun getIcon(): Int =
        R.drawable.ic_system_notifications

    protected open fun getColor(): Int =
        ContextCompat.getColor(context, R.color.iconPrimaryAccent)

    companion object
}
