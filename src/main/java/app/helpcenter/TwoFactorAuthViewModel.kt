/*
 * Holds the two-factor screen's state and forwards submitted codes to a sign-in handler. The
 * current mode and the help-center flag go through TwoFactorAuthMapper into a StateFlow that the
 * UI observes, and switching mode rebuilds the whole state. Each submission picks the password or
 * social login path from the credential type and suspends until that path returns.
 */
package app.helpcenter

import delegates.asDelegate
import app.auth2.LoginHandler
import app.auth2.TwoFactorLoginController
import app.auth.credentials.Credentials2
import app.auth.credentials.LoginCredentials
import app.auth.credentials.SocialAuthCredentials
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class TwoFactorAuthViewModel(
    private val signInTwoFactorAuthUseCase: LoginHandler,
    private val socialAuthTwoFactorAuthUseCase: TwoFactorLoginController,
    private val twoFactorAuthMapper: TwoFactorAuthMapper,
    private val twoFactorAuthHelpCenterUseCase: HelpCenterNavigator,
) {

    private fun buildUiState() = twoFactorAuthMapper.createUiState(twoFactorAuthMode, twoFactorAuthHelpCenterUseCase.isHelpCenterEnabled())

    var twoFactorAuthMode: TwoFactorAuthMode = TwoFactorAuthMode.AUTH_CODE
        private set

    /**
     * This must stay below twoFactorAuthMode, because buildUiState reads that property here and
     * the first state then shows AUTH_CODE content.
     */
    private val mutableUiState = MutableStateFlow(buildUiState())
    val uiState: StateFlow<TwoFactorAuthVO> = mutableUiState
    var twoFactorAuthVO by mutableUiState.asDelegate()
        private set

    fun selectTwoFactorAuthMode(twoFactorAuthMode: TwoFactorAuthMode) {
        this.twoFactorAuthMode = twoFactorAuthMode
        // The mode is set before the rebuild because buildUiState reads it, and the help-center
        // flag is queried again on each rebuild.
        twoFactorAuthVO = buildUiState()
    }

    fun openHelpCenter() {
        twoFactorAuthHelpCenterUseCase.openHelpCenter()
    }

    suspend fun submitAuthCode(credentials: Credentials2, authCode: String) {
        when (credentials) {
            is LoginCredentials -> signInTwoFactorAuthUseCase.signIn(credentials, authCode)
            is SocialAuthCredentials -> socialAuthTwoFactorAuthUseCase.loginWithOtp(credentials, authCode)
        }
    }

    suspend fun submitBackupCode(credentials: Credentials2, backupCode: String) {
        when (credentials) {
            is LoginCredentials -> signInTwoFactorAuthUseCase.signInWithBackupCode(credentials, backupCode)
            is SocialAuthCredentials -> socialAuthTwoFactorAuthUseCase.loginWithBackupCode(credentials, backupCode)
        }
    }
}
