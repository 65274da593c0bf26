/*
 * A FrameLayout that steps a TextSwitcher through a list of strings and holds each one for four
 * seconds while its view-tree lifecycle owner is resumed. It stops on the last string. The strings
 * and the position reached make up its state. applyState replaces that state, setVisibility starts
 * or cancels the cycle, and the save and restore overrides carry the state through a Bundle as a
 * TextSwitcherVO. Only one cycle job exists at a time, because each restart cancels the previous
 * job first.
 */
package com.mimenex.trading.views.components.text.switcher

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.mimenex.trading.R
import com.mimenex.trading.databinding.ViewTextSwitcherBinding
import ui.textswitcher.TextSwitcherVO
import contextutil.getColorCompat
import contextutil.getDimension
import contextutil.layoutInflater
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.binding.ViewBindingReflector

class TextSwitcherView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attr, defStyleAttr) {

    private val binding = ViewBindingReflector(ViewTextSwitcherBinding::class.java).inflateBinding(
        context.layoutInflater,
        this,
        true
    )

    /**
     * Position of the next text to show. It is saved with the texts, so a restored view continues
     * from here instead of from the start; any value above texts.lastIndex means the cycle has
     * finished.
     */
    private var index = 0

    private var texts = emptyList<String>()

    private var job : Job? = null

    init {
        // The switcher calls this factory for each child it builds, so both alternating TextViews
        // get the same size, centering and color.
        binding.textSwitcher.setFactory { createTextView(context) }
    }

    private fun createTextView(context: Context): View {
        return TextView(context).apply {
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.getDimension(R.dimen.text_size_body_2),
            )
            gravity = Gravity.CENTER
            setTextColor(context.getColorCompat(R.color.textPrimary))
        }
    }

    // Shows the remaining texts one by one, four seconds each, while the owner is resumed.
    private fun restartCycle() {
        stopCycle()
        // Clears the old text so a stale entry is not left showing while a new list starts.
        // When the cycle has already finished, the last text is kept shown instead.
        binding.textSwitcher.setCurrentText(if (index > texts.lastIndex) texts.lastOrNull() ?: "" else "")
        // If the view has no lifecycle owner yet, no job starts; the cycle then waits for a later
        // applyState or setVisibility(VISIBLE).
        job = findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            // The block is cancelled when the owner drops below RESUMED and rerun on resume.
            // Because index is a field, a pause during the second text (index 1) shows that text
            // again for a full four seconds.
            findViewTreeLifecycleOwner()?.lifecycle?.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                while (index <= texts.lastIndex) {
                    binding.textSwitcher.setText(texts[index])
                    delay(4000L)
                    ++index
                }
            }
        }
    }

    private val currentTextSwitcherVO: TextSwitcherVO
        get() = TextSwitcherVO(texts = texts, currentIndex = index)

    private fun stopCycle() {
        job?.cancel()
        job = null
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            @Suppress("DEPRECATION")
            val superState = if (Build.VERSION.SDK_INT >= 33) {
                state.getParcelable("super_state", Parcelable::class.java)
            } else {
                state.getParcelable<Parcelable>("super_state")
            }
            super.onRestoreInstanceState(superState)
            @Suppress("DEPRECATION")
            val currentVO = if (Build.VERSION.SDK_INT >= 33) {
                state.getSerializable(ARG_CURRENT, TextSwitcherVO::class.java)
            } else {
                state.getSerializable(ARG_CURRENT) as? TextSwitcherVO
            }
            // A Bundle without the saved VO throws IllegalStateException here.
            applyState(checkNotNull(currentVO) { "Missing arg $ARG_CURRENT" })
        } else super.onRestoreInstanceState(state)
    }

    override fun onSaveInstanceState(): Parcelable =
        bundleOf("super_state" to super.onSaveInstanceState(), ARG_CURRENT to currentTextSwitcherVO)

    /**
     * For three texts with currentIndex 3, the last text is shown and the loop never runs.
     */
    fun applyState(vo: TextSwitcherVO) {
        stopCycle()
        texts = vo.texts
        index = vo.currentIndex
        if (isVisible) {
            restartCycle()
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Calling this again while already visible restarts the cycle without resetting index.
        if (visibility == VISIBLE) {
            restartCycle()
        } else stopCycle()
    }

    companion object {
        private const val ARG_CURRENT = "current_vo"
    }
}
