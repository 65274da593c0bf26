package app.marathon.ui

import app.marathon2.MarathonViewModel2
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Zero-arity bound reference; the name and descriptor must match
 * MarathonViewModel2.onInfoButtonClick.
 */
private class InfoButtonClickRef(receiver: Any) :
    FunctionReferenceImpl(0, receiver, MarathonViewModel2::class.java, "onInfoButtonClick", "onInfoButtonClick()V", 0),
    () -> Unit {

    override fun invoke() {
        (this.receiver as MarathonViewModel2).onInfoButtonClick()
    }
}
