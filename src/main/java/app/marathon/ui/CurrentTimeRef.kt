/*
 * Exposes a receiver's serverTime() as a zero-argument function; invoke casts the receiver to
 * MarathonViewModel2, throwing ClassCastException otherwise.
 */
package app.marathon.ui

import app.marathon2.MarathonViewModel2
import kotlin.jvm.internal.FunctionReferenceImpl

private class CurrentTimeRef(receiver: Any) :
    FunctionReferenceImpl(0, receiver, MarathonViewModel2::class.java, "serverTime", "serverTime()J", 0),
    () -> Any? {

    override fun invoke(): Any? {
        return (this.receiver as MarathonViewModel2).serverTime()
    }
}
