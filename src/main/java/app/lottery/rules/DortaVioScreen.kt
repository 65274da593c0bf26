/*
 * Builds a new DortaVioFragment on each createFragment call and names it with a fixed screen key.
 */
package app.lottery.rules

import app.navigation.FragmentScreen

import com.mimenex.trading.modules.lottery.rules.DortaVioFragment

class DortaVioScreen : FragmentScreen() {
  override fun createFragment(): DortaVioFragment = DortaVioFragment()
  override fun screenKey() = "lottery_rules_fragment"
}
