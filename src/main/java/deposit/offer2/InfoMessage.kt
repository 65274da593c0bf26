/*
 * Holds a message, possibly with clickable links, and whether one exists.
 */
package deposit.offer2

data class InfoMessageVO(
  val isInfoMessageExist: Boolean,
  val message: CharSequence
)
