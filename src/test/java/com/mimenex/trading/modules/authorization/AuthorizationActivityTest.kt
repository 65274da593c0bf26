/*
 * Checks that AuthorizationActivity starts on the welcome stories and that a message held by a
 * PendingMessage is shown once its presenter takes the activity. Each test blocks Custom Tabs
 * binding and pauses the choreographer before building the activity, idles the main looper, and
 * after the controller closes moves the clock on by one second.
 */
package com.mimenex.trading.modules.authorization

import com.mimenex.trading.AppHostRunner
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.auth.flow.PendingMessage
import app.auth.flow.ScreenOrientationFactory
import app.calendar.toggle.ChipHeightResolver
import app.di3.MainComponentProvider
import app.fullscreen.NavigationController
import app.injection.TradingComponent
import app.sheet.SheetController
import app.snackbar.analytics.SnackbarType
import com.mimenex.trading.R
import com.mimenex.trading.modules.authorization.welcome.WelcomeStoriesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(AppHostRunner::class)
class AuthorizationActivityTest {

    @Test
    fun theAuthorizationFlowStartsOnTheWelcomeStories() {
        // this host has no browser that offers Custom Tabs: binding to one fails, as on such a device
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        // the welcome stories play in an endless loop: frames run only as far as the test moves the clock
        ShadowChoreographer.setPaused(true)
        // setup runs the activity through to visible; use closes the controller when the block
        // ends, before the final idle.
        Robolectric.buildActivity(AuthorizationActivity::class.java).setup().use { controller ->
            shadowOf(Looper.getMainLooper()).idle()

            // The fragment currently placed in the activity's fragment container.
            val firstScreen = controller.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer)
            assertTrue(firstScreen is WelcomeStoriesFragment)
        }
        // the closed activity takes the process out of the foreground, so the next test's app starts afresh
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * Has no isShown check, so hidden views' texts count too; Compose content is not read.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aPendingMessageIsShownOnTheResumedScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        ShadowChoreographer.setPaused(true)
        val root = MainComponentProvider.requireValue() as TradingComponent
        val pendingMessage = PendingMessage()
        // A presenter built here and not taken from the component; it shares pendingMessage with
        // the test.
        val presenter = AuthorizationPresenter(
            SheetController(), NavigationController(), pendingMessage, ScreenOrientationFactory(ChipHeightResolver(root.featureFlags)),
        )
        Robolectric.buildActivity(AuthorizationActivity::class.java).setup().use { controller ->
            shadowOf(Looper.getMainLooper()).idle()
            val activity = controller.get()
            // Set before create and takeView, so the message is already pending when the presenter
            // gets its view.
            pendingMessage.setMessage(SnackbarType.ERROR, R.string.unknown_error)
            presenter.create(null)
            presenter.takeView(activity, false)
            // Moves the clock half a second so that the message's posted work runs before the
            // check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

            val message = activity.getString(R.string.unknown_error)
            // Exactly one view may show the message: a missing message or a duplicate both fail.
            assertEquals(listOf(message), texts(activity.window.decorView).filter { it == message })
            // Detaches the presenter before use closes the activity.
            presenter.dropView()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
