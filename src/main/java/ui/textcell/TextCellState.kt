/*
 * Holds, as one immutable value, a text cell's message text, optional rich text, action buttons,
 * menu options, AI-generated flag and optional color and drawable integers.
 */
package ui.textcell

import actionbutton.ActionButton
import app.ui.extensions.ContextualMenuOption

/**
 * Every property has a default, so TextCellState() is valid and callers set only what differs,
 * through named arguments or copy().
 */
internal data class TextCellState(
    val messageText: String = "",
    val richTextMessage: String? = null,
    val actions: List<ActionButton>? = null,
    val contextualMenuOptions: List<ContextualMenuOption>? = null,
    val aiGenerated: Boolean = false,
    val aiDisclaimerTextColor: Int? = null,
    val aiDisclaimerImageColor: Int? = null,
    val aiDisclaimerBorderColor: Int? = null,
    val textColor: Int? = null,
    val backgroundColor: Int? = null,
    val backgroundDrawable: Int? = null,
    val actionColor: Int? = null,
    val actionTextColor: Int? = null,
    val disabledColor: Int? = null,
    val disabledTextColor: Int? = null,
    val codeBlockTextColor: Int? = null,
    val codeBlockBackgroundColor: Int? = null
)
