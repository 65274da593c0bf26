/*
 * Drives the email-confirmation modal by recording analytics, reading the current profile for its
 * text and reacting to its two buttons. The shown event is logged on first creation, and the
 * closed event is logged on destroy. The send-link button refreshes the profile in a coroutine and
 * closes the screen once that succeeds. The change-email button closes the modal and opens the
 * email editing destination in the account tab. Request errors show a generic message and API
 * errors show their first message, while anything else is rethrown.
 */
package com.mimenex.trading.modules.profile.confirmation

import android.content.Context
import android.os.Bundle
import com.mimenex.trading.R
import com.mimenex.trading.common.analitycs.ProfileAnalytics
import com.mimenex.trading.presentation.AsyncPresenter
import app.fullscreen.NavigationController
import app.profile.menu.ProfileEditingDestination
import app.mvp.ScopeProvider
import app.navigation.TabType
import network.ApiErrorsException
import app.network.RequestException
import app.profile2.ProfileEditor
import reporting.ErrorReporter
import tabs.TabNavigationController

class EmailConfirmationPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val context: Context,
    private val profileAnalytics: ProfileAnalytics,
    private val profileEditingInteractor: ProfileEditor,
    private val fullscreenController: NavigationController,
    private val tabNavigationController: TabNavigationController
) : AsyncPresenter<EmailConfirmationFragment>(coroutineScopeFactory) {
    /**
     * Handled errors are shown only if a view is attached and are then logged; a rethrown
     * throwable never reaches the log call.
     */
    private val exceptionHandler = createPresenterExceptionHandler { throwable ->
        when (throwable) {
            is RequestException -> {
                view?.showErrorRes(R.string.unknown_error)
            }
            is ApiErrorsException -> {
                view?.showErrorMessage(errorMessage = throwable.firstErrorMessage)
            }
            else -> throw throwable
        }

        ErrorReporter.log(throwable)
    }

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        // savedState is null only on a fresh creation, so recreating the modal from saved state
        // does not log the shown event again.
        if (savedState == null) {
            profileAnalytics.onEmailConfirmationModalShown()
        }
    }

    override fun onDestroy() {
        profileAnalytics.onEmailConfirmationModalClosed()
        super.onDestroy()
    }

    /**
     * A missing profile editing object gives false, so the email counts as verified only when its
     * field is blocked.
     */
    fun isEmailVerified() = profileEditingInteractor.createProfileEditingVO()?.isEmailFieldBlocked == true

    fun onSendLinkClicked() {
        profileAnalytics.onEmailConfirmationModalReceiveLinkTapped()
        sendConfirmationEmail()
    }

    fun getSendLinkText(): String {
        // With no profile editing object, email is null and that null is passed straight into the
        // formatted string.
        val email = profileEditingInteractor.createProfileEditingVO()?.email
        return context.getString(R.string.send_link, email)
    }

    fun onChangeEmailClicked() {
        profileAnalytics.onEmailConfirmationModalChangeEmailTapped()
        openEmailVerificationModal()
    }

    private fun sendConfirmationEmail() {
        launch(exceptionHandler) {
            profileEditingInteractor.refreshProfile()
            // This runs only after refreshProfile returns without throwing; on failure the handler
            // reports the error and the modal stays open.
            fullscreenController.popScreen()
        }
    }

    private fun openEmailVerificationModal() {
        // The modal is closed before the email editing screen is shown in the account tab.
        fullscreenController.popScreen()
        tabNavigationController.showScreen(
            ProfileEditingDestination("email_verification_modal", "email"),
            TabType.ACCOUNT
        )
    }
}
