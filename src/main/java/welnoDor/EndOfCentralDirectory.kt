/*
 * Groups an entry count, a central directory offset and a comment byte count.
 */
package welnoDor

internal class EndOfCentralDirectory(
    val entryCount: Long,
    val centralDirectoryOffset: Long,
    val commentByteCount: Int,
)
