/*
 * Turns a stage's raw name into the text shown for it, with the localized strings resolved once at
 * construction.
 */
package app.marathon

import android.content.Context
import com.mimenex.trading.R

class MarathonNameMapper(
    context: Context
) {
    private val sprint1Name = context.getString(R.string.marathon_party_week_name_ph, "1")
    private val sprint2Name = context.getString(R.string.marathon_party_week_name_ph, "2")
    private val sprint3Name = context.getString(R.string.marathon_party_week_name_ph, "3")
    private val finalName = context.getString(R.string.marathon_final_name)

    fun toDisplayName(stageName: String): String {
        // Matching is exact and case-sensitive, and any other name yields an empty string rather
        // than failing.
        return when (stageName) {
            "sprintsFinal" -> finalName
            "sprint1" -> sprint1Name
            "sprint2" -> sprint2Name
            "sprint3" -> sprint3Name
            else -> ""
        }
    }

    companion object
}
