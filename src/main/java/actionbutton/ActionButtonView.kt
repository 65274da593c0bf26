/*
 * Shows an ActionButtonRendering as a Material button. Each update call replaces the rendering and
 * applies it again: text, colours, click handling, a looping loading spinner and, after layout, a
 * corner shape for multi-line text. Each click reads the current state and sends it to one of the
 * rendering's three callbacks, chosen from the state's uri, urlSource and actionId. The spinner
 * loops because the animation callback restarts it while the state is still loading.
 */
package actionbutton

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.webkit.URLUtil

import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import com.google.android.material.button.MaterialButton

import extensions.createClickListener
import app.ui.extensions.resolveThemeColor

import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

import com.google.android.material.shape.ShapeAppearanceModel

import theme.Colors

import app.resourceids.AppResourceIds
import app.resourceids.ExtendedResourceIds
import ui.IntegerResources
import app.resourceids.StateUpdater
import app.resourceids.StringResources
import app.resourceids.ViewDefaults

/**
 * An [android.widget.Button] specifically for action buttons used in messages.
 */
internal class ActionButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = ViewDefaults.defaultStyle
) : MaterialButton(context, attrs, defStyleAttrs), StateUpdater<ActionButtonRendering> {

    private var rendering: ActionButtonRendering = ActionButtonRendering()
    /**
     * This can be null if the drawable cannot be created. In that case update returns early for
     * supported buttons, so the spinner, the loading colour and the corner shape are all skipped.
     */
    private val animatedIcon: AnimatedVectorDrawableCompat? =
        AnimatedVectorDrawableCompat.create(context, AppResourceIds.loadingIcon)

    /**
     * Restarts the animation each time it ends, but only while the current state is loading, so
     * setting the state to not loading lets the loop stop after its current run.
     */
    private val animationCallback = object : Animatable2Compat.AnimationCallback() {
        override fun onAnimationEnd(drawable: Drawable) {
            val runnable = Runnable { animatedIcon?.start() }
            if (rendering.state.isLoading) {
                runnable.run()
            }
        }
    }

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Applies the default rendering at once, so a new view shows the default background and
        // its click handling before any caller updates it.
        update { it }
    }

    /**
     * Invalidates the current rendering and applies a new rendering based on the passed value from the
     * [renderingUpdate] lambda.
     */
    override fun update(renderingUpdate: (ActionButtonRendering) -> ActionButtonRendering) {
        rendering = renderingUpdate(rendering)
        // The text is blanked while loading so that only the spinner icon shows.
        text = if (rendering.state.isLoading) "" else rendering.state.text
        val background = rendering.state.backgroundColor ?: context.resolveThemeColor(Colors.defaultBackground)
        setBackgroundColor(background)
        // A null text colour leaves the current text colour as it is.
        rendering.state.textColor?.let(this::setTextColor)

        if (rendering.state.isSupported) {
            // The lambda reads rendering.state when the click happens, so a click always routes
            // using the latest state, not the state at the time of this update.
            setOnClickListener(createClickListener { onButtonClicked(rendering.state) })
            animatedIcon ?: return
            // The filter is set in a posted task, so it is applied after the current update has
            // finished.
            rendering.state.loadingColor?.let { loadingColor ->
                post { animatedIcon.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(loadingColor, BlendModeCompat.SRC_ATOP) }
            }

            if (rendering.state.isLoading) {
                // Pins the width the button has now, so clearing the text does not shrink it. For
                // example, a button 240 px wide stays at least 240 px while the spinner shows.
                minimumWidth = width
                contentDescription = resources.getString(StringResources.loadingDescription)
                icon = animatedIcon
                animatedIcon.registerAnimationCallback(animationCallback)
                animatedIcon.start()
            } else {
                minimumWidth = 0
                textScaleX = 1f
                contentDescription = null
                icon = null
                // Clearing the drawable callback and stopping the animation means the animation
                // callback above will not restart it, since the state is no longer loading.
                animatedIcon.callback = null
                animatedIcon.stop()
            }
        } else {
            // An unsupported button gets no new listener and no spinner handling; it is only made
            // non-clickable.
            isClickable = false
        }

        // Reads the corner factor as a float, resolving references along the way.
        val radiusMultiplier = TypedValue()
        context.resources.getValue(
            ExtendedResourceIds.cornerRadiusFactor,
            radiusMultiplier,
            true
        )
        val cornerRadius = radiusMultiplier.float
        val minimumFromLineCount = resources.getInteger(IntegerResources.multilineThreshold)

        // lineCount is only valid after layout, which is why this check is posted. For example,
        // with a threshold of 2, text that wraps to 3 lines gets the factor as its corner size.
        // This method never puts the old shape back.
        post {
            if (lineCount >= minimumFromLineCount) {
                shapeAppearanceModel = ShapeAppearanceModel().withCornerSize(cornerRadius)
            }
        }
    }

    private companion object {

        /**
         * The branches are checked in order. A non-empty uri with any urlSource other than the web
         * view one goes to onActionClicked. A web view source with a valid URL goes to
         * onWebViewActionClicked. Otherwise a non-empty actionId posts back with the button text.
         * For example, a web view uri that is not a valid URL falls through to the postback
         * branch, and if nothing matches the click does nothing.
         */
        private fun ActionButtonView.onButtonClicked(state: ActionButtonState) {
            val uri = state.uri
            when {
                !uri.isNullOrEmpty() &&
                    state.urlSource != null &&
                    state.urlSource != "WEBVIEW_MESSAGE_ACTION" -> {
                    rendering.onActionClicked(uri, state.urlSource, state.sourceType)
                }
                !uri.isNullOrEmpty() &&
                    state.urlSource == "WEBVIEW_MESSAGE_ACTION" &&
                    URLUtil.isValidUrl(uri) -> {
                    rendering.onWebViewActionClicked(
                        uri,
                        state.size,
                        state.urlSource,
                        state.sourceType
                    )
                }
                !state.actionId.isNullOrEmpty() -> {
                    rendering.onPostbackClicked(
                        state.actionId,
                        state.text
                    )
                }
            }
        }
    }
}
