// Stand-in for the Zendesk SDK's "load more" row view (not served here): a retry text or a progress bar, as its
// rendering says.
package zendesk.ui.android.common.loadmore

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/** What the row shows: its retry text, colours and load status. */
data class LoadMoreState(
    val text: String? = "",
    val progressBarColor: Int? = null,
    val failedRetryTextColor: Int? = null,
    val status: Status = Status.NONE,
) {
    enum class Status { LOADING, FAILED, NONE }
}

/** The row's state and what a tap on retry does. */
class LoadMoreRendering(builder: Builder = Builder()) {
    val onRetryClicked: () -> Unit = builder.onRetryClicked
    val state: LoadMoreState = builder.state

    fun toBuilder(): Builder = Builder(this)

    class Builder() {
        internal var onRetryClicked: () -> Unit = {}
        internal var state: LoadMoreState = LoadMoreState()

        constructor(rendering: LoadMoreRendering) : this() {
            onRetryClicked = rendering.onRetryClicked
            state = rendering.state
        }

        fun onRetryClicked(onRetryClicked: () -> Unit): Builder = apply { this.onRetryClicked = onRetryClicked }

        fun state(stateUpdate: (LoadMoreState) -> LoadMoreState): Builder = apply { state = stateUpdate(state) }

        fun build(): LoadMoreRendering = LoadMoreRendering(this)
    }
}

/** Shows a progress bar while loading and the retry text when loading failed; a tap on the text retries. */
class LoadMoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private var rendering = LoadMoreRendering()
    private val retryText = TextView(context).apply { gravity = Gravity.CENTER }
    private val progressBar = ProgressBar(context)

    init {
        addView(retryText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(progressBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        retryText.setOnClickListener { rendering.onRetryClicked() }
        render { it }
    }

    fun render(renderingUpdate: (LoadMoreRendering) -> LoadMoreRendering) {
        rendering = renderingUpdate(rendering)
        val state = rendering.state
        retryText.text = state.text
        state.failedRetryTextColor?.let { retryText.setTextColor(it) }
        retryText.visibility = if (state.status == LoadMoreState.Status.FAILED) View.VISIBLE else View.GONE
        progressBar.visibility = if (state.status == LoadMoreState.Status.LOADING) View.VISIBLE else View.GONE
    }
}
