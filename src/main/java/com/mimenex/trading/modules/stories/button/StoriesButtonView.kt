/*
 * Custom layout showing three story thumbnails with a shared animated stroke color, driven by a
 * presenter fetched from the screen component. Its binding inflates the layout into itself; render
 * animates the stroke toward the new color and loads or clears each image; setEnabled and
 * setOnClickListener forward to the inner root view.
 */
package com.mimenex.trading.modules.stories.button

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import app.animation.DefaultIntAnimatedValue
import app.asset.ImageRequest
import contextutil.getColor
import contextutil.layoutInflater
import app.di3.ScreenComponentProvider
import com.nucleus.view.PresenterLayout
import com.mimenex.trading.R
import com.mimenex.trading.databinding.ViewStoriesButtonBinding
import stories.button.StoriesButtonVO
import ui.binding.ViewBindingReflector

class StoriesButtonView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : PresenterLayout<StoriesButtonPresenter>(context, attrs, defStyle,
    { provideStoriesButtonPresenter()
}) {
  private val binding: ViewStoriesButtonBinding = ViewBindingReflector(ViewStoriesButtonBinding::class.java)
      .inflateBinding(layoutInflater(context), this, true)

  // Starts at the active stroke color; each animation step pushes the current value into all three
  // cards via setStrokeColor.
  private val strokeAnimator: DefaultIntAnimatedValue = DefaultIntAnimatedValue(
      initialValue = getColor(context, R.color.strokeActive),
      defaultDurationMs = 400L, defaultInterpolator = DecelerateInterpolator(), updateListener
      = ::setStrokeColor)

  // A null request clears the image so a previous thumbnail does not stay visible.
  private fun loadImage(imageView: ImageView, imageRequest: ImageRequest?) {
    if (imageRequest != null) {
      imageRequest.into(imageView)
      return
    }
    imageView.setImageDrawable(null)
  }

  private fun setStrokeColor(color: Int) {
    with(binding) {
      storyCard1.strokeColor = color
      storyCard2.strokeColor = color
      storyCard3.strokeColor = color
    }
  }

  fun render(vo: StoriesButtonVO) {
    strokeAnimator.animate(vo.strokeColor)
    loadImage(binding.image1, vo.imageRequest1)
    loadImage(binding.image2, vo.imageRequest2)
    loadImage(binding.image3, vo.imageRequest3)
  }

  override fun setEnabled(enabled: Boolean) {
    super.setEnabled(enabled)
    binding.storiesButtonRoot.isEnabled = enabled
    // Dims the whole layout to a quarter opacity when disabled, restores full opacity when
    // enabled.
    binding.root.alpha = if (enabled) 1f else 0.25f
  }

  // Attaches to the inner root, the same view setEnabled toggles.
  override fun setOnClickListener(l: View.OnClickListener?) {
    binding.storiesButtonRoot.setOnClickListener(l)
  }

  companion object {
    @JvmStatic
    private fun provideStoriesButtonPresenter(): StoriesButtonPresenter =
        ScreenComponentProvider.requireValue().storiesButtonPresenter()
  }
}
