package app.error3.events

/** The name the chat stand-in repository gives the conversation metadata writer. */
typealias EventHandler = elsaVex.MetadataWriter
