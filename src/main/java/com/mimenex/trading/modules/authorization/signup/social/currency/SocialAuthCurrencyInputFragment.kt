/*
 * Shows a list of currencies as one step of a social sign-up, then asks the presenter to submit
 * the social credentials passed in the fragment's arguments. newInstance stores those credentials
 * in the arguments bundle, and the lazy socialProvider reads them back on first use. Clicks on
 * list items go to the presenter through the adapter delegate, and requiredMessage redraws the
 * list and enables the continue button only when an item is selected. Form locking and the submit
 * flow belong to the FormSnackbarFragment base, and this class only supplies the views that base
 * works on.
 */
package com.mimenex.trading.modules.authorization.signup.social.currency

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth.credentials.SocialAuthCredentials
import app.di3.SecondaryComponentProvider
import app.recyclerview.delegate.DelegationListAdapter
import com.google.android.material.textfield.TextInputLayout
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentSocialAuthCurrencyInputBinding
import com.mimenex.trading.presentation.FormSnackbarFragment
import com.mimenex.trading.views.components.buttons.ProgressButton
import mitaTec.CurrencyAdapterDelegate
import mitaTec.CurrencyAdapterItem
import presenters.PresenterFactory
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * The last step of a social sign-up: pick the account currency, then continue registers the
 * account with it ([SocialAuthCurrencyInputPresenter]).
 */
class SocialAuthCurrencyInputFragment :
    FormSnackbarFragment<SocialAuthCurrencyInputFragment, SocialAuthCurrencyInputPresenter>(
        R.layout.fragment_social_auth_currency_input,
        PresenterFactory { SecondaryComponentProvider.requireValue().socialAuthCurrencyInputPresenter() },
    ) {

    // The binding is resolved by reflectively binding the generated binding class to this fragment
    // when it is accessed.
    private val binding: FragmentSocialAuthCurrencyInputBinding by FragmentViewBindingProperty { fragment: SocialAuthCurrencyInputFragment ->
        ViewBindingReflector(FragmentSocialAuthCurrencyInputBinding::class.java).bind(fragment)
    }

    // Read once, on first access. requireArguments throws if the fragment has no arguments, so
    // create it through newInstance.
    private val socialProvider: SocialAuthCredentials by lazy {
        @Suppress("DEPRECATION")
        requireArguments().getSerializable(ARG_CREDENTIALS) as SocialAuthCredentials
    }

    // Built lazily, on first use in onViewCreated. Selection clicks are forwarded by method
    // reference to presenter.onCurrencySelected.
    private val currencyAdapter by lazy { DelegationListAdapter(CurrencyAdapterDelegate(presenter::onCurrencySelected)) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = currencyAdapter
        binding.continueButton.setOnClickListener { submitForm() }
        super.onViewCreated(view, savedInstanceState)
    }

    /** Shows the currencies to pick from (the selected one marked). */
    fun requiredMessage(items: List<CurrencyAdapterItem>) {
        currencyAdapter.submitList(items)
        // An empty list, or one with nothing selected, leaves continue disabled. For example,
        // three items with the second selected enable it.
        binding.continueButton.isEnabled = items.any { it.isSelected }
    }

    override fun submit() {
        presenter.submitCredentials(socialProvider)
    }

    fun resetLoading() {
        unlockForm()
    }

    fun showNextScreen() {
        unlockForm()
    }

    // This screen has no text fields, so the base gets no input layouts, and findInputLayout
    // returns null for any field name.
    override fun getInputLayouts(): List<TextInputLayout> = emptyList()

    override fun getChildViews(): List<View> = listOf(binding.recyclerView)

    override fun getSubmitButton(): ProgressButton = binding.continueButton

    override fun findInputLayout(field: String): TextInputLayout? = null

    companion object {
        private const val ARG_CREDENTIALS = "credentials"

        /**
         * The counterpart of socialProvider: the credentials go in under ARG_CREDENTIALS as a
         * Serializable and are read back with getSerializable.
         */
        fun newInstance(credentials: SocialAuthCredentials) = SocialAuthCurrencyInputFragment().apply {
            arguments = bundleOf(ARG_CREDENTIALS to credentials)
        }
    }
}
