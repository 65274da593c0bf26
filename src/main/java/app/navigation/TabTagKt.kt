/*
 * Turns a tab type into a tag: its lowercased name, except for MARATHON.
 */
package app.navigation

fun TabType.toTag(): String {
    return when (this) {
        TabType.MARATHON -> "gala_marathon"
        else -> name.lowercase()
    }
}
