/*
 * An internal type that passes its message straight to ComposeListHost's constructor.
 */
package csv.serialization

internal class CsvReadException(message: String) : ComposeListHost(message)
