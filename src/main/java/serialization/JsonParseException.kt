package serialization

/** A response body that is not the JSON its type expects. */
typealias JsonParseException = kotlinx.serialization.SerializationException
