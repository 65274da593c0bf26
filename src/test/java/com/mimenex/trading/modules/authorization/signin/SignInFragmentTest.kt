package com.mimenex.trading.modules.authorization.signin

import com.mimenex.trading.AppHostRunner
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.auth.flow.SignInScreen
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentSignInBinding
import com.mimenex.trading.modules.authorization.AuthorizationActivity
import com.mimenex.trading.modules.authorization.twoFactorAuth.TwoFactorAuthFragment
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.mimenex.trading.ServerRule

/** E-mail sign-in from the authorization activity against a local server (passport v2/sign_in). */
@RunWith(AppHostRunner::class)
class SignInFragmentTest {

    companion object {
        @Volatile
        private var signInReply = ""
        private lateinit var server: HttpServer
        private var serverSetting: String? = null

        /** Before the application is created, so every REST client it builds goes to this server. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            server.createContext("/") { exchange ->
                val (code, body) = when {
                    exchange.requestURI.path.endsWith("/v2/sign_in") -> 422 to signInReply
                    exchange.requestURI.path.endsWith("/v2/nonce") -> 200 to """{"success":true,"data":{"nonce":"n1"}}"""
                    // the passport's auth config, which the screen loads as it opens: a failed load queues its own error
                    // snackbar, and a snackbar queued behind another is held only weakly (lost to a garbage collection)
                    exchange.requestURI.path.endsWith("/v1/config") -> 200 to """{"success":true,"data":{"sign_in":{"enabled":true,"protected":false},"sign_up":{"enabled":true,"protected":false},"oauth_providers":[]}}"""
                    else -> 404 to """{"success":false,"errors":[]}"""
                }
                val bytes = body.toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(code, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            server.start()
            serverSetting = System.getProperty("mimenex.server")
            System.setProperty("mimenex.server", "http://${server.address.hostString}:${server.address.port}")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop(0)
            val setting = serverSetting
            if (setting != null) System.setProperty("mimenex.server", setting) else System.clearProperty("mimenex.server")
        }
    }

    private fun waitFor(condition: () -> Boolean) {
        ServerRule.runUntil(10_000, condition)
        assertTrue(condition())
    }

    private fun View.showsText(text: String): Boolean = when (this) {
        is TextView -> this.text.toString() == text
        is ViewGroup -> (0 until childCount).any { getChildAt(it).showsText(text) }
        else -> false
    }

    /** One app start for both answers: the process lifecycle and the app's singletons live once per process. */
    @Test
    fun serverAnswersToTheSignInReachTheScreen() {
        // this host has no browser that offers Custom Tabs: binding to one fails, as on such a device
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        // before it opens authorization, the splash fetches the remote config and sets up the server's services
        val root = MainComponentProvider.requireValue() as TradingComponent
        CoroutineScope(Dispatchers.Unconfined).launch { root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies() }
        shadowOf(Looper.getMainLooper()).idle()
        // the welcome stories under the sign-in screen play in an endless loop: frames run only as far as the clock moves
        ShadowChoreographer.setPaused(true)
        Robolectric.buildActivity(AuthorizationActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.pushFullscreen(SignInScreen("test", "trader@example.com", "secret-password"))
            activity.supportFragmentManager.executePendingTransactions()
            val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as SignInFragment
            val signInButton = FragmentSignInBinding.bind(fragment.requireView()).signInContent.signInButton

            signInReply = reply("wrong_credentials")
            signInButton.performClick()
            val message = activity.getString(R.string.incorrect_email_or_password)
            waitFor { activity.window.decorView.showsText(message) }

            signInReply = reply("2fa_required")
            signInButton.performClick()
            waitFor { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is TwoFactorAuthFragment }
        }
        // the closed activity takes the process out of the foreground, so the next test's app starts afresh
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun reply(errorCode: String) =
        """{"success":false,"errors":[{"field":"sign_in","message":"x","code":"$errorCode"}]}"""
}
