/*
 * Immutable button description; defaults give empty, idle, clickable text with null colours.
 */
package form

data class ButtonState(
  val text: String = "",
  val isLoading: Boolean = false,
  val backgroundColor: Int? = null,
  val textColor: Int? = null,
  val loadingColor: Int? = null,
  val isClickable: Boolean = true
)
