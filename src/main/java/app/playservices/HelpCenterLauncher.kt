/*
 * Sends the user to help with Google Play services: the help center article when that option is
 * enabled, otherwise the install web page.
 */
package app.playservices

class HelpCenterLauncher(
    private val googlePlayServicesHelpCenterUseCase: HelpCenterUseCase,
    private val googlePlayServicesInstallLauncher: PlayServicesInstallLauncher
) {
    fun launch() {
        if (googlePlayServicesHelpCenterUseCase.isEnabled()) {
            googlePlayServicesHelpCenterUseCase.openHelpCenter()
        } else {
            googlePlayServicesInstallLauncher.openInstallPage()
        }
    }
}
