package com.mimenex.trading.modules.tournaments.rebuy

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import app.di3.ScreenComponentProvider
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentTournamentRebuyBinding
import com.nucleus.view.NucleusFragment
import presenters.PresenterFactory
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * Rebuy of the current tournament's balance: shows the fee; pays it from the real balance, or,
 * when the real balance is short, offers a deposit. Driven by [TournamentRebuyPresenter].
 */
class TournamentRebuyFragment : NucleusFragment<TournamentRebuyPresenter>(
    R.layout.fragment_tournament_rebuy,
    PresenterFactory { ScreenComponentProvider.requireValue().tournamentRebuyPresenter() },
) {

    private val binding: FragmentTournamentRebuyBinding by FragmentViewBindingProperty { fragment: TournamentRebuyFragment ->
        ViewBindingReflector(FragmentTournamentRebuyBinding::class.java).bind(fragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.pay.payButton.setOnClickListener { presenter.reloadTournament() }
        binding.deposit.depositButton.setOnClickListener { presenter.showRebuyBanner() }
        super.onViewCreated(view, savedInstanceState)
    }

    fun setFee(fee: String) {
        binding.pay.payButton.text = getString(R.string.rebuy) + " " + fee
    }

    /** The presenter passes false while the rebuy request runs and true once it may be sent again. */
    fun setLoading(isEnabled: Boolean) {
        binding.pay.payButton.isEnabled = isEnabled
        binding.pay.progressBar.isVisible = !isEnabled
    }

    fun setBannerLoading(isLoading: Boolean) {
        binding.deposit.depositButton.setLoadingState(isLoading)
    }

    fun setHasEnoughBalance(hasEnoughBalance: Boolean) {
        binding.pay.tournamentRebuyPayRoot.isVisible = hasEnoughBalance
    }

    fun setInsufficientBalanceVisible(isVisible: Boolean) {
        binding.deposit.tournamentRebuyDepositRoot.isVisible = isVisible
    }

    fun showError(message: String?) {
        Toast.makeText(requireContext(), message ?: getString(R.string.unknown_error), Toast.LENGTH_SHORT).show()
    }
}
