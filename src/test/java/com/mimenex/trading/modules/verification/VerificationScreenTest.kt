package com.mimenex.trading.modules.verification

import app.di3.MainComponentProvider
import app.fullscreen.NavigationManipulator
import app.injection.TradingComponent
import app.injection.graph
import app.navigation.FragmentScreen
import app.verification.FailedVerificationTab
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
 * The verification screen's view model (AppGraph.verificationViewModel2) lists the documents from the
 * server (v2/documents); tapping a failed document opens the failed-verification screen, an approved one nothing.
 */
@RunWith(AppHostRunner::class)
class VerificationScreenTest {
    companion object {
        private lateinit var server: MockWebServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = MockWebServer()
            // Answers by path: the document list for any request ending in v2/documents, and a 404
            // with success false for every other request.
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse =
                    if (request.requestUrl!!.encodedPath.endsWith("v2/documents")) {
                        // Two documents with different status ids; the assertions below depend on
                        // the view model treating id 11 and id 12 differently when opened.
                        MockResponse().setBody(
                            """{"success":true,"data":[
                               {"id":11,"document_type":"identity","status_id":5,"flowname":"id-flow","number":null},
                               {"id":12,"document_type":"bankCard","status_id":7,"flowname":"card-flow","number":"4242"}]}"""
                        )
                    } else {
                        MockResponse().setResponseCode(404).setBody("""{"success":false,"errors":[]}""")
                    }
            }
            // Port 0 lets the system pick a free port; url("/") then gives the real address, and
            // its trailing slash is removed before it becomes the server base.
            server.start(InetAddress.getLoopbackAddress(), 0)
            System.setProperty("mimenex.server", server.url("/").toString().removeSuffix("/"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.shutdown()
            System.setProperty("mimenex.server", "http://127.0.0.1:9")
        }
    }

    private fun waitFor(condition: () -> Boolean) {
        ServerRule.runUntil(10_000, condition)
        assertTrue(condition())
    }

    @Test
    fun theServersDocumentsAreListedAndAFailedOneOpensTheFailedScreen() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        val pushed = mutableListOf<FragmentScreen>()
        root.graph.navigationController.setManipulator(object : NavigationManipulator {
            override fun popScreen() {}
            override fun pushScreen(screen: FragmentScreen) { pushed += screen }
        })
        val viewModel = root.graph.verificationViewModel2
        // Unconfined runs the collector at once inside launch, so state already holds the first
        // emission when launch returns, which the LoadingState check relies on.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        var state: VerificationState? = null
        try {
            // signed in, after the splash's setup of the remote config and the server's services
            root.tokenManager.saveToken("session-token")
            scope.launch { viewModel.observeState().collect { state = it } }
            assertEquals(VerificationState.LoadingState, state)
            scope.launch { root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies(); viewModel.refresh() }
            waitFor { state is VerificationState.DataState }
            assertEquals(listOf(11, 12), (state as VerificationState.DataState).docs.map { it.id })

            // Opening document 12 must push nothing; opening 11 must push exactly one screen,
            // which single() enforces.
            viewModel.openDocument(12)
            assertTrue(pushed.isEmpty())
            viewModel.openDocument(11)
            assertTrue(pushed.single() is FailedVerificationTab)
        } finally {
            // Cancelling in finally stops the endless collect even when an assertion throws, so it
            // does not outlive the test.
            scope.cancel()
        }
    }
}
