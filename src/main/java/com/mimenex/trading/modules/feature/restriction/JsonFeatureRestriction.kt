/*
 * Parses subclass-supplied JSON into a map of attribute names to sets of values, checks the user
 * attributes against it with isAllowedBy, and passes the outcome to onRestrictedChanged.
 * Subclasses only provide the JSON string, and updateAttributes is the single entry point.
 */
package com.mimenex.trading.modules.feature.restriction

import V6tpPBIJYvpf8BlenCjGIZ3A.isAllowedBy
import V6tpPBIJYvpf8BlenCjGIZ3A.RestrictionSink
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Feature restriction backed by a JSON map of attribute name to allowed values.
 * Re-evaluates only when the JSON or the user attributes change.
 */
abstract class JsonFeatureRestriction(
    private val gson: Gson
) : RestrictionSink {

    private var cachedRestrictionsJson: String? = null
    private var cachedUserAttributes: Map<String, String>? = null

    abstract fun getRestrictionsJson(): String

    final override fun updateAttributes(userAttributes: Map<String, String>) {
        val restrictionsJson = getRestrictionsJson()
        // Both caches start null, so the first call always evaluates. getRestrictionsJson is still
        // called on every update so that a JSON change is detected.
        if (cachedRestrictionsJson == restrictionsJson && cachedUserAttributes == userAttributes) {
            return
        }

        val restrictions = parseRestrictions(restrictionsJson)
        onRestrictedChanged(userAttributes.isAllowedBy(restrictions))

        // Values are cached only after parsing and the callback succeed, so if Gson throws on bad
        // JSON, nothing is cached and the next call tries again.
        cachedRestrictionsJson = restrictionsJson
        cachedUserAttributes = userAttributes
    }

    private fun parseRestrictions(restrictionsJson: String): Map<String, Set<String>> {
        // An empty string yields an empty map without calling Gson.
        return if (restrictionsJson.isNotEmpty()) {
            gson.fromJson(
                restrictionsJson,
                object : TypeToken<Map<String, Set<String>>>() {}.type
            )
        } else {
            emptyMap()
        }
    }
}
