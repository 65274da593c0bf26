package app.marathon.ui

import app.marathon2.MarathonViewModel2
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The receiver is fixed at construction; invoke casts it and calls currentStageOpen.
 */
private class ShowTopButtonRef(receiver: Any) :
    FunctionReferenceImpl(0, receiver, MarathonViewModel2::class.java, "currentStageOpen", "currentStageOpen()V", 0),
    () -> Any? {

    override fun invoke(): Any? {
        return (this.receiver as MarathonViewModel2).currentStageOpen()
    }
}
