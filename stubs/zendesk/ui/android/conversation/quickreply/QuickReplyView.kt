// Stand-in for the Zendesk SDK's quick-reply view (not served here): a row of the options its rendering holds; a tap
// on one hands that option to the rendering's listener.
package zendesk.ui.android.conversation.quickreply

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import ui.quickreply.QuickReplyRendering

class QuickReplyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    private var rendering = QuickReplyRendering()

    fun render(renderingUpdate: (QuickReplyRendering) -> QuickReplyRendering) {
        rendering = renderingUpdate(rendering)
        val state = rendering.state
        removeAllViews()
        state.quickReplyOptions.forEach { option ->
            addView(Button(context).apply {
                text = option.text
                setTextColor(state.color)
                setBackgroundColor(state.backgroundColor)
                setOnClickListener { rendering.onOptionClicked?.invoke(option) }
            })
        }
    }
}
