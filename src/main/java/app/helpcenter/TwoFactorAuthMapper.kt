/*
 * Turns the chosen two-factor mode and a help-button flag into a TwoFactorAuthVO for the screen.
 * The accent color, labels and messages are read from resources lazily, once per mapper, and
 * reused on every call. Each switch text embeds its label in a longer message, then colors and
 * underlines just that label.
 */
package app.helpcenter

import android.content.Context
import com.mimenex.trading.R
import contextutil.getColorCompat
import app.core2.colorSpans
import app.core2.underlineSpans

class TwoFactorAuthMapper(context: Context) {

    private val textAccentColor by lazy {
        context.getColorCompat(R.color.textAccent)
    }

    private val useRecoveryCodeLabel by lazy {
        context.getString(R.string.use_recovery_code)
    }

    /**
     * The label is passed into the formatted string, so the message contains the exact text that
     * colorSpans and underlineSpans later look for.
     */
    private val dontHaveAuthenticatorMessage by lazy {
        context.getString(R.string.dont_have_authenticator, useRecoveryCodeLabel)
    }

    private val useAuthenticationCodeLabel by lazy {
        context.getString(R.string.use_authentication_code)
    }

    private val noRecoveryCodesMessage by lazy {
        context.getString(R.string.no_recovery_codes, useAuthenticationCodeLabel)
    }

    private fun buildBackupCodeText(): CharSequence {
        val underlineParts = listOf(useRecoveryCodeLabel)
        return dontHaveAuthenticatorMessage
            .colorSpans(color = textAccentColor, strings = underlineParts)
            .underlineSpans(strings = underlineParts)
    }

    private fun buildAuthCodeText(): CharSequence {
        val underlineParts = listOf(useAuthenticationCodeLabel)
        return noRecoveryCodesMessage
            .colorSpans(color = textAccentColor, strings = underlineParts)
            .underlineSpans(strings = underlineParts)
    }

    /**
     * Both button texts are rebuilt on every call; only the two visibility flags depend on the
     * mode.
     */
    fun createUiState(twoFactorAuthMode: TwoFactorAuthMode, isHelpButtonVisible: Boolean) =
        TwoFactorAuthVO(
            isHelpButtonVisible = isHelpButtonVisible,
            isAuthCodeContentVisible = twoFactorAuthMode == TwoFactorAuthMode.AUTH_CODE,
            isBackupCodeContentVisible = twoFactorAuthMode == TwoFactorAuthMode.BACKUP_CODE,
            useBackupCodeButtonText = buildBackupCodeText(),
            useAuthCodeButtonText = buildAuthCodeText()
        )
}
