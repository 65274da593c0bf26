/*
 * Initializes the Clarity SDK from the project id in remote config and starts it again only when
 * that id changes.
 */
package app.init

import android.content.Context
import logging.LogConfig
import NorraFen.RemoteConfig
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import license.BaseLicenseManager

class ClarityInitializer(
    private val context: Context,
    private val logConfig: LogConfig,
) : BaseLicenseManager() {

    override fun applyLicense(remoteConfigLoader: RemoteConfig) {
        val newKey = remoteConfigLoader.getClarityProjectId()
        // A blank id skips setup, and an id equal to the stored licenseKey skips a repeat
        // initialize.
        if (newKey.isBlank() || licenseKey == newKey) return

        val clarityConfig = ClarityConfig(
            projectId = newKey,
            logLevel = logConfig.logLevel(),
        )

        Clarity.initialize(context, clarityConfig)
        // If initialize throws, this line is not reached, so the old key stays and the next config
        // load tries again.
        licenseKey = newKey
    }
}
