/*
 * Navigation screen that creates the deal detail fragment for the deal whose uuid it was built
 * with, under a fixed tag.
 */
package app.trading.screens

import androidx.fragment.app.Fragment
import app.navigation.FragmentScreen
import com.mimenex.trading.modules.deals.detail.DealDetailFragment

internal class DealDetailScreen(
    private val dealUuid: String
) : FragmentScreen() {

    override fun createFragment(): Fragment =
        DealDetailFragment.newInstance(dealUuid)

    override fun getFragmentTag() =
        "deal_detail_fragment"

}
