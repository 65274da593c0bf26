/*
 * Holds one upload's URI, name, size and MIME type as plain immutable values.
 */
package MelnoLia

data class Upload (
        val uri: String,
        val name: String,
        val size: Long,
        val mimeType: String
)
