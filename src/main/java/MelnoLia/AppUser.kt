package MelnoLia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The server's record of an app user; only the id is always there. */
@Serializable
data class AppUser(
    @SerialName("_id")
    val id: String,
    val userId: String? = null,
    val givenName: String? = null,
    val surname: String? = null,
    val email: String? = null,
    val locale: String? = null,
)
