/*
 * Builds a contact list and keeps the latest result in memory. loadContacts picks the source.
 * Non-reviewers get contacts fetched for a language derived from the profile's country, and
 * reviewers get only the support email entry. hasContacts and getContacts read that cached list,
 * so they see an empty list until loadContacts has finished at least once.
 */
package contacts

import android.content.Context
import profile.ProfileRepository
import app.reviewmode.ReviewerModeChecker
import com.mimenex.trading.R
import java.util.Locale

class InviteFriendRepository(
    private val context: Context,
    private val contactsLoader: ContactsLoader,
    private val contactsMapper: ContactItemMapper,
    private val profileRepository: ProfileRepository,
    private val reviewerModeAvailabilityUseCase: ReviewerModeChecker
) {

    companion object {
        private const val DEFAULT_LANGUAGE = "en"

        /**
         * Keys are lowercase two-letter country codes. Any country missing from the map falls back
         * to DEFAULT_LANGUAGE.
         */
        private val countryLanguages: Map<String, String> = mapOf(
            "en" to "en", "mr" to "fa", "ye" to "fa", "ps" to "fa", "bh" to "fa", "jo" to "fa",
            "lb" to "fa", "iq" to "fa", "tn" to "fa", "om" to "fa", "dz" to "fa", "qa" to "fa",
            "so" to "fa", "ma" to "fa", "sa" to "fa", "sd" to "fa", "ly" to "fa", "eg" to "fa",
            "ae" to "fa", "ir" to "fa",

            "mg" to "fr", "cf" to "fr", "bl" to "fr", "sc" to "fr", "dj" to "fr", "ne" to "fr",
            "mq" to "fr", "cg" to "fr", "bi" to "fr", "ml" to "fr", "cd" to "fr", "gf" to "fr",
            "bj" to "fr", "cm" to "fr", "rw" to "fr", "bf" to "fr", "sn" to "fr", "tg" to "fr",
            "ci" to "fr", "ht" to "fr",

            "li" to "de",
            "mo" to "pt", "cv" to "pt", "tl" to "pt", "ao" to "pt", "mz" to "pt",
            "gq" to "es", "cu" to "es", "ni" to "es", "hn" to "es", "sv" to "es", "pa" to "es",
            "cr" to "es", "uy" to "es", "py" to "es", "do" to "es", "cl" to "es", "bo" to "es",
            "ec" to "es", "ve" to "es", "pe" to "es", "co" to "es", "ar" to "es", "mx" to "es",
            "sr" to "nl",

            "hk" to "cn", "tw" to "cn", "cn" to "cn", "my" to "ms",
            "id" to "id", "th" to "th", "vn" to "vn", "tr" to "tr",
            "pl" to "pl", "ro" to "ro", "me" to "me", "kr" to "kr",
            "in" to "in", "ua" to "ua", "kz" to "kz", "az" to "az",
            "br" to "br"
        )
    }

    /**
     * Reads the address from string resources and maps it again on every access.
     */
    private val supportContact: ContactItem
        get() = context.getString(R.string.support_email).let { email ->
            contactsMapper.createEmailItem(email)
        }

    private suspend fun fetchContacts(): List<ContactItem> {
        // With no profile or no country, "en" is used as the country code, and the map resolves it
        // to "en".
        val countryIso = profileRepository.getMonolithProfile()?.countryIso ?: DEFAULT_LANGUAGE
        // Locale.US keeps lowercasing independent of the device locale, so "IN" stays "in" under
        // Turkish rules. For example, "MX" becomes "mx" and resolves to "es", while "DE" is not a
        // key and resolves to "en".
        val country = countryIso.lowercase(Locale.US)
        val language = countryLanguages.getOrDefault(country, DEFAULT_LANGUAGE)
        val contactsResponse = contactsLoader.fetchContacts(language)
        return contactsMapper.mapContacts(contactsResponse)
    }

    /**
     * Written only by loadContacts, and empty until that call first succeeds.
     */
    private var contacts: List<ContactItem> = emptyList()

    fun hasContacts(): Boolean = contacts.isNotEmpty()

    fun getContacts(): List<ContactItem> = contacts

    suspend fun loadContacts(): List<ContactItem> {
        // If fetchContacts throws, the assignment never runs and the previous list is kept.
        contacts = if (reviewerModeAvailabilityUseCase.isNotReviewer) {
            fetchContacts()
        } else {
            listOf(supportContact)
        }
        return contacts
    }
}
