/*
 * Reads an activity's window bounds from the hidden window configuration inside its resources
 * Configuration, using reflection on the windowConfiguration field and its getBounds method. If
 * the field or method is missing, access is denied, or getBounds itself throws, it logs a warning
 * under the shared WindowBoundsProvider tag and falls back to FallbackWindowBounds.
 */
package app.window

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Configuration
import android.graphics.Rect
import io.sentry.android.core.SentryLogcatAdapter
import java.lang.reflect.InvocationTargetException

private object WindowConfigBounds : WindowBoundsProvider {
    @SuppressLint("BlockedPrivateApi", "BanUncheckedReflection")
    override fun getWindowBounds(activity: Activity): Rect {
        val config = activity.resources.configuration
        return try {
            // windowConfiguration is hidden, so its bounds are read through reflection
            val configClass = Configuration::class.java
            val windowConfigurationField = configClass
                .getDeclaredField("windowConfiguration").apply { isAccessible = true }
            val windowConfiguration = windowConfigurationField.get(config)
            val winConfigClass = windowConfiguration.javaClass
            val getBoundsMethod = winConfigClass.getDeclaredMethod("getBounds")
            val current = getBoundsMethod.invoke(windowConfiguration) as Rect
            // Returns a copy, so the caller's Rect is separate from the object that getBounds
            // returned.
            Rect(current)
        } catch (x: Exception) {
            // Only these four reflection failures are handled. Any other exception, for example a
            // ClassCastException from the Rect cast, is rethrown unchanged.
            when (x) {
                is NoSuchFieldException, is NoSuchMethodException,
                is IllegalAccessException, is InvocationTargetException -> {
                    SentryLogcatAdapter.w(WindowBoundsProvider.TAG, x)
                    FallbackWindowBounds.getWindowBounds(
                        activity
                    )
                }
                else -> throw x
            }
        }
    }
}
