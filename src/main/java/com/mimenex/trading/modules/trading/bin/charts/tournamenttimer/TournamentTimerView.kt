/*
 * Timer row view that gets its presenter from the screen's dependency component and inflates its
 * layout into itself. It shows a fixed label next to a value that the presenter updates.
 */
package com.mimenex.trading.modules.trading.bin.charts.tournamenttimer

import android.content.Context
import android.util.AttributeSet
import contextutil.layoutInflater
import app.di3.ScreenComponentProvider
import com.nucleus.view.ConnectionManager
import com.mimenex.trading.R
import com.mimenex.trading.databinding.ViewTournamentTimerBinding
import ui.binding.ViewBindingReflector

class TournamentTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyle:
    Int = 0
) : ConnectionManager<TournamentTimerPresenter>(context, attrs, defStyle, {
    /**
     * The presenter is resolved through the screen component rather than built here.
     */
    providePresenter()
}) {

    private val binding: ViewTournamentTimerBinding
    init {
        val inflater = this.context.layoutInflater()
        // Inflated with attachToParent set to true, so the layout's root is added under this view.
        binding = ViewBindingReflector(ViewTournamentTimerBinding::class.java)
            .inflateBinding(
                inflater,
                this,
                true
            )

        // The label is the localized to_end string followed by a colon.
        binding.tournamentTimerRow.nameLabel.text = "${context.getString(R.string.to_end)}:"
    }

    // Called by the presenter for every timer text value, and replaces the value label's whole
    // text.
    fun setTournamentTimerValue(text: String) {
        binding.tournamentTimerRow.valueLabel.text = text
    }

    companion object {
        private fun providePresenter(): TournamentTimerPresenter {
            val injector = ScreenComponentProvider.requireValue()
            return injector.tournamentTimerPresenter()
        }
    }
}
