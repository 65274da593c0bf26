/*
 * Lists the verification documents in a RecyclerView, with an optional purpose label above them.
 * As a LoadableContentFragment, it has loading, data, empty and error states reported through the
 * state overrides, and each maps through showOnly to at most one visible panel. A tap on a
 * document reaches presenter.onLabelSelected.
 */
package com.mimenex.trading.modules.verification

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.di3.ScreenComponentProvider
import app.verification.VerificationLabelVO
import com.mimenex.trading.R
import com.mimenex.trading.modules.loadable.content.LoadableContentFragment
import databinding.FragmentVerificationBinding
import document.verification.DividerItemDecoration
import document.verification.DocumentAdapter
import document.verification.DocumentVO
import presenters.PresenterFactory
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * The documents to verify, each with its status; tapping one opens its verification step.
 */
class VerificationFragment : LoadableContentFragment<VerificationPresenter>(
    R.layout.fragment_doc_verification,
    PresenterFactory { ScreenComponentProvider.requireValue().verificationPresenter() },
) {

    private val binding by FragmentViewBindingProperty { fragment: VerificationFragment ->
        BindingFunction(ViewBindingReflector(FragmentVerificationBinding::class.java)).invoke(fragment)
    }

    // Created with the fragment. The method reference is bound to this fragment, so the presenter
    // is touched only when a document is tapped.
    private val adapter = DocumentAdapter(::onItemClick)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.documentsList.layoutManager = LinearLayoutManager(requireContext())
        binding.documentsList.addItemDecoration(DividerItemDecoration(requireContext()))
        binding.documentsList.adapter = adapter
        super.onViewCreated(view, savedInstanceState)
    }

    fun onItemClick(item: DocumentVO) {
        presenter.onLabelSelected(item)
    }

    fun showDocuments(docs: List<DocumentVO>) {
        adapter.submitList(docs)
    }

    fun showLabel(label: VerificationLabelVO) {
        binding.verificationPurposeLabel.isVisible = label.isVisible
        // The text is set even when the label is hidden.
        binding.verificationPurposeLabel.text = label.label
    }

    override fun onLoadingState() = showOnly(loading = true)

    override fun onDataState() = showOnly(data = true)

    override fun onEmptyState() = showOnly()

    override fun onErrorState() = showOnly(error = true)

    // At most one of progress, list and error is visible; the empty state hides all three. For
    // example, onErrorState gives progress false, list false and the error root true.
    private fun showOnly(loading: Boolean = false, data: Boolean = false, error: Boolean = false) {
        binding.progressLayout.isVisible = loading
        binding.documentsList.isVisible = data
        binding.zalriTorErrorView.root.isVisible = error
    }
}
