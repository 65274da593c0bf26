/*
 * Stores explored coupon ids as a string set in a preferences store of their own.
 */
package app.coupons

import app.prefs.PreferencesStore
import app.prefs2.stringSetPreference

class ExploredCouponsPreferences: PreferencesStore("preferences.explored.coupons") {
  var coupons: Set<String> by stringSetPreference("coupons.ids")

  companion object
}
