/*
 * Holds avatar display settings, and every field has a default, so AvatarImageState() needs no
 * arguments.
 */
package ui.avatar

import android.net.Uri
import app.resourceids.ExtendedResourceIds

data class AvatarImageState(
  val uri: Uri? = null,
  val shouldAnimate: Boolean = true,
  val avatarSize: Int = ExtendedResourceIds.DEFAULT_AVATAR_SIZE,
  val backgroundColor: Int? = null,
  val mask: AvatarMask = AvatarMask.NONE
)
