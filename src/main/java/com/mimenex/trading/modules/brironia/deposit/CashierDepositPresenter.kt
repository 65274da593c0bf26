/*
 * Drives the cashier deposit screen. It starts deposit processing through the form presenter and
 * renders each value that presenter's content state emits into the fragment. It also relays
 * amount, bonus and preset choices back to the form presenter or swaps screens on the sheet.
 * Loading runs on every attach, while content collection starts in onViewCreated inside the view
 * scope.
 */
package com.mimenex.trading.modules.brironia.deposit

import cashier2.CashierBonusInfoScreen
import cashier2.CashierCouponScreen
import cashier2.DeviceInfoCollector
import app.amount.preset.AmountPresetAdapterItem
import app.cashier.inject.DepositArguments
import app.cashier.inject.DepositFormPresenter
import app.cashier.inject.PaymentNetworkErrorFormState
import app.cashier.inject.PaymentStateException
import app.deposit.DepositContentVO
import app.mvp.ScopeProvider
import app.payments.CauseException
import sheet.SheetController
import cashier.deposit.DepositAmountCallback
import reporting.ErrorReporter
import com.mimenex.trading.R
import com.mimenex.trading.common.analitycs.PaymentAnalytics
import com.mimenex.trading.presentation.AsyncPresenter

class CashierDepositPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val paymentAnalytics: PaymentAnalytics,
    private val depositInteractor: DepositFormPresenter,
    private val sheetController: SheetController,
    private val fingerprintMapper: DeviceInfoCollector,
) : AsyncPresenter<CashierDepositFragment>(coroutineScopeFactory) {

    /**
     * Only CauseException is absorbed: the view shows an error and the exception is logged. Any
     * other throwable is rethrown unchanged.
     */
    private val exceptionHandler = createViewExceptionHandler {
        if (it is CauseException) {
            view?.showError()
            ErrorReporter.log(it)
        } else {
            throw it
        }
    }

    /**
     * Clearing the amount swaps the sheet to the coupon screen and finishing swaps it to the bonus
     * info screen. Changed amounts go straight to the form presenter with no checks here.
     */
    val depositAmountCallback = object : DepositAmountCallback {
        override fun onAmountCleared() {
            sheetController.replaceScreen(CashierCouponScreen())
        }

        override fun onAmountChanged(amount: Long) {

            depositInteractor.updateAmount(amount)
        }

        override fun onDone() {
            sheetController.replaceScreen(CashierBonusInfoScreen())
        }

        override fun onBonusSelected(bonusType: String) {
            handleBonusSelected(bonusType)
        }
    }

    /**
     * A bonus type outside these three strings matches no branch and does nothing.
     */
    private fun handleBonusSelected(bonusType: String) {
        when (bonusType) {
            "deposit_bonus" -> depositInteractor.showLotteryInfo()
            "without_bonus" -> depositInteractor.showDepositOffer()
            "coupon_bonus" -> depositInteractor.showActivatedCoupon()
        }
    }

    /**
     * showData and showDepositContent run even when the item list is empty, so an empty list leads
     * to all three view calls, with showEmpty last.
     */
    private fun setDepositContent(vo: DepositContentVO) {
        view?.showData()
        view?.showDepositContent(vo)
        if (vo.adapterItems.isEmpty()) view?.showEmpty()
    }

    fun sendDeviceFingerprint() {
        launch {
            try {
                // The fragment's view height and width are read when the coroutine runs, so a view
                // must be attached by then. They are passed height first.
                val deviceFingerPrint = fingerprintMapper.collectDeviceInfo(requireView().requireView().height,requireView().requireView().width)
                depositInteractor.submitFingerprint(deviceFingerPrint)
            } catch (de : PaymentStateException) {
                // Only a network-error form state shows a message; other PaymentStateException
                // states end here with nothing shown.
                if (de.state is PaymentNetworkErrorFormState)
                view?.showMessage(R.string.unknown_error)
            }
        }
    }

    override fun onAttach(view: CashierDepositFragment, isFirstCreation: Boolean) {
        super.onAttach(view, isFirstCreation)

        val depositArguments = view.depositArguments

        // Analytics is tracked only on first creation, while loadDeposit below runs on every
        // attach.
        if (isFirstCreation) {
            paymentAnalytics.trackPaymentMethodOpen(depositArguments.handler)
        }

        loadDeposit(depositArguments)
    }

    override fun onDestroyView() {
        // The form presenter is refreshed before the base class handles view destruction.
        depositInteractor.refresh()
        super.onDestroyView()
    }

    internal fun onAmountPresetSelected(item: AmountPresetAdapterItem) {
        depositInteractor.updateAmount(item.vo.presetAmount)
    }

    fun loadDeposit(
        depositArguments: DepositArguments
    ) {
        // The loading state is set at once. Results reach the screen only through contentState
        // collection, not from this call.
        view?.showLoading()
        launch(exceptionHandler) {
            depositInteractor.processDeposit(depositArguments.countryIso, depositArguments.handler)
        }
    }

    override fun onViewCreated(view: CashierDepositFragment) {
        super.onViewCreated(view)
        launchInViewScope {
            depositInteractor.contentState.collect {
                setDepositContent(it)
            }
        }
    }


}
