/*
 * Drives a web-based education article screen. onArticleSelected fetches the article's link and
 * has the view load it, and the web client's load progress switches the view between its loading
 * and data states. Links clicked inside an article are resolved through the article service and
 * pushed as a new tab screen. Analytics are reported for opening an article, reaching 80% scroll
 * depth, link clicks and fullscreen video. Network failures from either coroutine show the error
 * state.
 */
package com.mimenex.trading.modules.education.article

import articlelinks.ArticleOpenAction
import com.mimenex.trading.common.analitycs.AnalyticsTracker
import com.mimenex.trading.presentation.AsyncPresenter
import education.article.EducationArticleService
import app.fullscreen.NavigationContainerHost
import reporting.ErrorReporter
import app.mvp.ScopeProvider
import article.ArticleScreenArgs
import network.ApiException
import app.network.RequestException
import tabs.TabNavigationController
import app.web.fullscreen.FullscreenCallbacks
import app.web.fullscreen.FullscreenChromeClient

class EducationArticlePresenter internal constructor(
    coroutineScopeFactory: ScopeProvider,
    private val educationArticlesUseCase: EducationArticleService,
    private val tabNavigationController: TabNavigationController,
    private val appAnalytics: AnalyticsTracker,
) : AsyncPresenter<EducationArticleFragment>(coroutineScopeFactory) {

    // Network failures show the error state and are logged; anything else is rethrown.
    private val exceptionHandler =
        createViewExceptionHandler { e ->
            if (e is ApiException || e is RequestException) {
                ifViewAvailable { showError() }
                ErrorReporter.log(e)
            } else {
                throw e
            }
        }

    // Set once the 80% scroll depth has been reported.
    private var articleTracked = false

    private val fullscreenListener = object : FullscreenCallbacks {

        override fun onFullscreenRequested() {
            ifViewAvailable {
                // articleId is read inside ifViewAvailable, so nothing is tracked when no view is
                // available.
                appAnalytics.trackEducationVideoFullScreen(articleId)
            }
        }

        override fun reportProgress(newProgress: Int) {
            // Routes the web client's progress into the same loading/data switch used by the
            // presenter.
            onLoadProgressChanged(newProgress)
        }
    }

    private fun tryOpenArticle(articleId: Int) {
        launch(exceptionHandler) {
            // A null article opens nothing and shows no error.
            educationArticlesUseCase.getArticle(articleId)?.run {
                tabNavigationController.addScreen(ArticleScreenArgs(id, title))
            }
        }
    }

    fun onArticleOpened(articleId: Int) {
        appAnalytics.trackEducationArticleOpened(articleId)
    }

    /**
     * articleTracked is never reset, so the event fires at most once per presenter instance, even
     * if another article is selected later.
     */
    fun onBrowsingProgress(verticalBrowsingProgress: Float, articleId: Int) {
        if (!articleTracked && verticalBrowsingProgress >= 0.8f) {
            appAnalytics.trackEducationArticleScrolled80(articleId)
            articleTracked = true
        }
    }

    fun createFullscreenChromeClient(
        fullscreenContainer: NavigationContainerHost,
    ): FullscreenChromeClient {
        return FullscreenChromeClient(fullscreenContainer, fullscreenListener)
    }

    fun onLoadProgressChanged(progress: Int) {
        // Only exactly 100 counts as loaded. For example, progress 99 keeps the loading state.
        if (progress == 100) {
            ifViewAvailable { showData() }
        } else {
            ifViewAvailable { showLoading() }
        }
    }

    fun createArticleOpenAction(articleId: Int): ArticleOpenAction {
        // The article id captured for tracking is the hosting article's id, while tryOpenArticle
        // receives the linked article's id.
        return ArticleOpenAction(this::tryOpenArticle) { appAnalytics.trackEducationInArticleLinkClick(articleId) }
    }

    fun onArticleSelected(articleId: Int) {
        whenViewAttached {
            launch(exceptionHandler) {
                // The view is checked again after the suspending fetch, because it may have gone
                // away meanwhile.
                ifViewAvailable { showLoading() }
                val link = educationArticlesUseCase.getArticleLink(articleId)
                ifViewAvailable { loadUrl(link) }
            }
        }
    }

    companion object
}
