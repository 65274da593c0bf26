/*
 * Posts push notifications on a channel described by a PushConfig and builds the PendingIntents
 * they open. Construction reads the settings once and registers the channel, so showNotification
 * can post straight away using the configured color and sound. reset clears posted notifications
 * during a cache reset.
 */
package app.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import app.cache.CacheResetErrors
import app.cache.Resettable
import com.mimenex.trading.R
import com.mimenex.trading.models.push.ContentPush
import com.mimenex.trading.modules.splash.SplashScreenActivity
import java.util.Properties
import java.util.concurrent.CancellationException
import reporting.ErrorReporter

class PushNotifier(
    notificationRepository: PushConfig,
    private val context: Context,
    private val notificationManagerCompat: NotificationManagerCompat,
    private val notificationManager: NotificationManager,
) : Resettable {

    /**
     * Read once, so this instance never sees later changes to what the config returns.
     */
    private val settings = notificationRepository.settings

    /**
     * Runs after settings is set because initializers run in declaration order; placed above
     * settings, it would read an uninitialized value.
     */
    init {
        createChannel()
    }

    fun showNotification(push: ContentPush) {
        // The push's own icon wins over the configured one.
        val smallIcon = push.smallIcon ?: settings.icon

        val not = NotificationCompat.Builder(context, settings.channelId)
            .setSound(settings.sound)
            .setSmallIcon(smallIcon)
            .setColor(settings.color)
            .setLargeIcon(push.largeIcon)
            .setContentTitle(push.title)
            .setTicker(push.title)
            .setContentText(push.text)
            .setContentIntent(push.intent)
            .setAutoCancel(true)
            .setOnlyAlertOnce(true)
            .build()

        // If the user has disabled notifications, the push is dropped without error.
        if (notificationManagerCompat.areNotificationsEnabled()) {
            // The push id is the notification id, so a later push with the same id replaces this
            // one without alerting again.
            notificationManagerCompat.notify(push.id, not)
        }
    }

    private fun createChannel() {
        val name = context.getString(R.string.name)
        // At low importance the channel shows notifications without sound, and vibration is also
        // off.
        val importance = NotificationManager.IMPORTANCE_LOW
        val channel = NotificationChannel(settings.channelId, name, importance)
        channel.enableVibration(false)
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent and
     * overwrite the previous extras.
     */
    fun createSplashIntent(remoteData: Map<String, String>?): PendingIntent? {
        val intent = Intent(context, SplashScreenActivity::class.java)
        intent.putExtra("sender", "push")

        // Entries are copied into a Properties, which is a serializable Hashtable, so they travel
        // as one extra.
        if (remoteData != null) {
            val properties = Properties()
            properties.putAll(remoteData)
            intent.putExtra("remote_data", RemoteData(data = properties))
        }

        // Create a TaskStackBuilder and add the intent to it
        val stackBuilder = TaskStackBuilder.create(context).apply {
            addNextIntent(intent)
        }

        // Create a PendingIntent from the TaskStackBuilder
        return stackBuilder.getPendingIntent(
            0,
            getPendingIntentFlags()
        )
    }

    /**
     * A null linkUrl leaves the view intent without data.
     */
    fun createViewIntent(linkUrl: Uri?): PendingIntent? {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = linkUrl
        }
        return PendingIntent.getActivity(
            context,
            0,
            intent,
            getPendingIntentFlags()
        )
    }

    fun cancelAll() {
        notificationManagerCompat.cancelAll()
    }

    /**
     * Android 12 and later require a mutability flag on PendingIntents, so FLAG_IMMUTABLE is added
     * there.
     */
    private fun getPendingIntentFlags() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        else
            PendingIntent.FLAG_UPDATE_CURRENT

    companion object {}

    /**
     * Cancellation is rethrown so coroutine cancellation still propagates; any other failure is
     * reported and swallowed.
     */
    override suspend fun reset() {
        try {
            cancelAll()
        } catch (c: CancellationException) {
            throw c
        } catch (e: Throwable) {
            ErrorReporter.report(CacheResetErrors.ResetFailure("${this::class.simpleName}: reset failed", e))
        }
    }
}
