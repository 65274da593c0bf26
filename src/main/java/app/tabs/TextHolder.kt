package app.tabs

import app.flow.flowProperty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class TextHolder(initialText: String) {
    private val textFlowMutable = MutableStateFlow(initialText)

    /**
     * Exposed as StateFlow so outside code cannot emit into it directly.
     */
    val textFlow: StateFlow<String> = textFlowMutable

    var text by textFlowMutable.flowProperty()
}
