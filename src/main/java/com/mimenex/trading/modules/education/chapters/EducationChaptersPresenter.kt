/*
 * Drives the education chapters screen. Attaching a view starts a coroutine that asks
 * EducationChaptersUseCase for chapters and passes the list to the view, with exceptionHandler
 * turning ApiException or RequestException into the error state plus a report. Tapping a chapter
 * pushes a tab screen, the first creation logs analytics, and each resume hides the education
 * badge. View calls use the nullable view, so they are skipped while no view is attached.
 */
package com.mimenex.trading.modules.education.chapters

import android.content.Context
import android.os.Bundle
import chart.toolbar.education.EducationBadgeRepository
import com.mimenex.trading.common.analitycs.AnalyticsTracker
import com.mimenex.trading.presentation.AsyncPresenter
import app.mvp.ScopeProvider
import chapters.EducationChapterVO
import chapters.EducationChaptersUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import app.ui.margin.MarginProvider
import app.ui.margin.MarginProviderFactory
import tabs.TabNavigationController
import network.ApiException
import app.network.RequestException
import reporting.ErrorReporter
import screens.ScreenInfo

class EducationChaptersPresenter internal constructor(
    coroutineScopeFactory: ScopeProvider,
    private val educationChaptersUseCase: EducationChaptersUseCase,
    private val tabNavigationController: TabNavigationController,
    private val appAnalytics: AnalyticsTracker,
    private val chartToolbarBadgesRepository: EducationBadgeRepository
) : AsyncPresenter<EducationChaptersFragment>(coroutineScopeFactory) {

    // Network failures switch the screen to its error state; anything else is rethrown.
    private val exceptionHandler: CoroutineExceptionHandler = createViewExceptionHandler { e ->
        if (e !is ApiException && e !is RequestException) {
            throw e
        }
        view?.showError()
        ErrorReporter.report(e)
    }

    fun createChapterDecoration(context: Context): MarginProvider {
        return MarginProviderFactory.getMarginProvider(context)
    }

    fun openChapter(vo: EducationChapterVO) {
        // Only the chapter's tag and title are passed on to the new screen.
        tabNavigationController.addScreen(ScreenInfo(vo.tag, vo.title))
    }

    fun loadChapters() {
        // Failures inside this coroutine, including any from shouldRefresh, go to
        // exceptionHandler.
        launch(exceptionHandler) {
            // Loading shows only when shouldRefresh is true; either way the chapters are loaded
            // and shown.
            if (educationChaptersUseCase.shouldRefresh()) {
                view?.showLoading()
            }
            showChapters(educationChaptersUseCase.loadChapters())
        }
    }

    private fun showChapters(chapters: List<EducationChapterVO>) {
        view?.showData()
        view?.setChapters(chapters)
        // For an empty list the order is showData, setChapters with no items, then showEmpty.
        if (chapters.isEmpty()) {
            view?.showEmpty()
        }
    }

    override fun onViewAttached(view: EducationChaptersFragment) {
        super.onViewAttached(view)
        // Each attach, including a reattach, starts a fresh load.
        loadChapters()
    }

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        // savedState is null only on first creation, so a restored screen skips analytics.
        if (savedState == null) {
            appAnalytics.trackEducationOpened()
        }
    }

    // The screen is made with the room (its tab's page), so the badge goes when its tab is shown.
    override fun onViewResumed() {
        super.onViewResumed()
        chartToolbarBadgesRepository.setEducationBadgeVisibility(false)
    }
}
