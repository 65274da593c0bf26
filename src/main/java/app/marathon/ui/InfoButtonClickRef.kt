package app.marathon.ui

import app.marathon2.MarathonViewModel2
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Zero-arity bound reference; the name and descriptor must match
 * MarathonViewModel2.showStageInfo.
 */
private class InfoButtonClickRef(receiver: Any) :
    FunctionReferenceImpl(0, receiver, MarathonViewModel2::class.java, "showStageInfo", "showStageInfo()V", 0),
    () -> Any? {

    override fun invoke(): Any? {
        return (this.receiver as MarathonViewModel2).showStageInfo()
    }
}
