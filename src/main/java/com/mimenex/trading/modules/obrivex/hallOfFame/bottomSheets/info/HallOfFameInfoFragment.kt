/*
 * Fragment that shows the hall of fame additional info as a tab screen. Its title flow comes from
 * a title provider built on a string resource. Once the view exists, it puts the brand name into
 * the info text and displays the result as a bulleted list.
 */
package com.mimenex.trading.modules.obrivex.hallOfFame.bottomSheets.info

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentHallOfFameInfoBinding
import app.core2.toBulletList
import fragment.createTitleProvider
import app.tabs.TabScreen
import ui.binding.FragmentViewBindingProperty
import ui.binding.ViewBindingReflector

class HallOfFameInfoFragment : Fragment(R.layout.fragment_hall_of_fame_info), TabScreen {

    override val title get() = titleLiveData

    /**
     * The delegate yields an untyped ViewBinding, so onViewCreated casts it to
     * FragmentHallOfFameInfoBinding before touching the description view.
     */
    private val binding by FragmentViewBindingProperty(
        HallOfFameInfoBindFunction(ViewBindingReflector(FragmentHallOfFameInfoBinding::class.java))
    )

    private val titleProvider = createTitleProvider(
        this,
        titleRes = R.string.hall_of_fame_additional_info_name
    )

    private val titleLiveData = titleProvider.textFlow

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val description = getString(R.string.hall_of_fame_additional_info_text, getString(R.string.brand))

        (binding as FragmentHallOfFameInfoBinding).description.text = description.toBulletList(requireContext())
    }

    companion object
}
