package com.mimenex.trading.modules.authorization.signin

import com.mimenex.trading.AppHostRunner
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.auth.flow.SignInScreen
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentSignInBinding
import com.mimenex.trading.modules.authorization.AuthorizationActivity
import com.mimenex.trading.modules.authorization.twoFactorAuth.TwoFactorAuthFragment
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Job 15: e-mail sign-in from the authorization activity against a local server (passport v2/sign_in). */
@RunWith(AppHostRunner::class)
class SignInFragmentTest {

    companion object {
        @Volatile
        private var signInReply = ""
        private lateinit var server: HttpServer

        /** Before the application is created, so every REST client it builds goes to this server. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            server.createContext("/") { exchange ->
                val (code, body) = if (exchange.requestURI.path.endsWith("/v2/sign_in")) 422 to signInReply
                else 404 to """{"success":false,"errors":[]}"""
                val bytes = body.toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(code, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            server.start()
            System.setProperty("mimenex.server", "http://127.0.0.1:${server.address.port}")
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop(0)
            System.clearProperty("mimenex.server")
        }
    }

    private fun signIn(errorCode: String): AuthorizationActivity {
        signInReply = """{"success":false,"errors":[{"field":"sign_in","message":"x","code":"$errorCode"}]}"""
        val activity = Robolectric.buildActivity(AuthorizationActivity::class.java).setup().get()
        activity.pushFullscreen(SignInScreen("test", "trader@example.com", "secret-password"))
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as SignInFragment
        FragmentSignInBinding.bind(fragment.requireView()).signInContent.signInButton.performClick()
        return activity
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    private fun View.showsText(text: String): Boolean = when (this) {
        is TextView -> this.text.toString() == text
        is ViewGroup -> (0 until childCount).any { getChildAt(it).showsText(text) }
        else -> false
    }

    @Test
    fun wrongCredentialsAreShownAsTheLocalizedMessage() {
        val activity = signIn("wrong_credentials")
        val message = activity.getString(R.string.incorrect_email_or_password)
        waitFor { activity.window.decorView.showsText(message) }
    }

    @Test
    fun aTwoFactorRequirementOpensTheTwoFactorScreen() {
        val activity = signIn("2fa_required")
        waitFor { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is TwoFactorAuthFragment }
    }
}
