package com.mimenex.trading.modules.authorization.signup

import android.os.Looper
import app.auth.flow.SignUpScreen
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.modules.authorization.AuthorizationActivity
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * Job 17: when the server's auth config (passport v1/config) turns sign-up off, submitting the sign-up form opens
 * the "sign-up blocked" notice instead of sending a request.
 */
@RunWith(AppHostRunner::class)
class SignUpBlockTest {

    companion object {
        private lateinit var server: HttpServer
        private var serverSetting: String? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            server.createContext("/") { exchange ->
                val (code, body) = if (exchange.requestURI.path.endsWith("/v1/config")) 200 to
                    """{"success":true,"data":{"sign_in":{"enabled":true,"protected":false},"sign_up":{"enabled":false,"protected":false},"oauth_providers":[]}}"""
                else 404 to """{"success":false,"errors":[]}"""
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
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    @Test
    fun aDisabledSignUpShowsTheBlockNotice() {
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val root = MainComponentProvider.requireValue() as TradingComponent
        CoroutineScope(Dispatchers.Unconfined).launch { root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies(); root.configRepository.loadIfAuthorized() }
        shadowOf(Looper.getMainLooper()).idle()
        ShadowChoreographer.setPaused(true)
        Robolectric.buildActivity(AuthorizationActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.pushFullscreen(SignUpScreen("test", "trader@example.com", "secret-password"))
            activity.supportFragmentManager.executePendingTransactions()
            val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as SignUpFragment
            // the presenter loads the auth config when it is created; give the server's answer time to arrive
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(500)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

            fragment.submit()
            waitFor { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is SignUpBlockFragment }
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
