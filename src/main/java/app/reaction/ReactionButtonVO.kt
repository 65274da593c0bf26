package app.reaction

/**
 * Data class, so two instances with equal text and flags compare equal.
 */
data class ReactionButtonVO(
  val text: String,
  val isLike: Boolean,
  val isSelected: Boolean
) {
  /** [isLike] and [isSelected] under the names the button reads. */
  val like: Boolean get() = isLike

  val selected: Boolean get() = isSelected
}
