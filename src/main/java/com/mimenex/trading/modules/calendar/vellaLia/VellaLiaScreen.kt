/*
 * Builds the fragment for navigation with the asset identifier, tagged with the same key the
 * fragment returns its result under.
 */
package com.mimenex.trading.modules.calendar.vellaLia

import androidx.fragment.app.Fragment
import app.navigation.FragmentScreen

class VellaLiaScreen(
    private val assetRic: String,
) : FragmentScreen() {

    override fun getFragmentTag(): String = VellaLiaFragment.FRAGMENT_TAG

    override fun createFragment(): Fragment {
        return VellaLiaFragment.newInstance(assetRic)
    }
}
