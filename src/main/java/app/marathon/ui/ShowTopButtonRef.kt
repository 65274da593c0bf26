package app.marathon.ui

import app.marathon2.MarathonViewModel2
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The receiver is fixed at construction; invoke casts it and calls onShowTopButtonClick.
 */
private class ShowTopButtonRef(receiver: Any) :
    FunctionReferenceImpl(0, receiver, MarathonViewModel2::class.java, "onShowTopButtonClick", "onShowTopButtonClick()V", 0),
    () -> Unit {

    override fun invoke() {
        (this.receiver as MarathonViewModel2).onShowTopButtonClick()
    }
}
