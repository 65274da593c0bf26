/*
 * Drives a bonus detail screen. When the view attaches, it sets a title from the bonus category,
 * runs two coupon calls and then renders each emission of the coupon manager's flow into the view.
 * The activate click claims the bonus, shows a message that depends on the category and dismisses
 * the screen. The fullscreen click pushes a declining screen. Both coroutine paths share one
 * exception handler that maps known failure types to view messages.
 */
package com.mimenex.trading.modules.bonuses.detail

import app.bonus3.BonusClaimUseCase
import app.coupons2.CouponException as CouponLoadException
import app.bonus3.DecliningBonusScreen
import com.mimenex.trading.R
import com.mimenex.trading.presentation.AsyncPresenter
import coupondetail.CouponDetailException
import app.coupons2.CouponManager
import app.coupons.CouponError
import app.coupons.CouponException
import app.coupons.CouponIdsCollector
import app.bonus2.BonusCategory
import app.fullscreen.NavigationController
import app.mvp.ScopeProvider
import network.ApiException
import app.network.RequestException
import reporting.ErrorReporter
import java.util.concurrent.CancellationException

class BonusDetailPresenter(
        coroutineScopeFactory: ScopeProvider,
        private val couponDetailUseCase: CouponManager,
        private val fullscreenController: NavigationController,
        private val applyBonusInteractor: BonusClaimUseCase,
        private val exploredCouponsInteractor: CouponIdsCollector
) : AsyncPresenter<BonusDetailFragment>(coroutineScopeFactory) {

    /**
     * Branches are checked top to bottom, so the first matching type wins. Any unlisted type is
     * rethrown and not logged, because the throw leaves before the report call.
     */
    private val exceptionHandler = createPresenterExceptionHandler {
        when (it) {
            is CouponLoadException -> {
                view?.hideProgress()
            }
            is CouponException -> {
                view?.showErrorMessage(R.string.already_have_bonus)
            }
            is CouponError -> {
                view?.showErrorMessage(R.string.rtf_already_activated)
            }
            is RequestException -> {
                view?.showErrorMessage(R.string.unknown_error)
            }
            is ApiException -> {
                view?.showErrorMessage(R.string.unknown_error)
            }
            else -> throw it
        }
        // Only the handled types reach this line, each logged wrapped in a CouponDetailException.
        ErrorReporter.log(CouponDetailException(it))
    }

    /**
     * Shows progress before launching; of the handler's branches, only the load-failure one hides
     * it.
     */
    private fun applyBonus(couponId: String, sourceType: BonusCategory) {
        view?.showProgress()
        launch(exceptionHandler) {
            // Loading failures are wrapped so the handler can tell them apart from the rest.
            try {
                couponDetailUseCase.removeCoupon(couponId, sourceType)
                exploredCouponsInteractor.markCouponExplored(couponId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                throw CouponLoadException(e)
            }
            // Collection starts only after both calls above succeed. Each emitted state first
            // clears the view's coupons and then sets every field, so the view reflects only the
            // latest emission. For example, an empty addFundsTitle hides that title, and an empty
            // acceptBonusValue hides that value.
            couponDetailUseCase.coupons.collect {
                view?.clearCoupons()
                view?.setAddFundsTitleVisible(it.addFundsTitle.isNotEmpty())
                view?.setAddFundsTitle(it.addFundsTitle)
                view?.setAddedLeverage(it.addedLeverage)
                view?.setAddFunds(it.addFunds)
                view?.setAcceptBonusValueVisible(it.acceptBonusValue.isNotEmpty())
                view?.setAcceptBonusValue(it.acceptBonusValue)
                view?.setActivateBefore(it.activateBefore)
                view?.setDescription(it.description)
                view?.setAcceptButtonEnabled(it.isAcceptButtonEnabled)
            }
        }
    }

    /**
     * A null id or category shows the generic error and launches nothing.
     */
    private fun activateBonus(id: String?, sourceType: BonusCategory?) {
        if (id == null || sourceType == null) {
            view?.showErrorMessage(R.string.unknown_error); return
        }
        launch(exceptionHandler) {
            // The message and dismissal run only after claim returns; if claim throws, the handler
            // shows an error and the screen stays open.
            applyBonusInteractor.claim(id, sourceType)
            showBalanceMessage(sourceType)
            view?.dismiss()
        }
    }

    /**
     * WELCOME_BONUS and DEPOSIT_BONUS are in neither set, so claiming them shows no message; BONUS
     * shows the balance-updated message.
     */
    private fun showBalanceMessage(sourceType: BonusCategory) {
        if (sourceType in balanceUpdatedSourceTypes) {
            view?.showMessage(R.string.balance_successfully_updated)
        } else if (sourceType in freeDealsSourceTypes) {
            view?.showMessage(R.string.free_deals_activated)
        }
    }

    private fun showBonusTitle(type: BonusCategory) {
        // The when has no else branch, so every BonusCategory value needs a title here for the
        // code to compile.
        val title = when(type) {
            BonusCategory.RISK_FREE_TRADES -> R.string.free_transactions
            BonusCategory.WELCOME_BONUS -> R.string.welcome_bonus
            BonusCategory.TOURNAMENT_PRESENT -> R.string.tournament_prize
            BonusCategory.BONUS -> R.string.bonus_capitalized
            BonusCategory.DEPOSIT_BONUS -> R.string.coupon
            BonusCategory.DEPOSIT_RISK_FREE_TRADES -> R.string.free_deals
        }
        view?.setTitle(title)
    }

    /**
     * Uses the same null guard as activation; navigation runs directly and launches no coroutine.
     */
    private fun openFullscreenCoupon(id: String?, sourceType: BonusCategory?) {
        if (id == null || sourceType == null) {
            view?.showErrorMessage(R.string.unknown_error); return
        }
        fullscreenController.pushScreen(DecliningBonusScreen(id, sourceType))
    }

    fun loadCoupon(couponId: String, sourceType: BonusCategory) {
        showBonusTitle(sourceType)
        applyBonus(couponId, sourceType)
    }

    /**
     * Loads on every attach, whether or not it is the first creation, using the id and category
     * read from the view.
     */
    override fun onViewAttached(view: BonusDetailFragment, isFirstCreation: Boolean) {
        super.onViewAttached(view, isFirstCreation)
        loadCoupon(view.couponId, view.sourceType)
    }

    fun onActivateBonusClick(id: String?, sourceType: BonusCategory?) = activateBonus(id, sourceType)
    fun onFullscreenClick(id: String?, sourceType: BonusCategory?) = openFullscreenCoupon(id, sourceType)

    /**
     * A value placed in both sets would only ever get the balance message, since
     * showBalanceMessage checks balance types first.
     */
    companion object {
        private val balanceUpdatedSourceTypes = setOf(
                BonusCategory.BONUS,
                BonusCategory.TOURNAMENT_PRESENT
        )

        private val freeDealsSourceTypes = setOf(
                BonusCategory.RISK_FREE_TRADES,
                BonusCategory.DEPOSIT_RISK_FREE_TRADES
        )
    }
}
