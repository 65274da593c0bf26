/*
 * Binds one story frame item into an inflated row: the image with a loading indicator, a title and
 * body text that share one color, the title's vertical placement, an optional action button and a
 * shadow. Touches on the touch area and action button clicks are passed to callbacks supplied by
 * the owner. While the row is attached to a window, it collects window insets and moves the top
 * and bottom spacers by them. Detaching the row cancels that collection, and the next attach
 * starts a new one.
 */
package story.frame

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.contextutil.layoutInflater
import app.core2.addInsets
import app.core2.getImeInsets
import app.core2.getNavigationBarInsets
import app.image.ImageData
import app.image.loadImage
import app.draleza.scope
import app.recyclerview.delegate.DelegateViewHolder
import com.mimenex.trading.databinding.AdapterItemStoryFrameBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ui.binding.ViewBindingReflector

@SuppressLint("ClickableViewAccessibility")
internal class StoryFrameViewHolder(
    parent: ViewGroup,
    onTouch: (View, MotionEvent) -> Boolean,
    private val insetsFlow: Flow<WindowInsetsCompat>,
    private val onActionButtonClick: (StoryFrameItem) -> Unit,
    private val binding: AdapterItemStoryFrameBinding = ViewBindingReflector(AdapterItemStoryFrameBinding::class.java)
        .inflateBinding(parent.context.layoutInflater(), parent, false)
) : DelegateViewHolder<StoryFrameItem>(binding.root), View.OnAttachStateChangeListener {

    /**
     * Holds the running insets collection. It is null before the first attach, and also when scope
     * was null at attach time.
     */
    private var collectJob: Job? = null

    init {
        // Each touch is handed straight to the callback, and the callback's return value decides
        // whether the touch is consumed.
        binding.touchArea.setOnTouchListener { v, event -> onTouch.invoke(v, event) }
        // adapterItem is read when the click happens, not when the listener is set.
        binding.actionButton.setOnClickListener { onActionButtonClick.invoke(adapterItem) }
        // Listening to attach state ties the start and stop of insets collection to the row
        // entering and leaving the window.
        itemView.addOnAttachStateChangeListener(this)
    }

    /**
     * Every view is set again on each bind, so nothing from the previously bound item remains in a
     * reused holder.
     */
    override fun onBind(item: StoryFrameItem) {
        bindImage(item.imageData)
        binding.title.text = item.title
        binding.text.text = item.text
        binding.title.setTextColor(item.textColor)
        binding.text.setTextColor(item.textColor)
        setTitleGravity(textGravity = item.textGravity)
        // The button is shown only for non-null buttonText. Its text is still assigned when it is
        // hidden.
        binding.actionButton.isVisible = item.hasButton()
        binding.actionButton.text = item.buttonText
        binding.shadowView.isVisible = item.isShadowVisible
    }

    override fun onViewAttachedToWindow(v: View) {
        startInsetsCollection()
    }

    override fun onViewDetachedFromWindow(v: View) {
        stopInsetsCollection()
    }

    private fun startInsetsCollection() {
        // If scope is null, nothing is launched, collectJob becomes null, and the spacers keep
        // their current margins.
        this.collectJob = scope?.launch(block = { insetsFlow.collect(InsetsCollector(this@StoryFrameViewHolder)) })
    }

    private fun stopInsetsCollection() {
        // Cancelling the job ends the suspended collect call. The job reference is kept, but the
        // next attach replaces it.
        collectJob?.cancel()
    }

    // Pads the top and bottom spacers by the combined IME and navigation bar insets.
    private class InsetsCollector(private val holder: StoryFrameViewHolder) : FlowCollector<WindowInsetsCompat> {
        override suspend fun emit(value: WindowInsetsCompat) {
            applyInsets(insets = value)
        }

        private suspend fun applyInsets(insets: WindowInsetsCompat) {
            // The IME and navigation bar insets are added together, so the spacers clear both the
            // keyboard and the system bar.
            val elevatedInsets = insets.getImeInsets().addInsets(insets.getNavigationBarInsets())
            // Only the top inset feeds topSpace and only the bottom inset feeds bottomSpace. Left
            // and right insets are not used.
            holder.binding.topSpace.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = elevatedInsets.top }
            holder.binding.bottomSpace.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = elevatedInsets.bottom }
        }
    }

    private fun bindImage(imageData: ImageData) {
        // The progress bar is shown again on every bind and hidden only when the image-load
        // callback runs.
        binding.imageProgressBar.isVisible = true
        binding.image.loadImage(imageData) {
            hideImageProgress()
        }
    }

    private fun hideImageProgress() {
        binding.imageProgressBar.isVisible = false
    }

    /**
     * A vertical bias of 0 puts the title at the top of its constrained span, and a bias of 1 puts
     * it at the bottom.
     */
    private fun setTitleGravity(textGravity: StoryFrameAdapterItem.TextGravity) {
        binding.title.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // The when covers exactly TOP and BOTTOM, so adding a new TextGravity value will stop
            // this line from compiling until that value is handled.
            verticalBias = when (textGravity) {
                StoryFrameAdapterItem.TextGravity.TOP -> 0.0f
                StoryFrameAdapterItem.TextGravity.BOTTOM -> 1.0f
            }
        }
    }
}
