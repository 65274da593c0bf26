package logging

import com.appsflyer.AFLogger
import com.microsoft.clarity.models.LogLevel
import com.mimenex.trading.BuildConfig
import okhttp3.logging.HttpLoggingInterceptor

/**
 * How much the app's network and SDK clients log: everything in debug builds, nothing in release.
 */
class LogConfig(val enabled: Boolean = BuildConfig.DEBUG) {

    val level: HttpLoggingInterceptor.Level =
        if (enabled) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE

    val appsFlyerLevel: AFLogger.LogLevel =
        if (enabled) AFLogger.LogLevel.DEBUG else AFLogger.LogLevel.NONE

    fun logLevel(): LogLevel = if (enabled) LogLevel.Debug else LogLevel.None
}
