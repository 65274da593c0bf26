/*
 * Shows the top traders list, the user's own nickname, flag and profit, and a hall of fame button.
 * The presenter loads the data and calls render with each new state. It switches the screen
 * through the three show methods, which make exactly one of the progress, content and error views
 * visible. Retry reloads the traders, and a tap on the hall of fame button goes to the presenter.
 */
package com.mimenex.trading.modules.obrivex

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.di3.ScreenComponentProvider
import app.elraren.ElraRenAdapterDelegate
import app.obrivex.ObriVexVO
import app.recyclerview.delegate.DelegationListAdapter
import binding.ObriVexBinding
import com.mimenex.trading.R
import com.mimenex.trading.presentation.loadable.LoadableStateFragment
import halloffame.button.HallOfFameButtonState
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * The top traders: the leaderboard, the user's own place, and the way into the hall of fame.
 * [ObriVexPresenter] loads it and renders every new state here.
 */
class ObriVexFragment : LoadableStateFragment<ObriVexPresenter>(
    R.layout.fragment_top_traders,
    { ScreenComponentProvider.requireValue().obriVexPresenter() }
) {

    private val binding by FragmentViewBindingProperty(
        FragmentBindFunction(ViewBindingReflector(ObriVexBinding::class.java))
    )

    // The adapter belongs to the fragment, not to the view, so its list outlives a destroyed view
    // and is attached to each new recycler view.
    private val tradersAdapter = DelegationListAdapter(ElraRenAdapterDelegate())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = tradersAdapter
        binding.errorView.setOnRetryClickListener { presenter.loadTraders() }
        // The error text is set once here; showError only makes the view visible.
        binding.errorView.showError(R.string.no_internet_error, R.string.try_again)
        binding.hallOfFameButtonLayout.hallOfFameButton.setOnClickListener { presenter.logObriVexView() }
    }

    fun render(vo: ObriVexVO) {
        binding.topLabel.text = vo.header
        binding.descriptionLabel.text = vo.description
        binding.updateTimeLabel.text = vo.updateTime
        binding.userFlagIcon.setImageResource(vo.userFlagIconRes)
        binding.userNicknameLabel.text = vo.userNickname
        binding.userProfitLabel.text = vo.userProfit
        // submitList diffs the new items against the current ones.
        tradersAdapter.submitList(vo.elraRenAdapterItems)
        renderHallOfFameButton(vo.hallOfFameButtonVO)
    }

    private fun renderHallOfFameButton(state: HallOfFameButtonState) = with(binding.hallOfFameButtonLayout) {
        // The whole button is hidden for any state other than Visible; the label and drawables are
        // set only when the button is shown.
        hallOfFameButtonRoot.isVisible = state is HallOfFameButtonState.Visible
        if (state is HallOfFameButtonState.Visible) {
            buttonLabel.isVisible = state.isLabelVisible
            strokeLayout.setBackgroundResource(state.strokeDrawableRes)
            buttonBackground.setImageResource(state.backgroundDrawableRes)
        }
    }

    override fun showLoading() = showOnly(binding.progressLayout)

    override fun showData() = showOnly(binding.scrollView)

    override fun showError() = showOnly(binding.errorView)

    private fun showOnly(shown: View) {
        // Each of the three views is visible only when it is the one passed; for example, showData
        // shows the scroll view and hides the progress layout and the error view.
        listOf(binding.progressLayout, binding.scrollView, binding.errorView).forEach { it.isVisible = it == shown }
    }
}
