/*
 * Reports payments as always available, both as a constant and as a state flow holding true.
 */
package app.payments2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class DefaultPaymentAvailability : PaymentAvailability {
    override val isAvailable = true
    override val availabilityFlow: Flow<Boolean> = MutableStateFlow(true)
}
