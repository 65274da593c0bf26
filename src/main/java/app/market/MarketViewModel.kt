/*
 * Holds the market screen state and sets up two exception handlers that turn backend failures into
 * either a failed loading state or an error snackbar. Both handlers treat ServerException,
 * ApiException and RequestException as backend errors, log them with ErrorReporter, then launch a
 * new coroutine on the view model to change state or emit an event. Any other throwable is
 * rethrown from handleException. Two small function-object classes wrap a use-case file lookup and
 * a string-keyed state reduction so they can be passed where suspend lambdas are expected.
 */
package app.market

import android.net.Uri
import app.common.Result
import app.coroutines.ExecutionScope
import reporting.ErrorReporter
import app.mvi.StateScopeOwner
import kotlinx.coroutines.CoroutineScope
import app.network.ApiException
import app.network.RequestException
import app.network.ServerException
import com.mimenex.trading.modules.market.PurchasedMarketStrategyUseCase
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import market.ui2.MarketSnackBarEvent
import market.ui2.MarketState

/**
 * State starts from a default MarketState(); reductions and snackbar events go through the
 * StateScopeOwner base.
 */
internal class MarketViewModel (
    private val purchasedMarketStrategyUseCase: PurchasedMarketStrategyUseCase,

    ) : StateScopeOwner<MarketState, MarketSnackBarEvent>(
    initialState = MarketState(),
) {

    /**
     * Passes this during construction; the handler only stores the reference and uses it once an
     * exception arrives.
     */
    private val errorHandler = ErrorHandler(this)
    private val exceptionReporter = ExceptionReporter(this)

    // Resolves the Uri of a file through the use case.
    private class UriLoader (private val viewModel: MarketViewModel, val fileName: String): suspend ExecutionScope.() -> Uri {
        // The scope argument is ignored; only fileName and the use case decide the returned Uri.
        override suspend operator fun invoke(scope: ExecutionScope): Uri {
            return viewModel.purchasedMarketStrategyUseCase.getFileUri(fileName)
        }
    }

    // Drops the key from the state's loading benefit ids.
    private class RemoveFromSetJob(val key: String): suspend CoroutineScope<MarketState, MarketSnackBarEvent>.() -> Unit {
        /**
         * Builds a new state with copy instead of changing the current one in place.
         */
        override suspend operator fun invoke(scope: CoroutineScope<MarketState, MarketSnackBarEvent>) = scope.reduce {
            state.copy(purchasedStrategies = state.loadingBenefitIds - key)
        }
    }


    // Backend errors mark the loading state as failed; any other error is rethrown.
    private class ErrorHandler(
        private val viewModel: MarketViewModel,
    ): AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // For example, a ServerException passes this check and ends in the Failure state,
            // while an IllegalStateException fails it and is rethrown below.
            val isBackendError = exception is ServerException
                    || exception is ApiException
                    || exception is RequestException
            if (!isBackendError) {
                throw exception
            }
            ErrorReporter.log(exception)
            // handleException is not suspend, so the state change runs in a newly launched
            // coroutine rather than calling reduce directly.
            viewModel.launch {
                reduce {
                    state.copy(
                        benefitsLoadingState = Result.Failure(),
                    )
                }
            }
        }
    }

    // Backend errors show an error snackbar; any other error is rethrown.
    private class ExceptionReporter(private val viewModel: MarketViewModel):
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val isBackendError = exception is ServerException
                    || exception is ApiException
                    || exception is RequestException
            if (!isBackendError) {
                throw exception
            }
            ErrorReporter.log(exception)
            viewModel.launch {
                // Only the event is emitted; the state, including benefitsLoadingState, is left
                // unchanged.
                emit(MarketSnackBarEvent.ShowError)
            }
        }
    }


}
