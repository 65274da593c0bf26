/*
 * Lays out the education chapters as a grid whose span count and side padding come from the
 * presenter. In portrait the grid scrolls vertically; otherwise it scrolls horizontally. A tap on
 * a chapter goes through ItemClickReference to onItemClick and on to the presenter. The state
 * callbacks share showOnly, which toggles the progress bar and the grid and always hides the retry
 * view.
 */
package com.mimenex.trading.modules.education.chapters

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.view.updatePaddingRelative
import androidx.recyclerview.widget.GridLayoutManager
import app.contextutil.isPortrait
import app.di3.ScreenComponentProvider
import chapters.EducationChapterVO
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentEducationChaptersBinding
import com.mimenex.trading.modules.loadable.content.LoadableContentFragment
import education.EducationChapterAdapter
import education.SpacingItemDecoration
import presenters.PresenterFactory
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * The Education tab: the chapters as a grid of picture cards (a single row in landscape); a
 * chapter opens its articles.
 */
class EducationChaptersFragment : LoadableContentFragment<EducationChaptersPresenter>(
    R.layout.fragment_education_chapters,
    PresenterFactory { ScreenComponentProvider.requireValue().educationChaptersPresenter() }
) {

    private val binding by FragmentViewBindingProperty { fragment: EducationChaptersFragment ->
        BindingFunction(ViewBindingReflector(FragmentEducationChaptersBinding::class.java))
            .invoke(fragment) as FragmentEducationChaptersBinding
    }

    // Created in onViewCreated and set back to null in onDestroyView, so the adapter lives only as
    // long as the view. While it is null, setChapters does nothing.
    private var chaptersAdapter: EducationChapterAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = requireContext()
        // The presenter supplies the span count and the start and end margins for the current
        // context.
        val margins = presenter.createChapterDecoration(context)
        // The span count means columns when the grid scrolls vertically and rows when it scrolls
        // horizontally. For example, a span count of 2 gives two columns in portrait and two rows
        // in landscape.
        val orientation = if (context.isPortrait()) GridLayoutManager.VERTICAL else GridLayoutManager.HORIZONTAL
        // Clicks reach onItemClick through ItemClickReference bound to this fragment.
        chaptersAdapter = EducationChapterAdapter(ItemClickReference(this)::onItemClick)
        with(binding.educationChaptersRecyclerView) {
            layoutManager = GridLayoutManager(context, margins.spanCount, orientation, false)
            // Relative padding, so start and end follow the layout direction.
            updatePaddingRelative(start = margins.startMargin, end = margins.endMargin)
            addItemDecoration(SpacingItemDecoration(context))
            adapter = chaptersAdapter
        }
        binding.tryAgainView.setOnRetryClickListener { presenter.loadChapters() }
        binding.tryAgainView.showError(R.string.unknown_error, R.string.try_again)
        // Super runs after the grid and the retry view are set up.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        chaptersAdapter = null
        super.onDestroyView()
    }

    fun setChapters(chapters: List<EducationChapterVO>) {
        chaptersAdapter?.submitList(chapters)
    }

    internal fun onItemClick(vo: EducationChapterVO) {
        presenter.openChapter(vo)
    }

    override fun onLoadingState() = showOnly(binding.progressBar)

    override fun onDataState() = showOnly(binding.educationChaptersRecyclerView)

    override fun onEmptyState() = onDataState()

    override fun onErrorState() {
        showOnly(null)
        binding.tryAgainView.show()
    }

    // Shows only the passed view. For example, null hides both the progress bar and the grid. The
    // retry view is hidden on every call, which is why onErrorState calls show after showOnly.
    private fun showOnly(shown: View?) {
        binding.progressBar.isVisible = binding.progressBar == shown
        binding.educationChaptersRecyclerView.isVisible = binding.educationChaptersRecyclerView == shown
        binding.tryAgainView.hide()
    }
}
