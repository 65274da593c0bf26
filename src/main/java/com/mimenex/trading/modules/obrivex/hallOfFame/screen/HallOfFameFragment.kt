/*
 * Shows the hall of fame as a pager of pages, with the last and next update dates, arrows that
 * move between pages and an info button. The presenter supplies the screen through bindScreen. Its
 * animation state flow is shared by the page adapter and by this fragment's own collector, which
 * applies each state to the light image and the description layout. handlePageSelected shows or
 * hides the arrows; it runs from the page change callback and after each list commit.
 */
package com.mimenex.trading.modules.obrivex.hallOfFame.screen

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.di3.ScreenComponentProvider
import app.halloffame.adapter.HallOfFamePageDelegate
import app.recyclerview.delegate.DelegationListAdapter
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentHallOfFameBinding
import com.mimenex.trading.presentation.loadable.LoadableStateFragment
import fragment.launchWhenStarted
import hallOfFame.HallOfFameScreenVO
import presenters.PresenterFactory
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * Hall of fame: one pager page per nomination (top traders by win rate, turnover, deal count),
 * the period dates and an info button. Driven by [HallOfFamePresenter].
 */
class HallOfFameFragment : LoadableStateFragment<HallOfFamePresenter>(
    R.layout.fragment_hall_of_fame,
    PresenterFactory { ScreenComponentProvider.requireValue().hallOfFamePresenter() },
) {

    /**
     * What the pages show during the entry animation: [alpha] of the cup image, [scale] as the
     * progress of the content (its alpha), [translationY] of the content.
     */
    data class AnimationState(
        val isLightVisible: Boolean = false,
        val alpha: Float = 1f,
        val scale: Float = 1f,
        val translationY: Float = 0f,
    ) {
        /**
         * imageAlpha, contentAlpha and contentTranslationY map onto alpha, scale and translationY,
         * so scale holds the content's alpha, not a scale factor.
         */
        val imageAlpha: Float get() = alpha
        val contentAlpha: Float get() = scale
        val contentTranslationY: Float get() = translationY
    }

    private val binding: FragmentHallOfFameBinding by FragmentViewBindingProperty { fragment: HallOfFameFragment ->
        HallOfFameBindFunction(ViewBindingReflector(FragmentHallOfFameBinding::class.java))
            .invoke(fragment) as FragmentHallOfFameBinding
    }

    // Lazy, so the presenter's flow is read on first use in onViewCreated, not when the fragment
    // is constructed.
    private val pageAdapter by lazy { DelegationListAdapter(HallOfFamePageDelegate(presenter.animationStateFlow)) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.viewPager.adapter = pageAdapter
        binding.viewPager.registerOnPageChangeCallback(PageChangeCallback(this))
        binding.viewPagerIndicator.setViewPager(binding.viewPager)
        // Each arrow moves the pager by one page; handlePageSelected hides an arrow when the pager
        // is at that end.
        binding.prevButton.setOnClickListener { binding.viewPager.currentItem -= 1 }
        binding.nextButton.setOnClickListener { binding.viewPager.currentItem += 1 }
        binding.infoButton.setOnClickListener { presenter.onInfoClick() }
        binding.errorView.setOnRetryClickListener { presenter.reloadObriVex() }
        // The listeners and the adapter are set before the base call, so they are in place before
        // the base class runs.
        super.onViewCreated(view, savedInstanceState)
        // The animation state is collected through launchWhenStarted, and each value goes to the
        // adapter object built around this fragment.
        launchWhenStarted {
            presenter.animationStateFlow.collect(RenderAnimationStateAdapter(this@HallOfFameFragment))
        }
    }

    fun bindScreen(screen: HallOfFameScreenVO) {
        binding.lastUpdateLayout.dateLabel.text = screen.lastUpdateDate
        binding.lastUpdateLayout.descriptionLabel.setText(R.string.hall_of_fame_last_update)
        binding.nextUpdateLayout.descriptionLabel.setText(R.string.hall_of_fame_next_update)
        binding.nextUpdateLayout.dateLabel.text = screen.nextUpdateDate
        // The commit callback recomputes the arrows for the current page, because the page count
        // can change without any page change.
        pageAdapter.submitList(screen.pageAdapterItems) {
            // the list is diffed in the background: the view may be gone when it is committed
            if (view != null) handlePageSelected(binding.viewPager.currentItem)
        }
    }

    fun handlePageSelected(position: Int) {
        binding.prevButton.isVisible = position > 0
        // With 3 pages, position 0 hides the previous arrow and position 2 hides the next one;
        // with no pages both are hidden, since 0 < -1 is false.
        binding.nextButton.isVisible = position < pageAdapter.itemCount - 1
    }

    fun renderAnimationState(state: AnimationState) {
        // Only the light image and the description layout are set here; imageAlpha is not read in
        // this method.
        binding.lightImage.isVisible = state.isLightVisible
        binding.descriptionLayout.alpha = state.contentAlpha
        binding.descriptionLayout.translationY = state.contentTranslationY
    }

    override fun showLoading() {
        binding.progressBar.isVisible = true
        binding.errorView.hide()
    }

    override fun showData() {
        // showData only hides the progress and error views; it does not change the pager's
        // visibility.
        binding.progressBar.isVisible = false
        binding.errorView.hide()
    }

    override fun showError() {
        binding.progressBar.isVisible = false
        // The error text is set each time, before the view is shown.
        binding.errorView.showError(R.string.no_internet_error, R.string.try_again)
        binding.errorView.show()
    }
}
