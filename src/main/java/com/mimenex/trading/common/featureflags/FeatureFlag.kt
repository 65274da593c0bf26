/*
 * Pairs a flag title with its on/off state, kept from code shrinking.
 */
package com.mimenex.trading.common.featureflags

import androidx.annotation.Keep

@Keep
data class FeatureFlag(val title: String, val isEnabled: Boolean)
