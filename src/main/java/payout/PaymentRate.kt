package payout

import com.mimenex.trading.data.types.asset.AssetData
import com.mimenex.trading.data.types.asset.PersonalPaymentRateEventData
import com.mimenex.trading.data.types.asset.contains

/**
 * Utilities for manipulating personal payment rates
 */

fun PersonalPaymentRateEventData.PersonalPaymentRate.toAssetPaymentRate(): AssetData.PersonalPaymentRate {
  // Arguments are positional, so their order must match the AssetData.PersonalPaymentRate
  // constructor: turbo, standard, start time, end time.
  return AssetData.PersonalPaymentRate(
    paymentRateTurbo,
    paymentRateStandard,
    startTime,
    endTime,
  )
}

/**
 * Returns the next time at which this payment rate starts or ends,
 * relative to [currentTimeMs].
 */
fun AssetData.PersonalPaymentRate.getRateTransitionTime(currentTimeMs: Long): Long =
  if (!contains(currentTimeMs) && currentTimeMs <= endTime.time) {
    // current time is before this payment rate interval
    startTime.time
  } else {
    // current time is after this payment rate interval
    // or it is within it
    endTime.time
  }
