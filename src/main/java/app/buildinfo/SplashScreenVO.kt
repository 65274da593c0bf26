/*
 * Holds the splash screen's build text, license visibility and welcome text.
 */
package app.buildinfo

data class SplashScreenVO(
    val buildInfo: String,
    val isLicenseVisible: Boolean,
    val welcomeText: String,
)
