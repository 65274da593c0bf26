/*
 * Loads one article by id into a web view that has JavaScript enabled and shows a progress bar or
 * a retry view depending on the loading state. The article id comes from the arguments set by
 * newInstance. That id is passed with every presenter call: opening, selecting or reloading, and
 * scroll progress. The presenter answers with loadUrl and the state callbacks.
 */
package com.mimenex.trading.modules.education.article

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.di3.ScreenComponentProvider
import app.fullscreen.NavigationContainerHost
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentEducationArticleBinding
import com.mimenex.trading.modules.loadable.content.LoadableContentFragment
import com.mimenex.trading.views.ScrollProgressObservableWebView
import presenters.PresenterFactory

/**
 * One education article in a web view: loading and error states, fullscreen video through the
 * presenter's chrome client, and reading progress reported as the user scrolls.
 */
class EducationArticleFragment : LoadableContentFragment<EducationArticlePresenter>(
    R.layout.fragment_education_article,
    PresenterFactory { ScreenComponentProvider.requireValue().educationArticlePresenter() }
) {

    // Read from the arguments under ARG_ARTICLE_ID, which newInstance sets.
    val articleId: Int by args(ARG_ARTICLE_ID)

    private val binding: FragmentEducationArticleBinding by viewBinding()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Unlike the trades screen, super runs first here and the web view is set up afterwards.
        super.onViewCreated(view, savedInstanceState)
        binding.webView.settings.javaScriptEnabled = true
        (activity as? NavigationContainerHost)?.let {
            binding.webView.webChromeClient = presenter.createFullscreenChromeClient(it)
        }
        binding.webView.setOnVerticalBrowsingProgressChangeListener(
            object : ScrollProgressObservableWebView.VerticalBrowsingProgressListener {
                override fun onVerticalBrowsingProgressChanged(verticalBrowsingProgress: Float) {
                    // Each scroll progress value is forwarded together with the article id, so the
                    // presenter can tell which article it belongs to.
                    presenter.onBrowsingProgress(verticalBrowsingProgress, articleId)
                }
            }
        )
        binding.tryAgainView.setOnRetryClickListener { presenter.onArticleSelected(articleId) }
        // Sets the error texts once here. The view is only shown later, by onErrorState.
        binding.tryAgainView.showError(R.string.unknown_error, R.string.try_again)
        // onArticleOpened fires only on a fresh creation, not when the view is rebuilt from saved
        // state. onArticleSelected runs every time and starts the load again.
        if (savedInstanceState == null) presenter.onArticleOpened(articleId)
        presenter.onArticleSelected(articleId)
    }

    fun loadUrl(url: String) {
        binding.webView.loadUrl(url)
    }

    override fun onLoadingState() {
        binding.progressBar.isVisible = true
        binding.tryAgainView.hide()
    }

    override fun onDataState() {
        binding.progressBar.isVisible = false
        binding.tryAgainView.hide()
    }

    // An empty result is shown like data: the progress bar and the retry view are both hidden.
    override fun onEmptyState() = onDataState()

    override fun onErrorState() {
        binding.progressBar.isVisible = false
        binding.tryAgainView.show()
    }

    companion object {
        private const val ARG_ARTICLE_ID = "education_article_id"

        fun newInstance(articleId: Int) = EducationArticleFragment().apply {
            arguments = bundleOf(ARG_ARTICLE_ID to articleId)
        }
    }
}
