/*
 * Pairs a track token with install conversion data for attribution tracking.
 */
package tracking

import com.mimenex.trading.data.types.InstallConversionData
import com.mimenex.trading.data.types.TrackToken

data class AttributionData(
    val trackToken: TrackToken,
    val installConversionData: InstallConversionData
)
