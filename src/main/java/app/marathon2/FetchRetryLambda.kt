/*
 * Builds a chain on the flow that flowScope's store returns from PXu1F5zxjkgxpe. The flow is
 * filtered with FlowPredicateLambda, passed through StatusUseCase.instance and handed to a
 * DualFlowCollector. For each non-null value, the collector builds a second layer on top of the
 * first and passes MarathonReduceFunction to evWq7ToOEBINw on it. ErrorEmitLambda stands apart: it
 * passes a ShowErrorSnackbar with R.string.unknown_error to the same evWq7ToOEBINw call.
 */
package app.marathon2

import DKSs59llgjJgoKSUHbQryue2.QqttSpLccyLVaZ5
import DKSs59llgjJgoKSUHbQryue2.VZA7N37yHAlosolj2ie
import DKSs59llgjJgoKSUHbQryue2.WLhDpxralsz2meu4hxM
import app.flow.reduce.FlowPredicateLambda
import app.flow.reduce.StatusUseCase
import app.marathon.MarathonState
import app.marathon.UiEvent
import app.store.StateMapper.Result2
import com.mimenex.trading.R
import ss20OrDt6oO55ugHS0k6OfvRf.L9v1xYBPgamWS6i
import ss20OrDt6oO55ugHS0k6OfvRf.Y2kkt2vnJEqrUJ9NlbZjoVk
import ss20OrDt6oO55ugHS0k6OfvRf.ewtTKXjo4OmEZj1VFbWluPn4yfvX
import ss20OrDt6oO55ugHS0k6OfvRf.jGciXx4Ra6xqBJ2c

class FetchRetryLambda {
    
    /**
     * Takes two scopes. The outer invoke passes the same flowScope as both scope and receiver, so
     * both layers start from that one object.
     */
    internal class DualFlowCollector(
        private val scope: WLhDpxralsz2meu4hxM<Result2<MarathonState>, UiEvent>,
        private val receiver: WLhDpxralsz2meu4hxM<Result2<MarathonState>, UiEvent>,
    ) : suspend (Any?) -> Unit {
        
        override suspend fun invoke(value: Any?) {
            // A null value does nothing: let is skipped, so no flow is built and no reduce runs.
            value?.let { calendarData ->
                // A syntax whose state is the emitted value, then a second one built on its state; the reduce runs on the second.
                val store = scope.BVZqDBHpDcDnJKe1Y1()
                val effectFlow = VZA7N37yHAlosolj2ie(
                    QqttSpLccyLVaZ5(
                        store.uWSCP9nNIvOv50z(),
                        store.elh3m8mA6niUvVajNW9LW(),
                        calendarData.toValueProvider(),
                        store.toStateSubscribeLambda(),
                        store.Fzyw78UOLvTDHnQzrwByDQq()
                    )
                )
                
                // This must come after effectFlow is built. Its value becomes the constant
                // supplier of the second layer, and effectFlow itself goes to
                // toStateSubscribeLambada, so the second layer depends on the first.
                val effectValue = effectFlow.BVZqDBHpDcDnJKe1Y1()
                val receiverStore = receiver.BVZqDBHpDcDnJKe1Y1()
                val transformedFlow = VZA7N37yHAlosolj2ie(
                    QqttSpLccyLVaZ5(
                        receiverStore.uWSCP9nNIvOv50z(),
                        receiverStore.elh3m8mA6niUvVajNW9LW(),
                        effectValue.toConstantSupplier(),
                        receiverStore.toStateSubscribeLambada(effectFlow),
                        receiverStore.Fzyw78UOLvTDHnQzrwByDQq()
                    )
                )
                
                transformedFlow.evWq7ToOEBINw(MarathonReduceFunction())
            }
        }
    }
    
    suspend operator fun invoke(flowScope: WLhDpxralsz2meu4hxM<Result2<MarathonState>, UiEvent>) {
        val store = flowScope.BVZqDBHpDcDnJKe1Y1()
        val calendarFlow = store.PXu1F5zxjkgxpe()
        
        val filteredFlow = calendarFlow
            .ewtTKXjo4OmEZj1VFbWluPn4yfvX(FlowPredicateLambda())
            .Y2kkt2vnJEqrUJ9NlbZjoVk(StatusUseCase.instance)
        
        // The collector gets flowScope twice, once as scope and once as receiver. L9v1xYBPgamWS6i
        // is then called on what jGciXx4Ra6xqBJ2c returns.
        val mergedFlow = filteredFlow.jGciXx4Ra6xqBJ2c(DualFlowCollector(flowScope, flowScope))
        mergedFlow.L9v1xYBPgamWS6i()
    }
    
    internal class ErrorEmitLambda {
        
        /**
         * Reads nothing from any flow and passes one fixed UiEvent whose only content is the
         * string resource.
         */
        suspend operator fun invoke(flowScope: WLhDpxralsz2meu4hxM<Result2<MarathonState>, UiEvent>) {
            flowScope.evWq7ToOEBINw(
                UiEvent.ShowErrorSnackbar(
                    R.string.unknown_error
                )
            )
        }
    }
}
