/*
 * Shows a header picked by the VerificationType from the fragment's arguments and a support
 * button, and leaves the work to a presenter from the screen component. The fragment drives that
 * presenter through the lifecycle in pairs: create in onCreate with destroy in onDestroy, and
 * takeView in onViewCreated with dropView in onDestroyView.
 */
package com.mimenex.trading.modules.verification.failed

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.di3.ScreenComponentProvider
import app.fragment.setAxisZClosableTransitions
import app.verification2.VerificationType
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentFailedVerificationBinding
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * Tells that a document (identity or payment method) was not verified and offers to write to
 * support.
 */
class FailedVerificationFragment : Fragment(R.layout.fragment_failed_verification) {

    private val binding by FragmentViewBindingProperty { fragment: FailedVerificationFragment ->
        BindFragmentFunction(ViewBindingReflector(FragmentFailedVerificationBinding::class.java))
            .invoke(fragment) as FragmentFailedVerificationBinding
    }

    private val presenter: FailedVerificationPresenter by lazy {
        ScreenComponentProvider.requireValue().failedVerificationPresenter()
    }

    /**
     * Read on first use in onViewCreated, so newInstance must have set the arguments before then.
     */
    private val verificationType by lazy { TypedArgument(this, ARG_TYPE, VerificationType.IDENTITY).invoke() as VerificationType }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setAxisZClosableTransitions()
        presenter.create(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.setText(verificationType.headerTextResId)
        binding.supportButton.setOnClickListener { presenter.contactSupport() }
        // The flag is true only on a fresh creation and false when the view is rebuilt from saved
        // state.
        presenter.takeView(this, savedInstanceState == null)
    }

    override fun onDestroyView() {
        // Called before super.onDestroyView, while the view still exists.
        presenter.dropView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.destroy()
        super.onDestroy()
    }

    companion object {
        private const val ARG_TYPE = "verification_type"

        /**
         * The type travels in the arguments Bundle, which the fragment keeps when it is recreated.
         */
        fun newInstance(type: VerificationType) = FailedVerificationFragment().apply {
            arguments = bundleOf(ARG_TYPE to type)
        }
    }
}
