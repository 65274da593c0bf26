package app.marathon.ui

import app.marathon.MarathonUiState
import app.marathon2.MarathonViewModel2
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1: forwards the ButtonState argument to onActionButtonClick; invoke throws
 * ClassCastException unless the receiver is a MarathonViewModel2.
 */
private class ActionButtonClickRef(receiver: Any) :
    FunctionReferenceImpl(1, receiver, MarathonViewModel2::class.java, "onActionButtonClick", "onActionButtonClick(Lcom/mimenex/trading/modules/marathon/main/state/MarathonUiState\$ButtonState;)V", 0),
    (MarathonUiState.ButtonState) -> Unit {

    override fun invoke(buttonState: MarathonUiState.ButtonState) {
        (this.receiver as MarathonViewModel2).onActionButtonClick(buttonState)
    }
}
