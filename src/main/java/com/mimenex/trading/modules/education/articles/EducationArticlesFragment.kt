package com.mimenex.trading.modules.education.articles

import app.di3.ScreenComponentProvider
import ui.binding.ViewBindingReflector

import com.mimenex.trading.modules.loadable.content.LoadableContentFragment

import education.article.EducationArticleVO

class EducationArticlesFragment : LoadableContentFragment(R.layout.fragment_education_articles) {

    private val chapterTag: String by argument(key = EXTRA_CHAPTER_TAG)

    private val chapterTitle: String by argument(key = EXTRA_CHAPTER_TITLE)

    private val presenter: EducationArticlesPresenter by presenter { ScreenComponentProvider.requireValue().educationArticlesPresenter() }

    private val viewBinding: FragmentEducationArticlesBinding by viewBinding(ViewBindingReflector::bind)
    private lateinit var educationArticlesAdapter: EducationArticlesAdapter

    /**
     * Called by the presenter on every view attach, so the toolbar is set up and the articles are
     * requested again each time.
     */
    fun setupViews() {
        viewBinding.toolbar.setNavigationOnClickListener { onBackPressed() }
        viewBinding.toolbar.setTitle(chapterTitle)

        presenter.loadArticles(tag = chapterTag)
    }

    fun setArticles(articles: List<EducationArticleVO>) {
        // Each result builds a new adapter over a mutable copy of the list, replacing any earlier
        // one.
        educationArticlesAdapter = EducationArticlesAdapter(articles.toMutableList(), ::onItemClick)
        viewBinding.rvArticles.adapter = educationArticlesAdapter
    }

    private fun onItemClick(vo: EducationArticleVO) {
        presenter.onArticleClick(vo)
    }
}
