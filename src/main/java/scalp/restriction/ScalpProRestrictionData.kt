/*
 * Value holding a restriction's source, type and indicator key.
 */
package scalp.restriction

import restriction.RestrictionData

internal data class ScalpProRestrictionData(
    val from: String,
    val type: String,
    val indicatorKey: String
) : RestrictionData
