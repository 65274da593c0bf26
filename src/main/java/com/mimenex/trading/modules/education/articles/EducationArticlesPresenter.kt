/*
 * Loads a chapter's articles from the article service by tag and pushes them to the fragment,
 * moving it through loading, data, empty or error states. Loading runs in a coroutine guarded by
 * exceptionHandler. Clicking an article adds an article screen to the tab navigation.
 */
package com.mimenex.trading.modules.education.articles

import article.ArticleScreenArgs
import com.mimenex.trading.common.analitycs.AnalyticsTracker
import com.mimenex.trading.presentation.AsyncPresenter
import education.article.EducationArticleService
import education.article.EducationArticleVO
import app.mvp.ScopeProvider
import network.ApiException
import app.network.RequestException
import reporting.ErrorReporter
import tabs.TabNavigationController

class EducationArticlesPresenter internal constructor(
    coroutineScopeFactory: ScopeProvider,
    private val useCase: EducationArticleService,
    private val tabNavigation: TabNavigationController,
    private val appAnalytics: AnalyticsTracker,
) : AsyncPresenter<EducationArticlesFragment>(coroutineScopeFactory) {

    // Only network failures are shown as an error state; anything else is rethrown
    private val exceptionHandler = createViewExceptionHandler {
        when (it) {
            is ApiException -> Unit
            is RequestException -> Unit
            else -> throw it
        }
        // Runs only for the two network exception types: the view switches to its error state
        // first, then the failure is logged.
        view?.showError()
        ErrorReporter.log(it)
    }

    override fun onViewAttached(view: EducationArticlesFragment) {
        super.onViewAttached(view)
        view.setupViews()
    }

    fun loadArticles(tag: String) {
        launch(exceptionHandler) {
            // Loading is shown before the suspending call, so a failure there moves the view from
            // loading straight to error through the handler.
            view?.showLoading()
            val articles = useCase.searchPostsByTag(tag = tag)
            showArticles(educationArticles = articles)
        }
    }

    private fun showArticles(educationArticles: List<EducationArticleVO>) {
        view?.showData()
        view?.setArticles(articles = educationArticles)
        // For an empty result the adapter still gets the empty list, and the final state is empty
        // rather than data.
        when {
            educationArticles.isEmpty() -> {
                view?.showEmpty()
            }
        }
    }

    fun onArticleClick(vo: EducationArticleVO) {
        // The article screen receives only the id and title of the clicked item.
        val articleScreen = ArticleScreenArgs(vo.id, vo.title)
        tabNavigation.addScreen(articleScreen)
    }

    fun trackChapterOpened(chapterTag: String) {
        appAnalytics.trackEducationChapterOpened(chapterTag)
    }
}
