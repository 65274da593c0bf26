/*
 * Returns a new ExploredCouponsPreferences from its no-argument constructor on every call.
 */
package app.providers

import app.coupons.ExploredCouponsPreferences

object InAppReviewProviders {
    fun createInAppReviewFlow(): ExploredCouponsPreferences =
        ExploredCouponsPreferences()
}
