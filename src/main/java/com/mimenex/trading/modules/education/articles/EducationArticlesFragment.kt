/*
 * Shows one chapter's education articles in a list, with a progress bar and a retry view. The
 * presenter calls setupViews when the view attaches. That wires the retry button and starts
 * loading with the chapter tag taken from the fragment arguments. Results come back through
 * setArticles, and the state overrides switch the progress bar and retry view on or off.
 */
package com.mimenex.trading.modules.education.articles

import androidx.core.view.isVisible
import app.di3.ScreenComponentProvider
import app.education.articles.EducationArticleAdapter
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentEducationArticlesBinding
import com.mimenex.trading.modules.education.article.args
import com.mimenex.trading.modules.education.article.viewBinding
import com.mimenex.trading.modules.loadable.content.LoadableContentFragment
import education.article.EducationArticleVO
import presenters.PresenterFactory
import screens.ScreenInfo.Companion.EXTRA_CHAPTER_TAG

class EducationArticlesFragment : LoadableContentFragment<EducationArticlesPresenter>(
    R.layout.fragment_education_articles,
    PresenterFactory { ScreenComponentProvider.requireValue().educationArticlesPresenter() }
) {

    // Read from the arguments under EXTRA_CHAPTER_TAG, and used for both the first load and every
    // retry.
    private val chapterTag: String by args(key = EXTRA_CHAPTER_TAG)

    private val viewBinding: FragmentEducationArticlesBinding by viewBinding()
    private lateinit var educationArticlesAdapter: EducationArticleAdapter

    /**
     * Called by the presenter on every view attach, so the list is set up and the articles are
     * requested again each time.
     */
    fun setupViews() {
        viewBinding.tryAgainView.setOnRetryClickListener { presenter.loadArticles(tag = chapterTag) }
        // This only sets the error text and button label; the retry view stays hidden until
        // onErrorState shows it.
        viewBinding.tryAgainView.showError(R.string.unknown_error, R.string.try_again)

        presenter.loadArticles(tag = chapterTag)
    }

    fun setArticles(articles: List<EducationArticleVO>) {
        // Each result builds a new adapter, replacing any earlier one.
        educationArticlesAdapter = EducationArticleAdapter(::onItemClick)
        viewBinding.educationArticlesRecyclerView.adapter = educationArticlesAdapter
        // The adapter receives a mutable copy of the presenter's list.
        educationArticlesAdapter.submitList(articles.toMutableList())
    }

    private fun onItemClick(vo: EducationArticleVO) {
        presenter.onArticleClick(vo)
    }

    override fun onLoadingState() {
        viewBinding.progressBar.isVisible = true
        viewBinding.tryAgainView.hide()
    }

    override fun onDataState() {
        viewBinding.progressBar.isVisible = false
        viewBinding.tryAgainView.hide()
    }

    // An empty result looks like loaded data: no spinner and no retry view, just the empty list
    // from setArticles.
    override fun onEmptyState() = onDataState()

    override fun onErrorState() {
        viewBinding.progressBar.isVisible = false
        viewBinding.tryAgainView.show()
    }
}
