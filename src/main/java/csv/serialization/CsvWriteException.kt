/*
 * An internal type that forwards its message unchanged to ComposeListHost.
 */
package csv.serialization

internal class CsvWriteException(message: String) : ComposeListHost(message)
