/*
 * Keeps the education badge visibility in a state flow seeded from the stored preference, so
 * collectors get the current value at once.
 */
package chart.toolbar.education

import delegates.asDelegate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class EducationBadgeRepository(private val chartToolbarBadgesPrefs: ChartBadgePrefs) {

    /**
     * StateFlow drops a value equal to its current one, so setting the same visibility twice emits
     * once.
     */
    private val visibilityFlow = MutableStateFlow(chartToolbarBadgesPrefs.displayEducationBadge)
    val visibilityState: StateFlow<Boolean> = visibilityFlow

    // Writes update the flow and are also stored in the preferences.
    private var educationBadgeVisibility by visibilityFlow.asDelegate { chartToolbarBadgesPrefs.displayEducationBadge = it }

    /**
     * Java callers see this method as updateEducationBadgeVisibility.
     */
    @JvmName("updateEducationBadgeVisibility")
    fun setEducationBadgeVisibility(visible: Boolean) {
        educationBadgeVisibility = visible
    }
}
