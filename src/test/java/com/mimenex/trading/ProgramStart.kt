package com.mimenex.trading

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the program under Robolectric, its host here: the application, then the launcher activity that the manifest
 * names, as a device would. What the window shows is left in target/start/ (screen.png and views.txt).
 * Run it with the command in README.md; `mvn test` does not run it.
 */
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramStart {

    companion object {
        /** The platform server's stand-in (stubs/server), which the server setting then points at. */
        @JvmStatic @BeforeClass
        fun startServer() {
            server.PlatformServer().start()
        }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // this host has no browser that offers Custom Tabs: binding to one fails, as on such a device
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // the launcher entry is an icon alias (appicon.AppIcon); the device starts the activity it points at
        val info = app.packageManager.resolveActivity(launch, 0)!!.activityInfo
        launch.component = android.content.ComponentName(app, info.targetActivity ?: info.name)
        val activityClass = Class.forName(launch.component!!.className).asSubclass(android.app.Activity::class.java)
        var activity: android.app.Activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(System.getProperty("start.seconds", "3").toLong()))
        // the splash opens the next screen (authorization or the trading room) once the server has answered: the
        // activity it starts is started as the system would, and its window is the one left below
        val started = runCatching { ServerRule.await(30) { shadowOf(app).peekNextStartedActivity() != null } }
        if (started.isSuccess) {
            // the welcome stories play in an endless loop: frames run only as far as the clock moves
            org.robolectric.shadows.ShadowChoreographer.setPaused(true)
            val next = shadowOf(app).nextStartedActivity
            val type = Class.forName(next.component!!.className).asSubclass(android.app.Activity::class.java)
            activity = Robolectric.buildActivity(type, next).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }

        val root = activity.window.decorView
        val out = File("target/start").apply { mkdirs() }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val dump = StringBuilder("${activity.javaClass.name}\n")
        dumpViews(root, 0, dump)
        File(out, "views.txt").writeText(dump.toString())
        println(dump)
    }

    private fun dumpViews(view: View, depth: Int, out: StringBuilder) {
        if (!view.isShown) return
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        out.append("  ".repeat(depth)).append(view.javaClass.simpleName)
        if (id != null) out.append(" #").append(id)
        if (view is TextView && view.text.isNotEmpty()) out.append(" \"").append(view.text).append('"')
        out.append(" [${view.width}x${view.height}]\n")
        if (view is ViewGroup) for (i in 0 until view.childCount) dumpViews(view.getChildAt(i), depth + 1, out)
    }
}
