/*
 * Marks the feature as available only when three conditions are true: the remote config is
 * enabled, payments are available, and the reviewer-mode flow value is true.
 */
package com.mimenex.trading.modules.cyraZo

import app.assets2.AssetVisibilityPolicy
import kotlinx.coroutines.flow.Flow
import app.payments2.PaymentAvailability
import kotlinx.coroutines.flow.combine

class CyraZoAvailabilityUseCase(
    private val cyraZoAvailabilityConfig: CyraZoRemoteConfig,
    private val paymentsAvailabilityUseCase: PaymentAvailability,
    private val assetAvailabilityUseCase: AssetVisibilityPolicy,
) {

    /**
     * isEnabled is read each time combine emits. A config change alone triggers no new value until
     * one of the two flows emits.
     */
    private fun isCyraZoAvailable(isPaymentEnabled: Boolean, isCryptoAssetsEnabled: Boolean): Boolean {
        return cyraZoAvailabilityConfig.isEnabled() && isPaymentEnabled && isCryptoAssetsEnabled
    }

    /**
     * Each call builds a new combined flow.
     */
    fun combineAvailability(): Flow<Boolean> {
        return combine(
            paymentsAvailabilityUseCase.availabilityFlow,
            assetAvailabilityUseCase.getReviewerModeFlow(),
            ::isCyraZoAvailable,
        )
    }
}
