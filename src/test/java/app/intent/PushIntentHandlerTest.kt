/*
 * Drives PushIntentHandler with working collaborators and checks what one handled intent leaves
 * behind: posted notifications, a scheme link and link parameters on the SchemeLinkProcessor's
 * flows. The collaborators are a link processor whose flows the tests read, and a PushNotifier
 * over the Robolectric notification manager. The handler is built lazily, so each test decides
 * when the notifier first touches the manager.
 */
package app.intent

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import app.core2.SystemTimeProvider
import app.deeplink.DeeplinkCycleDetector
import app.deeplink.SchemeLinkProcessor
import app.notifications.PushConfig
import app.notifications.PushNotifier
import app.notifications.RemoteData
import com.mimenex.trading.models.push.NotificationSettings
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The push/deep-link handler of the launch intent: notifications cleared, links routed, push extras handed on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushIntentHandlerTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val notifications by lazy { app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }
    private val links = SchemeLinkProcessor(DeeplinkCycleDetector(SystemTimeProvider()))
    /**
     * These settings reach the notifier through an inline PushConfig. Their channel id is the one
     * the notification posted in the first test uses.
     */
    private val pushSettings = NotificationSettings(0, "pushes", android.R.drawable.ic_dialog_info, Uri.EMPTY)
    private val handler by lazy {
        PushIntentHandler(links, PushNotifier(object : PushConfig { override val settings = pushSettings }, app, NotificationManagerCompat.from(app), notifications))
    }

    /**
     * Returns the next value the flow emits, or null if none arrives within 200 ms. The tests use
     * that null to assert that nothing was emitted.
     */
    private fun <T> kotlinx.coroutines.flow.Flow<T>.next(): T? = runBlocking { withTimeoutOrNull(200) { first() } }

    @Test
    fun aMainLaunchClearsNotificationsRoutesItsLinkAndHandsOnThePushExtras() = runBlocking {
        val launch = handler // built first: it creates the push channel
        // A notification is already showing, so the later count of zero shows that handling the
        // launch intent cleared it.
        notifications.notify(1, Notification.Builder(app, "pushes").setSmallIcon(android.R.drawable.ic_dialog_info).build())
        val intent = Intent(Intent.ACTION_MAIN, Uri.parse("https://example.com/cashier/deposit?amount=50&code=BONUS"))
            .putExtra("google.message_id", "m1").putExtra("campaign", "spring")

        launch.handleIntent(intent)

        assertEquals(0, shadowOf(notifications).allNotifications.size)
        // The https cashier link is rewritten to the app scheme. The path becomes payment, the
        // query's code becomes bonus, and the amount is kept as 50.
        assertEquals("mimenex://payment?amount=50&bonus=BONUS", links.schemeLinks.next())
        // Both string extras, the message id included, arrive together as one map of link
        // parameters.
        assertEquals(mapOf("google.message_id" to "m1", "campaign" to "spring"), links.linkParams.next())
    }

    @Test
    fun appLinksPassUnchangedOtherSchemesAndPlainExtrasAreDropped() = runBlocking {
        // A VIEW intent with an app-scheme link and one plain extra, but without the message id of
        // the first test.
        handler.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("tradingapp://tournaments")).putExtra("campaign", "spring"))
        assertEquals("tradingapp://tournaments", links.schemeLinks.next())
        // The campaign extra alone yields no link parameters.
        assertNull(links.linkParams.next())

        handler.handleIntent(Intent(Intent.ACTION_VIEW, Uri.parse("ftp://example.com/file")))
        // An ftp link produces no scheme link at all.
        assertNull(links.schemeLinks.next())
    }

    @Test
    fun aShownPushCarriesItsPayloadAsStrings() = runBlocking {
        // Marked as sent by push, with its payload in a RemoteData extra that holds one non-string
        // value.
        val intent = Intent().putExtra("sender", "push").putExtra("remote_data", RemoteData(mapOf("link" to "mimenex://trading", "id" to 9)))

        handler.handleIntent(intent)

        // The Int 9 from the payload comes out as the string "9".
        assertEquals(mapOf("link" to "mimenex://trading", "id" to "9"), links.linkParams.next())
    }
}
