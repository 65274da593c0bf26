/*
 * Checks JsonFeatureRestriction through a subclass that supplies the rule string and records every
 * restricted-state notification it gets. Each test feeds attribute maps through updateAttributes
 * and compares the recorded list of results.
 */
package com.mimenex.trading.modules.feature.restriction

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

/** A JSON rule set restricts a feature for users whose attributes all match it. */
class JsonFeatureRestrictionTest {

    /**
     * json is a var so a test can change the rules between updates; results keeps the
     * notifications in call order.
     */
    private class Restriction(var json: String) : JsonFeatureRestriction(Gson()) {
        val results = mutableListOf<Boolean>()
        override fun getRestrictionsJson() = json
        override fun onRestrictedChanged(isRestricted: Boolean) {
            results += isRestricted
        }
    }

    @Test
    fun usersMatchingEveryRuleAreRestricted() {
        val restriction = Restriction("""{"country":["TR","DE"],"status":["all"]}""")

        // TR is in the country list, and the test expects "all" to accept vip, so the first result
        // is true.
        restriction.updateAttributes(mapOf("country" to "TR", "status" to "vip"))
        // US is not in ["TR","DE"], so this user no longer matches and the result turns false.
        restriction.updateAttributes(mapOf("country" to "US", "status" to "vip"))
        restriction.updateAttributes(mapOf("country" to "US", "status" to "vip"))

        // The third call repeats the second, so nothing is evaluated again.
        assertEquals(listOf(true, false), restriction.results)
    }

    @Test
    fun emptyOrMissingRulesRestrictNobody() {
        val restriction = Restriction("")
        restriction.updateAttributes(mapOf("country" to "TR"))
        // An empty country list matches no country; the two expected entries show that changed
        // rules give a fresh result even for repeated attributes.
        restriction.json = """{"country":[]}"""
        restriction.updateAttributes(mapOf("country" to "TR"))

        assertEquals(listOf(false, false), restriction.results)
    }
}
