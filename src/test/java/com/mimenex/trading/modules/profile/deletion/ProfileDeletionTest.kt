/*
 * Tests the deletion path through the components rather than the UI. A MockWebServer, started once
 * for the class, answers the balance read and the block POST. Its URL goes into the
 * "mimenex.server" system property before the app's network calls run. The test records pushed
 * screens through its own navigation manipulator and signs in by saving a token. It runs the
 * splash's setup, then calls the delete-button presenter and the block use case directly. It polls
 * for the recorded request body and for the token to be cleared.
 */
package com.mimenex.trading.modules.profile.deletion

import app.di3.MainComponentProvider
import app.di3.ScreenComponentProvider
import app.fullscreen.NavigationManipulator
import app.injection.TradingComponent
import app.injection.graph
import app.navigation.FragmentScreen
import app.profile.menu.MoneyLeftDestination
import com.mimenex.trading.AppHostRunner
import java.net.InetAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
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
import com.mimenex.trading.ServerRule

/**
 * The delete-profile button (ScreenComponent.deleteProfileButtonPresenter) opens the "money left" modal
 * while the real balance is positive; confirming the deletion (ProfileSyncManager.blockProfile, the use case of
 * ProfileDeletionPresenter) posts the password to v1/user_profile/block and logs out.
 */
@RunWith(AppHostRunner::class)
class ProfileDeletionTest {
    companion object {
        private lateinit var server: MockWebServer
        /**
         * Written on the server's dispatcher thread and read by the test thread, so every access
         * goes through synchronized(blockBodies).
         */
        private val blockBodies = mutableListOf<String>()

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = MockWebServer()
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    val path = request.requestUrl!!.encodedPath
                    return when {
                        // The real balance of 250000 is the value the test waits for; a positive
                        // real balance is what routes the delete button to the money-left modal.
                        path.endsWith("v1/read") -> MockResponse().setBody(
                            """{"success":true,"data":[{"balance":250000,"currency":"USD","account_type":"real","balance_version":1,"relation":null},
                               {"balance":1000000,"currency":"USD","account_type":"demo","balance_version":1,"relation":null}]}"""
                        )
                        // Only POST is accepted here; any other method on this path falls through
                        // to the 404 branch.
                        path.endsWith("v1/user_profile/block") && request.method == "POST" -> {
                            synchronized(blockBodies) { blockBodies += request.body.readUtf8() }
                            MockResponse().setBody("""{"success":true}""")
                        }
                        else -> MockResponse().setResponseCode(404).setBody("""{"success":false,"errors":[]}""")
                    }
                }
            }
            // Port 0 lets the system pick a free port on the loopback interface.
            server.start(InetAddress.getLoopbackAddress(), 0)
            System.setProperty("mimenex.server", server.url("/").toString().removeSuffix("/"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.shutdown()
            // Points the property back at a fixed loopback address, so later test classes do not
            // reach this server after it has shut down.
            System.setProperty("mimenex.server", "http://127.0.0.1:9")
        }
    }

    /**
     * Polls for up to 10 000 ms, then asserts the condition once more, so a condition that never
     * holds fails the test here.
     */
    private fun waitFor(condition: () -> Boolean) {
        ServerRule.runUntil(10_000, condition)
        assertTrue(condition())
    }

    @Test
    fun aRealBalanceOpensTheMoneyLeftModalAndConfirmingBlocksTheProfileAndLogsOut() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        val pushed = mutableListOf<FragmentScreen>()
        // Pushed screens are collected instead of shown, and pops are ignored, so the test can
        // check which destination the presenter chose.
        root.graph.navigationController.setManipulator(object : NavigationManipulator {
            override fun popScreen() {}
            override fun pushScreen(screen: FragmentScreen) { pushed += screen }
        })
        // logging out restarts the app: with an activity to finish it relaunches, otherwise it ends the process
        root.graph.appRestarter.setFinishActivityListener {}
        // With Dispatchers.Unconfined, each launch starts its body at once on the calling thread
        // and runs until its first suspension.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        try {
            // signed in, after the splash's setup of the remote config and the server's services
            root.tokenManager.saveToken("session-token")
            // One coroutine runs the three steps in order: remote config, then cookies, then
            // accounts.
            scope.launch { root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies(); root.accountManager.loadAccounts() }
            waitFor { root.accountManager.getBalanceForType("real") == 250_000L }

            ScreenComponentProvider.requireValue().deleteProfileButtonPresenter().onDeleteProfileClick()
            // single() also checks that exactly one screen was pushed.
            assertTrue(pushed.single() is MoneyLeftDestination)

            scope.launch { root.profileSyncManager.blockProfile("secret-password") }
            waitFor { synchronized(blockBodies) { blockBodies.isNotEmpty() } && !root.tokenManager.hasToken() }
            assertEquals("""{"password":"secret-password"}""", blockBodies.single())
            // the rest of the logout (clearing the stored profile and the other caches) runs on; it ends in this test
            ServerRule.runApp(2_000)
        } finally {
            // Cancels any coroutine still suspended, even when an assertion above has failed.
            scope.cancel()
        }
    }
}
