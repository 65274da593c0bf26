package inappupdate

import androidx.lifecycle.ViewModel
import com.mimenex.trading.modules.profile.inapp.update.InAppUpdateCardState
import container.CoroutineJob
import container.ScopeOwner
import flow.FlowCollector
import store.createStore
import syntax.CoroutineScope
import profile.menu2.InAppUpdateMapper
import uistate.InAppUpdateState
import app.update.AppUpdateResultHandler
import usecase.InAppUpdateCardUseCase

class InAppUpdateViewModel(
    val uiStateMapper: InAppUpdateMapper,
    private val inAppUpdateCardUseCase: InAppUpdateCardUseCase,
    private val inAppUpdateLauncher: AppUpdateResultHandler
) : ViewModel(), ScopeOwner {

    /**
     * Collection is started from onCreate, so card states are only observed once the store has
     * been created.
     */
    override val coroutineScope: CoroutineJob =
        createStore(
            initialState = createInitialState(),
            onCreate = { observeUpdateState() }
        )

    /**
     * The card shows NotAvailable until the use case emits its first state.
     */
    private fun createInitialState(): InAppUpdateState =
        InAppUpdateState(InAppUpdateCardState.NotAvailable)

    fun refreshUpdate() {
        inAppUpdateLauncher.startUpdateIfNeeded()
    }

    private fun observeUpdateState() {
        launchCollector {
            inAppUpdateCardUseCase.getCardState().collect(
                collector = StateEmitter(this)
            )
        }
    }

    // Puts every emitted card state into the UI state.
    private class StateEmitter(
        private val store: CoroutineScope
    ) : FlowCollector<InAppUpdateCardState> {
        override suspend fun emit(value: InAppUpdateCardState) {
            // The new state is built from the emitted value alone and ignores the previous state,
            // so each emission replaces the card state outright.
            store.reduce { InAppUpdateState(inAppUpdateState = value) }
        }
    }
}
