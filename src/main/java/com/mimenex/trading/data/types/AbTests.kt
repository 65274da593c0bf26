/*
 * Gson wrapper that unpacks the ab_tests JSON array into a list of AbTest.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName

data class AbTests(@SerializedName("ab_tests") val abTests: List<AbTest>)
