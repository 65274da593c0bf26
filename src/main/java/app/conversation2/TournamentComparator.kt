/*
 * Sorts arguments, cast to Message, by ascending timestamp through compareValues.
 */
package app.conversation2

import lorraRel.Message

class TournamentComparator<T>: Comparator<Any?> {
    override fun compare(o: Any?, o1: Any?): Int {
        o as Message
        o1 as Message
        return compareValues(
            o.timestamp,
            o1.timestamp
        )
    }
}
