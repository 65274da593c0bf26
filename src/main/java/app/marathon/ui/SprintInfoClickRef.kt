package app.marathon.ui

import app.marathon2.MarathonViewModel2
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Wraps onSprintNotAvailableInfoClick as () -> Unit; invoke throws if the receiver isn't
 * MarathonViewModel2.
 */
private class SprintInfoClickRef(receiver: Any) :
    FunctionReferenceImpl(0, receiver, MarathonViewModel2::class.java, "onSprintNotAvailableInfoClick", "onSprintNotAvailableInfoClick()V", 0),
    () -> Unit {

    override fun invoke() {
        (this.receiver as MarathonViewModel2).onSprintNotAvailableInfoClick()
    }
}
