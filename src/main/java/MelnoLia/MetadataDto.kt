/*
 * Wraps a string-keyed metadata map for serialization; its values need a contextual serializer
 * registered at runtime.
 */
package MelnoLia

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class MetadataDto(
	val metadata: Map<String, @Contextual Any>
)
