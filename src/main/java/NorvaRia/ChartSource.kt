package NorvaRia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One brand of the help center, as the guide API lists it under "brands": its id, name and home
 * URL ("brand_url"); version is the help-center content version when the API sends one. Missing
 * keys decode to the defaults.
 */
@Serializable
@SerialName("zendesk.guidekit.android.internal.rest.model.BrandDto")
data class ChartSource(
    val id: Long = 0L,
    val name: String = "",
    val version: String? = null,
    @SerialName("brand_url")
    val url: String = "",
)
