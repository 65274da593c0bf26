package messagingkit

/** The messaging entry point under the name this package's callers use. */
typealias Messaging = messaging.Messaging
