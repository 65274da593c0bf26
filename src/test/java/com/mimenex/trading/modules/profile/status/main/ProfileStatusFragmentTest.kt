/*
 * Checks that a failed profile load on the profile/status tab surfaces as a snackbar. A
 * MockWebServer, new for each test, answers only the metrics path and returns 404 for everything
 * else. The test stores profiles in the app, waits for the startup job to finish, saves a token
 * and builds TradingActivity. It then clicks the profile tab and polls the coordinator for the
 * snackbar's text. The previous value of the server property is saved before each test and
 * restored after it.
 */
package com.mimenex.trading.modules.profile.status.main

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import com.google.android.material.tabs.TabLayout
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.data.types.MonolithProfile
import com.mimenex.trading.data.types.PassportProfile
import com.mimenex.trading.modules.trading.TradingActivity
import java.net.InetAddress
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.mimenex.trading.ServerRule

/**
 * The snackbar host: the profile/status tab, tapped in the trading shell while the server cannot give the
 * profile, shows the failure in a snackbar, over the tabs' CoordinatorLayout that the snackbar helper looks for.
 */
@RunWith(AppHostRunner::class)
class ProfileStatusFragmentTest {
    private lateinit var server: MockWebServer
    /**
     * The value the property had before the test; null means it was unset, and stopServer then
     * clears it instead of restoring it.
     */
    private var serverSetting: String? = null

    @Before
    fun startServer() {
        server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            // Matches the exact path; only the metrics endpoint succeeds, so the profile request
            // gets the 404 failure envelope.
            override fun dispatch(request: RecordedRequest) = when (request.requestUrl!!.encodedPath) {
                "/clickstream/v1/metrics" -> MockResponse().setBody("""{"success":true,"data":null}""")
                else -> MockResponse().setResponseCode(404).setBody("""{"success":false,"errors":[]}""")
            }
        }
        server.start(InetAddress.getLoopbackAddress(), 0)
        serverSetting = System.getProperty("mimenex.server")
        System.setProperty("mimenex.server", server.url("/").toString().removeSuffix("/"))
    }

    @After
    fun stopServer() {
        server.shutdown()
        // Restores the saved value, or clears the property if there was none.
        serverSetting?.let { System.setProperty("mimenex.server", it) } ?: System.clearProperty("mimenex.server")
    }

    private fun waitFor(condition: () -> Boolean) {
        ServerRule.runUntil(15_000, condition)
        assertTrue(condition())
    }

    @Test
    fun aFailedLoadShowsItsSnackbar() {
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val root = MainComponentProvider.requireValue() as TradingComponent
        // as the splash does: the REST services for the server, the signed-in user's profiles
        val passport = PassportProfile(
            id = 7, avatar = null, firstName = "Ada", lastName = null, nickname = "ada", registeredAt = Date(1_000_000),
            email = "ada@example.com", isEmailVerified = true, phone = null, isPhoneVerified = false, isDocsVerified = null,
            isPersonalDataLocked = false, birthday = null, registrationCountryIso = "TR", mode = 0,
        )
        // The job's handle is kept so the test can wait for the whole startup sequence to
        // complete, not just for one of its effects.
        val start = CoroutineScope(Dispatchers.Unconfined).launch {
            root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies(); root.configRepository.loadIfAuthorized()
            root.userProfileManager.updateProfiles(passport, MonolithProfile("USD", "free", 0, "TR", "Turkey", false))
        }
        waitFor { start.isCompleted }
        // The token is saved only after startup has finished and before the activity is built.
        root.tokenManager.saveToken("session-token")
        val controller = Robolectric.buildActivity(TradingActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()

        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.id == R.id.profileTab }.view.performClick()
        val coordinator = activity.findViewById<ViewGroup>(R.id.viewPagerCoordinatorLayout)
        // The search covers only the coordinator's subtree, so the text is found only when the
        // snackbar is attached there; until then it is null.
        val snackbarText = { coordinator.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() }
        // The failed load is shown with the generic unknown_error text.
        waitFor { snackbarText() == activity.getString(R.string.unknown_error) }

        // Destroys the activity and runs one more second of looper time, so pending tasks end
        // within this test.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
