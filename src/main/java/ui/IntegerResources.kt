package ui

import com.mimenex.trading.R

/** The integer resources the chat views read. */
object IntegerResources {
    /** Line count from which an action button takes its rounded multi-line shape. */
    val multilineThreshold: Int = R.integer.action_button_multiline_threshold
}
