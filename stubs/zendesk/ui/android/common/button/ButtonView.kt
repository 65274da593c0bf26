// Stand-in for the Zendesk SDK's button view (not served here): a button with a label, or a progress spinner while
// loading; a tap runs the rendering's click handler.
package zendesk.ui.android.common.button

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar

/** What the button shows. */
data class ButtonState(
    val label: String = "",
    val isButtonLoading: Boolean = false,
    val textColor: Int? = null,
    val loadingIndicatorColor: Int? = null,
    val circularProgressColor: Int? = null,
)

/** The button's state and what a tap does. */
class ButtonRendering(builder: Builder = Builder()) {
    val onClick: () -> Unit = builder.onClick
    val state: ButtonState = builder.state

    fun toBuilder(): Builder = Builder(this)

    class Builder() {
        internal var onClick: () -> Unit = {}
        internal var state: ButtonState = ButtonState()

        constructor(rendering: ButtonRendering) : this() {
            onClick = rendering.onClick
            state = rendering.state
        }

        fun onClick(onClick: () -> Unit): Builder = apply { this.onClick = onClick }
        fun withState(stateUpdate: (ButtonState) -> ButtonState): Builder = apply { state = stateUpdate(state) }
        fun build(): ButtonRendering = ButtonRendering(this)
    }
}

class ButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private var rendering = ButtonRendering()
    private val button = Button(context)
    private val progress = ProgressBar(context)

    init {
        addView(button, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        button.setOnClickListener { rendering.onClick() }
        render { it }
    }

    fun render(renderingUpdate: (ButtonRendering) -> ButtonRendering) {
        rendering = renderingUpdate(rendering)
        val state = rendering.state
        button.text = state.label
        state.textColor?.let { button.setTextColor(it) }
        button.isEnabled = !state.isButtonLoading
        // loadingIndicatorColor and circularProgressColor are never read in this stub, so the
        // spinner keeps its default colour, whereas the SDK's button applies them to its loading
        // indicator.
        progress.visibility = if (state.isButtonLoading) View.VISIBLE else View.GONE
    }

    override fun performClick(): Boolean {
        super.performClick()
        return button.performClick()
    }
}
