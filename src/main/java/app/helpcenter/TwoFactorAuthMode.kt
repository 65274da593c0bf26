/*
 * The two input modes for the second factor: authenticator code or backup code.
 */
package app.helpcenter

enum class TwoFactorAuthMode {

    AUTH_CODE,
    BACKUP_CODE,

    ;
}
