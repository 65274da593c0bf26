/*
 * Reads a value stream from the scope, passes it through two operators built from
 * FlowPredicateLambda and NonNullPredicate, and hands each value reaching the lambda to
 * parallelCollect. parallelCollect stacks a second state holder on a first one and sends a
 * ReduceStateFunctionEmitter into the outer one. ErrorLoggingHandler logs three network exception
 * types and sends an unknown-error snackbar event through the view model; it rethrows any other
 * exception.
 */
package app.flow2

import DKSs59llgjJgoKSUHbQryue2.QqttSpLccyLVaZ5
import DKSs59llgjJgoKSUHbQryue2.VZA7N37yHAlosolj2ie
import DKSs59llgjJgoKSUHbQryue2.WLhDpxralsz2meu4hxM
import Vxmm9M59TRzo5qWfNjf5fSDdRa.MuIFGFiSzXwLtjPbxSOrZIswFm
import app.flow.Store
import app.flow.reduce.FlowPredicateLambda
import app.flow.reduce.NonNullPredicate
import app.lottery.ui.LotteryState
import app.lottery.ui.LotteryUiEvent
import reporting.ErrorReporter
import app.network.ApiException2
import app.network.ApiException3
import app.network.RequestException
import com.mimenex.trading.R
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ss20OrDt6oO55ugHS0k6OfvRf.L9v1xYBPgamWS6i
import ss20OrDt6oO55ugHS0k6OfvRf.Y2kkt2vnJEqrUJ9NlbZjoVk
import ss20OrDt6oO55ugHS0k6OfvRf.ewtTKXjo4OmEZj1VFbWluPn4yfvX
import ss20OrDt6oO55ugHS0k6OfvRf.jGciXx4Ra6xqBJ2c

class LotteryViewModel : MuIFGFiSzXwLtjPbxSOrZIswFm<Store<LotteryState>, LotteryUiEvent> {

    /**
     * The same scope is passed as both arguments, so both contexts in parallelCollect come from
     * one scope.
     */
    private suspend fun scopeCollect(scope: WLhDpxralsz2meu4hxM<Store<LotteryState>, LotteryUiEvent>) {
        val stateFlow = scope.BVZqDBHpDcDnJKe1Y1().PXu1F5zxjkgxpe()
        stateFlow
            .ewtTKXjo4OmEZj1VFbWluPn4yfvX(FlowPredicateLambda(null))
            .Y2kkt2vnJEqrUJ9NlbZjoVk(NonNullPredicate.INSTANCE)
            .jGciXx4Ra6xqBJ2c { value -> parallelCollect(scope, scope, value) }
            .L9v1xYBPgamWS6i()
    }

    // Builds two nested scopes from the emitted value and reduces through the inner one.
    private suspend fun parallelCollect(
        scope1: WLhDpxralsz2meu4hxM<Store<LotteryState>, LotteryUiEvent>,
        scope2: WLhDpxralsz2meu4hxM<Store<LotteryState>, LotteryUiEvent>,
        value: Any?
    ) {
        // A null value skips the step, so no state holder is built and nothing is sent.
        if (value != null) {
            val context1 = scope1.BVZqDBHpDcDnJKe1Y1()
            // The first holder gets the emitted value through ValueStateProvider and a
            // ContextReducer bound to context1.
            val stateFlow2 = VZA7N37yHAlosolj2ie(
                QqttSpLccyLVaZ5(
                    context1.uWSCP9nNIvOv50z(),
                    context1.elh3m8mA6niUvVajNW9LW(),
                    ValueStateProvider(value),
                    ContextReducer(context1, null),
                    context1.Fzyw78UOLvTDHnQzrwByDQq()
                )
            )

            val context2 = scope2.BVZqDBHpDcDnJKe1Y1()
            val nestedState = stateFlow2.BVZqDBHpDcDnJKe1Y1()
            // The outer holder must be built after stateFlow2, because its provider wraps
            // nestedState and its reducer keeps stateFlow2 itself.
            val stateFlow22 = VZA7N37yHAlosolj2ie(
                QqttSpLccyLVaZ5(
                    context2.uWSCP9nNIvOv50z(),
                    context2.elh3m8mA6niUvVajNW9LW(),
                    NestedStateProvider(nestedState),
                    NestedReducer(context2, null, stateFlow2),
                    context2.Fzyw78UOLvTDHnQzrwByDQq()
                )
            )

            // Only the outer holder receives the emitter; stateFlow2 is reached through
            // NestedReducer.
            stateFlow22.evWq7ToOEBINw(ReduceStateFunctionEmitter())
        }
    }

    // Known network errors are logged and shown as an error; any other error is rethrown.
    inner class ErrorLoggingHandler : AbstractCoroutineContextElement(kotlinx.coroutines.CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Its key is CoroutineExceptionHandler, so it can be put into a coroutine context as
            // that context's handler.
            when (exception) {
                is ApiException2, is ApiException3, is RequestException -> {
                    ErrorReporter.log(exception)
                    // Inside the lambda, this is the lambda's receiver, which is passed on as the
                    // scope for the error event.
                    this@LotteryViewModel.BVZqDBHpDcDnJKe1Y1 {
                        emitUnknownError(this)
                    }
                }
                else -> throw exception
            }
        }
    }

    /**
     * Sends the event through the same method that parallelCollect uses to send its emitter.
     */
    private suspend fun emitUnknownError(scope: WLhDpxralsz2meu4hxM<Store<LotteryState>, LotteryUiEvent>) {
        scope.evWq7ToOEBINw(LotteryUiEvent.ShowErrorSnackbar(R.string.unknown_error))
    }
}
