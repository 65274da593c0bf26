/*
 * Keeps one string in a MutableStateFlow; text, setText and textFlowMutable change it, and
 * textFlow and titleFlow hand out that same flow typed as read-only.
 */
package app.tabs

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class TextHolder(initialText: String) {
    val textFlowMutable = MutableStateFlow(initialText)

    val textFlow: StateFlow<String> = textFlowMutable

    var text: String
        get() = textFlowMutable.value
        set(value) {
            textFlowMutable.value = value
        }

    fun titleFlow(): StateFlow<String> = textFlow

    /**
     * Renamed on the JVM because the text property's setter already has the signature
     * setText(String).
     */
    @JvmName("updateText")
    fun setText(newText: String) {
        text = newText
    }
}

// The names under which screens hold their title text.
typealias TabTextItem = TextHolder
typealias TitleProvider = TextHolder
typealias TabTitle = TextHolder
typealias TextFlowHolder = TextHolder
