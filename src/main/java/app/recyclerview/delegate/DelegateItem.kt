/*
 * Gives list items a string id and default diff rules: same class with equal id is the same item,
 * and equality means unchanged content.
 */
package app.recyclerview.delegate

interface DelegateItem {
    val id: String

    fun isContentSame(other: DelegateItem): Boolean {
        return this == other
    }

    /**
     * By default, changed content yields the new item itself as payload, and unchanged content
     * yields null.
     */
    fun getChangePayload(other: DelegateItem): Any? {
        if (isContentSame(other)) {
            return null
        } else return other
    }

    fun isSameItem(other: DelegateItem): Boolean {
        return this::class.java == other::class.java && this.id == other.id
    }
}
