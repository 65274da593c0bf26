package app.marathon.ui

import app.marathon2.MarathonViewModel2
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Wraps openInfoSheetInternal as () -> Any?; invoke throws if the receiver isn't
 * MarathonViewModel2.
 */
private class SprintInfoClickRef(receiver: Any) :
    FunctionReferenceImpl(0, receiver, MarathonViewModel2::class.java, "openInfoSheetInternal", "openInfoSheetInternal()V", 0),
    () -> Any? {

    override fun invoke(): Any? {
        return (this.receiver as MarathonViewModel2).openInfoSheetInternal()
    }
}
