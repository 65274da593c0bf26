/*
 * Turns availability states from QuaveVikUseCase into QuaveVikVO view objects for the callback
 * modal and handles its two user actions. The state stream is a hand-written map: QuaveVikFlow
 * wraps the use case's stateFlow and, on each collection, passes a QuaveVikMapCollector to it,
 * which maps each AvailabilityState through CallbackPopupMapper before handing it on.
 * buildViewState maps the current state once, without collecting. Requesting a callback and
 * dismissing both notify the sheet controller and analytics after their main step.
 */
package app.quavevik

import app.quavevik.AvailabilityState
import app.sheet.SheetController
import com.mimenex.trading.common.analitycs.TradingAnalytics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import r6BnSohcocX23gl0Kt9EshyMjZGIB.InfoPopupHandler

/**
 * QuaveVikViewModel
 *   - ViewModel для модалки персонального коллбэка
 *   - Преобразует [AvailabilityState] → [QuaveVikVO] в flow
 *   - Делегирует бизнес-логику [QuaveVikUseCase]
 */
class QuaveVikViewModel(
    private val quaveVikUseCase: QuaveVikUseCase,
    private val quaveVikMapper: CallbackPopupMapper,
    private val quaveVikLauncher: AccountLauncher,
    private val sheetController: SheetController,
    private val infoPopupsController: InfoPopupHandler,
    private val tradingAnalytics: TradingAnalytics
) {

    /**
     * Built once, but nothing is mapped until something collects it, and each collect call starts
     * its own collection of the source.
     */
    private val stateFlow: Flow<QuaveVikVO> =
        QuaveVikFlow(quaveVikUseCase.stateFlow, quaveVikMapper)

    fun getState(): Flow<QuaveVikVO> = stateFlow

    fun logQuaveVikOpened() {
        // Only Unavailable is reported as true; every other state is reported as false.
        val isUnavailable = quaveVikUseCase.state is AvailabilityState.Unavailable
        tradingAnalytics.trackCallbackModalShown(isUnavailable)
    }

    internal class QuaveVikFlow(
        private val source: Flow<AvailabilityState>,
        private val mapper: CallbackPopupMapper
    ) : Flow<QuaveVikVO> {
        override suspend fun collect(collector: FlowCollector<QuaveVikVO>) {
            source.collect(QuaveVikMapCollector(collector, mapper))
        }
    }

    internal class QuaveVikMapCollector(
        private val collector: FlowCollector<QuaveVikVO>,
        private val mapper: CallbackPopupMapper
    ) : FlowCollector<AvailabilityState> {
        override suspend fun emit(value: AvailabilityState) {
            collector.emit(mapper.mapState(value))
        }
    }

    /**
     * Построить текущее состояние для рендера в UI.
     */
    fun buildViewState(): QuaveVikVO = quaveVikMapper.mapState(quaveVikUseCase.state)

    /**
     * Запросить коллбэк, затем показать попап об отправке и залогировать аналитику.
     */
    suspend fun awaitAndLaunchCallback() {
        // Suspends until the request returns; if it throws, no popup or analytics call follows.
        quaveVikUseCase.requestCallback()

        sheetController.trackToolsClick()

        infoPopupsController.onInfoPopup(quaveVikMapper.callbackSentPopup)
        tradingAnalytics.trackCallbackRequested()
    }

    /**
     * Переходит на страницу аккаунта.
     */
    fun onCallbackDismissed() {
        quaveVikLauncher.openAccountPage()
        sheetController.trackToolsClick()
        tradingAnalytics.trackChangePhoneNumberClick()
    }
}

/** The callback screen controller under the name its callers use. */
typealias QuaveVikController = QuaveVikViewModel
