package app.startup2

import com.mimenex.trading.BuildConfig

/**
 * Switches for developer-only checks; each is on only in debug builds.
 */
object DebugFlags {
    object StrictModeFlags {
        val enabled: Boolean get() = BuildConfig.DEBUG
    }
}
