package app.marathon.ui

import app.marathon.MarathonStateFactory
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1, descriptor (J)String: maps a Long time to text through MarathonStateFactory.mapTime.
 */
private class TimeMapperRef(receiver: Any) :
    FunctionReferenceImpl(1, receiver, MarathonStateFactory::class.java, "mapTime", "mapTime(J)Ljava/lang/String;", 0),
    (Long) -> String {

    override fun invoke(time: Long): String {
        return (this.receiver as MarathonStateFactory).mapTime(time)
    }
}
