package com.mimenex.trading.modules.profile.deletion

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.di3.MainComponentProvider
import app.di3.ScreenComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.modules.trading.TradingActivity
import com.mimenex.trading.views.components.buttons.ProgressHoldableButton
import com.google.android.material.textfield.TextInputEditText
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.PlatformServer

/**
 * Job 152: with no money left, the settings' delete button opens the deletion screen; holding its button for the
 * hold time sends the password to the server's v1/user_profile/block (the server's stand-in blocks the account).
 */
@RunWith(AppHostRunner::class)
class HoldToDeleteTest {
    companion object {
        private lateinit var server: PlatformServer

        @JvmStatic @BeforeClass fun start() { server = PlatformServer().start() }

        @JvmStatic @AfterClass fun stop() { server.close(); System.setProperty("mimenex.server", "http://127.0.0.1:9") }
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    @Test
    fun holdingTheButtonSendsTheDeletion() {
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val root = MainComponentProvider.requireValue() as TradingComponent
        val user = server.state.newUser("leaving@example.com", "secret-password")
        root.tokenManager.saveToken(server.state.issueToken(user))
        root.graph.appRestarter.setFinishActivityListener {}
        CoroutineScope(Dispatchers.Unconfined).launch {
            root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies(); root.configRepository.loadIfAuthorized()
        }
        waitFor { runCatching { root.currencyManager.getCurrencyIso() }.getOrNull() == "USD" }
        val controller = Robolectric.buildActivity(TradingActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()

        ScreenComponentProvider.requireValue().deleteProfileButtonPresenter().onDeleteProfileClick()
        val fragment = { activity.supportFragmentManager.all().filterIsInstance<ProfileDeletionFragment>().firstOrNull()?.view }
        waitFor { fragment() != null }
        val view = fragment()!!
        view.findViewById<TextInputEditText>(R.id.password).setText("secret-password")
        val button = view.findViewById<ProgressHoldableButton>(R.id.deleteButton)
        val now = SystemClock.uptimeMillis()
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_500))

        waitFor { user.data["blocked"] == true }
        val block = server.requests.single { it.requestUrl!!.encodedPath.trim('/') == "passport/v1/user_profile/block" }
        assertEquals("""{"password":"secret-password"}""", block.body.readUtf8())

        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
