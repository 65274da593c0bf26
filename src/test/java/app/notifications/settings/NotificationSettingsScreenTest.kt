/*
 * Drives the notification settings view model end to end against a local MockWebServer. The server
 * answers only the profile edit path: it echoes the posted body back as saved data, or answers
 * 500, depending on a shared flag. The server starts once per class, and its URL replaces the
 * mimenex.server system property, which is restored afterwards. The single test runs config and
 * cookie setup, signs in a profile, then collects the view model's state and effects on an
 * unconfined scope. It checks a successful save, then a failed save, then the push settings
 * intent, in that order.
 */
package app.notifications.settings

import android.app.Application
import android.provider.Settings
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.injection.viewModelFactoryHolder
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.data.types.MonolithProfile
import com.mimenex.trading.data.types.PassportProfile
import java.net.InetAddress
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import notification.settings.NotificationSettingsEffect
import notification.settings.NotificationSettingsEvent
import notification.settings.NotificationSettingsState
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import com.mimenex.trading.ServerRule

/**
 * Notification settings (the screen's view model from the app's factory) - the e-mail news switch sends the
 * choice to the server (v2/profile/edit) and shows the saved profile's flag, a failed save shows the error snackbar
 * and keeps the switch; the push row opens the app's system notification settings.
 */
@RunWith(AppHostRunner::class)
class NotificationSettingsScreenTest {

    companion object {
        private lateinit var server: MockWebServer
        private var previousServer: String? = null
        /**
         * Written by the test thread and read on the server's dispatcher thread. True makes edits
         * succeed; false makes them answer 500.
         */
        @Volatile
        private var editUp = true
        /**
         * Every posted edit body in arrival order. The dispatcher thread appends while the test
         * thread reads, hence a copy-on-write list.
         */
        private val editBodies = java.util.concurrent.CopyOnWriteArrayList<String>()

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = MockWebServer()
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    // Any other path gets 404 and is not recorded, so editBodies holds only edit
                    // requests.
                    if (!request.requestUrl!!.encodedPath.endsWith("/v2/profile/edit")) return MockResponse().setResponseCode(404)
                    val body = request.body.readUtf8()
                    editBodies += body
                    // The body is echoed as the data field, so the profile the app parses back
                    // carries exactly the flag it sent.
                    return if (editUp) MockResponse().setHeader("Content-Type", "application/json").setBody("""{"success":true,"data":$body}""")
                    else MockResponse().setResponseCode(500)
                }
            }
            // Port 0 on loopback lets the system pick a free port.
            server.start(InetAddress.getLoopbackAddress(), 0)
            // Kept so stopServer can restore the earlier value, or clear the property when there
            // was none.
            previousServer = System.getProperty("mimenex.server")
            System.setProperty("mimenex.server", server.url("/").toString())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.shutdown()
            previousServer?.let { System.setProperty("mimenex.server", it) } ?: System.clearProperty("mimenex.server")
        }
    }

    /**
     * Waits through ServerRule.runUntil with a bound of 10_000, then asserts the condition, so a
     * timeout fails the test instead of passing on.
     */
    private fun idleUntil(done: () -> Boolean) {
        ServerRule.runUntil(10_000) { done() }
        assertTrue(done())
    }

    @Test
    fun theEmailSwitchIsSavedOnTheServerAndThePushRowOpensSystemSettings() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        // Unconfined runs each launched block on the calling thread until it first suspends, so
        // the collectors below are attached before the next line runs.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        try {
            // as the splash does: the REST services for the server; then a signed-in user who gets no news
            val start = scope.launch { root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies() }
            idleUntil { start.isCompleted }
            root.tokenManager.saveToken("session-token")
            val passport = PassportProfile(
                id = 7, avatar = null, firstName = "Ada", lastName = null, nickname = null, registeredAt = Date(0),
                email = "ada@example.com", isEmailVerified = true, phone = null, isPhoneVerified = false, isDocsVerified = null,
                isPersonalDataLocked = false, birthday = null, registrationCountryIso = "TR", mode = 0,
            )
            val profile = MonolithProfile("USD", "free", 0, "TR", "Turkey", false)
            scope.launch { root.userProfileManager.updateProfiles(passport, profile) }
            // Waiting for the stored monolith profile makes sure updateProfiles has finished
            // before the view model reads it.
            idleUntil { root.userProfileManager.monolithProfile == profile }

            val viewModel = root.viewModelFactoryHolder.factory.create(NotificationSettingsViewModel::class.java)
            var state: NotificationSettingsState? = null
            val effects = mutableListOf<NotificationSettingsEffect>()
            scope.launch { viewModel.container.stateFlow.collect { state = it } }
            scope.launch { viewModel.container.sideEffectFlow.collect { effects += it } }
            val push = root.graph.notificationStatus.isNotificationPermissionGranted()
            // The first state pairs the current permission result with e-mail news off, before any
            // click.
            assertEquals(NotificationSettingsState(push, false), state)

            viewModel.handleIntent(NotificationSettingsEvent.EmailNotificationSettingsClick(true))
            idleUntil { state?.isEmailNotificationsEnabled == true }
            // single() also proves the first click sent exactly one edit request.
            assertTrue(editBodies.single().contains("\"receive_news\":true"))

            // From here the server answers 500, so the next save fails.
            editUp = false
            viewModel.handleIntent(NotificationSettingsEvent.EmailNotificationSettingsClick(false))
            idleUntil { effects.isNotEmpty() }
            assertEquals(listOf(NotificationSettingsEffect.ShowErrorSnackbar(R.string.unknown_error)), effects)
            // After the failed save the state still holds true, so the switch is not moved to the
            // rejected value.
            assertEquals(NotificationSettingsState(push, true), state)

            viewModel.handleIntent(NotificationSettingsEvent.PushNotificationSettingsClick)
            // nextStartedActivity returns and consumes the intent the push row started.
            val opened = shadowOf(root.context.applicationContext as Application).nextStartedActivity
            assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, opened.action)
            assertEquals(root.context.packageName, opened.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        } finally {
            // Cancelling stops both collectors so they do not outlive the test.
            scope.cancel()
        }
    }
}
