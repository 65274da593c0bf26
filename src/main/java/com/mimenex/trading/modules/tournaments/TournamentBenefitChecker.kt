/*
 * Decides whether the tournament certificate benefit is active by checking its expiry against
 * server time. The certificate is fetched from the holder on every read of the property, so each
 * check sees the holder's current value.
 */
package com.mimenex.trading.modules.tournaments

import app.benefits.TournamentCertificateHolder
import app.core2.ServerTimeProvider
import com.mimenex.trading.data.types.Benefit
import java.util.Date

class TournamentBenefitChecker(
    private val serverTimeProvider: ServerTimeProvider,
    private val tournamentCertificateRepository: TournamentCertificateHolder,
) {
    private val benefit: Benefit?
        get() = tournamentCertificateRepository.getTournamentCertificate()

    fun getBenefitExpireAt(): Date? {
        return benefit?.expireAt
    }

    fun hasNoExpiry(): Boolean {
        // Reading the property into a local lets the null check smart-cast and makes both
        // conditions test the same fetched value.
        val benefit = benefit
        return benefit != null && benefit.expireAt == null
    }

    fun hasFutureExpiry(): Boolean {
        val expireAt = benefit?.expireAt
        return expireAt != null && serverTimeProvider.getServerTimeMs() < expireAt.time
    }

    fun hasActiveBenefit(): Boolean {
        // Active means a benefit exists and either has no expiry date or expires after the current
        // server time.
        return hasNoExpiry() || hasFutureExpiry()
    }
}
