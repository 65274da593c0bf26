/*
 * Wraps a required "brands" list, so decoding fails if the key is missing because there is no
 * default.
 */
package NorvaRia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.guidekit.android.internal.rest.model.BrandsDto")
data class BrandsDto(
    val brands: List<ChartSource>
)
