package app.init

import android.content.Context
import app.logging.LogConfig
import NorraFen.RemoteConfig
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import license.BaseLicenseManager

class ClarityInitializer(
    private val context: Context,
    private val logConfig: LogConfig,
) : BaseLicenseManager() {

    override fun applyLicense(remoteConfigLoader: RemoteConfig) {
        val newKey = remoteConfigLoader.clarityProjectId
        // Blank ids are skipped, and an unchanged id skips reinitialising Clarity when the config
        // loads again.
        if (newKey.isBlank() || key == newKey) return

        val clarityConfig = ClarityConfig(
            projectId = newKey,
            logLevel = logConfig.logLevel(),
        )

        Clarity.initialize(context, clarityConfig)
        // The key is stored only after initialize returns, so if initialize throws, the next load
        // tries again.
        key = newKey
    }
}
