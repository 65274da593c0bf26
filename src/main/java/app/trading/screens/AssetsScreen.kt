/*
 * Screen for the assets list that passes its two constructor values to the fragment through
 * AssetsFragment.Args on each createFragment call.
 */
package app.trading.screens

import androidx.fragment.app.Fragment
import app.assets.AssetSelectMode
import com.mimenex.trading.modules.trading.assets.AssetsFragment
import navigation.FragmentScreen

class AssetsScreen(
    private val withConfigurationCorrections: Boolean,
    private val assetSelectMode: AssetSelectMode = AssetSelectMode.AddMode,
) : FragmentScreen() {
    override fun createFragment(): Fragment {
        return AssetsFragment.newInstance(AssetsFragment.Args(withConfigurationCorrections, assetSelectMode))
    }

    override fun getFragmentTag(): String {
        return "assets_fragment"
    }
}
