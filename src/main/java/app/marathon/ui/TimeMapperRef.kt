package app.marathon.ui

import app.marathon.MarathonStateFactory
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1, descriptor (J)String: maps a Long time to text through MarathonStateFactory.formatTimer.
 */
private class TimeMapperRef(receiver: Any) :
    FunctionReferenceImpl(1, receiver, MarathonStateFactory::class.java, "formatTimer", "formatTimer(J)Ljava/lang/String;", 0),
    (Long) -> Any? {

    override fun invoke(time: Long): Any? {
        return (this.receiver as MarathonStateFactory).formatTimer(time)
    }
}
