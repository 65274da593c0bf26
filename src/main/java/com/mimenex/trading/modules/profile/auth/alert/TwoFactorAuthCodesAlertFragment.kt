/*
 * Shows a one-button alert about two-factor backup codes and drives its presenter by hand through
 * the fragment's lifecycle. The presenter is created in onCreate, attached once the modal is set
 * up, detached in onDestroyView and destroyed in onDestroy. The single visible button calls the
 * presenter's dismissAlert.
 */
package com.mimenex.trading.modules.profile.auth.alert

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.di3.ScreenComponentProvider
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentTwoFactorAuthCodesAlertBinding
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * Warns that the two-factor backup codes are (almost) used up and leads to the security settings
 * where new ones are made.
 */
class TwoFactorAuthCodesAlertFragment : Fragment(R.layout.fragment_two_factor_auth_codes_alert) {

    private val binding by FragmentViewBindingProperty { fragment: TwoFactorAuthCodesAlertFragment ->
        TwoFactorAuthCodesAlertFragmentBindFunction(ViewBindingReflector(FragmentTwoFactorAuthCodesAlertBinding::class.java))
            .invoke(fragment) as FragmentTwoFactorAuthCodesAlertBinding
    }

    /**
     * Lazy and held by the fragment, so one presenter serves every view the fragment creates; it
     * is first read in onCreate.
     */
    private val presenter: TwoFactorAuthCodesAlertPresenter by lazy {
        ScreenComponentProvider.requireValue().twoFactorAuthCodesAlertPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TwoFactorAuthCodesAlertFragmentTransitionFunction(this).invoke()
        presenter.create(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val modal = binding.alertModalView
        modal.setTitle(getString(R.string.recovery_codes_run_out_title))
        modal.setSubTitle(getString(R.string.recovery_codes_renew_hint))
        modal.positiveButton.text = getString(R.string.tfa_manage)
        // Only the positive button is used, so the negative one is removed and takes no space in
        // the layout.
        modal.negativeButton.visibility = View.GONE
        modal.positiveButton.setOnClickListener { presenter.dismissAlert() }
        // Attached last, after every text and listener is set; the flag is true only on a fresh
        // start, not when the fragment is restored from saved state.
        presenter.takeView(this, savedInstanceState == null)
    }

    override fun onDestroyView() {
        // Detached before super, so the presenter lets go of the views before they are torn down.
        presenter.dropView()
        super.onDestroyView()
    }

    override fun onDestroy() {
        presenter.destroy()
        super.onDestroy()
    }
}
