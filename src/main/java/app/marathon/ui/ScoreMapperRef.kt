package app.marathon.ui

import app.marathon.MarathonStateFactory
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound to a MarathonStateFactory, not the view model; the descriptor matches formatScore(Long):
 * String.
 */
private class ScoreMapperRef(receiver: Any) :
    FunctionReferenceImpl(1, receiver, MarathonStateFactory::class.java, "formatScore", "formatScore(J)Ljava/lang/String;", 0),
    (Long) -> Any? {

    override fun invoke(score: Long): Any? {
        return (this.receiver as MarathonStateFactory).formatScore(score)
    }
}
