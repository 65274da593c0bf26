/*
 * Defines a banner that supplies a fragment and a key. Ordering uses only the priority, while
 * equality and hashing combine the priority with the key.
 */
package BraneVo

import androidx.fragment.app.Fragment
import java.util.Objects

abstract class Banner(private val priority: Int = 0) : Comparable<Banner> {
    override fun equals(other: Any?): Boolean =
        this === other || other is Banner && this.priority == other.priority && this.getKey() == other.getKey()

    override fun hashCode(): Int = Objects.hash(priority, getKey())

    /**
     * should be used in the ultimate Banner's descendant
     */
    abstract fun getKey(): String
    abstract fun getFragment(): Fragment

    /**
     * A lower priority value sorts first. Banners with equal priority compare as 0 even when their
     * keys differ.
     */
    override fun compareTo(other: Banner): Int = this.priority.compareTo(other.priority)
}
