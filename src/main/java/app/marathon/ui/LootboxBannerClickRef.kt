package app.marathon.ui

import app.marathon2.MarathonViewModel2
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 and descriptor (J)V mean one Long, passed unchanged to addPoints.
 */
private class LootboxBannerClickRef(receiver: Any) :
    FunctionReferenceImpl(1, receiver, MarathonViewModel2::class.java, "addPoints", "addPoints(J)V", 0),
    (Long) -> Any? {

    override fun invoke(points: Long): Any? {
        return (this.receiver as MarathonViewModel2).addPoints(points)
    }
}
