/*
 * Argument-free navigation screen: each createFragment call constructs a new WorkingRulesFragment,
 * and getTag supplies a fixed identifier.
 */
package app.auth.flow

import app.navigation.FragmentScreen
import com.mimenex.trading.modules.authorization.workingRules.WorkingRulesFragment

internal class WorkingRulesPage : FragmentScreen() {

    override fun getTag(): String = "working_rules_fragment"

    override fun createFragment(): WorkingRulesFragment {
        return WorkingRulesFragment()
    }
}
