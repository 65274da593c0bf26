/*
 * A Compose modifier element that attaches a LegacyAdaptingPlatformTextInputNode holding the
 * service adapter, legacy text field state and selection manager. As a data class, it is compared
 * by all three values, which decides whether Compose calls update on an existing node.
 */
package app.textinput

import app.editor.history.LegacyTextFieldState
import app.text.ProvidedValueFactory
import androidx.compose.ui.node.ModifierNodeElement

internal data class LegacyAdaptingPlatformTextInputModifier(
    private val serviceAdapter: ConversationRepository,
    private val legacyTextFieldState: LegacyTextFieldState,
    private val textFieldSelectionManager: ProvidedValueFactory,
) : ModifierNodeElement<LegacyAdaptingPlatformTextInputNode>() {
    override fun create(): LegacyAdaptingPlatformTextInputNode {
        return LegacyAdaptingPlatformTextInputNode(
            serviceAdapter = serviceAdapter,
            legacyTextFieldState = legacyTextFieldState,
            textFieldSelectionManager = textFieldSelectionManager,
        )
    }

    /**
     * The existing node is reused rather than recreated, so each of the three properties must be
     * reassigned here.
     */
    override fun update(node: LegacyAdaptingPlatformTextInputNode) {
        node.serviceAdapter = serviceAdapter
        node.legacyTextFieldState = legacyTextFieldState
        node.textFieldSelectionManager = textFieldSelectionManager
    }
}
