/*
 * Holds the profile screen's state as a balance card and a status card, and routes card taps to
 * tab navigation. The store starts from the use cases' current cards, and the lambda given to
 * createStore runs loadWalletState, which turns both observed card flows into new states. Both
 * navigation methods only push a screen onto the tab controller and leave the state alone.
 */
package pririTra

import androidx.lifecycle.ViewModel
import app.balance.ui.BalanceScreenTab
import app.flow.reduce.updateState
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import profile.ProfileInfoMapper
import profile.ProfileInfoState
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import profilestatus.main.ProfileScreen
import appicon.store.createStore
import tabs.TabNavigationController

class ProfileInfoViewModel(
    val uiStateMapper: ProfileInfoMapper,
    private val tabNavigationController: TabNavigationController,
    private val profileInfoBalanceUseCase: ProfileInfoBalanceUseCase,
    private val profileInfoStatusUseCase: ProfileInfoStatusUseCase
) : ViewModel(), ContainerHost<ProfileInfoState, Nothing> {

    override val container: Container<ProfileInfoState, Nothing> =
        createStore(createInitialState()) { loadWalletState() }

    private fun loadWalletState() {
        intent {
            // combine emits only after both flows have emitted once, then pairs the latest card of
            // each. distinctUntilChanged drops a state equal to the one before it.
            combine(
                profileInfoBalanceUseCase.observeBalanceCard(),
                profileInfoStatusUseCase.observeStatusCard()
            ) { balanceCard, statusCard ->
                ProfileInfoState(balanceCard, statusCard)
            }.distinctUntilChanged().updateState(this)
        }
    }

    /**
     * Read synchronously so both cards are shown before the combined flow's first emission.
     */
    private fun createInitialState() = ProfileInfoState(
        profileInfoBalanceUseCase.currentBalanceCard(),
        profileInfoStatusUseCase.currentStatusCard()
    )

    fun obtainCurrentBalance() {
        tabNavigationController.addScreen(BalanceScreenTab())
    }

    /** The status card opens the profile's status screen in the same tab, as the balance card opens the balance. */
    fun onProfileStatusCardClick() {
        tabNavigationController.addScreen(ProfileScreen())
    }

    // Intentionally does nothing.
    fun onScreenShown() {}

}
