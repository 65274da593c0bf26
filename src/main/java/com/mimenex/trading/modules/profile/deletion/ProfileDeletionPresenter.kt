/*
 * Runs account deletion by passing the password to blockProfile inside a loading job. API errors
 * get readable context messages from message resources and are shown as a list. Request errors are
 * shown directly, anything else is rethrown, and handled errors are logged. Old errors are cleared
 * each time a view attaches.
 */
package com.mimenex.trading.modules.profile.deletion

import com.mimenex.trading.data.types.Error
import com.mimenex.trading.presentation.FormSnackbarPresenter
import app.money.CashierCouponsRepository
import app.mvp.ScopeProvider
import network.ApiErrorsException
import app.network.RequestException
import reporting.ErrorReporter
import app.profile.ProfileSyncManager

class ProfileDeletionPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val profileDeletionUseCase: ProfileSyncManager,
    private val apiErrorProcessor: CashierCouponsRepository
) : FormSnackbarPresenter<ProfileDeletionPresenter, ProfileDeletionFragment>(coroutineScopeFactory) {
    private val exceptionHandler = createViewExceptionHandler { throwable ->
        when (throwable) {
            is ApiErrorsException -> {
                // A null error list turns into an empty list, so showErrors always gets a list.
                view?.showErrors(throwable.errors?.map { e -> attachErrorMessage(e) }.orEmpty())
            }
            is RequestException -> {
                view?.showError(throwable)
            }
            else -> throw throwable
        }

        ErrorReporter.log(throwable)
    }

    override fun onViewAttached(view: ProfileDeletionFragment) {
        super.onViewAttached(view)
        view.clearErrors()
    }

    /**
     * This changes the given error in place and returns it; with no message resource, view or
     * context, its context message becomes empty.
     */
    private fun attachErrorMessage(error: Error): Error {
        error.setErrorContextMessage(
            apiErrorProcessor.toMessageRes(error)?.let { res ->
                view?.context?.getString(res)
            }.orEmpty()
        )
        return error
    }

    fun deleteAccount(password: String) {
        launchLoadingJob(exceptionHandler) {
            profileDeletionUseCase.blockProfile(password)
        }
    }
}
