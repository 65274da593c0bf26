package com.mimenex.trading.modules.obrivex.hallOfFame.bottomSheets

import android.os.Bundle
import android.view.View
import app.di3.ScreenComponentProvider
import app.sheet.SheetMarker
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentHallOfFameReachedBinding
import com.nucleus.view.NucleusFragment
import presenters.PresenterFactory
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

/**
 * The sheet telling the user they reached the hall of fame; its button opens the hall of fame on
 * the account tab and closes the sheet.
 */
class HallOfFameReachedFragment : NucleusFragment<HallOfFameReachedPresenter>(
    R.layout.fragment_hall_of_fame_reached,
    PresenterFactory { ScreenComponentProvider.requireValue().hallOfFameReachedPresenter() }
), SheetMarker {

    private val binding by FragmentViewBindingProperty(
        ViewBindingReflector(FragmentHallOfFameReachedBinding::class.java)::bind
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.setText(R.string.hall_of_fame_reached_title)
        binding.description.text = getString(R.string.hall_of_fame_reached_text, getString(R.string.brand))
        binding.detailsButton.setText(R.string.hall_of_fame_reached_button)
        binding.detailsButton.setOnClickListener { presenter.openAccountTab() }
    }
}
