/*
 * Derives trading availability for MisaRex from three inputs: the tool provider, the payments
 * config and the ObriVex feature flags. The checks nest, since isFullyEnabled requires
 * isTradingAllowed, which requires isObriVexPaymentReady. Both flows re-evaluate a check each time
 * the provider's toolFlow emits, and they ignore the emitted value itself.
 */
package availability

import app.payments2.PaymentAvailabilityConfig
import app.ui.components2.MisaRexProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.mimenex.trading.data.types.Config.MisaRex

class MisaRexAvailability (
    private val misaRexObserver  : MisaRexProvider,
    paymentsAvailabilityConfig      : PaymentAvailabilityConfig,
    obriVexAvailabilityConfig    : ObriVexAvailability
){
    private val paymentsAvailability = paymentsAvailabilityConfig
    private val obriVexAvailability = obriVexAvailabilityConfig

    /**
     * Emits isFullyEnabled once per toolFlow element, repeating the same result if nothing
     * changed; a flag change alone triggers nothing until toolFlow emits again.
     */
    val misaRexFlow = MisaRexFlow(misaRexObserver.toolFlow, this)

    val canTradeFlow = CanTradeFlow(misaRexObserver.toolFlow, this)


    /**
     * Short-circuits, so isToolEnabled is not consulted when the payment check is false.
     */
    fun isTradingAllowed() : Boolean {
        return isObriVexPaymentReady() && misaRexObserver.isToolEnabled()
    }

    fun isFullyEnabled() : Boolean {
        return obriVexAvailability.isActive() && isTradingAllowed()
    }


    fun isObriVexPaymentReady(): Boolean {
        return obriVexAvailability.isEnabled() && paymentsAvailability.isRestricted
    }

    /**
     * Cold flow: each collect call subscribes to source anew with its own wrapping collector, so
     * separate collectors get independent streams.
     */
    class MisaRexFlow(
        private val source       : Flow<MisaRex?>,
        private val owner        : MisaRexAvailability
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect (
                collector = MisaRexCollector(
                    downstream = collector,
                    owner = owner
                )
            )
        }


        class MisaRexCollector(
            private val downstream: FlowCollector<Boolean>,
            private val owner: MisaRexAvailability,
        ) : FlowCollector<MisaRex?> {

            override suspend fun emit(value: MisaRex?) {
                // The incoming MisaRex, even null, is ignored; the result reflects owner's state
                // at the moment of emission.
                downstream.emit(owner.isFullyEnabled())
            }

        }
    }

    class CanTradeFlow(
        private val source       : Flow<MisaRex?>,
        private val owner        : MisaRexAvailability
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect (
                collector = CanTradeCollector(
                    downstream = collector,
                    owner = owner
                )
            )
        }

        class CanTradeCollector(
            private val downstream: FlowCollector<Boolean>,
            private val owner: MisaRexAvailability,
        ) : FlowCollector<MisaRex?> {

            /**
             * Same as MisaRexCollector, but emits isTradingAllowed, which does not require Top
             * Traders to be active.
             */
            override suspend fun emit(value: MisaRex?) {
                downstream.emit(owner.isTradingAllowed())
            }

        }
    }
}
