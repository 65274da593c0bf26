/*
 * Hosts the welcome screen. The view binding comes from a binding function built on a
 * ViewBindingReflector. The two buttons forward clicks to the presenter, and the presenter pushes
 * back the logo and the story state. The story view's animator runs only while the fragment is
 * resumed.
 */
package com.mimenex.trading.modules.authorization.welcome

import android.os.Bundle
import android.view.View
import app.di3.SecondaryComponentProvider
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentWelcomeStoriesBinding
import com.nucleus.view.NucleusFragment
import galbeTia.StoryState
import onboarding.stories.WelcomeStoriesVO
import presenters.PresenterFactory
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * The first authorization screen: the logo over swipeable welcome stories, with the ways to
 * sign-up and to sign-in.
 */
class WelcomeStoriesFragment : NucleusFragment<WelcomeStoriesPresenter>(
    R.layout.fragment_welcome_stories,
    PresenterFactory { SecondaryComponentProvider.requireValue().welcomeStoriesPresenter() },
) {

    private val binding by FragmentViewBindingProperty { fragment: WelcomeStoriesFragment ->
        WelcomeStoriesBindingFunction(ViewBindingReflector(FragmentWelcomeStoriesBinding::class.java))
            .invoke(fragment) as FragmentWelcomeStoriesBinding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The sign-up button maps to onNextClicked and the log-in button to onStartClicked; both
        // listeners are set before super.onViewCreated runs.
        binding.signUpButton.setOnClickListener { presenter.onNextClicked() }
        binding.logInButton.setOnClickListener { presenter.onStartClicked() }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onPause() {
        // Pausing before super.onPause and resuming after super.onResume keeps the animator
        // stopped for the whole time the fragment is not resumed.
        binding.storyView.pauseAnimator()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.storyView.resumeAnimator()
    }

    fun showStories(vo: WelcomeStoriesVO) {
        binding.logoImage.setImageDrawable(vo.authorizationLogo)
    }

    fun showStoriesScreenModel(state: StoryState) {
        binding.storyView.setStoryState(state)
    }
}
