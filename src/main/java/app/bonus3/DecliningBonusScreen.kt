/*
 * Navigation screen that opens the decline view for one bonus, passing its id and category to the
 * fragment and registering under a fixed tag.
 */
package app.bonus3

import androidx.fragment.app.Fragment
import app.bonus2.BonusCategory
import app.navigation.FragmentScreen
import com.mimenex.trading.modules.bonuses.detail.DeclensionBonusFragment

class DecliningBonusScreen(
    private val id: String,
    private val sourceType: BonusCategory
) : FragmentScreen() {
    override fun createFragment(): Fragment {
        return DeclensionBonusFragment.newInstance(id, sourceType)
    }

    override fun getTag(): String {
        return "declining_bonus_fragment"
    }
}
