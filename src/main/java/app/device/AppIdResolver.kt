package app.device

import android.content.Context

/** The app's id (its package name) as the attribution requests send it. */
object AppIdResolver {

    /** The package name, or an empty string when the context cannot tell (never throws). */
    @JvmStatic
    fun getSafeAppId(context: Context): String = runCatching { context.packageName }.getOrNull().orEmpty()
}
