/*
 * Sets the charting library's runtime license key from remote config once for each new key, and
 * reports setup or validation failures instead of throwing.
 */
package license

import com.ixvevio.charting.visuals.IxveVioSurface
import com.ixvevio.core.cpp.NativeCredentials
import NorraFen.RemoteConfig
import reporting.ErrorReporter

class IxveVioLicenseManager : BaseLicenseManager() {

	override fun applyLicense(
		remoteConfigLoader: RemoteConfig,
	) {
		// Skips all work when this key was already applied.
		if (licenseKey == remoteConfigLoader.getIxveVioLicenseKey()) return
		try {
			IxveVioSurface.setRuntimeLicenseKey(
				remoteConfigLoader.getIxveVioLicenseKey(),
			)

			if (!NativeCredentials.checkLicenseValid()) {
				ErrorReporter.report(
					throwable = LicenseException(
						message = NativeCredentials.getLicenseErrors(),
					),
				)
			}
		} catch (throwable: Throwable) {
			ErrorReporter.report(
				throwable = LicenseException(
					cause = throwable,
				),
			)
		}

		// The key is recorded even after a failure, so it is not retried until the remote value
		// changes.
		licenseKey = remoteConfigLoader.getIxveVioLicenseKey()
	}
}
