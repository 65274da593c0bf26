/*
 * A FrameLayout that inflates the typing indicator layout and draws it from a held
 * TypingIndicatorRendering. Each `update` maps that rendering with the given function, then sets
 * the background resource and recolors it if a background color is present. It then swaps in a
 * fresh dots animation and tints it if a dot color is present. `init` runs one identity update, so
 * the default rendering is drawn as soon as the view is built.
 */
package typingindicator

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import app.resourceids.AppResourceIds
import app.resourceids.LayoutResourceIds
import app.resourceids.LayoutResources
import app.resourceids.ResourceIds
import app.resourceids.StateUpdater
import app.ui.extensions.setAnimatedVectorResource

class TypingIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttrs, defStyleRes), StateUpdater<TypingIndicatorRendering> {

    /**
     * Starts as the default rendering, so both colors are null until an update sets them.
     */
    private var rendering: TypingIndicatorRendering = TypingIndicatorRendering()
    private var animationDrawable: AnimatedVectorDrawableCompat? = null

    init {
        // Passing false as `force` keeps any attribute values the theme already defines.
        context.theme.applyStyle(LayoutResourceIds.typingIndicatorStyle, false)
        inflate(context, LayoutResources.typingIndicatorLayout, this)
        update(::identity)
    }

    private fun updateAnimatedDrawable() {
        val dotsImage: ImageView = findViewById(ResourceIds.typingIndicatorDotsView)
        // The previous animation is stopped before its reference is replaced by the new drawable.
        animationDrawable?.stop()
        animationDrawable = dotsImage.setAnimatedVectorResource(AppResourceIds.typingIndicatorAnimation)

        rendering.state.dotColor?.let { color ->
            animationDrawable?.setTint(color)
        }
    }

    override fun update(renderingUpdate: (TypingIndicatorRendering) -> TypingIndicatorRendering) {
        rendering = renderingUpdate.invoke(rendering)
        setBackgroundResource(AppResourceIds.typingIndicatorBackground)

        // The color is applied only when the background is a GradientDrawable; any other drawable
        // keeps the resource's own color.
        rendering.state.backgroundColor?.let { color ->
            (background as? GradientDrawable)?.setColor(color)
        }

        updateAnimatedDrawable()
    }

    companion object {

        /**
         * Passed to `update` in `init` so that the current rendering is applied unchanged.
         */
        private fun identity(it: TypingIndicatorRendering): TypingIndicatorRendering = it
    }

}
