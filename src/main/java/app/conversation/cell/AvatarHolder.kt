/*
 * Loads a conversation avatar asynchronously into a ShapeableImageView that is looked up once at
 * construction. Each bind disposes the previous request through the stored handle before it
 * enqueues a new one, so a reused view is not overwritten by an older load. cancelLoad disposes
 * the same handle without starting another load.
 */
package app.conversation.cell

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import app.color.appearance.AppearanceDrawables
import app.image.request.ImageDisposable
import app.image.request.ImageRequest
import app.image.transform.CircleCropTransformation
import app.resourceids.AppResourceIds
import app.resourceids.ResourceIds
import app.ui.extensions.ImageLoaderProvider
import com.google.android.material.imageview.ShapeableImageView
import ui.avatar.AvatarImageState
import ui.avatar.AvatarMask

/**
 * Avatar image view holder
 */
class AvatarHolder(view: View) {
  private val avatarView: ShapeableImageView = view.findViewById(ResourceIds.conversationAvatar)
  /**
   * Handle of the most recently enqueued load; it stays set after being disposed.
   */
  private var avatarDisposable: ImageDisposable? = null

  private fun ShapeableImageView.createPlaceholder(
    resources: Resources
  ): Drawable {
    return AppearanceDrawables.drawable(
      resources = resources,
      drawableResourceId = AppResourceIds.avatarPlaceholder,
      theme = context.theme
    )
  }

  fun bindAvatar(
    avatarImageState: AvatarImageState?
  ) {
    val view = avatarView
    val context = avatarView.context
    val resources = context.resources

    // Cancel first so the previous request cannot finish after this one.
    avatarDisposable?.dispose()

    val imageUri = avatarImageState?.uri

    // With no URI the background is cleared, yet the request is still enqueued with null data.
    if (imageUri == null) {
      view.background = null
    }

    val imageLoader = ImageLoaderProvider.imageLoader(context = context)
    val request = ImageRequest.Builder(context = context)
      .data(data = imageUri)
      .placeholder(drawable = view.createPlaceholder(resources))
      .error(drawable = view.createPlaceholder(resources))
      .fallback(drawable = view.createPlaceholder(resources))
      .target(imageView = view)

    // Only the CIRCLE mask crops the image; any other mask, or a null state, loads the image
    // unshaped.
    if (avatarImageState?.mask == AvatarMask.CIRCLE) {
      request.transformations(
        CircleCropTransformation()
      )
    }

    avatarDisposable = imageLoader.enqueue(request = request.build())
  }

  /**
   * Cancel current avatar image loading
   */
  fun cancelLoad() {
    avatarDisposable?.dispose()
  }
}
