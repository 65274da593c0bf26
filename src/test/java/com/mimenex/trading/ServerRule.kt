package com.mimenex.trading

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.mimenex.trading.databinding.FragmentSignInBinding
import com.mimenex.trading.databinding.FragmentWelcomeStoriesBinding
import com.mimenex.trading.modules.authorization.AuthorizationActivity
import com.mimenex.trading.modules.authorization.signin.SignInFragment
import com.mimenex.trading.modules.splash.SplashScreenActivity
import com.mimenex.trading.modules.trading.TradingActivity
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import server.PlatformServer
import java.time.Duration

/**
 * The platform server's stand-in (stubs/server) for a test class, started before the class's first application is
 * created and pointed at by the server setting (mimenex.server); its state lasts for the class, as a server outlives
 * the app's restarts. Use it as a class rule of a test that runs with [AppHostRunner]:
 *
 *     companion object { @get:ClassRule @JvmStatic val server = ServerRule() }
 *
 * and start the app as a device does with [launch]; [await] lets the app's threads and the main looper run until
 * a condition holds (the server answers on its own threads); [next] starts the activity that the app started.
 * [signedIn] reaches the trading room through the app's own sign-in and start; [closeAll] (in an @After) closes
 * what they opened. A class that goes through the app's relaunch should run in a Robolectric sandbox of its own,
 * `@Config(instrumentedPackages = ["server", "sandbox.<its class name>"])` (the second name only makes the sandbox its
 * own): in a shared sandbox the app's JVM-wide objects keep what earlier test classes (with servers of their own) left
 * them, and the relaunched splash can wait on those (see SessionFlowTest).
 */
class ServerRule : ExternalResource() {

    lateinit var server: PlatformServer
        private set
    private var setting: String? = null

    override fun before() {
        setting = System.getProperty("mimenex.server")
        server = PlatformServer().start()
    }

    override fun after() {
        server.close()
        setting?.let { System.setProperty("mimenex.server", it) } ?: System.clearProperty("mimenex.server")
    }

    /** A user the server knows, made as a sign-up makes one (a demo and a real account). */
    fun user(email: String, password: String) = server.state.newUser(email, password)

    /**
     * The trading room of a signed-in [email]: the app starts from the launcher, the splash opens authorization, the
     * welcome screen's log-in opens the sign-in form, the user signs in, and the app's relaunch opens the splash and
     * then TradingActivity (created and resumed; [closeAll] closes it). The user must be known to
     * the server ([user]).
     */
    fun signedIn(email: String, password: String): ActivityController<TradingActivity> {
        val auth = authorization()
        FragmentWelcomeStoriesBinding.bind(auth.screen().requireView()).logInButton.performClick()
        await(5) { auth.screen() is SignInFragment }
        val form = FragmentSignInBinding.bind(auth.screen().requireView()).signInContent
        form.emailField.setText(email)
        form.passwordField.setText(password)
        form.signInButton.performClick()
        return relaunchToTrading()
    }

