/*
 * Drives the bonus list screen by merging the stream of available offers with the stream of active
 * bonuses and pushing both lists, plus a layout state, to the attached view. When the view
 * attaches, observation starts first and then a refresh of offers and coupon ids is requested.
 * Refreshing and applying a bonus run in the view scope under one shared exception handler, which
 * maps the failure type to a message. A successful apply shows a category-specific success message
 * and reloads the lists.
 */
package com.mimenex.trading.modules.bonuses

import app.bonus.view.ActiveBonusListUseCase
import app.bonus.view.ListItem
import app.bonus3.BonusClaimUseCase
import app.bonus3.BonusDetailFragmentProvider
import app.bonus3.OfferRepository
import bonus.ReportedBonusError
import app.bonus3.WrappedException
import app.bonus2.BonusCategory
import app.bonus2.BonusListItem
import app.cashier.CashierLauncher
import com.mimenex.trading.presentation.AsyncPresenter
import app.coupons.CouponError
import app.coupons.CouponException
import app.coupons.CouponIdsCollector
import app.deposit.banner.DepositBannerViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.mvp.ScopeProvider
import reporting.ErrorReporter
import tabs.TabNavigator

class BonusListPresenter internal constructor(
    coroutineScopeFactory: ScopeProvider,
    private val bonusListInteractor: OfferRepository,
    private val applyBonusInteractor: BonusClaimUseCase,
    private val tabNavigationController: TabNavigator,
    private val activeBonusUseCase: ActiveBonusListUseCase,
    private val exploredCouponsInteractor: CouponIdsCollector,
    private val depositBannerUseCase: DepositBannerViewModel,
    private val cashierLauncher: CashierLauncher,
) : AsyncPresenter<BonusListFragment>(coroutineScopeFactory) {

    /**
     * Every failure reaching this handler is logged through ErrorReporter, whichever message
     * branch it took; WrappedException only arises from a failed offer refresh in loadBonuses.
     */
    private val exceptionHandler: CoroutineExceptionHandler = createViewExceptionHandler {
        when (it) {
            is WrappedException -> view?.showError()
            is CouponException -> view?.showMessage(com.mimenex.trading.R.string.already_have_bonus)
            is CouponError -> view?.showMessage(com.mimenex.trading.R.string.rtf_already_activated)
            else -> view?.showMessage(com.mimenex.trading.R.string.unknown_error)
        }
        ErrorReporter.log(ReportedBonusError(it))
    }

    override fun onViewAttached(view: BonusListFragment) {
        super.onViewAttached(view)
        // The collector is set up before the refresh is requested, so results of that refresh pass
        // through showBonuses and updateState.
        observeBonuses()
        loadBonuses()
    }

    override fun onViewCreated(view: BonusListFragment, isFirstCreation: Boolean) {
        super.onViewCreated(view, isFirstCreation)
        // Bound once per view creation, not on every attach.
        view.bindDepositBanner(depositBannerUseCase.getBanner())
    }

    fun loadBonuses() {
        // The loading state is applied only if a view is attached at this moment.
        whenViewAttached(BonusListFragment::setLoadingState)
        launchInViewScope(exceptionHandler) {
            // A failed refresh is reported to the view as a load error
            runCatching {
                bonusListInteractor.refreshOffers()
            }.onFailure {
                throw WrappedException(it)
            }
            // Runs only when the offer refresh succeeded, because the rethrow above ends the block
            // first.
            exploredCouponsInteractor.refreshCouponIds()
        }
    }

    private fun observeBonuses() {
        launchJob {
            // combine emits only after both flows have produced a value, then again on any later
            // emission, pairing the latest available list with the latest active list.
            combine(
                bonusListInteractor.observeOffers(),
                activeBonusUseCase.observeBonuses(),
                transform = ::Pair
            ).collect { (available, active) ->
                showBonuses(available, active)
                updateState(available, active)
            }
        }
    }

    private fun showBonuses(available: List<BonusListItem>, active: List<ListItem>) {
        view?.showAvailable(available)
        view?.showActive(active)
    }

    private fun updateState(available: List<BonusListItem>, active: List<ListItem>) {
        // For example, three available offers and no active bonuses select showAvailableOnly; two
        // empty lists fall through to showEmpty.
        when {
            available.isNotEmpty() && active.isNotEmpty() -> view?.showContent()
            available.isNotEmpty() -> view?.showAvailableOnly()
            active.isNotEmpty() -> view?.showActiveOnly()
            else -> view?.showEmpty()
        }
    }

    fun claimBonus(id: String, sourceType: BonusCategory) {
        // Only opens the detail screen; applying happens through activateBonus.
        tabNavigationController.addScreen(BonusDetailFragmentProvider(id, sourceType))
    }

    fun activateBonus(id: String, sourceType: BonusCategory) {
        applyBonus(id, sourceType)
    }

    private fun applyBonus(id: String, sourceType: BonusCategory) {
        launchInViewScope(exceptionHandler) {
            applyBonusInteractor.claim(id, sourceType)
            // Categories missing from sourceMessages get neither a success message nor a reload.
            sourceMessages[sourceType]?.let {
                // The message is shown in a child coroutine, while loadBonuses starts its own
                // separate job.
                launch {
                    view?.showAmount(it)
                }
                loadBonuses()
            }
        }
    }

    fun loadDepositBanner() {
        // Started through launchJob without exceptionHandler, so a failure here is not turned into
        // a view message.
        launchJob {
            cashierLauncher.launchCashier("bonuses_deposit_banner")
        }
    }

    companion object {
        // Success message shown after a bonus of the given type has been applied
        private val sourceMessages = mapOf(
            BonusCategory.BONUS to com.mimenex.trading.R.string.balance_successfully_updated,
            BonusCategory.TOURNAMENT_PRESENT to com.mimenex.trading.R.string.balance_successfully_updated,
            BonusCategory.RISK_FREE_TRADES to com.mimenex.trading.R.string.free_deals_activated,
            BonusCategory.DEPOSIT_RISK_FREE_TRADES to com.mimenex.trading.R.string.free_deals_activated
        )
    }
}
