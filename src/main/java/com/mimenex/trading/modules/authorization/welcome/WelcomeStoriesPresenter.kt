/*
 * Drives the welcome stories screen. It logs a screen-shown event on creation and fills the
 * fragment with stories from the interactor. It reports Next and Start clicks back to the
 * interactor. Deep-link handling is bound to the view's life: it starts when the view attaches and
 * stops through cancelScope when the view is destroyed.
 */
package com.mimenex.trading.modules.authorization.welcome

import com.mimenex.trading.common.analitycs.AuthScreenEvents
import com.mimenex.trading.presentation.AsyncPresenter
import app.deeplink.DeepLinkHandler
import app.mvp.ScopeProvider
import android.os.Bundle
import onboarding.stories.WelcomeStoriesPresenter as WelcomeStoriesInteractor

class WelcomeStoriesPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val welcomeStoriesInteractor: WelcomeStoriesInteractor,
    private val authorizationAnalytics: AuthScreenEvents,
    private val linkNavigator: DeepLinkHandler
) : AsyncPresenter<WelcomeStoriesFragment>(coroutineScopeFactory) {
    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        authorizationAnalytics.trackWelcomeScreenShown()
    }

    override fun onViewAttached(view: WelcomeStoriesFragment) {
        super.onViewAttached(view)
        // Links are observed before any pending link is dispatched. This runs on every attach and
        // is undone only in onDestroyView.
        linkNavigator.observeLinks()
        linkNavigator.dispatchPendingLink()
    }

    /**
     * Next maps to the interactor's trackOpened, and Start below maps to trackClosed.
     */
    fun onNextClicked() {
        welcomeStoriesInteractor.trackOpened()
    }

    fun onStartClicked() {
        welcomeStoriesInteractor.trackClosed()
    }

    override fun onViewCreated(view: WelcomeStoriesFragment, isFirstCreation: Boolean) {
        super.onViewCreated(view, isFirstCreation)
        view.showStories(welcomeStoriesInteractor.getStories())
        // Stories are shown on every view creation, but the screen model only on the first, so a
        // recreated view does not receive it again.
        if (isFirstCreation) {
            view.showStoriesScreenModel(welcomeStoriesInteractor.getStoriesScreenModel())
        }
    }

    override fun onDestroyView() {
        // The link scope is cancelled before the base teardown runs.
        linkNavigator.cancelScope()
        super.onDestroyView()
    }
}
