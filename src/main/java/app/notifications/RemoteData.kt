/*
 * Serializable holder that lets push payload entries travel as a single intent extra.
 */
package app.notifications

import java.io.Serializable

data class RemoteData(
    val data: Map<Any, Any>,
) : Serializable
