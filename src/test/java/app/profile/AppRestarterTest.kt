package app.profile

import android.content.Intent
import android.net.Uri
import app.di3.MainComponentProvider
import app.di3.ScreenComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.MainApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Restart after logout: the app's restarter (AppGraph.appRestarter) finishes the current activity and
 * starts the app's launcher again in a new task with the given link; a relaunch clears the task and top.
 */
@RunWith(AppHostRunner::class)
class AppRestarterTest {
    /**
     * The component of this test's application. MainComponentProvider is a JVM-wide object, so a component made for
     * an earlier test's application would still be there; it is replaced the way the application builds it.
     */
    private fun component(): TradingComponent {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        if ((MainComponentProvider.requireValue() as TradingComponent).context !== app) {
            MainComponentProvider.reset()
            ScreenComponentProvider.reset()
            MainComponentProvider.requireValue().attach(app)
        }
        return MainComponentProvider.requireValue() as TradingComponent
    }

    @Test
    fun restartFinishesTheActivityAndRelaunchesTheLauncherWithTheLink() {
        val restarter = component().graph.appRestarter
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component
        var finished = 0
        restarter.setFinishActivityListener { finished++ }

        restarter.restartApp(Uri.parse("mimenex://deposit"))
        assertEquals(1, finished)
        val restart = shadowOf(app).nextStartedActivity
        assertEquals(launcher, restart.component)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, restart.flags)
        assertEquals(Uri.parse("mimenex://deposit"), restart.data)

        restarter.relaunchApp()
        val relaunch = shadowOf(app).nextStartedActivity
        assertTrue(relaunch.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(relaunch.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
    }
}
