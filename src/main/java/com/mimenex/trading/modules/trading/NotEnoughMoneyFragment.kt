package com.mimenex.trading.modules.trading

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.di3.ScreenComponentProvider
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentNotEnoughMoneyBinding
import com.nucleus.view.NucleusFragment
import presenters.PresenterFactory
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * "Not enough money" over the trading screen: the deposit button opens the cashier, and the
 * screen closes itself once the real balance covers [requiredMoney] (see [NotEnoughMoneyPresenter]).
 */
class NotEnoughMoneyFragment : NucleusFragment<NotEnoughMoneyPresenter>(
    R.layout.fragment_not_enough_money,
    PresenterFactory { ScreenComponentProvider.requireValue().notEnoughMoneyPresenter() },
) {

    private val binding: FragmentNotEnoughMoneyBinding by FragmentViewBindingProperty { fragment: NotEnoughMoneyFragment ->
        NotEnoughMoneyBindingRef(ViewBindingReflector(FragmentNotEnoughMoneyBinding::class.java))
            .invoke(fragment) as FragmentNotEnoughMoneyBinding
    }

    /** The amount (in cents) the real account has to hold. */
    val requiredMoney: Long get() = requireArguments().getLong(ARG_REQUIRED_MONEY)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NotEnoughMoneyTransitionRef(this).invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.depositButton.setOnClickListener { presenter.launchTraderRoomCashier() }
        super.onViewCreated(view, savedInstanceState)
    }

    /** The amount the real account lacks for the trade, formatted. */
    fun showMissingAmount(amount: String) {
        requireView().findViewById<android.widget.TextView>(R.id.notEnoughMoneyText).text =
            getString(R.string.not_enough_money_text, amount)
    }

    fun setLoading(isLoading: Boolean) {
        binding.depositButton.setLoadingState(isLoading)
    }

    /** Closes the screen as the close button does: a back press on the host. */
    fun dismiss() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    companion object {
        private const val ARG_REQUIRED_MONEY = "required_money"

        fun newInstance(requiredMoney: Long) = NotEnoughMoneyFragment().apply {
            arguments = bundleOf(ARG_REQUIRED_MONEY to requiredMoney)
        }
    }
}
