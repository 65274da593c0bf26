package app.marathon.ui

import app.marathon2.MarathonViewModel2
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 and descriptor (J)V mean one Long, passed unchanged to onLootboxBannerClick.
 */
private class LootboxBannerClickRef(receiver: Any) :
    FunctionReferenceImpl(1, receiver, MarathonViewModel2::class.java, "onLootboxBannerClick", "onLootboxBannerClick(J)V", 0),
    (Long) -> Unit {

    override fun invoke(points: Long) {
        (this.receiver as MarathonViewModel2).onLootboxBannerClick(points)
    }
}
