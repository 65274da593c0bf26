/*
 * Plain immutable state for an expiration panel: an Int title, text, two alpha values and
 * enable/visibility flags.
 */
package expiration

data class ExpirationPanelVO(
    val title: Int,
    val text: String,
    val alpha: Float,
    val changeButtonsAlpha: Float,
    val isSelectorEnabled: Boolean,
    val isChangeButtonsEnabled: Boolean,
    val isLabelVisible: Boolean,
    val isVisible: Boolean,
)
