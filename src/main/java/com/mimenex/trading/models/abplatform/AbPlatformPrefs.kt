/*
 * Stores the A/B test list as one Gson JSON string under the "ab_test" key. saveAbTests overwrites
 * the whole list, and getAbTests parses it back.
 */
package com.mimenex.trading.models.abplatform

import androidx.core.content.edit
import com.google.gson.Gson
import com.mimenex.trading.data.types.AbTest
import app.prefs.PreferencesStore

class AbPlatformPrefs(private val gson: Gson) : PreferencesStore("preferences.ab_platform") {
    companion object

    fun getAbTests(): List<AbTest> {
        val abTestJson = preferences.getString("ab_test", "")
        // A missing key or an empty stored string gives an empty list and never reaches Gson.
        return if (abTestJson.isNullOrEmpty()) {
            listOf()
        } else {
            gson.fromJson(abTestJson, AbTestListTypeToken().type)
        }
    }

    fun saveAbTests(value: List<AbTest>) {
        preferences.edit {
            putString("ab_test", gson.toJson(value))
        }
    }
}
