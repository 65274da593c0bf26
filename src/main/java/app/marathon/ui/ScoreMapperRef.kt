package app.marathon.ui

import app.marathon.MarathonStateFactory
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound to a MarathonStateFactory, not the view model; the descriptor matches mapScore(Long):
 * String.
 */
private class ScoreMapperRef(receiver: Any) :
    FunctionReferenceImpl(1, receiver, MarathonStateFactory::class.java, "mapScore", "mapScore(J)Ljava/lang/String;", 0),
    (Long) -> String {

    override fun invoke(score: Long): String {
        return (this.receiver as MarathonStateFactory).mapScore(score)
    }
}
