/*
 * Serializable holder for one android string value.
 */
package app.messaging.settings

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name stays fixed even if this package moves.
 */
@Serializable
@SerialName("zendesk.android.settings.internal.model.BaseUrlDto")
internal data class BaseUrlDto(
    val android: String,
)
