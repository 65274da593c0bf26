/*
 * Plays a sequence of story frames in a ViewPager that cannot be swiped, with one progress bar per
 * frame along the top. A single ValueAnimator counts from 0 to 500 over the current frame's show
 * duration and fills the current bar; when it ends, the view advances. Taps on the left or right
 * half move back or forward, and a held press pauses playback. Callers load frames through
 * setStoryState and receive navigation events through StoryActionListener. Window focus, attach
 * and detach pause, resume or cancel the animator, and the whole state is saved and restored
 * through a Bundle.
 */
package com.mimenex.trading.views.story

import delegates.asDelegate
import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.animation.doOnCancel
import androidx.core.animation.doOnEnd
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.mimenex.trading.R
import com.mimenex.trading.databinding.ViewStoryBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.animation.AnimatorDurationScale
import contextutils.getColorCompat
import contextutils.getDimensionPixelSize
import contextutils.layoutInflater
import insetsutils.imeInsets
import insetsutils.navigationBarInsets
import insetsutils.plus
import app.recyclerview.delegate.DelegationListAdapter
import adapterutils.hasItems
import bundleutils.bundleOf
import story.frame.StoryFrameAdapterDelegate
import storyframe.StoryFrameAdapterItem
import galbeTia.StoryActionListener
import galbeTia.StoryAdvanceMode
import galbeTia.StoryState
import ui.binding.ViewBindingReflector
import kotlin.math.roundToLong

class StoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewBindingReflector(ViewStoryBinding::class.java)
        .inflateBinding(this.context.layoutInflater, this, true)

    private val indicatorColor: Int = context.getColorCompat(R.color.strokeAccent)
    private val trackColor: Int = context.getColorCompat(R.color.strokeActive)
    private val trackThickness: Int = context.getDimensionPixelSize(R.dimen.progress_bar_height)
    private val trackCornerRadius: Int = context.getDimensionPixelSize(R.dimen.corner_radius_xs)
    private val indicatorMargin: Int = context.getDimensionPixelSize(R.dimen.margin_min)
    /**
     * Starts as CONSUMED until insets are assigned through the insets property.
     */
    private val insetsFlow: MutableStateFlow<WindowInsetsCompat> = MutableStateFlow(WindowInsetsCompat.CONSUMED)
    /**
     * Read-only view handed to the frame delegate, so every frame sees the same insets as this
     * view.
     */
    private val insetsState: StateFlow<WindowInsetsCompat> = insetsFlow
    var insets: WindowInsetsCompat by insetsFlow.asDelegate(::onApplyWindowInsets)

    /**
     * Frame touches are routed to onTouch here. The action-button lambda reads
     * actionButtonClickListener at click time, so a listener set later still takes effect.
     */
    private val adapter = DelegationListAdapter(
        StoryFrameAdapterDelegate(::onTouch, insetsState) { item -> actionButtonClickListener?.invoke(item) }
    )
    /**
     * Set on ACTION_DOWN and compared on ACTION_UP to tell a tap (under 200 ms) from a hold.
     */
    private var lastTouchTime: Long = 0

    private val progressIndicators: MutableList<LinearProgressIndicator> = mutableListOf()
    private var progressAnimator: ValueAnimator? = null

    private var storyFrameSelectedListener: StoryActionListener? = null
    private var isLooping: Boolean = false
    private var actionButtonClickListener: ((StoryFrameAdapterItem) -> Unit)? = null

    /**
     * Lazy, and only touched in the attach and detach callbacks, where resetScale and
     * applyStoredScale are called as a pair.
     */
    private val systemAnimationScaleChanger: AnimatorDurationScale by lazy { AnimatorDurationScale(context) }

    init {
        // Keeps one neighbouring page built on each side, so moving by a single frame finds it
        // ready.
        binding.viewPager.offscreenPageLimit = 1
        // Swiping is off, so pages change only through scrollToPage.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = adapter
    }

    private fun onApplyWindowInsets(insets: WindowInsetsCompat) {
        // Only the top of the combined IME and navigation-bar insets is applied, as topSpace's top
        // margin.
        val insetsGroup = insets.imeInsets + insets.navigationBarInsets
        binding.topSpace.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = insetsGroup.top
        }
    }

    private fun handleTouchUp(view: View, event: MotionEvent) {
        // A short tap switches frames depending on the tapped half; releasing a long press resumes playback
        if ((System.currentTimeMillis() - lastTouchTime) < 200) {
            // For a 1080 px wide view the centre is 540, so a quick tap at x = 300 goes back and
            // one at x = 700 goes forward.
            val viewCenterX = view.width / 2
            if (event.x < viewCenterX) {
                goToPrevious()
            } else {
                advance(StoryAdvanceMode.MANUAL)
            }
        } else {
            resumeAnimator()
        }
    }

    /* Animation */
    private fun startProgressAnimation() {
        // Any running animator is cancelled first; its cancel callback resets the current bar to 0
        // and drops its listeners.
        cancelAnimator()
        // Runs linearly; with a 5000 ms frame the value grows by 100 units per second.
        progressAnimator = ValueAnimator.ofInt(0, INDICATOR_MAX).apply {
            interpolator = LinearInterpolator()
            duration = currentStoryFrame.showDurationMs
            addUpdateListener { valueAnimator -> setProgress(valueAnimator.animatedValue as Int) }
            doOnCancel {
                setProgress(INDICATOR_MIN)
                it.removeAllListeners()
            }
            doOnEnd { advance(StoryAdvanceMode.AUTO) }
        }
        // Starting is deferred until the view-tree lifecycle is resumed. If no lifecycle owner is
        // found, the animator is built but not started here, and a later resumeAnimator call
        // rebuilds and starts it. The isStarted check prevents a second start.
        findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            findViewTreeLifecycleOwner()?.lifecycle?.withResumed {
                progressAnimator?.takeIf { !it.isStarted }?.start()
            }
        }
    }

    /* UI */
    private fun createIndicator(): LinearProgressIndicator {
        return LinearProgressIndicator(context).apply {
            // Uses the same 0–500 range as the animator, so animated values map directly onto the
            // bar.
            max = INDICATOR_MAX
            setIndicatorColor(this@StoryView.indicatorColor)
            setTrackColor(this@StoryView.trackColor)
            trackThickness = this@StoryView.trackThickness
            trackCornerRadius = this@StoryView.trackCornerRadius
        }
    }

    private fun addIndicator() {
        val progressIndicator = createIndicator()
        progressIndicators.add(progressIndicator)
        addIndicatorView(progressIndicator)
    }

    private fun addIndicatorView(progressIndicator: LinearProgressIndicator) {
        // A width of 0 with a weight of 1 makes all bars share the container width equally.
        val layoutParams = LinearLayout.LayoutParams(
            0,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            weight = 1f
            marginStart = indicatorMargin
            marginEnd = indicatorMargin
        }
        binding.indicatorsContainer.addView(progressIndicator, layoutParams)
    }

    private fun setProgress(progress: Int) {
        // Bars before the current index are full, the current bar shows the given value and later
        // bars are empty. For index 2 of 4 with progress 250, this gives 500, 500, 250, 0.
        progressIndicators.forEachIndexed { index, progressIndicator ->
            progressIndicator.setProgressCompat(
                when (index) {
                    in 0 until currentStoryFramesIndex -> INDICATOR_MAX
                    currentStoryFramesIndex -> progress
                    else -> INDICATOR_MIN
                },
                false
            )
        }
    }

    private fun setStoryFrames(storyFrames: List<StoryFrameAdapterItem>) {
        // Rebuilds exactly one bar per frame, so the bar indices match the frame indices used by
        // setProgress.
        binding.indicatorsContainer.removeAllViews()
        progressIndicators.clear()
        storyFrames.forEach { _ ->
            addIndicator()
        }
        // Hides the bar row when there is a single frame or none.
        binding.indicatorsContainer.isVisible = storyFrames.size > 1
        adapter.submitList(storyFrames)
    }

    private fun advance(actionType: StoryAdvanceMode) {
        // In looping mode the index wraps: with 3 frames, index 2 becomes 0. Without looping it
        // becomes 3, fails the check, and the bars are shown full while onHold reports the end.
        val newIndex = if (isLooping) (currentStoryFramesIndex + 1) % storyFramesCount else currentStoryFramesIndex + 1
        if (newIndex < storyFramesCount) {
            scrollToPage(newIndex)
            startProgressAnimation()
            // Called after scrollToPage, so currentStoryFrame already refers to the new page.
            storyFrameSelectedListener?.onItemTap(currentStoryFrame, actionType)
        } else {
            setProgress(INDICATOR_MAX)
            storyFrameSelectedListener?.onHold(actionType)
        }
    }

    private fun goToPrevious() {
        // On the first frame nothing scrolls; onTap is reported and the same frame's timer
        // restarts.
        if (currentStoryFramesIndex > 0) {
            scrollToPage(currentStoryFramesIndex - 1)
            storyFrameSelectedListener?.onItemHold(currentStoryFrame, StoryAdvanceMode.MANUAL)
        } else {
            storyFrameSelectedListener?.onTap(StoryAdvanceMode.MANUAL)
        }
        // Runs in both branches, so going back always restarts the target frame from zero.
        startProgressAnimation()
    }

    /* API */
    fun getCurrentStoryFrameOrNull(): StoryFrameAdapterItem? =
        adapter.currentList.getOrNull(currentStoryFramesIndex) as StoryFrameAdapterItem?

    fun pauseAnimator() {
        progressAnimator?.pause()
    }

    fun resumeAnimator() {
        when {
            // A started animator, even a paused one, is resumed where it stopped. With no started
            // animator but items present, the current frame is played from zero; otherwise nothing
            // happens.
            progressAnimator?.isStarted == true -> progressAnimator?.resume()
            adapter.hasItems() -> startProgressAnimation()
        }
    }

    val currentStoryFrame: StoryFrameAdapterItem
        get() = adapter.getItemAt(currentStoryFramesIndex) as StoryFrameAdapterItem

    private fun getCurrentStoryVO() = StoryState(
        storyFrames = adapter.currentList.filterIsInstance<StoryFrameAdapterItem>(),
        currentIndex = currentStoryFramesIndex,
        currentProgress = progressAnimator?.animatedValue as Int? ?: INDICATOR_MIN,
        isRepeating = isLooping,
    )

    fun setStoryState(vo: StoryState) {
        // The order matters: frames are submitted, the page jumps without animation, the bars are
        // painted, looping is set, and only then is the animator built and offset.
        setStoryFrames(vo.storyFrames)
        scrollToPage(vo.currentIndex, immediately = true)
        setProgress(vo.currentProgress)
        isLooping = vo.isRepeating
        startProgressAnimation()
        // Continue the current frame from the stored progress
        val currentItem = vo.storyFrames[vo.currentIndex]
        // With a 4000 ms frame and a stored progress of 125, this gives 4000 × 0.25 = 1000 ms
        // already played.
        val executedMs = (currentItem.showDurationMs * (vo.currentProgress / INDICATOR_MAX.toFloat())).roundToLong()
        progressAnimator?.currentPlayTime = executedMs
    }

    fun setOnStoryFrameSelectedListener(listener: StoryActionListener?) {
        storyFrameSelectedListener = listener
    }

    fun setOnActionButtonClickListener(listener: ((StoryFrameAdapterItem) -> Unit)?) {
        actionButtonClickListener = listener
    }

    fun setOnCloseClickListener(listener: OnClickListener) {
        binding.storyCloseButton.setOnClickListener(listener)
    }

    fun setCloseButtonVisible(value: Boolean) {
        binding.storyCloseButton.isVisible = value
    }

    /* Lifecycle */
    override fun onAttachedToWindow() {
        systemAnimationScaleChanger.resetScale()
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        // Cancelling also resets the current bar to 0 through the cancel callback.
        cancelAnimator()
        systemAnimationScaleChanger.applyStoredScale()
        super.onDetachedFromWindow()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Losing window focus pauses playback; regaining it resumes or restarts playback through
        // resumeAnimator.
        if (hasWindowFocus)
            resumeAnimator()
        else
            pauseAnimator()
    }

    /* Save-Restore */
    override fun onSaveInstanceState(): Parcelable {
        // Both values are stored under fixed keys that onRestoreInstanceState reads back, and the
        // StoryState is later read with getSerializable.
        return bundleOf(
            "super_state" to super.onSaveInstanceState(),
            "current_story_vo" to getCurrentStoryVO()
        )
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state that is not a Bundle is passed straight to the superclass, and nothing is
        // restored here.
        val currentState = (state as? Bundle)
            ?.also {
                super.onRestoreInstanceState(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        it.getParcelable("super_state", Parcelable::class.java)
                    else
                        it.getParcelable<Parcelable>("super_state")
                )
            }
            ?: return super.onRestoreInstanceState(state)
        // API 33 and later use the typed getters; older versions use the untyped ones with a cast.
        val storyFramesState = (
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                currentState.getSerializable("current_story_vo", StoryState::class.java)
            else
                currentState.getSerializable("current_story_vo") as? StoryState
            )
            ?: error("Missing arg current_story_vo")
        setStoryState(storyFramesState)
    }


    /* UI Feedback */
    private fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> onTouchDown()
            MotionEvent.ACTION_UP -> handleTouchUp(view, event)
        }
        // Consuming every event ensures the matching ACTION_UP reaches this handler after
        // ACTION_DOWN.
        return true
    }

    private fun onTouchDown() {
        lastTouchTime = System.currentTimeMillis()
        // Pausing on press lets a hold freeze the progress until release, when handleTouchUp
        // resumes it.
        pauseAnimator()
    }

    /* Convenience & Compat */
    private fun cancelAnimator() {
        progressAnimator?.cancel()
    }

    private val currentStoryFramesIndex: Int
        get() = binding.viewPager.currentItem

    private val storyFramesCount: Int
        get() = adapter.currentList.size

    private fun scrollToPage(index: Int, immediately: Boolean = false) {
        // Scrolls smoothly unless immediately is true, as when restoring state.
        binding.viewPager.setCurrentItem(index, !immediately)
    }

    companion object {
        /**
         * Sets the resolution of both the animator and every progress bar.
         */
        private const val INDICATOR_MAX: Int = 500
        private const val INDICATOR_MIN: Int = 0
    }
}
