/*
 * Bundles three visibility flags and two button labels; as a data class it gets value equality and
 * copy.
 */
package app.helpcenter

data class TwoFactorAuthVO(
    val isHelpButtonVisible: Boolean,
    val isAuthCodeContentVisible: Boolean,
    val isBackupCodeContentVisible: Boolean,
    val useBackupCodeButtonText: CharSequence,
    val useAuthCodeButtonText: CharSequence,
)
