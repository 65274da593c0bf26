/*
 * Feeds pushes built with RemoteMessage.Builder to FirebaseMessagingService.onMessageReceived. The
 * service is given fake PushHandlers that record their name in handled when chosen, plus a feature
 * toggle that returns a fixed value. The tests expect only the first handler that accepts to run,
 * and expect uninstall-tracking pushes and a disabled toggle to reach no handler. An unaccepted
 * push is expected to be logged through ErrorReporter together with its data.
 */
package com.mimenex.trading.common.notifications.fcm

import android.app.Application
import app.flags.DefaultFeatureFlags
import app.push.handler.PushHandler
import com.google.firebase.messaging.RemoteMessage
import logging.LogPrinter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import reporting.ErrorReporter

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirebaseMessagingServiceTest {

    private val handled = mutableListOf<String>()

    /**
     * Inner, so handle can add to the enclosing test's handled list.
     */
    private inner class Handler(private val name: String, private val accepts: Boolean) : PushHandler {
        override fun canHandle(remoteMessage: RemoteMessage) = accepts
        override fun handle(remoteMessage: RemoteMessage) { handled += name }
    }

    private fun service(enabled: Boolean = true, vararg handlers: PushHandler) = FirebaseMessagingService().apply {
        // linkedSetOf keeps the handlers in the order they are passed, and the first-accepting
        // test relies on that order.
        coordinators = linkedSetOf(*handlers)
        featureToggle = object : DefaultFeatureFlags() { override fun isEnabled() = enabled }
    }

    private fun message(vararg data: Pair<String, String>) =
        RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf(*data)).build()

    @Test
    fun aPushGoesToTheFirstHandlerThatAcceptsItOnly() {
        // marketing refuses and router accepts; fallback would accept too but must not be reached,
        // so handled is ["router"].
        service(true, Handler("marketing", false), Handler("router", true), Handler("fallback", true))
            .onMessageReceived(message("title" to "Deposit", "body" to "Your deposit is in"))

        assertEquals(listOf("router"), handled)
    }

    @Test
    fun uninstallTrackingPushesAndPushesWithTheToggleOffReachNoHandler() {
        service(true, Handler("router", true)).onMessageReceived(message("af-uinstall-tracking" to "true"))
        service(false, Handler("router", true)).onMessageReceived(message("title" to "t", "body" to "b"))

        assertTrue(handled.isEmpty())
    }

    @Test
    fun aPushNoHandlerAcceptsIsLogged() {
        val lines = mutableListOf<String>()
        // Catches the logged messages; the assertion expects the push's data to appear as
        // "kind=unknown" in one of them.
        ErrorReporter.addPrinter(object : LogPrinter {
            override fun log(requestedLevel: Int, tag: String, message: String) { lines += message }
            override fun logThrowable(throwable: Throwable) {}
        })

        service(true, Handler("router", false)).onMessageReceived(message("kind" to "unknown"))

        assertTrue(lines.any { "cannot be coordinate for this bundle" in it && "kind=unknown" in it })
    }
}
