/*
 * Zero-argument function calling onJoinAnimationShown on its receiver and returning Unit; invoke
 * throws ClassCastException if the receiver isn't a MarathonViewModel2.
 */
package app.marathon.ui

import app.marathon2.MarathonViewModel2
import kotlin.jvm.internal.FunctionReferenceImpl

private class JoinAnimationRef(receiver: Any) :
    FunctionReferenceImpl(0, receiver, MarathonViewModel2::class.java, "onJoinAnimationShown", "onJoinAnimationShown()V", 0),
    () -> Unit {

    override fun invoke() {
        (this.receiver as MarathonViewModel2).onJoinAnimationShown()
    }
}
