/*
 * Drives a screen that shows one post and reacts to the user's actions on it. When the view
 * attaches, it shows the cached post or fetches it from the posts manager. Like, dislike and
 * clear-reaction calls each run in a coroutine that calls the manager, launches a refetch and then
 * records analytics. Fetch errors go through one handler, which shows the error state; reaction
 * errors go through another, which shows a message and reloads. A scroll event is reported at most
 * once per presenter.
 */
package com.mimenex.trading.modules.whatsnew.post

import com.mimenex.trading.R
import com.mimenex.trading.common.analitycs.WhatsNewAnalytics
import com.mimenex.trading.presentation.AsyncPresenter
import app.deeplink.SchemeLinkProcessor
import ui.loadstate.LoadState
import reporting.ErrorReporter
import app.mvp.ScopeProvider
import network.ApiException
import network.ConnectionManager
import app.whatsnew2.WhatsNewPostsManager

class WhatsNewPostPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val whatsNewInteractor: WhatsNewPostsManager,
    private val whatsNewAnalytics: WhatsNewAnalytics,
    private val linkObserver: SchemeLinkProcessor
) : AsyncPresenter<WhatsNewPostFragment>(coroutineScopeFactory) {
    /**
     * Set after the 80% scroll event is sent, so later scrolls in this presenter do not report it
     * again.
     */
    private var hasReportedRead = false

    // Only API and connection errors are handled here; anything else is rethrown.
    private val loadErrorHandler = createViewExceptionHandler { error ->
        when (error) {
            is ApiException,
            is ConnectionManager -> {
                view?.showError()
                ErrorReporter.log(error)
            }
            else -> {
                throw error
            }
        }

    }

    /**
     * Used by the reaction calls: it shows a message and refetches, so the screen goes back to the
     * server's state after a failed reaction.
     */
    private val unknownErrorHandler = createViewExceptionHandler { error ->
        when (error) {
            is ApiException,
            is ConnectionManager -> {
                showUnknownError()
                ErrorReporter.log(error)
            }
            else -> {
                throw error
            }
        }
    }

    private fun showUnknownError() {

        view?.let {
            it.showMessage(R.string.unknown_error)
            // Reloads the id the view holds, not the id passed to the failed call.
            fetchPost(it.postId)
        }
    }

    private fun dislikePost(postId: String) {
        launch(unknownErrorHandler) {
            whatsNewInteractor.dislikePost(postId)
            // The refetch starts only after the reaction call returns. If that call throws,
            // neither the refetch nor the analytics call runs.
            fetchPost(postId)
            whatsNewAnalytics.trackPostDislike(postId)
        }
    }

    private fun removeLike(postId: String) {
        launch(unknownErrorHandler) {
            whatsNewInteractor.clearReaction(postId)
            fetchPost(postId)
            whatsNewAnalytics.trackPostRemoveReact(postId)
        }
    }

    private fun fetchPost(postId: String) {
        launch(loadErrorHandler) {
            val post = whatsNewInteractor.fetchPost(postId)
            view?.showPost(post)
            view?.showData()
        }
    }

    private fun likePost(postId: String) {
        launch(unknownErrorHandler) {
            whatsNewInteractor.likePost(postId)
            fetchPost(postId)
            whatsNewAnalytics.trackPostLike(postId)
        }
    }

    private fun loadPost(postId: String) {
        // A cache hit shows the post with no network call and no error handling; only a miss goes
        // through fetchPost.
        val post = whatsNewInteractor.getCachedPost(postId)

        if (post != null) {
            view?.showPost(post)
            view?.showData()
        } else {
            fetchPost(postId)
        }
    }

    override fun onViewAttached(view: WhatsNewPostFragment, isFirstCreation: Boolean) {
        super.onViewAttached(view, isFirstCreation)

        // A view already in the data state keeps its content on screen rather than showing the
        // loading state again.
        if (view.getState() != LoadState.DATA) {
            view.showLoading()
        }

        loadPost(view.postId)
    }

    fun sharePost(postId: String, link: String) {
        whatsNewAnalytics.trackPostLinkClick(postId, link)
    }

    fun openDeepLink(deepLink: String, postId: String) {
        linkObserver.handleLink(deepLink)
        whatsNewAnalytics.trackPostTryItClick(postId)
    }

    fun retryPost(postId: String) {
        view?.showLoading()
        fetchPost(postId)
    }

    fun onLikeClicked(postId: String, isLike: Boolean, wasSelected: Boolean) {
        // A tap on the reaction that is already selected clears it, whatever isLike is.
        if (wasSelected) {
            removeLike(postId)
            return
        }

        if (isLike) {
            likePost(postId)
        } else {
            dislikePost(postId)
        }
    }

    fun onContentScrolled(
        postId: String,
        lastContentVisiblePosition: Int,
        contentHeight: Int
    ) {
        // Division is done in Double, so 800 / 1000 = 0.8 reports the event. A contentHeight of 0
        // gives Infinity for a positive position and NaN for 0, and the NaN comparison is false.
        if (!hasReportedRead &&
            (lastContentVisiblePosition.toDouble() / contentHeight) >= 0.8
        ) {
            whatsNewAnalytics.trackPostScroll80(postId)
            hasReportedRead = true
        }
    }

    companion object
}
