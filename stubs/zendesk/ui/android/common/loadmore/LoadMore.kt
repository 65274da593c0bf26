// Stand-in for the Zendesk SDK's "load more" row view (not served here): a retry text or a progress bar, as its
// rendering says. The second names of some members are the ones other callers of the SDK use.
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
    val status: LK4IOHuBqqYKTl1JGu2O2aS = LK4IOHuBqqYKTl1JGu2O2aS.NONE,
) {
    enum class LK4IOHuBqqYKTl1JGu2O2aS { LOADING, FAILED, NONE }

    fun elh3m8mA6niUvVajNW9LW(
        text: String,
        progressBarColor: Int?,
        failedRetryTextColor: Int?,
        status: LK4IOHuBqqYKTl1JGu2O2aS,
    ): LoadMoreState = copy(text = text, progressBarColor = progressBarColor, failedRetryTextColor = failedRetryTextColor, status = status)
}

/** The row's state and what a tap on retry does. */
class LoadMoreRendering(builder: Builder = Builder()) {
    val onRetryClicked: () -> Unit = builder.onRetryClicked
    val state: LoadMoreState = builder.state

    fun toBuilder(): Builder = Builder(this)
    fun uWSCP9nNIvOv50z(): Builder = toBuilder()

    class Builder() {
        internal var onRetryClicked: () -> Unit = {}
        internal var state: LoadMoreState = LoadMoreState()

        constructor(rendering: LoadMoreRendering) : this() {
            onRetryClicked = rendering.onRetryClicked
            state = rendering.state
        }

        fun onRetryClicked(onRetryClicked: () -> Unit): Builder = apply { this.onRetryClicked = onRetryClicked }
        fun PXu1F5zxjkgxpe(onRetryClicked: () -> Unit): Builder = onRetryClicked(onRetryClicked)

        fun state(stateUpdate: (LoadMoreState) -> LoadMoreState): Builder = apply { state = stateUpdate(state) }
        fun rK1l0b1Vn8vpMpYxzYg5rWH9v7e4V(stateUpdate: (LoadMoreState) -> LoadMoreState): Builder = state(stateUpdate)

        fun build(): LoadMoreRendering = LoadMoreRendering(this)
        fun BVZqDBHpDcDnJKe1Y1(): LoadMoreRendering = build()
    }
}

typealias LK4IOHuBqqYKTl1JGu2O2aS = LoadMoreRendering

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
        retryText.visibility = if (state.status == LoadMoreState.LK4IOHuBqqYKTl1JGu2O2aS.FAILED) View.VISIBLE else View.GONE
        progressBar.visibility = if (state.status == LoadMoreState.LK4IOHuBqqYKTl1JGu2O2aS.LOADING) View.VISIBLE else View.GONE
    }

    fun elh3m8mA6niUvVajNW9LW(renderingUpdate: (LoadMoreRendering) -> LoadMoreRendering) = render(renderingUpdate)
}
