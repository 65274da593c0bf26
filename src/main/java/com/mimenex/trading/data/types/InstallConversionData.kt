/*
 * Wraps install attribution data and classifies its traffic type from the af_status entry.
 */
package com.mimenex.trading.data.types

data class InstallConversionData(val data: Map<String, Any>) {
    val isNonOrganic: Boolean
        get() = trafficType == NON_ORGANIC_TRAFFIC_TYPE
    val isOrganic: Boolean
        get() = trafficType == ORGANIC_TRAFFIC_TYPE
    /**
     * A missing af_status counts as organic, and the value is lowercased, so "Non-organic" also
     * matches.
     */
    val trafficType: String
        get() = (data[AF_STATUS]?.toString() ?: ORGANIC_TRAFFIC_TYPE).lowercase()

    companion object {
        const val AF_STATUS = "af_status"
        const val NON_ORGANIC_TRAFFIC_TYPE = "non-organic"
        const val ORGANIC_TRAFFIC_TYPE = "organic"
    }
}
