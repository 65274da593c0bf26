package app.marathon.ui

import app.marathon.MarathonUiState
import app.marathon2.MarathonViewModel2
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1: forwards the ButtonState argument to onButtonClick; invoke throws
 * ClassCastException unless the receiver is a MarathonViewModel2.
 */
private class ActionButtonClickRef(receiver: Any) :
    FunctionReferenceImpl(1, receiver, MarathonViewModel2::class.java, "onButtonClick", "onButtonClick(Lapp/marathon/MarathonUiState\$MarathonButtonState;)V", 0),
    (MarathonUiState.MarathonButtonState) -> Any? {

    override fun invoke(buttonState: MarathonUiState.MarathonButtonState): Any? {
        return (this.receiver as MarathonViewModel2).onButtonClick(buttonState)
    }
}
