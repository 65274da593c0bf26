/*
 * Lists the avatar mask shapes; AvatarImageState defaults to NONE.
 */
package ui.avatar

enum class AvatarMask {
  NONE, CIRCLE
}
