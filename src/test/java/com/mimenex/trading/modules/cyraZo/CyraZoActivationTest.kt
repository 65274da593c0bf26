/*
 * Starts a local PlatformServer and signs in a user whose participation is already activated by
 * saving a token. Setup then fetches remote config, refreshes cookies and stores a gold status.
 * The test collects activationStatus and calls activateIfNeeded, waiting on each state in turn.
 * The finally block cancels the scope, closes the server and restores the mimenex.server property.
 */
package com.mimenex.trading.modules.cyraZo

import app.di3.MainComponentProvider
import app.di3.ScreenComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.MainApplication
import com.mimenex.trading.data.types.status.Status
import com.mimenex.trading.data.types.status.StatusData
import com.mimenex.trading.data.types.status.UserStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import server.CashierRoutes
import server.PlatformServer
import com.mimenex.trading.ServerRule

/**
 * The increased-profit activation status (AppGraph.cyraZoActivation, which CyraZoCoordinator follows while
 * the trade room is resumed) is "activation enabled" for a gold user once remote config, payments and the reviewer
 * check are known; activating asks the server (POST promo-ftd/v1/participation), and an activated participation
 * turns the status to "activated".
 */
@RunWith(AppHostRunner::class)
class CyraZoActivationTest {

    /**
     * Returns the shared TradingComponent. If the component is bound to another application's
     * context, it is rebuilt first, so the graph used below belongs to this test's application.
     */
    private fun component(): TradingComponent {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        if ((MainComponentProvider.requireValue() as TradingComponent).context !== app) {
            MainComponentProvider.reset()
            ScreenComponentProvider.reset()
            MainComponentProvider.requireValue().attach(app)
        }
        return MainComponentProvider.requireValue() as TradingComponent
    }

    /**
     * Polls until the condition holds or 10 seconds pass, then asserts it, so a timeout fails with
     * the given label.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        ServerRule.runUntil(10_000, condition)
        assertTrue(what, condition())
    }

    @Test
    fun aGoldUsersActivationIsAskedForAndKept() {
        // Read before the server starts, so the finally block can restore or clear this property
        // as it found it.
        val setting = System.getProperty("mimenex.server")
        val server = PlatformServer().start()
        val root = component()
        // Unconfined runs each launch on the calling thread until its first suspension, so setup
        // and the collector begin at once.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        try {
            val user = server.state.newUser("profit@example.com", "secret1")
            // the server has the user's participation activated
            user.data["cashier"] = CashierRoutes.Money(server.state.seed["cashier"]!!.jsonObject).apply { participation = true }
            root.tokenManager.saveToken(server.state.issueToken(user))
            val setup = scope.launch {
                root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies()
                root.statusDataStore.saveStatusData(StatusData(UserStatus("gold", "permanent", null, null, null), listOf(Status("free", "permanent", Status.Criteria(null, 0, null), null))))
            }
            waitFor("setup") { setup.isCompleted }
            root.paymentsFeatureRestriction.updateAttributes(mapOf("country" to "TR"))

            val activation = root.graph.cyraZoActivation
            var state: ActivationState? = null
            // state holds only the latest collected value. The waits below read it, so this
            // collector must be running before activateIfNeeded is called.
            scope.launch { activation.activationStatus.collect { state = it } }
            waitFor("activation enabled") { state == ActivationState.ACTIVATION_ENABLED }

            scope.launch { activation.activateIfNeeded() }
            waitFor("activated") { state == ActivationState.ACTIVATED }
            // Besides the status change, the server must have received the participation POST.
            assertTrue(server.requests.any { it.method == "POST" && it.requestUrl!!.encodedPath == "/promo-ftd/v1/participation" })
        } finally {
            scope.cancel()
            server.close()
            if (setting != null) System.setProperty("mimenex.server", setting) else System.clearProperty("mimenex.server")
        }
    }
}
