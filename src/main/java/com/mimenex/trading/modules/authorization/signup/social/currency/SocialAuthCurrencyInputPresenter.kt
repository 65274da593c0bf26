/*
 * Runs the currency step of social sign-up: it shows the currency list, records the user's pick
 * and registers the social credentials with that currency. The view gets the current items when it
 * attaches, then list updates from a flow that is collected on each start. Registration runs in a
 * coroutine guarded by exceptionHandler. On success, loading is reset and the app is relaunched
 * before the next screen is shown.
 */
package com.mimenex.trading.modules.authorization.signup.social.currency

import app.auth.credentials.SocialAuthCredentials
import app.auth.google.LineAuthWrapperException
import app.auth.google.SocialAuthFlow
import app.error.WrapperException
import app.mvp.ScopeProvider
import network.ApiException
import app.network.RequestException
import app.profile.AppRestarter
import reporting.ErrorReporter
import mitaTec.CurrencyAdapterItem
import mitaTec.CurrencyPickerViewModel
import com.mimenex.trading.presentation.FormSnackbarPresenter
import kotlinx.coroutines.CoroutineExceptionHandler

class SocialAuthCurrencyInputPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val currencyUseCase: CurrencyPickerViewModel,
    private val socialAuthInteractor: SocialAuthFlow,
    private val splashScreenRunner: AppRestarter,
) : FormSnackbarPresenter<SocialAuthCurrencyInputPresenter, SocialAuthCurrencyInputFragment>(
    coroutineScopeFactory,
) {
    /**
     * Shows API errors as server errors and request errors as a request message, ignores
     * LineAuthWrapperException, and rethrows anything else wrapped.
     */
    private val exceptionHandler: CoroutineExceptionHandler = createViewExceptionHandler { throwable ->
        when (throwable) {
            is ApiException -> view?.showServerErrors(throwable.errors.orEmpty())
            is RequestException -> view?.showRequestError(throwable)
            is LineAuthWrapperException -> {
                // do not handle
            }
            else -> throw WrapperException(throwable)
        }
        // Runs only for the three handled types, because the else branch throws first.
        ErrorReporter.log(WrapperException(throwable))
    }

    fun onCurrencySelected(
        adapterItem: CurrencyAdapterItem,
    ) {
        currencyUseCase.selectCurrency(adapterItem.iso)
    }

    fun onContinueClicked() {
        // the authorization activity sets no finish listener: restartApp would end the process
        splashScreenRunner.relaunchApp()
        view?.showNextScreen()
    }

    override fun onViewAttached(view: SocialAuthCurrencyInputFragment, isFirstCreation: Boolean) {
        super.onViewAttached(view, isFirstCreation)
        // Fills the list as soon as the view attaches, before the flow started in onViewStarted
        // emits.
        view.requiredMessage(currencyUseCase.currencyAdapterItems)
    }

    override fun onViewStarted(view: SocialAuthCurrencyInputFragment) {
        super.onViewStarted(view)
        loadCurrencies()
    }

    private fun loadCurrencies() {
        launch {
            currencyUseCase.currencyItems.collect(CurrencyListCollector(this@SocialAuthCurrencyInputPresenter))
        }
    }

    fun submitCredentials(credentials: SocialAuthCredentials) {
        launch(exceptionHandler) {
            // Both calls run inside the guarded coroutine, so their exceptions reach
            // exceptionHandler and the lines below are skipped.
            val selectedCurrency = currencyUseCase.requireSelectedIso()
            socialAuthInteractor.register(credentials, selectedCurrency)

            view?.resetLoading()
            onContinueClicked()
        }
    }
}
