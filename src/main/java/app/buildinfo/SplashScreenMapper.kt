/*
 * Builds the SplashScreenVO from a user name and CFD flag, taking build info from BuildInfoMapper
 * and filling the welcome template only for a non-blank name.
 */
package app.buildinfo

import android.content.Context
import app.contextutil.lazyString
import com.mimenex.trading.R

class SplashScreenMapper(
    context: Context,
    private val buildInfoMapper: BuildInfoMapper,
) {

    private val loggedTemplate: String by context.lazyString(R.string.onboarding_splash_screen_logged)

    fun map(userName: String?, isCfdEnabled: Boolean) = SplashScreenVO(
        buildInfo = buildInfoMapper.getBuildInfo(),
        isLicenseVisible = isCfdEnabled,
        welcomeText = formatWelcomeText(userName),
    )

    private fun formatWelcomeText(userName: String?): String {
        return when {
            // Null, empty or whitespace-only names yield an empty welcome text.
            !userName.isNullOrBlank() -> loggedTemplate.format(userName)
            else -> ""
        }
    }

}
