/*
 * Carries one A/B test id, which Gson reads from the "ab_test_id" key.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName

data class ParticipationAbTest(
    @SerializedName("ab_test_id") val abTestId: Long
)
