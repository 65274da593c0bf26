/*
 * Persists investment choices as Gson-serialised preference entries: a map from string keys to
 * selected amounts, and separate lists of custom amounts for general and tournament use. Each
 * property delegates its reads and writes to a GsonPreference, which is given an empty map or list
 * as its default.
 */
package com.mimenex.trading.modules.trading.bin.investment

import app.prefs.PreferencesStore
import app.prefs2.GsonPreference
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class InvestmentsPrefs(gson: Gson) : PreferencesStore("preferences.investments") {
  /**
   * The anonymous TypeToken subclass keeps the generic Map<String, Long> type at runtime, which
   * Gson needs to read the map back.
   */
  private val selectedInvestmentsPref = GsonPreference(
    gson,
    "selected_investments",
    emptyMap<String, Long>(),
    object : TypeToken<Map<String, Long>>() {}.type
  )

  private val generalCustomInvestmentsPref = GsonPreference(
    gson,
    "general_custom_investments",
    emptyList<Long>(),
    object : TypeToken<List<Long>>() {}.type
  )

  private val tournamentCustomInvestmentsPref = GsonPreference(
    gson,
    "tournament_custom_investments",
    emptyList<Long>(),
    object : TypeToken<List<Long>>() {}.type
  )

  var selectedInvestments: Map<String, Long> by selectedInvestmentsPref
  var generalCustomInvestments: List<Long> by generalCustomInvestmentsPref
  var tournamentCustomInvestments: List<Long> by tournamentCustomInvestmentsPref

  companion object
}
