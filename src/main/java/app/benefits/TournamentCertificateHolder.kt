/*
 * Caches the fetched benefits list and the first benefit whose type is tournament_certificate.
 * loadTournamentCertificate always refetches and overwrites both fields, getTournamentCertificate
 * only reads the cache, and ensureBenefitsLoaded fetches only while the list is still null.
 */
package app.benefits

import com.mimenex.trading.data.types.Benefit

class TournamentCertificateHolder(private val benefitsLoader: BenefitsLoader) {

    private var benefits: List<Benefit>? = null
    private var tournamentCertificate: Benefit? = null

    suspend fun loadTournamentCertificate() {
        benefits = benefitsLoader.fetchBenefits()
        this.tournamentCertificate = benefits?.firstOrNull {it.type == "tournament_certificate"}
    }

    fun getTournamentCertificate() = tournamentCertificate

    suspend fun ensureBenefitsLoaded() {
        if (benefits == null) {
            loadTournamentCertificate()
        }
    }

}
