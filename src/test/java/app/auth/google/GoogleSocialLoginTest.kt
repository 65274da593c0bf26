package app.auth.google

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.auth.flow.SignInScreen
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentSignInBinding
import com.mimenex.trading.modules.authorization.AuthorizationActivity
import com.mimenex.trading.modules.authorization.signin.SignInFragment
import com.mimenex.trading.modules.authorization.signup.social.currency.SocialAuthCurrencyInputFragment
import java.net.InetAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import com.mimenex.trading.ServerRule

/**
 * Google sign-in from the sign-in screen. The Google account picker returns the user's tokens, the app sends
 * them to v2/oauth/mobile, and when the server needs the new user's registration data the screen asking for the
 * account currency opens.
 */
@RunWith(AppHostRunner::class)
class GoogleSocialLoginTest {

    companion object {
        private val server = MockWebServer()
        private var serverSetting: String? = null
        private val oauthBodies = CopyOnWriteArrayList<String>()

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse =
                    if (request.requestUrl!!.encodedPath.endsWith("/v2/oauth/mobile")) {
                        oauthBodies += request.body.readUtf8()
                        MockResponse().setResponseCode(409).setBody(
                            """{"success":false,"errors":[{"field":null,"message":"x","code":"registration_data_required"}]}"""
                        )
                    } else MockResponse().setResponseCode(404).setBody("""{"success":false,"errors":[]}""")
            }
            server.start(InetAddress.getLoopbackAddress(), 0)
            serverSetting = System.getProperty("mimenex.server")
            System.setProperty("mimenex.server", server.url("/").toString().trimEnd('/'))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.shutdown()
            val setting = serverSetting
            if (setting != null) System.setProperty("mimenex.server", setting) else System.clearProperty("mimenex.server")
        }
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        ServerRule.runUntil(10_000, condition)
        assertTrue(what, condition())
    }

    @Test
    fun googleTokensGoToTheServerWhichAsksForTheNewUsersCurrency() {
        // this host has no browser that offers Custom Tabs: binding to one fails, as on such a device
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val root = MainComponentProvider.requireValue() as TradingComponent
        CoroutineScope(Dispatchers.Unconfined).launch { root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies() }
        shadowOf(Looper.getMainLooper()).idle()
        // the welcome stories under the sign-in screen play in an endless loop: frames run only as far as the clock moves
        ShadowChoreographer.setPaused(true)
        try {
            Robolectric.buildActivity(AuthorizationActivity::class.java).setup().use { controller ->
                val activity = controller.get()
                activity.pushFullscreen(SignInScreen("test", "", ""))
                activity.supportFragmentManager.executePendingTransactions()
                val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as SignInFragment

                FragmentSignInBinding.bind(fragment.requireView()).signInContent.socialButtons.googleButton.performClick()
                val picker = shadowOf(activity).nextStartedActivityForResult
                // the account picker answers with the signed-in account and its tokens
                val account = GoogleSignInAccount.zab(
                    """{"id":"g-1","tokenId":"google-id-token","email":"ada@example.com","serverAuthCode":"google-auth-code",
                    "expirationTime":"4102444800","obfuscatedIdentifier":"g-1","grantedScopes":["email","profile"]}"""
                )
                shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))

                waitFor("currency step") {
                    activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is SocialAuthCurrencyInputFragment
                }
                val body = oauthBodies.single()
                assertTrue(body, body.contains("google-id-token") && body.contains("google-auth-code"))
            }
        } finally {
            // the closed activity takes the process out of the foreground, so the next test's app starts afresh
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }
}
