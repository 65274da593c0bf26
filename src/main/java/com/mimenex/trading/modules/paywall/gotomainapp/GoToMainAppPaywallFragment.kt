/*
 * Shows a paywall with two buttons that each pass the type from the arguments to the presenter.
 * The presenter sets the deposit button text through setPaywallModel. Foreground observing runs
 * only between onResume and onPause. The arguments come from the bundle that newInstance writes,
 * under a key different from VipPaywallFragment's.
 */
package com.mimenex.trading.modules.paywall.gotomainapp

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.di3.ScreenComponentProvider
import app.paywall.VipPaywallArgs
import app.paywall2.GoToMainAppPaywallScreenVO
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentGoToMainAppPaywallBinding
import com.nucleus.view.NucleusFragment
import presenters.PresenterFactory
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * Paywall that offers a VIP deposit or going to the main (standard) app. Driven by
 * [GoToMainAppPaywallPresenter].
 */
class GoToMainAppPaywallFragment : NucleusFragment<GoToMainAppPaywallPresenter>(
    R.layout.fragment_go_to_main_app_paywall,
    PresenterFactory { ScreenComponentProvider.requireValue().goToMainAppPaywallPresenter() },
) {

    // The delegate builds the binding from the fragment's view, so it is valid only while that
    // view exists.
    private val binding: FragmentGoToMainAppPaywallBinding by FragmentViewBindingProperty { fragment: GoToMainAppPaywallFragment ->
        BindingFunction(ViewBindingReflector(FragmentGoToMainAppPaywallBinding::class.java)).invoke(fragment)
    }

    // Read lazily, on the first tap that needs args.type.
    val args: VipPaywallArgs by lazy { ArgsLoader(this, ARG_ARGS, null).invoke() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The deposit button reports the payment type selection, and the main app button reports
        // the purchase click.
        binding.depositButton.setOnClickListener { presenter.onPaymentTypeSelected(args.type) }
        binding.goToMainAppButton.setOnClickListener { presenter.onPurchaseClicked(args.type) }
        // The listeners are set before the base call.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Observing starts after the base resume and stops in onPause before the base pause, so it
        // runs only while the screen is resumed.
        presenter.startForegroundObserving()
    }

    override fun onPause() {
        presenter.stopForegroundObserving()
        super.onPause()
    }

    fun setPaywallModel(model: GoToMainAppPaywallScreenVO) {
        // This reads the binding, so it needs the view to exist when it is called.
        binding.depositButton.text = model.depositButtonText
    }

    companion object {
        private const val ARG_ARGS = "go_to_main_app_paywall_args"

        fun newInstance(args: VipPaywallArgs) = GoToMainAppPaywallFragment().apply {
            // Stored under ARG_ARGS, the key that args reads back.
            arguments = bundleOf(ARG_ARGS to args)
        }
    }
}
