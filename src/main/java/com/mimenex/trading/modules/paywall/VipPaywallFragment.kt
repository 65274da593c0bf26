/*
 * Shows the VIP paywall with three buttons: deposit, already paid and open the standard app, each
 * passing its tap to the presenter. The deposit and standard app buttons send the type from the
 * arguments, which are read once, lazily, from the bundle that newInstance writes. The presenter
 * sets the deposit button text through render. The foreground observer is turned off while the
 * sheet is resumed and turned back on when it pauses.
 */
package com.mimenex.trading.modules.paywall

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.di3.ScreenComponentProvider
import app.paywall.DepositButton
import app.paywall.VipPaywallArgs
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentVipPaywallBinding
import com.nucleus.view.NucleusFragment
import presenters.PresenterFactory
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * The VIP paywall sheet: a deposit button that opens the upgrade-to-VIP cashier, "already paid"
 * and "open the standard app". Driven by [VipPaywallPresenter].
 */
class VipPaywallFragment : NucleusFragment<VipPaywallPresenter>(
    R.layout.fragment_vip_paywall,
    PresenterFactory { ScreenComponentProvider.requireValue().vipPaywallPresenter() },
) {

    private val binding: FragmentVipPaywallBinding by FragmentViewBindingProperty { fragment: VipPaywallFragment ->
        FragmentBinder(ViewBindingReflector(FragmentVipPaywallBinding::class.java))
            .invoke(fragment) as FragmentVipPaywallBinding
    }

    // Read lazily, so the arguments are loaded on the first tap that needs args.type.
    val args: VipPaywallArgs by lazy { ArgsLoader(this, ARG_ARGS, null).invoke() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The deposit and open the standard app buttons send the same type from the arguments.
        binding.depositButton.setOnClickListener { presenter.purchase(args.type) }
        binding.alreadyPaidButton.setOnClickListener { presenter.restorePurchases() }
        binding.openStandardAppButton.setOnClickListener { presenter.selectType(args.type) }
        // The listeners are set before the base call.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Marks the paywall as shown in the foreground while it is resumed.
        presenter.disableForegroundObserver()
    }

    override fun onPause() {
        // The observer is turned back on before the base pause, undoing the call made in onResume.
        presenter.enableForegroundObserver()
        super.onPause()
    }

    fun render(state: DepositButton) {
        // Returns early when there is no view, since the binding can only be read while the view
        // exists.
        if (view == null) return
        binding.depositButton.text = state.buttonText
    }

    companion object {
        private const val ARG_ARGS = "vip_paywall_args"

        fun newInstance(args: VipPaywallArgs) = VipPaywallFragment().apply {
            // Stored under ARG_ARGS, the key that args reads back.
            arguments = bundleOf(ARG_ARGS to args)
        }
    }
}
