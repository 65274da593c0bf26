/*
 * Keeps an in-app update card state for the UI. It starts as not available, and then follows the
 * card states emitted by the use case. Once the store is created, every card state emitted is
 * written into the state by a collector. Update requests go straight to the launcher.
 */
package inappupdate

import androidx.lifecycle.ViewModel
import com.mimenex.trading.modules.profile.inapp.update.InAppUpdateState as InAppUpdateCardState
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import kotlinx.coroutines.flow.FlowCollector
import appicon.store.createStore
import org.orbitmvi.orbit.syntax.Syntax
import profile.menu2.InAppUpdateMapper
import uistate.InAppUpdateState
import app.update.AppUpdateResultHandler
import usecase.InAppUpdateCardUseCase

class InAppUpdateViewModel(
    val uiStateMapper: InAppUpdateMapper,
    private val inAppUpdateCardUseCase: InAppUpdateCardUseCase,
    private val inAppUpdateLauncher: AppUpdateResultHandler
) : ViewModel(), ContainerHost<InAppUpdateState, Nothing> {

    /**
     * The card-state collection is started only through the onCreate hook passed to createStore.
     */
    override val container: Container<InAppUpdateState, Nothing> =
        createStore(
            initialState = createInitialState(),
            onCreate = { observeUpdateState() }
        )

    private fun createInitialState(): InAppUpdateState =
        InAppUpdateState(InAppUpdateCardState.NotAvailable)

    fun refreshUpdate() {
        // Nothing in this class changes the state here; only the collected card-state flow writes
        // it.
        inAppUpdateLauncher.startUpdateIfNeeded()
    }

    private fun observeUpdateState() {
        intent {
            // The collect call suspends for the life of the flow, so this intent keeps running
            // while states arrive.
            inAppUpdateCardUseCase.getCardState().collect(
                collector = StateEmitter(this)
            )
        }
    }

    // Puts every emitted card state into the UI state.
    private class StateEmitter(
        private val store: Syntax<InAppUpdateState, Nothing>
    ) : FlowCollector<InAppUpdateCardState> {
        override suspend fun emit(value: InAppUpdateCardState) {
            // The reducer builds a new state from the emitted value alone.
            store.reduce { InAppUpdateState(inAppUpdateCardVO = value) }
        }
    }
}
