/*
 * Drives the bonus declension screen: on attach it shows content the dialog factory builds from
 * the view's bonus category, and loadDeclension redeems the view's bonus code and category in a
 * coroutine, then marks the presenter loaded and pops the screen; failures go to a shared handler.
 */
package com.mimenex.trading.modules.bonuses.detail

import app.bonus3.BonusRedeemUseCase
import com.mimenex.trading.R
import com.mimenex.trading.presentation.AsyncPresenter
import app.coupons2.CouponDialogFactory
import app.network.ApiException3
import app.network.ApiException2
import app.fullscreen.NavigationController
import kotlinx.coroutines.CoroutineExceptionHandler
import reporting.ErrorReporter
import app.mvp.ScopeProvider

class DeclensionBonusPresenter internal constructor(
    coroutineScopeFactory: ScopeProvider,
    private val declensionAlertMapper: CouponDialogFactory,
    private val fullscreenController: NavigationController,
    private val bonusDeclensionInteractor: BonusRedeemUseCase,
) : AsyncPresenter<DeclensionBonusFragment>(coroutineScopeFactory) {

    /**
     * Set true only after a redeem returns without throwing; nothing here resets it.
     */
    private var loaded: Boolean = false

    // Known API errors are shown to the user; anything else is rethrown.
    private val exceptionHandler: CoroutineExceptionHandler = createPresenterExceptionHandler { e ->
        when (e) {
            is ApiException3 -> view?.showError(R.string.unknown_error)
            is ApiException2 -> view?.showErrorMessage(e.firstErrorMessage)
            else -> throw e
        }
        // Reached only for the two handled types, since the rethrow skips hiding progress and
        // logging.
        view?.hideProgress()
        ErrorReporter.log(e)
    }

    override fun onViewAttached(view: DeclensionBonusFragment) {
        super.onViewAttached(view)

        view.showDeclension(declensionAlertMapper.createSourceContent(view.bonusCategory))
    }

    fun isLoaded(): Boolean = loaded

    fun closeFullscreen() {
        fullscreenController.popScreen()
    }

    fun loadDeclension() {
        // Does nothing if no view is attached when the coroutine runs; if redeem throws, the flag
        // and close steps are skipped and the handler hides progress.
        launch(exceptionHandler) {
            view?.run {
                showProgress()
                bonusDeclensionInteractor.redeem(bonusCode, bonusCategory)
                loaded = true
                hideProgress()
                closeFullscreen()
            }
        }
    }
}
