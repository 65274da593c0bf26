/*
 * Builds the sign-in screen state by pairing the current social-button visibility with a sign-up
 * prompt from the formatter. initialState gives one snapshot straight away, and state maps every
 * later visibility value to a fresh SignInVO. Navigation goes through the controller, while
 * signInCoroutine hands the credentials to the use case.
 */
package auth.signin

import app.auth.flow.ResetPasswordPage
import app.auth.flow.SignUpScreen
import app.auth.google.SocialButtonsViewModel
import app.auth.google.SocialButtonsVO
import app.fullscreen.NavigationController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SignInPresenter2(
    private val signInUseCase: SignInUseCase2,
    private val signInMapper: SignUpPromptFormatter,
    private val fullscreenController: NavigationController,
    private val socialButtonsUseCase: SocialButtonsViewModel,
) {
    companion object {}

    /**
     * Reads the visibility synchronously, so the screen has a value before state emits anything.
     */
    fun initialState(): SignInVO = buildUiState(socialButtonsUseCase.currentVisibility())

    /**
     * The prompt is rebuilt on each call, so every emission asks the formatter again.
     */
    private fun buildUiState(socialButtonsVO: SocialButtonsVO): SignInVO =
        SignInVO(socialButtonsVO, signInMapper.buildSignUpPrompt())

    /**
     * Nothing is buffered here: one SignInVO is produced for each visibility value that
     * visibilityFlow emits.
     */
    val state: Flow<SignInVO> =
        socialButtonsUseCase.visibilityFlow.map { socialButtonsVO ->
            buildUiState(socialButtonsVO)
        }

    fun signIn(
        email: String,
        password: String,
    ) {
        fullscreenController.replaceScreen(SignUpScreen("log_in", email, password))
    }

    fun trackEmailInput(email: String) {
        fullscreenController.pushScreen(ResetPasswordPage(email, "log_in"))
    }

    /**
     * Nothing is caught here, so any exception from the use case reaches the caller.
     */
    suspend fun signInCoroutine(
        email: String,
        password: String,
    ) {
        signInUseCase.signIn(email, password)
    }
}
