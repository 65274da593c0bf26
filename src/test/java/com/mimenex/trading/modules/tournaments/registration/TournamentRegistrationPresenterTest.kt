/*
 * Runs TournamentRegistrationPresenter against a MockWebServer that serves the config, a real
 * account of 250000 and the join request for tournament 42. The test signs in with a saved token
 * and runs the startup loads in order. It then gives the presenter a stub view that only keeps the
 * registration value object it receives. It checks that the button text is pay and that clicking
 * register sends the POST the mock records.
 */
package com.mimenex.trading.modules.tournaments.registration

import app.di3.MainComponentProvider
import app.di3.ScreenComponentProvider
import app.injection.TradingComponent
import app.tournaments.TournamentRegistrationVO
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.data.types.Tournament
import java.net.InetAddress
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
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
import org.robolectric.RuntimeEnvironment
import tournaments.TournamentRegistrationView
import com.mimenex.trading.ServerRule

/**
 * Tournament registration (the screen component's TournamentRegistrationPresenter) offers "pay" when the
 * real balance covers the fee in the account currency, and registering then joins the tournament on the server
 * (POST v2/tournaments/{id}/tournament_users).
 */
@RunWith(AppHostRunner::class)
class TournamentRegistrationPresenterTest {
    companion object {
        private lateinit var server: MockWebServer
        /**
         * Written on the mock server's thread and read on the test's thread, hence a concurrent
         * list.
         */
        private val joins = CopyOnWriteArrayList<String>()
        /**
         * USD is both the default and the current currency, matching the tournament's fee
         * currency.
         */
        private const val CONFIG = """{"success":true,"data":{"authorized":true,"trading_tools":["standard"],
            "currencies":{"default":"USD","current":"USD","list":[{"iso":"USD","unit":"$","limits":
            {"standard_trade":{"min":100,"max":100000}},"summs":{"standard_trade":[100,500]}}]},
            "ws":null,"as":null,"geo":"EN","blocking_settings":{"deposit":false}}}"""

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = MockWebServer()
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    val path = request.requestUrl!!.encodedPath
                    return when {
                        path.endsWith("/v3/config") -> MockResponse().setBody(CONFIG)
                        // The only account is real, holding 250000, which covers the tournament's
                        // fee of 100_000.
                        path.endsWith("v1/read") -> MockResponse().setBody(
                            """{"success":true,"data":[{"balance":250000,"currency":"USD","account_type":"real","balance_version":1,"relation":null}]}"""
                        )
                        // Only a POST to the join path is recorded; any other method falls through
                        // to the 404.
                        path.endsWith("v2/tournaments/42/tournament_users") && request.method == "POST" -> {
                            joins += path
                            MockResponse().setBody("""{"success":true}""")
                        }
                        else -> MockResponse().setResponseCode(404).setBody("""{"success":false,"errors":[]}""")
                    }
                }
            }
            server.start(InetAddress.getLoopbackAddress(), 0)
            // Set once for the class, before any of its tests run.
            System.setProperty("mimenex.server", server.url("/").toString().removeSuffix("/"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.shutdown()
            // After the class, the property points at port 9 on loopback rather than at the mock.
            System.setProperty("mimenex.server", "http://127.0.0.1:9")
        }
    }

    private fun waitFor(condition: () -> Boolean) {
        ServerRule.runUntil(10_000, condition)
        assertTrue(condition())
    }

    /**
     * Keeps only the last registration passed to setTournamentsList; the other view calls do
     * nothing.
     */
    private class SheetView(override val tournament: Tournament) : TournamentRegistrationView {
        var registration: TournamentRegistrationVO? = null
        override fun setTournamentsList(registration: TournamentRegistrationVO) { this.registration = registration }
        override fun showEmpty() {}
        override fun showError(message: String?) {}
        override fun dismissDialog() {}
        override fun setLoading(isLoading: Boolean) {}
    }

    @Test
    fun aCoveredFeeOffersPayAndRegisteringJoinsTheTournament() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        // signed in, after the splash's setup (remote config, the server's services, the server's config) and accounts
        root.tokenManager.saveToken("session-token")
        // The loads run in sequence on Unconfined, and waitFor below pumps until the whole chain
        // has finished.
        val load = CoroutineScope(Dispatchers.Unconfined).launch {
            root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies()
            root.configRepository.fetchConfig(); root.accountManager.loadAccounts()
        }
        waitFor { load.isCompleted }

        // The user has not joined yet; the window runs from the epoch to far in the future, and
        // the fee is 100_000 in USD.
        val tournament = Tournament(
            id = 42, url = "t", name = "Cup", content = "", priority = null, bannerPreview = "", bannerContent = "",
            dateFrom = Date(0), dateTo = Date(Long.MAX_VALUE / 2), countWinners = 3, userInvolved = false, usersCount = 10,
            userPosition = null, initialBalance = 100_000, participationFees = mapOf("USD" to 100_000L),
            prizeFund = mapOf("USD" to 1_000_000L), tournamentType = "paid", tournamentTypeKey = "paid",
            timelineStatus = Tournament.TimelineStatus.ACTUAL, rebuy = false, rebuyFees = emptyMap(), rebuyAmount = 0,
            rebuyMaxBalance = 0, rebuysCount = 0, prizeFundBonusRate = 0, prizes = emptyList(), currencyIso = "USD",
        )
        val view = SheetView(tournament)
        val presenter = ScreenComponentProvider.requireValue().tournamentRegistrationPresenter()
        // The view is attached after create. The registration is asserted right after takeView
        // returns, so it must already be filled by then.
        presenter.create(null)
        presenter.takeView(view, true)
        try {
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.pay), view.registration!!.buttonText)

            presenter.onRegisterClick()
            // Passes once the mock has recorded the POST to tournaments/42/tournament_users.
            waitFor { joins.isNotEmpty() }
        } finally {
            // The finally block detaches and destroys the presenter even when an assertion fails.
            presenter.dropView()
            presenter.destroy()
        }
    }
}
