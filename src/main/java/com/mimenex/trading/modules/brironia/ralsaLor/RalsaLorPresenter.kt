/*
 * Runs a payment screen: creating the presenter loads an amount through the interactor, and
 * attaching a view streams the interactor's screen state into it. A click collects device data
 * from the view's size and submits it on the IO dispatcher. The amount load and the submit both
 * send failures to a shared handler, which marks the screen as errored.
 */
package com.mimenex.trading.modules.brironia.ralsaLor

import android.os.Bundle
import cashier.RalsaLorInteractor
import app.cashier.repeat.RepeatablePaymentNotFoundException
import com.mimenex.trading.common.analitycs.PaymentAnalytics
import com.mimenex.trading.presentation.loadable.LoadableStatePresenter
import cashier2.DeviceInfoCollector
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import reporting.ErrorReporter
import app.mvp.ScopeProvider
import network.ApiException
import app.network.RequestException
import network.ServerErrorException
import sheet.SheetController
import kotlin.reflect.KClass

class RalsaLorPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val sheetController: SheetController,
    private val ralsaLorInteractor: RalsaLorInteractor,
    private val paymentAnalytics: PaymentAnalytics,
    private val fingerprintMapper: DeviceInfoCollector
) : LoadableStatePresenter<RalsaLorFragment>(coroutineScopeFactory) {

    /**
     * Set only through setProcessing, so this field and the progress indicator stay in step.
     */
    var isProcessing: Boolean = false
        private set

    // Known payment and network failures are reported; any other error is rethrown
    private val exceptionHandler: CoroutineExceptionHandler = createViewExceptionHandler {
        // Classes are matched exactly, so a subclass of a listed exception is not in the set and
        // is rethrown.
        if (it::class !in expectedExceptions) throw it
        paymentAnalytics.trackRepeatLastDepositError()
        markError()
        ErrorReporter.report(it)
    }

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        loadAmount()
    }

    override fun onViewCreated(view: RalsaLorFragment, isFirstCreation: Boolean) {
        super.onViewCreated(view, isFirstCreation)
        // A submit may still be running when the view is recreated, so the indicator is restored
        // from the flag.
        view.setProgressVisible(isProcessing)
    }

    override fun onViewAttached(view: RalsaLorFragment) {
        super.onViewAttached(view)
        observeScreenState()
    }

    fun onRalsaLorClick(from: String) {
        setProcessing(true)
        // The completion callback runs after success, failure or cancellation, so processing is
        // always cleared.
        launchLoadingJob(context = exceptionHandler + Dispatchers.IO) {
            // Height is passed before width.
            val deviceInfo = fingerprintMapper.collectDeviceInfo(
                requireNotNull(view).requireView().height,
                requireNotNull(view).requireView().width
            )

            ralsaLorInteractor.submitRalsaLor(from, deviceInfo as Map<String, Any>)
            sheetController.trackToolsClick()
        }.invokeOnCompletion {
            setProcessing(false)
        }
    }

    fun onRetryClick() {
        sheetController.trackToolsClick()
        // Unlike load and submit, this job has no exception handler and leaves isProcessing alone.
        launchLoadingJob(
            context = Dispatchers.IO,
            block = {
                ralsaLorInteractor.reloadDepositInfo()
            }
        )
    }

    fun onAmountChanged(amount: Long) {
        // This only stores the amount; nothing is sent until submit.
        ralsaLorInteractor.amount = amount
    }

    private fun setProcessing(isProcessing: Boolean) {
        this.isProcessing = isProcessing

        view?.setProgressVisible(isProcessing)
    }

    private fun loadAmount() {
        markLoading()

        // markData runs only if updateAmount returns normally; otherwise the handler marks an
        // error instead.
        launchLoadingJob(exceptionHandler) {
            ralsaLorInteractor.updateAmount()
            markData()
        }
    }

    private fun observeScreenState() {
        // A new collecting job starts on each attach, and emissions while no view is attached are
        // dropped by the null check.
        launchLoadingJob {
            ralsaLorInteractor.screenState.collect { view?.showState(it) }
        }
    }

    companion object {
        private val expectedExceptions: Set<KClass<out Throwable>> = setOf(
            RepeatablePaymentNotFoundException::class,
            ServerErrorException::class,
            ApiException::class,
            RequestException::class
        )
    }
}
