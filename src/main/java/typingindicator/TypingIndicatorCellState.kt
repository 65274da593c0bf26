/*
 * Optional background and dot colors; a null color is skipped by the view when it renders.
 */
package typingindicator

data class TypingIndicatorCellState constructor(
    val backgroundColor: Int? = null,
    val dotColor: Int? = null
)
