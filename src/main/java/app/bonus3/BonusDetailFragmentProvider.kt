/*
 * Navigation screen that opens the bonus detail fragment for one bonus id and category.
 */
package app.bonus3

import androidx.fragment.app.Fragment
import app.bonus2.BonusCategory
import app.navigation.Navigation.FragmentScreen
import com.mimenex.trading.modules.bonuses.detail.BonusDetailFragment

class BonusDetailFragmentProvider(
    private val id: String,
    private val sourceType: BonusCategory
) : FragmentScreen() {
    /**
     * Passes the stored id and category straight to newInstance.
     */
    override fun createFragment(): Fragment = BonusDetailFragment.newInstance(id, sourceType)

    override fun getTag(): String = "bonus_detail_fragment"
}
