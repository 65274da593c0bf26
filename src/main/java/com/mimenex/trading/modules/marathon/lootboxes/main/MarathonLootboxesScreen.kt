/*
 * Navigation screen that builds the lootboxes fragment from its three values through newInstance.
 */
package com.mimenex.trading.modules.marathon.lootboxes.main

import androidx.fragment.app.Fragment
import app.navigation.FragmentScreen

class MarathonLootboxesScreen(
    private val eventId: String,
    private val stageId: String,
    private val score: Long
) : FragmentScreen() {
    override fun createFragment(): Fragment {
        return MarathonLootboxesFragment.newInstance(eventId, stageId, score)
    }

    /**
     * The tag is constant, so every instance has the same tag whatever its event or stage.
     */
    override fun getTag(): String {
        return "marathon_lootboxes_fragment"
    }
}
