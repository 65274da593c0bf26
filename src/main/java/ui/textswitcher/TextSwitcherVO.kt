/*
 * Serializable list of texts plus the index of the current one.
 */
package ui.textswitcher

import java.io.Serializable

data class TextSwitcherVO(
    val texts: List<String>,
    val currentIndex: Int
) : Serializable
