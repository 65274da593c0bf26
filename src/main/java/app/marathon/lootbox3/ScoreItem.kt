/*
 * Pairs a score with an id so it can serve as an Identifiable list item. Equality, hashing and
 * toString are written by hand over itemId and score.
 */
package app.marathon.lootbox3

import compose.ext.Identifiable

/**
 * itemId defaults to "Score", so items built from a score alone share an id and are equal when
 * their scores match.
 */
class ScoreItem(
    private val itemId: String = "Score",
    val score: Long
): Identifiable {
    override val id: String
        get() = itemId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScoreItem) return false
        if (itemId != other.itemId) return false
        if (score != other.score) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes the same two fields that equals compares, so equal items always have equal
        // hashes.
        var result = itemId.hashCode()
        result = 31 * result + score.hashCode()
        return result
    }

    override fun toString(): String {
        return "ScoreItemVO(id=$itemId, score=$score)"
    }
}
