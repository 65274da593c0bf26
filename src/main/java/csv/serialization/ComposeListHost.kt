package csv.serialization

import kotlinx.serialization.SerializationException

/**
 * Base of the CSV read and write failures.
 */
internal open class ComposeListHost(message: String) : SerializationException(message)