    companion object {
        /** The authorization activity that the splash of a new start opens (welcome stories first). */
        fun authorization(): ActivityController<AuthorizationActivity> {
            // the welcome stories play in an endless loop: frames run only as far as the clock moves
            ShadowChoreographer.setPaused(true)
            launch()
            return next(AuthorizationActivity::class.java).also { auth -> await(5) { auth.screenOrNull() != null } }
        }

        /** After a sign-in: the app's relaunch (the splash) and the TradingActivity that the splash opens. */
        fun relaunchToTrading(): ActivityController<TradingActivity> {
            next(SplashScreenActivity::class.java)
            return next(TradingActivity::class.java)
        }

        /** The screen shown in the authorization activity's container. */
        fun ActivityController<AuthorizationActivity>.screen(): Fragment = screenOrNull()!!

        private fun ActivityController<AuthorizationActivity>.screenOrNull(): Fragment? =
            get().supportFragmentManager.findFragmentById(R.id.fragmentContainer)

        /** Whether the app has started an activity not yet taken by [next]. */
        fun startedNext(): Boolean = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null

        /** Starts the launcher activity as the device's launcher does (the manifest's icon alias names it). */
        fun launch(): ActivityController<out Activity> {
            val app = RuntimeEnvironment.getApplication()
            // this host has no browser that offers Custom Tabs: binding to one fails, as on such a device
            shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val info = app.packageManager.resolveActivity(launch, 0)!!.activityInfo
            launch.component = android.content.ComponentName(app, info.targetActivity ?: info.name)
            val type = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
            return Robolectric.buildActivity(type, launch).setup().also { opened += it }
        }

        /** Starts the app as a device does for a link of the app's scheme (e.g. mimenex://lottery): the activity of the manifest's VIEW filter. */
        fun open(link: String): ActivityController<out Activity> {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
            val view = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link)).setPackage(app.packageName)
            val info = app.packageManager.resolveActivity(view, 0)!!.activityInfo
            view.component = android.content.ComponentName(app, info.targetActivity ?: info.name)
            val type = Class.forName(view.component!!.className).asSubclass(Activity::class.java)
            // a running app's screen goes under the new one: paused, and stopped once that shows, which may come before the
            // new one's first posted work (its link's dispatch) runs
            opened.drop(task).filter { (it.get() as LifecycleOwner).lifecycle.currentState == Lifecycle.State.RESUMED }.forEach { it.pause().stop() }
            return Robolectric.buildActivity(type, view).setup().also { opened += it }
        }

        private val opened = mutableListOf<ActivityController<*>>()
        private var task = 0

        /**
         * Closes the activities started by [launch] and [next] that are still open, so the process leaves the
         * foreground and the next test's app starts afresh (call it at the end of each test).
         */
        fun closeAll() {
            close(opened.reversed())
            opened.clear()
            task = 0
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }

        private fun close(controllers: List<ActivityController<*>>) = controllers.filter { !it.get().isDestroyed }.forEach {
            runCatching { it.pause() }; runCatching { it.stop() }; runCatching { it.destroy() }
        }

        /**
         * Runs the app until [condition] holds, up to [seconds] of the app's clock (thrice that for a loaded machine's
         * slow threads, see [runApp]); fails, saying so, if it never does.
         */
        fun await(seconds: Long = 20, condition: () -> Boolean) {
            assertTrue("condition not reached in ${seconds * SLACK} s of the app's clock", runUntil(seconds * 1000, condition))
        }

        /** How many times its own time a wait for a condition gives the app before it gives up. */
        const val SLACK = 3

        /** Runs the app until [condition] holds, up to [SLACK] times [ms] of its clock (whether it did; see [runApp]). */
        fun runUntil(ms: Long, condition: () -> Boolean): Boolean = runApp(ms * SLACK, condition)

        /**
         * Runs the app as a device does for [ms] of its main looper's clock, or until [until] holds (whether it
         * did): the clock moves on in small steps and never faster than real time, which the app's other threads
         * (the server's answers, disk) run by; a step that the app's own work makes slow moves it less, so a loaded
         * machine slows the app's clock rather than cutting its time short. All the job tests' waits come here.
         */
        fun runApp(ms: Long, until: () -> Boolean = { false }): Boolean {
            val looper = shadowOf(Looper.getMainLooper())
            var left = ms
            var last = System.nanoTime()
            do {
                Thread.sleep(10)
                val now = System.nanoTime()
                val step = ((now - last) / 1_000_000).coerceIn(1, maxOf(1, minOf(50, left)))
                last = now
                looper.idleFor(Duration.ofMillis(step))
                left -= step
                if (until()) return true
            } while (left > 0)
            return false
        }

        /**
         * The next activity of [type] that the app starts (e.g. its relaunch after a sign-in), created and resumed; waits
         * up to [seconds] for it. Activities of other types started before it are passed over.
         */
        fun <T : Activity> next(type: Class<T>, seconds: Long = 30): ActivityController<T> {
            val app = RuntimeEnvironment.getApplication()
            // the launcher entry is an icon alias: the activity it points at is started
            fun target(intent: android.content.Intent) = app.packageManager.resolveActivity(intent, 0)?.activityInfo
                ?.let { it.targetActivity ?: it.name } ?: intent.component?.className
            var found: android.content.Intent? = null
            val passed = mutableListOf<String?>()
            runCatching {
                await(seconds) {
                    var intent = shadowOf(app).nextStartedActivity
                    while (intent != null && target(intent) != type.name) {
                        passed += target(intent); intent = shadowOf(app).nextStartedActivity
                    }
                    found = intent
                    intent != null
                }
            }
            val intent = checkNotNull(found) { "${type.simpleName} not started in $seconds s (started instead: $passed)" }
            intent.component = android.content.ComponentName(app, type)
            // as the system does for the manifest's launch mode: a running singleTask activity, or a singleTop one started with
            // CLEAR_TOP, is reused (those above it close) and gets the intent through onNewIntent; none of those before a
            // CLEAR_TASK start is in the task (they are left open here, as before, and closed by closeAll)
            if (intent.flags and android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) task = opened.size
            val mode = app.packageManager.getActivityInfo(intent.component!!, 0).launchMode
            val clearTop = intent.flags and android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP != 0
            @Suppress("UNCHECKED_CAST")
            val running = opened.drop(task).lastOrNull { type.isInstance(it.get()) && !it.get().isFinishing && !it.get().isDestroyed } as ActivityController<T>?
            if (running != null && (mode == ActivityInfo.LAUNCH_SINGLE_TASK || clearTop && mode == ActivityInfo.LAUNCH_SINGLE_TOP)) {
                close(opened.drop(opened.indexOf(running) + 1).reversed())
                running.newIntent(intent)
                if (!(running.get() as LifecycleOwner).lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) running.restart()
                return running.resume()
            }
            return Robolectric.buildActivity(type, intent).setup().also { opened += it }
        }

        /** Whether a visible view under [root] shows [text]. */
        fun shows(root: View, text: String): Boolean = root.isShown && when (root) {
            is TextView -> root.text.toString() == text
            is ViewGroup -> (0 until root.childCount).any { shows(root.getChildAt(it), text) }
            else -> false
        }
    }
}
