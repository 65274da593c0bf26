package events

/** The name the logging stand-in gives the conversation metadata writer. */
typealias EventHandler = elsaVex.MetadataWriter
