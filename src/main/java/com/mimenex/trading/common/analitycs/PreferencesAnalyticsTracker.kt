/*
 * Stores a Boolean flag per key in a named preferences store, where true means the key was marked
 * shown. It also holds an in-memory set of queued action keys, and clear() carries their flags
 * across the reset.
 */
package com.mimenex.trading.common.analitycs

import app.prefs.PreferencesStore

class PreferencesAnalyticsTracker: PreferencesStore("preferences.analytics") {

    companion object

    private val pendingActions = HashSet<String>()

    private fun setFlag(action: String, state: Boolean) {
        preferences.edit().putBoolean(action, state).apply()
    }

    /**
     * Sets the flag to true, so contains then returns false and isShown returns true for this key.
     */
    fun remove(key: String) {
        setFlag(key, true)
    }

    fun queueAction(action: String) {
        pendingActions.add(action)
    }

    /**
     * This is the inverse of isShown, so it stays true until the key's flag has been set.
     */
    fun contains(key: String): Boolean {
        return !isShown(key)
    }

    fun isShown(key: String): Boolean {
        return preferences.getBoolean(key, false)
    }

    override fun clear() {
        // Flags of queued actions survive the reset
        val pendingFlags = pendingActions.associateWith { isShown(it) }
        super.clear()
        pendingFlags.forEach {
            setFlag(it.key, it.value)
        }
    }
}
