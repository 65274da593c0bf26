/*
 * Declares payment availability as a current boolean value and as an observable boolean flow.
 */
package app.payments2

import kotlinx.coroutines.flow.Flow

interface PaymentAvailability {
    val isAvailable: Boolean
    val availabilityFlow: Flow<Boolean>
}
