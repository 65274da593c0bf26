/*
 * Shows the current account's balance, label prefix, icon and an optional tournament position in
 * the toolbar, driven by a presenter that the base class obtains from the screen component. As a
 * Checkable, it adds state_checked to its drawable state whenever its flag is set, so state-aware
 * drawables can react. Balance changes can be animated: a ValueAnimator steps from the old amount
 * to the new one and passes each intermediate value to the presenter's updateBalance instead of
 * writing the text directly. Clicks on the tournament button are also forwarded to the presenter.
 */
package com.mimenex.trading.modules.trading.toolbar.components.balance

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Checkable
import android.widget.FrameLayout
import contextutil.getColorStateListCompat
import contextutil.layoutInflater
import app.di3.ScreenComponentProvider
import app.tournament.TournamentUserPositionVO
import app.ui.setChildrenEnabled
import com.nucleus.view.ConnectionManager
import com.mimenex.trading.R
import com.mimenex.trading.databinding.ViewToolbarAccountBinding
import java.util.concurrent.TimeUnit
import balanceview.BalanceView
import ui.binding.ViewBindingReflector

class AccountToolbarView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : ConnectionManager<CurrentAccountPresenter>(
    context,
    attributeSet,
    defStyle,
    presenterProvider = { ScreenComponentProvider.requireValue().currentAccountPresenter() }
), Checkable, BalanceView {

    // Declared before the init block because Kotlin runs initializers in declaration order, and
    // the init block uses the binding. With attachToParent set to true, the inflated views become
    // children of this view.
    private val binding = ViewBindingReflector(ViewToolbarAccountBinding::class.java)
        .inflateBinding(context.layoutInflater, this, attachToParent = true)

    private var checkedFlag: Boolean = false

    private var balanceAnimator: ValueAnimator? = null

    override fun isChecked(): Boolean = checkedFlag

    override fun setChecked(checked: Boolean) {
        // Refreshes the drawable state only when the flag actually changes.
        if (checked != checkedFlag) {
            checkedFlag = checked
            refreshDrawableState()
        }
    }

    init {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        with(binding) {
            accountTextTiles.labelText.setTextColor(context.getColorStateListCompat(R.color.text_secondary_colors))
            accountTextTiles.contentText.setTextColor(context.getColorStateListCompat(R.color.text_primary_colors))
            tournamentButton.setOnClickListener { presenter.onTournamentClicked() }
        }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Asks for one spare slot so that state_checked can be merged into the array.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun setBalance(balance: String) {
        binding.accountTextTiles.contentText.text = balance
    }

    override fun animateBalance(from: Long, to: Long) {
        // A running animation is cancelled first, even when from equals to, so that two animators
        // never push interleaved values to the presenter.
        balanceAnimator?.cancel()

        if (from == to) {
            return
        }

        // The icon animation plays only when the balance increases.
        if (to > from) {
            binding.animationIcon.playAnimation()
        }

        balanceAnimator = ValueAnimator().also { animator ->
            val diff = to - from
            animator.setFloatValues(0f, 1f)
            animator.duration = ANIMATION_DURATION_MS
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.addUpdateListener {
                // For example, with from 100 and to 300, diff is 200, so at fraction 0.5 the
                // presenter receives 200. A negative diff counts down the same way.
                val newAnimatedBalance = from + ((it.animatedValue as Float) * diff).toLong()
                presenter.updateBalance(newAnimatedBalance)
            }
            animator.start()
        }
    }

    override fun setBalanceWithPrefix(prefix: String?, balanceType: String) {
        binding.accountTextTiles.setPrefixAndLabel(prefix, balanceType)
    }

    override fun setAccountIcon(icon: Drawable?, animationRes: Int?) {
        binding.accountIcon.setImageDrawable(icon)
        binding.accountIcon.isVisible(icon != null)
        binding.animationIcon.isVisible(animationRes != null)
        if (animationRes != null) {
            binding.animationIcon.setAnimation(animationRes)
            // The static icon becomes INVISIBLE, not GONE, so it keeps its space while the
            // animation view is shown.
            binding.accountIcon.visibility = View.INVISIBLE
        }
    }

    override fun setTournamentUserPosition(tournamentUserPositionVO: TournamentUserPositionVO) {
        binding.tournamentButton.isVisible(true)
        binding.tournamentPositionLabel.isVisible(true)
        binding.tournamentPositionLabel.text = tournamentUserPositionVO.currentUserPosition
    }

    override fun hideTournamentButton() {
        binding.tournamentButton.isVisible(false)
        binding.tournamentPositionLabel.isVisible(false)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.root.setChildrenEnabled(enabled)
        // setChildrenEnabled toggles the children's enabled flags, while the icon and position
        // label are also dimmed to 0.25 alpha.
        binding.accountIcon.alpha = if (enabled) 1f else 0.25f
        binding.tournamentPositionLabel.alpha = if (enabled) 1f else 0.25f
    }

    override fun toggle() {
        setChecked(!checkedFlag)
    }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun View.isVisible(boolean: Boolean) {
        visibility = if (boolean) View.VISIBLE else HIDDEN_VISIBILITY
    }

    companion object {

        /**
         * GONE frees the layout space of hidden tournament views, unlike the INVISIBLE used for
         * the account icon.
         */
        const val HIDDEN_VISIBILITY = View.GONE

        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)

        /**
         * Equals 1000 ms.
         */
        private val ANIMATION_DURATION_MS = TimeUnit.SECONDS.toMillis(1)
    }
}
