package pririTra

import app.balance.ui.RealBalanceUseCase
import app.payments2.PaymentAvailability
import app.ui.components2.MisaRexProvider
import profile.ProfileBalanceCard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class ProfileInfoInteractor(
    misaRexObserver: MisaRexProvider,
    private val realBalanceUseCase: RealBalanceUseCase,
    private val paymentsAvailabilityUseCase: PaymentAvailability
) {
    /**
     * The tool value is ignored. Any tool emission rebuilds the card, rereading isAvailable()
     * because availability is polled, not observed. Nothing emits until both flows have emitted
     * once.
     */
    private val stateFlow: Flow<ProfileBalanceCard> = misaRexObserver.toolFlow.combine(
        realBalanceUseCase.realBalance
    ) { _, balance ->
        createState(
            isVisible = paymentsAvailabilityUseCase.isAvailable,
            balance = balance
        )
    }

    fun getStateFlow(): Flow<ProfileBalanceCard> = stateFlow

    /**
     * Synchronous snapshot built from realBalanceValue, usable before either flow emits.
     */
    fun getCurrentState(): ProfileBalanceCard = createState(
        isVisible = paymentsAvailabilityUseCase.isAvailable,
        balance = realBalanceUseCase.getRealBalanceValue()
    )

    // The balance card is shown only while payments are available.
    private fun createState(isVisible: Boolean, balance: Long) = ProfileBalanceCard(
        isVisible = isVisible,
        balance = balance,
    )

    /** [getStateFlow] under the name the profile view model uses. */
    fun observeBalanceCard(): Flow<ProfileBalanceCard> = getStateFlow()

    /** [getCurrentState] under the name the profile view model uses. */
    fun currentBalanceCard(): ProfileBalanceCard = getCurrentState()
}
