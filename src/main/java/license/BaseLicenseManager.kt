/*
 * Base for managers that apply a license from RemoteConfig, keeping the key in licenseKey.
 */
package license

import NorraFen.RemoteConfig

abstract class BaseLicenseManager {

	protected var licenseKey: String? = null

	abstract fun applyLicense(
		remoteConfigLoader: RemoteConfig,
	)
}
