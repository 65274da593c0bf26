/*
 * Wraps an InteractionSource as a Compose modifier element: create builds a Message node from it
 * and update pushes the current source into an existing node.
 */
package app.ui.indication

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.node.ModifierNodeElement

private class InteractionSourceElement(
  private val interactionSource: InteractionSource
) : ModifierNodeElement<Message>() {
  override fun create() = Message(interactionSource)
  override fun update(node: Message) = node.updateInteractionSource(interactionSource)
  override fun hashCode(): Int = interactionSource.hashCode() * 31
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InteractionSourceElement) return false
    // Equality depends only on the source, so Compose can keep the existing node when the same
    // source is passed again.
    if (other.interactionSource != interactionSource) return false
    return true
  }
}
