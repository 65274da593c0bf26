/*
 * Gives a tag key, by default the implementer's class name, shared by all its instances.
 */
package ui.tags

interface TagInfo {
    fun getTagKey(): String = this::class.java.name
}
