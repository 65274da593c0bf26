package app.signal.snackbar

import app.trading.backpress.TradingSignalController
import com.mimenex.trading.data.types.Signal
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlin.time.Duration.Companion.milliseconds

class TradingSignalSnackbar(
    private val tradingSignalUsageController: TradingSignalController,
    private val tradingSignalSnackbarMapper: TradingSignalSnackbarMapper
) {
    /**
     * Read from the controller on each access, not cached.
     */
    val currentSignal: Signal?
        get() = tradingSignalUsageController.selectedTradingSignal

    /**
     * Provides a reactive stream of snackbar view objects derived from trading signals.
     *
     * The flow emits updates based on the controller's signal flow. While the latest signal is
     * non-null it is re-emitted every [displayDuration] until a newer signal arrives.
     * Each emission is mapped from a [Signal] to a [TradingSignalSnackbarVO] using the [mapSignal] function,
     * and consecutive equal view objects are dropped.
     *
     * Returns: A flow of [TradingSignalSnackbarVO] representing snackbar data for display.
     */
    val uiUpdateFlow: Flow<TradingSignalSnackbarVO> = tradingSignalUsageController.signalFlow
        .transformLatest { signal ->
            emit(signal)
            // Re-emitting the same signal lets the mapper run again every displayDuration; only
            // results that differ from the previous view object pass distinctUntilChanged.
            // transformLatest cancels this loop when a newer signal arrives, and a null signal is
            // emitted once without looping.
            while (signal != null) {
                delay(displayDuration)
                emit(signal)
            }
        }
        .map { mapSignal(it) }
        .distinctUntilChanged()

    /**
     * A null signal maps to the shared empty snackbar, so the flow never emits null.
     */
    private fun mapSignal(signal: Signal?): TradingSignalSnackbarVO {
        return signal?.let {
            tradingSignalSnackbarMapper.mapToSnackbarVO(it)
        } ?: TradingSignalSnackbarMapper.getEmptySnackbar()
    }

    fun dismissSignal() {
        tradingSignalUsageController.dispose()
    }

    companion object {
        private val displayDuration = 500.milliseconds
    }
}
