/*
 * Turns the lottery store's state flow into effects for an Orbit syntax scope. The state flow is
 * filtered with FlowPredicateLambda(null), passed through distinctFlow with NonNullPredicate, and
 * joined with a FlowMergeCoroutine that handles each value; FlowOperators.collectFlow then runs
 * the result. Each handled value yields two nested FlowWrapper effects built from the same store,
 * and the outer one is collected with a StateReducer.
 */
package app.flow2

import CoroutineContexts.FlowOperators
import org.orbitmvi.orbit.syntax.Syntax
import mvi.Effect
import mvi.FlowWrapper
import app.lottery.ui.LotteryState
import app.lottery.ui.LotteryUiEvent
import app.store.StateResult
import app.flow.reduce.FlowPredicateLambda
import app.flow.reduce.NonNullPredicate

internal class FlowCollectCoroutine : suspend (Syntax<StateResult<LotteryState>, LotteryUiEvent>) -> Unit {

    override suspend operator fun invoke(
        scope: Syntax<StateResult<LotteryState>, LotteryUiEvent>
    ) {
        val mergedFlow = FlowOperators.mergeFlow(
            FlowOperators.distinctFlow(
                FlowOperators.filterFlow(scope.store.stateFlow, FlowPredicateLambda(null)),
                NonNullPredicate
            ),
            FlowMergeCoroutine(scope, scope)
        )
        FlowOperators.collectFlow(mergedFlow)
    }

    /**
     * invoke passes the same scope as both scopeA and scopeB, so both effects use one store's
     * dispatcher, transform and collector.
     */
    class FlowMergeCoroutine(
        private val scopeA: Syntax<StateResult<LotteryState>, LotteryUiEvent>,
        private val scopeB: Syntax<StateResult<LotteryState>, LotteryUiEvent>
    ) : suspend (Any?) -> Unit {

        // Null values are skipped; otherwise a wrapper around the value is built and
        // a second wrapper on top of it is collected.
        override suspend operator fun invoke(o: Any?) {
            if (o == null) return

            val valueWrapper = FlowWrapper(
                Effect(
                    scopeA.store.dispatcher,
                    scopeA.store.transform,
                    ValueSupplier(o),
                    StateMapperCoroutine(scopeA.store, null),
                    scopeA.store.collector
                )
            )

            // This wrapper reads valueWrapper.value and hands valueWrapper to ActionCoroutine, so
            // it has to be built after the first one.
            val actionWrapper = FlowWrapper(
                Effect(
                    scopeB.store.dispatcher,
                    scopeB.store.transform,
                    StateSupplier(valueWrapper.value),
                    ActionCoroutine(scopeB.store, valueWrapper),
                    scopeB.store.collector
                )
            )

            actionWrapper.collect(StateReducer())
        }
    }
}
