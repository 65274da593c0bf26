/*
 * Shows a single rebuy button whose text the presenter sets from a RebuyBannerVO through
 * showRebuyState, and sends taps to presenter.onRebuyClick. The choice between the texts is made
 * before the value reaches this class; the fragment only applies the resource.
 */
package com.mimenex.trading.modules.trading.tournaments.rebuy

import android.os.Bundle
import android.view.View
import app.di3.ScreenComponentProvider
import app.tournament.rebuy.RebuyBannerVO
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentTournamentRebuyBannerBinding
import com.nucleus.view.NucleusFragment
import presenters.PresenterFactory
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * The tournament rebuy banner on the trading screen: its button says "rebuy" or "add funds" by
 * the real balance and opens the rebuy screen ([RebuyBannerPresenter]).
 */
class RebuyBannerFragment : NucleusFragment<RebuyBannerPresenter>(
    R.layout.fragment_tournament_rebuy_banner,
    PresenterFactory { ScreenComponentProvider.requireValue().rebuyBannerPresenter() },
) {

    private val binding: FragmentTournamentRebuyBannerBinding by FragmentViewBindingProperty { fragment: RebuyBannerFragment ->
        BindFunctionReference(ViewBindingReflector(FragmentTournamentRebuyBannerBinding::class.java))
            .invoke(fragment) as FragmentTournamentRebuyBannerBinding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listener is set before super.onViewCreated, so a tap is wired up before the base
        // class runs.
        binding.rebuyButton.setOnClickListener { presenter.onRebuyClick() }
        super.onViewCreated(view, savedInstanceState)
    }

    fun showRebuyState(vo: RebuyBannerVO) {
        // buttonText is passed to setText as a string resource id.
        binding.rebuyButtonText.setText(vo.buttonText)
    }
}
