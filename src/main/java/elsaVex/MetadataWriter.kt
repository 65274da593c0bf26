/*
 * Declares a suspending write of named values, with the destination left to implementers.
 */
package elsaVex

interface MetadataWriter  {

    suspend fun writeFields(fields: Map<String, Any?>)
}
