/*
 * Shows one legal document as tappable linked text, with a loading indicator and a retry view on
 * failure. The document type comes from the arguments that newInstance writes. The presenter loads
 * the document and drives the screen through showLoading, hideLoading, showDocument and showError.
 * Retry asks the presenter to load the same document again.
 */
package com.mimenex.trading.modules.legaldocuments

import android.os.Bundle
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.di3.MainComponentProvider
import app.injection.getLegalDocumentsPresenter
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentLegalDocumentsBinding
import com.nucleus.view.NucleusFragment
import legal.consent.LegalDocumentType
import presenters.PresenterFactory
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * Shows the client agreement or the privacy policy, with tappable links.
 */
class LegalDocumentsFragment : NucleusFragment<LegalDocumentsPresenter>(
    R.layout.fragment_legal_documents,
    PresenterFactory { MainComponentProvider.requireValue().getLegalDocumentsPresenter() },
) {

    private val binding by FragmentViewBindingProperty { fragment: LegalDocumentsFragment ->
        LegalDocumentsBindingFunction(ViewBindingReflector(FragmentLegalDocumentsBinding::class.java))
            .invoke(fragment) as FragmentLegalDocumentsBinding
    }

    /** The document this screen shows. */
    val legalDocument: LegalDocumentType by legalDocumentArgument(ARG_DOCUMENT)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // LinkMovementMethod makes the link spans in the shown Spanned text respond to taps.
        binding.legalDocumentTextView.movementMethod = LinkMovementMethod.getInstance()
        binding.legalDocumentErrorView.setOnRetryClickListener { presenter.loadDocument(legalDocument) }
        // The text view and the retry listener are set up before the base call, so they are in
        // place when the base class continues its setup.
        super.onViewCreated(view, savedInstanceState)
    }

    fun showLoading() {
        // Starting a load hides any earlier error; the scroll view is left as it is.
        binding.progress.root.isVisible = true
        binding.legalDocumentErrorView.isVisible = false
    }

    fun hideLoading() {
        binding.progress.root.isVisible = false
    }

    fun showDocument(text: Spanned) {
        // The loading indicator is not touched here; hiding it is left to hideLoading.
        binding.legalDocumentTextView.text = text
        binding.scrollView.isVisible = true
    }

    fun showError() {
        // On an error the indicator and the document are both hidden, leaving only the error view
        // with its retry.
        hideLoading()
        binding.scrollView.isVisible = false
        binding.legalDocumentErrorView.showError(R.string.unknown_error, R.string.try_again)
        binding.legalDocumentErrorView.show()
    }

    companion object {
        private const val ARG_DOCUMENT = "legal_document"

        /**
         * The document is stored under ARG_DOCUMENT, the same key that legalDocument reads back.
         */
        fun newInstance(legalDocument: LegalDocumentType) = LegalDocumentsFragment().apply {
            arguments = bundleOf(ARG_DOCUMENT to legalDocument)
        }
    }
}
